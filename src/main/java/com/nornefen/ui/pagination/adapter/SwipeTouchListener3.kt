/*
 * Turns swipe and release gestures on a news item into actions. A left swipe logs a viewed-content
 * event and opens MainActivity on the story's background page, a right swipe logs one and opens
 * the article's source link, and releasing the touch toggles playback. The holder's isNext and
 * isPrevious flags block repeat swipes until a delayed handler clears them two seconds later.
 */
package com.nornefen.ui.pagination.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html

import androidx.fragment.app.FragmentActivity

import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipeTouchListener3(
        val holder: NewsViewHolder,
        context: Context
) : NewTouchlistner(context) {
    override fun onSwipeLeft() {
        // While the flag is set, further left swipes skip the logging and the launch, so a burst
        // of swipes starts only one activity.
        if (!holder.isNext) {
            holder.isNext = true
            // Html.fromHtml strips the title's markup, so the event logs its plain text.
            val spanned = Html.fromHtml(holder.newsDetails?.title)
            val param = Bundle()
            param.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Background story")
            param.putString(AppEventsConstants.EVENT_PARAM_CONTENT, spanned.toString())
            holder.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, param)
            // The "mainactivity" extra selects the page to show, and "moreinfourl" carries the
            // background text rather than a URL.
            val intent = Intent(holder.itemView.context, MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", holder.newsDetails?.title)
            intent.putExtra("moreinfourl", holder.newsDetails?.backgroundText)
            intent.putExtra("moreinfotitleicon", holder.newsDetails?.titleImage)
            holder.itemView.context.startActivity(intent)
            NewsUtils.transitionActivityStart(holder.itemView.context as FragmentActivity)
        }
        // Allow the next swipe only after a short delay
        Handler().postDelayed({ holder.isNext = false }, 2000)
    }

    override fun onSwipeRight() {
        if (!holder.isPrevious) {
            holder.isPrevious = true
            val param = Bundle()
            param.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Link")
            param.putString(AppEventsConstants.EVENT_PARAM_CONTENT, holder.newsDetails?.source)
            holder.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, param)
            val intent = Intent(holder.itemView.context, MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", holder.newsDetails?.source)
            intent.putExtra("moreinfourl", holder.newsDetails?.articleUrl)
            holder.itemView.context.startActivity(intent)
            NewsUtils.transitionActivtyfinish(holder.itemView.context as FragmentActivity)
        }
        // Allow the next swipe only after a short delay
        Handler().postDelayed({ holder.isPrevious = false }, 2000)
    }

    override fun onSwipeTop() {}
    /**
     * Toggles playback on release. When isPlay is true it is cleared and the item pauses.
     * Otherwise (false, or null when there is no viewModel) it is set and the song plays, and the
     * listener is told the new flag either way.
     */
    override fun actionUp() {
        if (holder.viewModel?.isPlay?.value == true) {
            holder.viewModel?.isPlay?.value = false
            holder.mOnClickListener!!.onChangePlayFlag(false)
            holder.pause()
        } else if (holder.viewModel?.isPlay?.value != true) {
            holder.viewModel?.isPlay?.value = true
            holder.mOnClickListener!!.onChangePlayFlag(true)
            holder.playSong()
        }
    }
}
