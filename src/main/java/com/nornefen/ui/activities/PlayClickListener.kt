/*
 * Forwards a tap to the activity's playSong method.
 */
package com.nornefen.ui.activities

import android.view.View

class PlayClickListener(
    val activity: BookMarkActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.playSong()
    }
}
