/*
 * Handles a tap on a news item's share button. It pauses playback, logs a share event with the
 * news title, then shares only when the item has a title image; otherwise it shows a retry toast.
 * Either way the share button is made unclickable, and ShareEnableRunnable makes it clickable
 * again one second later.
 */
package com.nornefen.ui.pagination.adapter

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.nornefen.R
import com.nornefen.ui.pagination.NewsList
import com.nornefen.utils.NewsUtils

class ShareClickListener(
    private val holder: NewsViewHolder,
    private val news: NewsList
) :  View.OnClickListener{
    override fun onClick(view: View?) {
        holder.pause()
        val bundle = Bundle()
        bundle.putString("fb_content_type", "Share")
        bundle.putString("fb_content", news.title)
        holder.logger!!.logEvent("fb_mobile_content_view", bundle)
        holder.viewModel?.progress?.value = "0"
        // A null or empty titleImage skips sharing entirely.
        if (!news.titleImage.isNullOrEmpty()) {
            holder.shareNews(news.id.toString(), news.title)
        } else {
            holder.viewModel?.progress?.value = "1"
            NewsUtils.toastMessgae(holder.itemView.context, "Please try again", Toast.LENGTH_SHORT)
        }
        // Block repeated taps on the share button for a second
        holder.itemView.findViewById<ImageView>(R.id.img_share).isClickable = false
        Handler().postDelayed(ShareEnableRunnable(holder), 1000)
    }
}
