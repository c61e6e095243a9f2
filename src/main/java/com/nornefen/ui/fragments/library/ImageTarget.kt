/*
 * Receives the hero image bitmap from a Glide request, marks progress as done and fades the image
 * into the fragment's view.
 */
package com.nornefen.ui.fragments.library

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

class ImageTarget(private val fragment: BookmarkNewsFragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        // Progress is set to 1 before the activity check, so it changes even when the fragment is
        // detached.
        fragment.viewModel!!.progress.value = "1"
        if (fragment.activity != null) {
            val animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_in)
            fragment.binding.imgHero.startAnimation(animation)
            fragment.binding.imgHero.setImageBitmap(bitmap)
        }
    }

    /**
     * Glide calls this when the request is cleared, and showing the placeholder drops the old
     * bitmap from the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        fragment.binding.imgHero.setImageDrawable(placeholder)
    }
}
