/*
 * Animator listener that copies each animated Int into the fragment's progressValue, the progress
 * bar and the view model's watchTime.
 */
package com.nornefen.ui.fragments.heropage

import android.animation.ValueAnimator

class ProgressUpdate(
    private val fragment: HeroPageFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast requires an animator that yields Int values.
        fragment.progressValue = valueAnimator.animatedValue as Int
        fragment.binding.progressBar.progress = fragment.progressValue
        fragment.viewModel?.watchTime?.value = fragment.progressValue
    }
}
