package com.nornefen.ui.activities

import android.content.Context
import android.os.Handler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornefen.utils.NewTouchlistner

/**
 * Swipes on the hero image: right goes back a story, left goes on, up opens the background story;
 * a tap toggles playback. Swipes share the isPrevious/isNext locks with the buttons.
 */
class SwipeListener(
    private val activity: BookMarkActivity,
    context: Context
) : NewTouchlistner(context) {

    override fun onSwipeRight() {
        if (!activity.isPrevious) {
            activity.isPrevious = true
            activity.previousSong()
        }
        Handler().postDelayed({ activity.isPrevious = false }, 2000)
    }

    override fun onSwipeLeft() {
        if (!activity.isNext) {
            activity.isNext = true
            activity.nextSong()
        }
        Handler().postDelayed({ activity.isNext = false }, 2000)
    }

    override fun onSwipeTop() {
        activity.pause()
        activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun actionUp() {
        if (activity.isPlay) {
            activity.isPlay = false
            activity.pause()
        } else {
            activity.isPlay = true
            activity.playSong()
        }
    }
}
