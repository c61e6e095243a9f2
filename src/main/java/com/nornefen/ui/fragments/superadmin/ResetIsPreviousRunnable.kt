/*
 * Clears the fragment's isPrevious flag, which lets a later right swipe through again.
 */
package com.nornefen.ui.fragments.superadmin

class ResetIsPreviousRunnable(private val fragment: SuperAdminNewsInternalAudioFragment) : Runnable {
    override fun run() {
        fragment.isPrevious = false
    }
}
