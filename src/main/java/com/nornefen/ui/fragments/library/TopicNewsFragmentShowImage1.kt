/*
 * Acts as the Glide target for the hero image. When the bitmap arrives, it sets the view model's
 * progress value to "1" and fades the image into the hero view. When the load is cleared, it
 * restores the placeholder.
 */
package com.nornefen.ui.fragments.library

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

class TopicNewsFragmentShowImage1(private val fragment: TopicNewsFragment) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        fragment.binding.imgHero.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (fragment.viewModel != null) {
            fragment.viewModel!!.progress?.value = "1"
        }
        // A fragment that is no longer attached has a null activity, so a bitmap that arrives late
        // is not shown. Progress is still set to "1" either way.
        if (fragment.activity != null) {
            val animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_in)
            fragment.binding.imgHero.startAnimation(animation)
            fragment.binding.imgHero.setImageBitmap(resource)
        }
    }

}
