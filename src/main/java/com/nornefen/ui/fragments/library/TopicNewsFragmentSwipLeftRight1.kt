/*
 * Turns touch gestures on the news view into actions. A left swipe opens the current item's
 * background story, a right swipe opens its source article, lifting the finger toggles playback,
 * and a top swipe does nothing. The fragment's isNext and isPrevious flags serve as locks so that
 * quick repeated swipes start only one activity. Both swipe paths log a viewed-content event
 * before starting MainActivity with a page key in the "mainactivity" extra.
 */
package com.nornefen.ui.fragments.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class TopicNewsFragmentSwipLeftRight1(private val fragment: TopicNewsFragment, context: Context?) : NewTouchlistner(context) {
    override fun onSwipeTop() {
    }

    override fun onSwipeLeft() {
        // isNext stays true until a posted reset runs 2000 ms later, so a second left swipe in
        // that window starts nothing.
        if (!fragment.isNext) {
            fragment.isNext = true
            val html = Html.fromHtml(fragment.audio_Array[fragment.count].title)
            val params = Bundle()
            params.putString("fb_content_type", "Background story")
            params.putString("fb_content", html.toString())
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            val i = Intent(fragment.requireActivity(), MainActivity::class.java)
            i.putExtra("mainactivity", "herobackgroundpage")
            i.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].title)
            i.putExtra("moreinfourl", fragment.audio_Array[fragment.count].backgroundText)
            i.putExtra("moreinfotitleicon", fragment.audio_Array[fragment.count].titleImage)
            fragment.startActivity(i)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        // A reset is posted on every left swipe, including ignored ones, so the earliest pending
        // reset frees the lock. For example, swipes at 0 ms and 1500 ms unlock at 2000 ms, and the
        // later reset at 3500 ms clears the flag again.
        Handler().postDelayed({ fragment.isNext = false }, 2000)
    }

    override fun onSwipeRight() {
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val params = Bundle()
            // The right swipe logs the item's source under "Link" and passes the article URL with
            // the page key "heropageurl", where the left swipe passes the background text.
            params.putString("fb_content_type", "Link")
            params.putString("fb_content", fragment.audio_Array[fragment.count].source)
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            val i = Intent(fragment.requireActivity(), MainActivity::class.java)
            i.putExtra("mainactivity", "heropageurl")
            i.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].source)
            i.putExtra("moreinfourl", fragment.audio_Array[fragment.count].articleUrl)
            fragment.startActivity(i)
            // This path calls the finish transition helper, while the left swipe calls the start
            // helper.
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // The same rule as for the left swipe applies: a reset is posted on every right swipe, and
        // the earliest one frees isPrevious.
        Handler().postDelayed({ fragment.isPrevious = false }, 2000)
    }

    /**
     * Uses the fragment's isPlay flag to track playback. If it is true, playback pauses and the
     * view model is marked not playing; if it is false, the flag is set and playSong is called.
     * Each release therefore flips the state.
     */
    override fun actionUp() {
        if (fragment.isPlay) {
            fragment.isPlay = false
            if (fragment.viewModel != null) {
                fragment.viewModel!!.isPlay?.value = false
            }
            fragment.pause()
        } else if (!fragment.isPlay) {
            fragment.isPlay = true
            fragment.playSong()
        }
    }

}
