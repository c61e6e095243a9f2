/*
 * Puts the bitmap Glide delivers for the hero page into the fragment's imgHero with a fade-in. It
 * first sets the view model's progress value to "1", and does so even when the image is not shown.
 */
package com.nornefen.ui.fragments.skipheropage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

/**
 * Target that loads the hero image into the view.
 */
class SkipHeroPageImageTarget(private val fragment: SkipHeroPageFragment) : CustomTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        var animation: Animation? = null
        // Both null checks guard the chain, so a missing view model or a missing progress value
        // only skips that update.
        if (fragment.viewModel != null) {
            if (fragment.viewModel!!.progress != null) {
                fragment.viewModel!!.progress!!.value = "1"
            }
        }
        // A detached fragment has no activity to load the animation from, so it gets neither the
        // fade nor the bitmap.
        if (fragment.activity != null) {
            animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_in)
            fragment.binding.imgHero.startAnimation(animation)
            fragment.binding.imgHero.setImageBitmap(resource)
        }
    }

    /**
     * Glide calls this when the request is cleared; the placeholder, which may be null, replaces
     * the bitmap in the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        fragment.binding.imgHero.setImageDrawable(placeholder)
    }
}
