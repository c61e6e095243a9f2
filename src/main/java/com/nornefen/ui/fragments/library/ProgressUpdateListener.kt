/*
 * Copies each animated value into the fragment's progressValue and its progress bar.
 */
package com.nornefen.ui.fragments.library

import android.animation.ValueAnimator

class ProgressUpdateListener(private val fragment: BookmarkNewsFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an integer animator, such as ValueAnimator.ofInt.
        fragment.progressValue = animation.animatedValue as Int
        fragment.binding.progressBar.progress = fragment.progressValue
    }
}
