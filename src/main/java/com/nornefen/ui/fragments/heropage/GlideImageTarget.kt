/*
 * Glide hands the loaded bitmap to this target, which marks loading as finished in the fragment's
 * view model and then fades the bitmap into the hero image view. When Glide clears the request,
 * the hero image shows the placeholder instead.
 */
package com.nornefen.ui.fragments.heropage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

/**
 * Glide target that fades in the hero image once it has been loaded.
 */
class GlideImageTarget(
    private val fragment: NotificationHeroPageFragment
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.viewModel?.progress?.value = "1"

        // Loading the animation needs a context, so while the fragment is detached only the
        // progress flag above changes.
        if (fragment.activity != null) {
            val animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_in)
            fragment.binding.imgHero.startAnimation(animation)
            fragment.binding.imgHero.setImageBitmap(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        fragment.binding.imgHero.setImageDrawable(placeholder)
    }
}
