/*
 * Collapses the activity's bottom sheet on click. bottomSheetBehavior must be set first, or the !!
 * throws.
 */
package com.nornefen.ui.activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class TopicOnCreateCollapseListener(var activity: TopicActivity) :View.OnClickListener{
	override fun onClick(view: View) {
		activity.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
	}
}
