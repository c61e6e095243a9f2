/*
 * Steps back one song on tap. The isPrevious flag lets only one step through until
 * PreviousResetRunnable clears it.
 */
package com.nornefen.ui.activities

import android.os.Handler
import android.view.View

class PreviousClickListener (
    val activity: BookMarkActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Ignore repeated taps until the flag is reset
        if (!activity.isPrevious) {
            activity.isPrevious = true
            activity.previousSong()
        }
        // Every tap posts a reset, so the flag clears one second after the earliest pending tap,
        // not the latest.
        Handler().postDelayed(PreviousResetRunnable(this), 1000)
    }
}
