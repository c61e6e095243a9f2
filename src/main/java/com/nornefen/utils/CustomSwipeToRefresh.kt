package com.nornefen.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout that leaves sideways drags to its child, so the story page under it can
 * still be swiped left and right; only a drag that is mostly downward starts a refresh.
 */
class CustomSwipeToRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var sideways = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                sideways = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (sideways || abs(event.x - startX) > touchSlop) {
                    sideways = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
