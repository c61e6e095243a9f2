/*
 * Clears the holder's isPrevious lock; HeroTextTouchListener posts it after 2000 ms.
 */
package com.nornefen.ui.adapter.topic_page

class ResetPreviousRunnable2(private val listener: HeroTextTouchListener) : Runnable {
    override fun run() {
        listener.holder.isPrevious = false
    }
}
