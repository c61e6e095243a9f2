/*
 * Collapses the activity's bottom sheet on tap. The behavior must be set before any click, because
 * it is force-unwrapped.
 */
package com.nornefen.ui.activities

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class CollapseClickListener (
    val activity: BookMarkActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
