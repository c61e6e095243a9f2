/*
 * Maps gestures reported by the NewTouchlistner base class onto player actions. A right swipe
 * plays the previous song, a left swipe plays the next, a swipe up pauses and expands the bottom
 * sheet, and a lifted touch toggles play and pause.
 */
package com.nornefen.ui.activities

import android.content.Context
import android.os.Handler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornefen.utils.NewTouchlistner

class OffilePlaySwipeListener(
    private val activity: OffilePlayActivity,
    context: Context
) : NewTouchlistner(context) {

    override fun onSwipeRight() {
        if (!activity.isPrevious) {
            activity.isPrevious = true
            activity.previousSong()
        }
        // Every swipe schedules this two-second release, whether or not it changed the song.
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
        // bottomSheetBehavior must be set before any upward swipe, or !! throws.
        activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun actionUp() {
        // isPlay is flipped before the call; for example, true becomes false and then pause()
        // runs.
        when {
            activity.isPlay -> {
                activity.isPlay = false
                activity.pause()
            }
            !activity.isPlay -> {
                activity.isPlay = true
                activity.playSong()
            }
        }
    }
}
