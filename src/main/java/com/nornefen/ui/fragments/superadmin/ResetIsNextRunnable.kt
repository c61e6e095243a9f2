/*
 * Clears the fragment's isNext flag, which lets a later left swipe through again.
 */
package com.nornefen.ui.fragments.superadmin

class ResetIsNextRunnable(private val fragment: SuperAdminNewsInternalAudioFragment) : Runnable {
    override fun run() {
        fragment.isNext = false
    }
}
