/*
 * Glide target that fades a loaded bitmap into the topic activity's hero image view and shows the
 * placeholder when the load is cleared.
 */
package com.nornefen.ui.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R

/**
 * Fades the loaded slide image into the topic player's hero view.
 */
internal class HeroImageTarget(private val activity: TopicActivity) : CustomTarget<Bitmap>() {
	override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
		// The Glide transition argument is ignored, and the fade-in animation is started here
		// instead.
		activity.binding.imgHero.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in))
		activity.binding.imgHero.setImageBitmap(resource)
	}

	override fun onLoadCleared(placeholder: Drawable?) {
		// The view must stop referencing the cleared bitmap, because Glide may reuse it; a null
		// placeholder leaves the view empty.
		activity.binding.imgHero.setImageDrawable(placeholder)
	}
}
