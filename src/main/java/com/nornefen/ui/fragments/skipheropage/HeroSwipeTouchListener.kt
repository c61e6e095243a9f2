/*
 * Turns gestures on the hero page into navigation and playback: a right swipe opens the current
 * item's article link in MainActivity, a left swipe opens its background story, and lifting the
 * finger toggles audio. Both swipes read the item at fragment.count from audio_Array and log a
 * viewed-content event through the Facebook app events logger before starting MainActivity. The
 * fragment's isPrevious and isNext flags act as guards, so repeated swipe callbacks within two
 * seconds start only one activity.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import com.facebook.appevents.AppEventsConstants
import com.nornefen.model.NewsList
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class HeroSwipeTouchListener(private val fragment: SkipHeroPageFragment, context: Context) : NewTouchlistner(context) {
    override fun onSwipeTop() {}

    override fun onSwipeRight() {
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val params = Bundle()
            params.putString("fb_content_type", "Link")
            params.putString("fb_content", fragment.audio_Array!![fragment.count].source)
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", fragment.audio_Array!![fragment.count].source)
            intent.putExtra("moreinfourl", fragment.audio_Array!![fragment.count].articleUrl)
            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // A reset is posted on every right swipe, including ignored ones, so each swipe schedules
        // its own clear; a flag set at 0 s is cleared at 2 s even if another swipe came at 1.5 s.
        Handler().postDelayed({ fragment.isPrevious = false }, 2000)
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            fragment.isNext = true
            val spanned = Html.fromHtml(fragment.audio_Array!![fragment.count].title) //to remove the HTML tags from the title
            val params = Bundle()
            params.putString("fb_content_type", "Background story")
            params.putString("fb_content", spanned.toString())
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", fragment.audio_Array!![fragment.count].title)
            intent.putExtra("moreinfourl", fragment.audio_Array!![fragment.count].backgroundText)
            intent.putExtra("moreinfotitleicon", fragment.audio_Array!![fragment.count].titleImage)
            fragment.startActivity(intent)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        Handler().postDelayed({ fragment.isNext = false }, 2000)
    }

    /**
     * Each lift toggles playback: when playing, it clears isPlay, pushes false into the view
     * model's isPlay value if present, and pauses; otherwise it sets isPlay and calls playSong.
     */
    override fun actionUp() {
        if (fragment.isPlay) {
            fragment.isPlay = false
            if (fragment.viewModel != null) {
                if (fragment.viewModel!!.isPlay != null) fragment.viewModel!!.isPlay!!.setValue(false)
            }
            fragment.pause()
        } else if (!fragment.isPlay) {
            fragment.isPlay = true
            fragment.playSong()
        }
    }

}
