/*
 * Copies each animated value of a ValueAnimator into the fragment's progressValue and then into
 * its progress bar.
 */
package com.nornefen.ui.fragments.superadmin

import android.animation.ValueAnimator

class ProgressUpdateListener(private val fragment: SuperAdminNewsInternalAudioFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // The animator must produce Int values, or the cast throws.
        fragment.progressValue = animation!!.animatedValue as Int
        fragment.binding.progressBar.progress = fragment.progressValue
    }
}
