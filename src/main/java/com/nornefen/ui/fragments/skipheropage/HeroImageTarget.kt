/*
 * Glide target that receives the decoded hero bitmap for SkipTopicNewsFragment, signals that
 * loading is done through the view model's progress value, and fades the bitmap into imgHero.
 */
package com.nornefen.ui.fragments.skipheropage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

class HeroImageTarget(private val fragment: SkipTopicNewsFragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.viewModel?.progress?.value = "1"
        // Once the fragment is detached, the animation and image are skipped, since loadAnimation
        // needs a context; progress is still set first.
        if (fragment.activity != null) {
            val fadeIn: Animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_in)
            fragment.binding.imgHero.startAnimation(fadeIn)
            fragment.binding.imgHero.setImageBitmap(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        fragment.binding.imgHero.setImageDrawable(placeholder)
    }
}
