/*
 * Turns raw touch events on a view into swipe and tap callbacks. onTouch hands every event to a
 * GestureDetector built in init. Its inner listener sorts flings by their dominant axis and calls
 * the open hooks, which subclasses override to react.
 */
package com.nornefen.utils

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * This Class Detects the View Actions performed by the User.
 */
open class NewTouchlistner(ctx: Context?) : View.OnTouchListener {
    private val gestureDetector: GestureDetector
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : SimpleOnGestureListener() {
        /**
         * Returning true claims the gesture. onTouch then reports the down event as handled, so
         * the view keeps receiving the later move and up events that fling and tap detection rely
         * on.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // A null start or end event throws on the !! below and is swallowed here, so that
            // fling is simply ignored.
            try {
                // Example: start (100, 500), end (110, 400) with a velocityY of -900. dy is 100
                // and dx is 10, so the fling is vertical. 500 - 400 = 100 is over 40, so
                // onSwipeTop fires. A downward fling fails the check and triggers nothing.
                if (Math.abs(e1!!.y - e2!!.y) > Math.abs(e1.x - e2.x)) {
                    if (e1.y - e2.y > SWIPE_MIN_DISTANCE && abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                        onSwipeTop()
                    }
                } else {
                    // Horizontal flings go left when x shrinks by more than 40 px and right when
                    // it grows by that much. Both also need a horizontal speed above 40 px/s.
                    if (e1.x - e2.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                        onSwipeLeft()
                    } else if (e2.x - e1.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                        onSwipeRight()
                    }
                }
            } catch (exception: Exception) {
            }
            return false
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            actionUp()
            return true
        }

    }

    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    open fun onSwipeTop() {}
    open fun onSwipeBottom() {}
    open fun actionUp() {}

    companion object {
        private const val SWIPE_THRESHOLD = 1
        private const val SWIPE_VELOCITY_THRESHOLD = 1
        /**
         * Distances are in pixels, and the velocity threshold compares against GestureDetector
         * speeds in pixels per second.
         */
        private val SWIPE_MIN_DISTANCE = 40
        private val SWIPE_MAX_OFF_PATH = 200
        private val SWIPE_THRESHOLD_VELOCITY = 40
    }

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }
}
