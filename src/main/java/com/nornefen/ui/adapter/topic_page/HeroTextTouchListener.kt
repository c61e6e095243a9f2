/*
 * Maps gestures on a news item's hero text to actions: a right swipe opens the article URL page
 * for the source, a left swipe opens the background story page with the title image, and lifting
 * the finger toggles audio. The isPrevious and isNext locks are fields of the holder, not of this
 * listener, so every listener built on the same holder shares them.
 */
package com.nornefen.ui.adapter.topic_page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

/**
 * Same gestures as BottomViewTouchListener, but its locks are cleared by ResetPreviousRunnable2 and
 * ResetNextRunnable2.
 */
class HeroTextTouchListener(val holder: TopicNewsViewHolder, context: Context?) :
    NewTouchlistner(context) {
    override fun onSwipeRight() {
        // This is checked first, so a repeat swipe within 2000 ms neither logs nor launches, and
        // holder.logger must be non-null by now.
        if (!holder.isPrevious) {
            holder.isPrevious = true
            val bundle = Bundle()
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Link")
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, holder.newsDetails?.source)
            holder.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
            val iHeroPager = Intent(holder.itemView.context, MainActivity::class.java)
            iHeroPager.putExtra("mainactivity", "heropageurl")
            iHeroPager.putExtra("moreinfotitle", holder.newsDetails?.source)
            iHeroPager.putExtra("moreinfourl", holder.newsDetails?.articleUrl)
            holder.itemView.context.startActivity(iHeroPager)
            // The item view's context must be a FragmentActivity, or this cast throws a
            // ClassCastException.
            NewsUtils.transitionActivtyfinish(holder.itemView.context as FragmentActivity)
        }
        Handler().postDelayed(ResetPreviousRunnable2(this), 2000)
    }

    override fun onSwipeLeft() {
        if (!holder.isNext) {
            holder.isNext = true
            // Only the logged event uses this plain-text title; the intent extras below carry the
            // raw HTML string.
            val simpleText: Spanned = Html.fromHtml(holder.newsDetails?.title)
            val bundle = Bundle()
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Background story")
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, simpleText.toString())
            holder.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
            val iMoreInfo = Intent(holder.itemView.context, MainActivity::class.java)
            iMoreInfo.putExtra("mainactivity", "herobackgroundpage")
            iMoreInfo.putExtra("moreinfotitle", holder.newsDetails?.title)
            iMoreInfo.putExtra("moreinfourl", holder.newsDetails?.backgroundText)
            iMoreInfo.putExtra("moreinfotitleicon", holder.newsDetails?.titleImage)
            holder.itemView.context.startActivity(iMoreInfo)
            NewsUtils.transitionActivityStart(holder.itemView.context as FragmentActivity)
        }
        // This runs on every left swipe, and when the flag is already set it only queues one more
        // reset.
        Handler().postDelayed(ResetNextRunnable2(this), 2000)
    }

    override fun onSwipeTop() {

    }

    override fun actionUp() {
        // Playing becomes paused, and anything else, including a null value or a null viewModel,
        // leads to playSong.
        if (holder.viewModel?.isPlay?.value == true) {
            holder.viewModel?.isPlay?.value = false
            holder.pause()
        } else if (holder.viewModel?.isPlay?.value != true) {
            holder.viewModel?.isPlay?.value = true
            holder.playSong()
        }
    }
}
