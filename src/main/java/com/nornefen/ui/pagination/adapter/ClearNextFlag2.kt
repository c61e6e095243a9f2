/*
 * Posted after a left swipe; clears isNext so left swipes work again.
 */
package com.nornefen.ui.pagination.adapter

class ClearNextFlag2(private val listener: SwipeTouchListener2) : Runnable {
    override fun run() {
        listener.holder.isNext = false
    }
}
