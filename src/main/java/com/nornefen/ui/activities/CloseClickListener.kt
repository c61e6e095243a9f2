/*
 * Empties the activity's audio list, then finishes the activity.
 */
package com.nornefen.ui.activities

import android.view.View

import java.util.ArrayList

class CloseClickListener (
    val activity: BookMarkActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.audio_Array = ArrayList()
        activity.finish()
    }
}
