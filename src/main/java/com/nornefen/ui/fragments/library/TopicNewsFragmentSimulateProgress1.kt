/*
 * Copies each frame of the progress animator into the fragment: the animated value becomes
 * progressValue, the progress bar position and the view model's watch time.
 */
package com.nornefen.ui.fragments.library

import android.animation.ValueAnimator

internal class TopicNewsFragmentSimulateProgress1(private val fragment: TopicNewsFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, for example one built with ofInt, or this cast
        // throws.
        fragment.progressValue = valueAnimator.animatedValue as Int
        fragment.binding.progressBar.progress = fragment.progressValue
        if (fragment.viewModel != null) {
            fragment.viewModel!!.watchTime?.value = fragment.progressValue
        }
    }

}
