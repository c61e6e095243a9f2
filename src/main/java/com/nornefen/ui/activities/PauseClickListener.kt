/*
 * Forwards a tap to the activity's pause method.
 */
package com.nornefen.ui.activities

import android.view.View

class PauseClickListener (
    val activity: BookMarkActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.pause()
    }
}
