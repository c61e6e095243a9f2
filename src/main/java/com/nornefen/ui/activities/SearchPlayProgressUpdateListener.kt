/*
 * Copies each frame of the progress animator into the activity: the integer is stored, shown on
 * the progress bar and published as a watch-time string.
 */
package com.nornefen.ui.activities

import android.animation.ValueAnimator

class SearchPlayProgressUpdateListener(private val activity: SearchPlayActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        activity.progressValue = valueAnimator.animatedValue as Int
        activity.binding.progressBar.progress = activity.progressValue
        activity.viewModel.watchTime.value = activity.progressValue.toString()
    }
}
