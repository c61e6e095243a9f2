/*
 * Glide bitmap target for the hero image. When the bitmap arrives, it sets the view model's
 * progress to "1" and fades the image in. When the load is cleared, it puts the placeholder back.
 */
package com.nornefen.ui.fragments.heropage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

class GlideTarget(
    private val fragment: HeroPageFragment
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.viewModel?.progress?.value = "1"
        // activity is null when the fragment is not attached, so the fade and bitmap are skipped
        // then, but progress is still set.
        if (fragment.activity != null) {
            val animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.fade_in)
            fragment.binding.imgHero.startAnimation(animation)
            fragment.binding.imgHero.setImageBitmap(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        fragment.binding.imgHero.setImageDrawable(placeholder)
    }
}
