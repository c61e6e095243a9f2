/*
 * Posted after a right swipe; clears isPrevious so right swipes work again.
 */
package com.nornefen.ui.pagination.adapter

class ClearPreviousFlag3(private val listener: SwipeTouchListener3) : Runnable {
    override fun run() {
        listener.holder.isPrevious = false
    }
}
