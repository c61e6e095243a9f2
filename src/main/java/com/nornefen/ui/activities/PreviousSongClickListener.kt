/*
 * Steps back to the previous song on tap; the isPrevious flag blocks repeat taps, and each tap
 * schedules its release one second later.
 */
package com.nornefen.ui.activities

import android.os.Handler
import android.view.View

class PreviousSongClickListener(private val activity: OffilePlayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!activity.isPrevious) {
            activity.isPrevious = true
            activity.previousSong()
        }

        Handler().postDelayed({
            activity.isPrevious = false
        }, 1000)
    }
}
