/*
 * Glide target for the hero image: when the bitmap is ready, it sets the view model's progress to
 * "1" and fades the image into imgHero.
 */
package com.nornefen.ui.fragments.superadmin

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

class ShowImageTarget(private val fragment: SuperAdminNewsInternalAudioFragment) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.viewModel?.progress?.value = "1"
        // Progress is set first, and the fade-in and bitmap are skipped once the fragment has no
        // activity.
        if (fragment.activity == null) return
        val fadeIn: Animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_in)
        fragment.binding.imgHero.startAnimation(fadeIn)
        fragment.binding.imgHero.setImageBitmap(resource)
    }
        /**
         * Glide calls this when the load is cleared, and the view then shows the placeholder
         * instead of the bitmap.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            fragment.binding.imgHero.setImageDrawable(placeholder)
    }
}
