/*
 * Mirrors each frame's integer animated value into the fragment's progressValue, its progress bar
 * and the view model's watchTime, so all three hold the same number while the animator runs.
 */
package com.nornefen.ui.fragments.skipheropage

import android.animation.ValueAnimator

internal class SimulateProgressUpdateListener(val fragment: SkipTopicNewsFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(updatedAnimation: ValueAnimator) {
        // The cast assumes the animator was built with integer values; float values would make it
        // throw.
        fragment.progressValue = updatedAnimation.animatedValue as Int
        fragment.binding.progressBar.progress = fragment.progressValue
        fragment.viewModel?.watchTime?.value = fragment.progressValue
    }
}
