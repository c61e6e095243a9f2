/*
 * Clears isPrevious so the previous button accepts taps again.
 */
package com.nornefen.ui.activities

class PreviousResetRunnable(
    private val parent: PreviousClickListener
) : Runnable {
    override fun run() {
        parent.activity.isPrevious = false
    }
}
