/*
 * Reacts only to the sheet settling collapsed or expanded. Clearing isPreparedBackground keeps
 * BackgroundVoiceListener and BackgroundVoiceOverListener from starting a player that finishes
 * preparing later.
 */
package com.nornefen.ui.activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Collapsing or expanding the background story sheet pauses its audio; expanding also resets its
 * button to play.
 */
class BottomSheetCallbackImpl(private val activity: BookMarkActivity) :
    BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Dragging the sheet changes nothing here.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging or settling states leave the audio alone.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
            if (activity.audioPlayerBottom != null) {
                activity.isPreparedBackground = false
                // pause keeps the position, so a later start resumes from there.
                if (activity.audioPlayerBottom!!.isPlaying) {
                    activity.audioPlayerBottom!!.pause()
                }
            }
            if (activity.audioVoiceOverBottom != null) {
                activity.isPreparedBackground = false
                if (activity.audioVoiceOverBottom!!.isPlaying) {
                    activity.audioVoiceOverBottom!!.pause()
                }
            }
        }
        // Collapsing leaves the play and pause icons as they were.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            if (activity.binding.bottomdata.imgPauseBottom.visibility == View.VISIBLE) {
                activity.binding.bottomdata.imgPlayBottom.visibility = View.VISIBLE
                activity.binding.bottomdata.imgPauseBottom.visibility = View.GONE
            }
        }
    }
}
