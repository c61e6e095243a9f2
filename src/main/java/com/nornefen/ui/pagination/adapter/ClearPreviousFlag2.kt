/*
 * Posted after a right swipe; clears isPrevious so right swipes work again.
 */
package com.nornefen.ui.pagination.adapter

class ClearPreviousFlag2(private val listener: SwipeTouchListener2) : Runnable {
    override fun run() {
        listener.holder.isPrevious = false
    }
}
