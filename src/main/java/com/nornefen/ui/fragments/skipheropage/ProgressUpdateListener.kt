/*
 * Copies each animated Int value into the fragment's progressValue and its progress bar, so
 * progressValue tracks what the bar shows.
 */
package com.nornefen.ui.fragments.skipheropage

import android.animation.ValueAnimator

/**
 * Animated progress bar listener
 *
 */
class ProgressUpdateListener(private val fragment: SkipHeroPageFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        fragment.progressValue = valueAnimator.animatedValue as Int
        fragment.binding.progressBar.progress = fragment.progressValue!!
    }
}
