/*
 * Turns gestures reported by NewTouchlistner into hero page actions: a right swipe opens the
 * current story's article link, a left swipe opens its background story, and actionUp toggles
 * playback. Each swipe sets the fragment's isPrevious or isNext flag before navigating and posts
 * SwipeRightReset2 or SwipeLeftReset2 to clear it 2000 ms later, so further swipes in that window
 * do nothing. SwipeHero and SwipeText guard with the same two fragment flags.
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

class SwipeBottom(val fragment: HeroPageFragment, context: Context) :
    NewTouchlistner(context) {

    override fun onSwipeRight() {
        // The reset below is posted even when this guard blocks, so a blocked swipe at 1500 ms
        // queues a clear at 3500 ms while the first swipe's reset clears the flag at 2000 ms.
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
        Handler().postDelayed(SwipeRightReset2(this@SwipeBottom), 2000)
    }

    override fun onSwipeLeft() {

        if (!fragment.isNext) {
            fragment.isNext = true
            // fromHtml parses the title's markup, and toString keeps only its plain text for the
            // logged event.
            val story = Html.fromHtml(fragment.audio_Array[fragment.count].title)

            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Background story")
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, story.toString())
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

            val openMap = Intent(fragment.requireActivity(), MainActivity::class.java)
            openMap.putExtra("mainactivity", "herobackgroundpage")
            openMap.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].title)
            // Under the moreinfourl key this page sends backgroundText rather than a link, with
            // titleImage as the icon.
            openMap.putExtra("moreinfourl", fragment.audio_Array[fragment.count].backgroundText)
            openMap.putExtra("moreinfotitleicon", fragment.audio_Array[fragment.count].titleImage)
            fragment.startActivity(openMap)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        Handler().postDelayed(SwipeLeftReset2(this@SwipeBottom), 2000)
    }

    override fun onSwipeTop() {
    }

    override fun actionUp() {
        // Toggles on the fragment's isPlay flag: pausing also clears the view model's flag, while
        // resuming calls playSong without touching it.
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
