/*
 * Passes every touch the RecyclerView offers to a GestureDetector. When the detector reports a
 * single tap ending over a row, it calls the listener with that row's view and adapter position.
 * Events are never consumed, so scrolling and the rows' own click handlers keep working.
 */
package com.nornefen.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a tap on a row of a RecyclerView with the row's view and adapter position.
 */
class RecyclerItemClickListener(context: Context, private val listener: OnItemClickListener?) :
    RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here makes gestureDetector.onTouchEvent return true for the tap's up
        // event, which is the only moment the listener fires.
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val child = view.findChildViewUnder(e.x, e.y)
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            val position = view.getChildAdapterPosition(child)
            // Rows without an adapter position, such as rows pending layout or removal, are
            // skipped.
            if (position != RecyclerView.NO_POSITION) listener.onItemClick(child, position)
        }
        // false leaves the event with the RecyclerView and its children.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
