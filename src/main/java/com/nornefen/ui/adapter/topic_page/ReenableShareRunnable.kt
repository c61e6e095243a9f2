/*
 * Makes the holder's img_share button clickable again; ShareClickListener posts it 1000 ms after
 * disabling it.
 */
package com.nornefen.ui.adapter.topic_page

import android.widget.ImageView
import com.nornefen.R

class ReenableShareRunnable(private val listener: ShareClickListener) : Runnable {

    override fun run() {
        val reshareBack =
            listener.holder.itemView.findViewById<ImageView>(R.id.img_share)
        reshareBack.isClickable = true
    }
}
