/*
 * Turns gestures on a topic news item into actions: a right swipe opens the source link page, a
 * left swipe opens the background story page, and lifting the finger toggles audio. Each swipe
 * handler sets a flag on the holder, logs a viewed-content event and starts MainActivity.
 * ResetPreviousRunnable1 or ResetNextRunnable1 clears the flag 2000 ms later.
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

class BottomViewTouchListener(val holder: TopicNewsViewHolder, context: Context?) :
    NewTouchlistner(context) {
    override fun onSwipeRight() {
        // The lock is checked before anything is logged or launched, and holder.logger must
        // already be set or the !! throws.
        if (!holder.isPrevious) {
            holder.isPrevious = true
            val bundle = Bundle()
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Link")
            bundle.putString(
                AppEventsConstants.EVENT_PARAM_CONTENT,
                holder.newsDetails?.source
            )
            holder.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
            val iHeroPager = Intent(holder.itemView.context, MainActivity::class.java)
            iHeroPager.putExtra("mainactivity", "heropageurl")
            iHeroPager.putExtra("moreinfotitle", holder.newsDetails?.source)
            iHeroPager.putExtra("moreinfourl", holder.newsDetails?.articleUrl)
            holder.itemView.context.startActivity(iHeroPager)
            NewsUtils.transitionActivtyfinish(holder.itemView.context as FragmentActivity)
        }
        // This is posted on every right swipe, locked or not, so extra swipes queue extra resets
        // and the flag clears when the earliest pending one runs.
        Handler().postDelayed(ResetPreviousRunnable1(this), 2000)
    }

    override fun onSwipeLeft() {
        if (!holder.isNext) {
            holder.isNext = true
            // Html.fromHtml strips markup only for the logged event; the intent below still
            // carries the raw title string.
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
        Handler().postDelayed(ResetNextRunnable1(this), 2000)
    }

    override fun onSwipeTop() {

    }

    override fun actionUp() {
        // A null viewModel fails this test and passes the next one, so playSong still runs while
        // the safe calls skip the isPlay update.
        if (holder.viewModel?.isPlay?.value == true) {
            holder.viewModel?.isPlay?.value = false
            holder.pause()
        } else if (holder.viewModel?.isPlay?.value != true) {
            holder.viewModel?.isPlay?.value = true
            holder.playSong()
        }


    }
}
