/*
 * Re-enables the share button after ShareClickListener's one-second delay.
 */
package com.nornefen.ui.fragments.library

class ShareEnableRunnable(private val shareListener: ShareClickListener) : Runnable {
    override fun run() {
        shareListener.fragment.binding.imgShare.isClickable = true
    }
}
