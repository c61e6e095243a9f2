/*
 * Handles a tap on a news item's share button. It pauses playback and logs a Share event with the
 * title. When the item has a title image, it shares by id and title; otherwise it sets progress to
 * "1" and shows a retry toast. The button found in the item view is then disabled, and
 * ReenableShareRunnable restores it 1000 ms later.
 */
package com.nornefen.ui.adapter.topic_page

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.facebook.appevents.AppEventsConstants
import com.nornefen.R
import com.nornefen.model.TopicNewsListResult
import com.nornefen.utils.NewsUtils

class ShareClickListener(val holder: TopicNewsViewHolder, private val news: TopicNewsListResult) : View.OnClickListener {


    override fun onClick(view: View) {
        holder.pause()
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Share")
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, news.title)
        holder.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
        holder.viewModel?.progress?.value = "0"
        // A null titleImage and an empty one both take this branch.
        if (news.titleImage.isNullOrEmpty()) {
            holder.viewModel?.progress?.value = "1"
            NewsUtils.toastMessgae(holder.itemView.context, "Please try again", Toast.LENGTH_SHORT)
        } else {
            holder.shareNews(news.id.toString(), news.title)
        }
        // Block repeated taps until the delayed runnable re-enables the button
        val shareButton = holder.itemView.findViewById<ImageView>(R.id.img_share)
        shareButton.isClickable = false
        Handler().postDelayed(ReenableShareRunnable(this), 1000)
    }
}
