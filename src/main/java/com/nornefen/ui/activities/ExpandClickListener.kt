/*
 * Pauses playback first, then expands the bottom sheet on tap. The sheet behavior must already be
 * set, or the click throws.
 */
package com.nornefen.ui.activities

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandClickListener (
    val activity: BookMarkActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.pause()
        activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
