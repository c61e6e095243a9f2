/*
 * Copies each animated value into the fragment's progressValue and onto the progress bar, so the
 * two stay equal on every frame.
 */
package com.nornefen.ui.fragments.superadmin

import android.animation.ValueAnimator

internal class ProgressAnimatorUpdate(private val fragment: SuperAdminNewsFragment1) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast needs an animator that produces Int values, such as one built with
        // ValueAnimator.ofInt.
        fragment.progressValue = valueAnimator.animatedValue as Int
        fragment.binding.progressBar.progress = fragment.progressValue
    }
}
