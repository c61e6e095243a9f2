/*
 * Makes the share icon clickable again once ShareClickListener's delay has passed.
 */
package com.nornefen.ui.activities

class ShareEnableRunnable(
    val parent: ShareClickListener
) : Runnable {
    override fun run() {
        parent.activity.binding.imgShare.isClickable = true
    }
}
