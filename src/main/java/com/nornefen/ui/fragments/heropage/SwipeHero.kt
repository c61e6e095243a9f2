/*
 * Maps NewTouchlistner gestures on the hero area to hero page actions: a right swipe opens the
 * current story's source link, a left swipe opens the background story page, and actionUp switches
 * between pause and play. The fragment's isPrevious and isNext flags, shared with SwipeBottom and
 * SwipeText, block repeat navigation until SwipeRightReset1 or SwipeLeftReset1 clears them after
 * 2000 ms. Every swipe reads audio_Array at the fragment's current count, so that index must be
 * valid.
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

class SwipeHero(
    val fragment: HeroPageFragment,
    context: Context
) : NewTouchlistner(context) {

    override fun onSwipeRight() {
        // Setting the flag before starting the activity keeps a second swipe arriving in the next
        // two seconds from opening the page again.
        if (!fragment.isPrevious) {
            fragment.isPrevious = true

            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Link")
            params.putString(
                AppEventsConstants.EVENT_PARAM_CONTENT,
                fragment.audio_Array[fragment.count].source
            )
            // logger is force-unwrapped, so a null logger throws here after the flag is already
            // set.
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

            val openMap = Intent(fragment.requireActivity(), MainActivity::class.java)
            openMap.putExtra("mainactivity", "heropageurl")
            openMap.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].source)
            openMap.putExtra("moreinfourl", fragment.audio_Array[fragment.count].articleUrl)
            fragment.startActivity(openMap)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // Posted on every right swipe, including blocked ones; the earliest pending reset clears
        // the flag, e.g. swipes at 0 and 1200 ms still unblock at 2000 ms.
        Handler().postDelayed(
            SwipeRightReset1(this@SwipeHero),
            2000
        )
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            fragment.isNext = true
            // The title's HTML markup is parsed and only its plain text is logged as the content.
            val story = Html.fromHtml(fragment.audio_Array[fragment.count].title)

            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Background story")
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, story.toString())
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

            val openMap = Intent(fragment.requireActivity(), MainActivity::class.java)
            openMap.putExtra("mainactivity", "herobackgroundpage")
            openMap.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].title)
            // Here moreinfourl holds backgroundText, not a link, and the title image travels as
            // moreinfotitleicon.
            openMap.putExtra("moreinfourl", fragment.audio_Array[fragment.count].backgroundText)
            openMap.putExtra("moreinfotitleicon", fragment.audio_Array[fragment.count].titleImage)
            fragment.startActivity(openMap)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        Handler().postDelayed(
            SwipeLeftReset1(this@SwipeHero),
            2000
        )
    }

    override fun onSwipeTop() {
    }

    override fun actionUp() {
        // Pausing clears both the fragment's and the view model's play flags; playing sets only
        // the fragment's flag and calls playSong.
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
