/*
 * Pauses playback first, then expands the bottom sheet. If bottomSheetBehavior is null, the !!
 * throws.
 */
package com.nornefen.ui.activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class TopicOnCreatePauseListener(private val activity: TopicActivity) :View.OnClickListener{
	override fun onClick(view: View) {
		activity.pause()
		activity.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
	}
}
