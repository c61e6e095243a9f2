package com.nornefen.ui.activities

import android.animation.ValueAnimator

/**
 * Each frame moves the progress bar and watchTime; TopicOnCreateWatchObserver saves the story as
 * watched when watchTime reaches 1.
 */
internal class ProgressUpdateListener(private val activity: TopicActivity) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
		activity.progressValue = valueAnimator.animatedValue as Int
		activity.binding.progressBar.progress = activity.progressValue
		activity.viewModel.watchTime.value = activity.progressValue
	}
}
