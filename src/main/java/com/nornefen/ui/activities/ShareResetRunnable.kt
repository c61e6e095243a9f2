package com.nornefen.ui.activities

class ShareResetRunnable(
    private val parent: SearchPlayShareClickListener
) : Runnable {
    /**
     * Undoes the share click block set in SearchPlayShareClickListener.
     */
    override fun run() {
        parent.activity.binding.imgShare.isClickable = true
    }
}
