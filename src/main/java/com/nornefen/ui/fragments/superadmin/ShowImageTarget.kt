/*
 * Glide target that receives the hero image as a Bitmap. On arrival it sets the view model's
 * progress to "1" and fades the bitmap into imgHero; on clear it puts the placeholder back.
 */
package com.nornefen.ui.fragments.superadmin

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

internal class ShowImageTarget(private val fragment: SuperAdminNewsFragment1) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (fragment.viewModel != null && fragment.viewModel?.progress != null) fragment.viewModel?.progress?.value =
            ("1")
        // The activity check skips the animation and the image when the fragment is detached,
        // because loadAnimation needs a context. Progress is still set to "1" first.
        if (fragment.activity != null) {
            val animationFadeIn =
                AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_in)
            fragment.binding.imgHero.startAnimation(animationFadeIn)
            fragment.binding.imgHero.setImageBitmap(resource)
        }
    }

    /**
     * Glide calls this when the request is cleared. Swapping in the placeholder keeps imgHero from
     * holding the released bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        fragment.binding.imgHero.setImageDrawable(placeholder)
    }
}
