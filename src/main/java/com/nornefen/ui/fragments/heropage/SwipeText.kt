/*
 * Handles NewTouchlistner gestures on the hero text: a right swipe logs and opens the current
 * story's source link, a left swipe logs and opens its background story, and actionUp toggles
 * playback. The isPrevious and isNext flags live on the fragment and are shared with SwipeBottom
 * and SwipeHero; each swipe sets one before navigating and SwipeRightReset3 or SwipeLeftReset3
 * clears it 2000 ms later. Data always comes from audio_Array at the fragment's count.
 */
package com.nornefen.ui.fragments.heropage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html

import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipeText(val fragment: HeroPageFragment, context: Context) :
    NewTouchlistner(context) {

    override fun onSwipeRight() {
        // While isPrevious is true, a right swipe only schedules another reset and navigates
        // nowhere.
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Link")
            params.putString(
                AppEventsConstants.EVENT_PARAM_CONTENT,
                fragment.audio_Array[fragment.count].source
            )
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

            val openMap = Intent(fragment.requireActivity(), MainActivity::class.java)
            openMap.putExtra("mainactivity", "heropageurl")
            openMap.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].source)
            openMap.putExtra("moreinfourl", fragment.audio_Array[fragment.count].articleUrl)
            fragment.startActivity(openMap)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // Every right swipe posts a reset, so an earlier reset can unblock swipes sooner than two
        // seconds after the latest one.
        Handler().postDelayed(SwipeRightReset3(this@SwipeText), 2000)
    }

    override fun onSwipeLeft() {

        if (!fragment.isNext) {
            fragment.isNext = true
            // Parsing the title drops its markup so the logged content is plain text.
            val story = Html.fromHtml(fragment.audio_Array[fragment.count].title)

            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Background story")
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, story.toString())
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

            val openMap = Intent(fragment.requireActivity(), MainActivity::class.java)
            openMap.putExtra("mainactivity", "herobackgroundpage")
            openMap.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].title)
            // backgroundText is sent under the moreinfourl key, so the background page receives
            // text in that slot.
            openMap.putExtra("moreinfourl", fragment.audio_Array[fragment.count].backgroundText)
            openMap.putExtra("moreinfotitleicon", fragment.audio_Array[fragment.count].titleImage)
            fragment.startActivity(openMap)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        Handler().postDelayed(SwipeLeftReset3(this@SwipeText), 2000)
    }

    override fun onSwipeTop() {

    }

    override fun actionUp() {
        // Resuming calls playSong but leaves viewModel's isPlay unchanged; only the pause branch
        // writes false to it.
        if (fragment.isPlay) {
            fragment.isPlay = false
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()
        } else if (!fragment.isPlay) {
            fragment.isPlay = true
            fragment.playSong()
        }
    }
}
