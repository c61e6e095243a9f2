/*
 * Receives a bitmap loaded by Glide and shows it in the activity's hero image with a fade-in
 * animation. Glide calls onResourceReady once the bitmap is ready and onLoadCleared when the
 * request is cleared. In the second case the view swaps to the placeholder, so it stops holding a
 * bitmap that Glide may reuse.
 */
package com.nornefen.ui.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

class SearchPlayImageTarget(private val activity: SearchPlayActivity) :
    CustomTarget<Bitmap?>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap?>?
    ) {
        val animation1: Animation = AnimationUtils.loadAnimation(
            activity,
            R.anim.fade_in
        )
        activity.binding.imgHero.startAnimation(animation1)
        activity.binding.imgHero.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        activity.binding.imgHero.setImageDrawable(placeholder)
    }
}
