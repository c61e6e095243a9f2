/*
 * Feeds each touch event on the view it is attached to into a GestureDetector, and finishes the
 * hosting activity on a leftward horizontal fling, then applies the transition from
 * NewsUtils.transitionActivityStart.
 */
package com.nornefen.ui.fragments.heropage

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.nornefen.utils.NewsUtils

class OnSwipeWebviewTouchListener(ctx: FragmentActivity) : View.OnTouchListener {

    private val gestureDetector: GestureDetector

    private val context: FragmentActivity

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
        context = ctx
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The detector's result is returned as is, so the listener consumes an event only when a
        // gesture callback reports it handled, such as a qualifying fling.
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning false leaves the press to the touched view itself, so its own scrolling
            // and clicks keep working.
            return false
        }

        // A right-to-left horizontal fling closes the activity
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Horizontal travel must exceed vertical travel, and both the distance and the
                // horizontal speed must exceed 30. For example, dx -120, dy 20 and vx -800
                // finishes the activity, while dx 120 does nothing.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 30 && Math.abs(velocityX) > 30) {
                        if (!(diffX > 0)) {
                            context.finish()
                            NewsUtils.transitionActivityStart(context)
                            result = true
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return result
        }
    }
}
