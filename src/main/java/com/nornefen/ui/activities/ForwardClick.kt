/*
 * Skips BookMarkActivity to the next story, sharing the isNext lock with SwipeListener, so repeat
 * taps within about a second are ignored.
 */
package com.nornefen.ui.activities

import android.os.Handler
import android.view.View

class ForwardClick(private val activity: BookMarkActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore repeated taps until the flag is reset
        if (!activity.isNext) {
            activity.isNext = true
            activity.nextSong()
        }
        // Runs on the main looper; every tap posts its own reset, ignored taps included.
        Handler().postDelayed({
            activity.isNext = false
        }, 1000)
    }
}
