/*
 * Posted by ShareClickListener one second after a tap to make the share button clickable again.
 */
package com.nornefen.ui.pagination.adapter

import android.widget.ImageView
import com.nornefen.R

class ShareEnableRunnable(private val holder: NewsViewHolder) : Runnable {
    override fun run() {
        holder.itemView.findViewById<ImageView>(R.id.img_share).isClickable = true
    }
}
