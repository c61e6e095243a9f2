/*
 * Runs once the news list has items. It shows the tutorial only if showTutorialEnable is true,
 * clearing the flag first and setting it back after 3000 ms, then paints the main layout white.
 */
package com.nornefen.ui.pagination.activity

import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import com.nornefen.R

internal class InitStateTutorialRunnable(private val observer: InitStateObserver) : java.lang.Runnable {
    override fun run() {
        if (observer.activity!!.showTutorialEnable == true) {
            observer.activity!!.showTutorialEnable = false
            observer.activity!!.showTutorial()
        }
        // The flag reset is posted on every run, even when no tutorial was shown.
        val handler = Handler()
        handler.postDelayed({
            observer.activity!!.showTutorialEnable = true
        }, 3000)

        val layout = observer.activity!!.findViewById<ConstraintLayout>(R.id.ll_main)
        layout.setBackgroundColor(observer.activity!!.getResources().getColor(R.color.white))
    }

}
