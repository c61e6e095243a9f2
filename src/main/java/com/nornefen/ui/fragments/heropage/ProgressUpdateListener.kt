/*
 * On each tick, copies the animated integer into the fragment's progressValue, its progress bar
 * and the view model's watchTime.
 */
package com.nornefen.ui.fragments.heropage

import android.animation.ValueAnimator

/**
 * Called each animation tick during the progress animation.
 */
internal class ProgressUpdateListener(
    private val fragment: NotificationHeroPageFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast requires an animator that produces Int values, for example one built with
        // ValueAnimator.ofInt.
        fragment.progressValue = animator.animatedValue as Int
        fragment.binding.progressBar.progress = fragment.progressValue
        fragment.viewModel?.watchTime?.value = fragment.progressValue
    }
}
