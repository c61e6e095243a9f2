/*
 * Posted after a left swipe; clears isNext so left swipes work again.
 */
package com.nornefen.ui.pagination.adapter

class ClearNextFlag1(private val listener: SwipeTouchListener1) : Runnable {
    override fun run() {
        listener.holder.isNext = false
    }
}
