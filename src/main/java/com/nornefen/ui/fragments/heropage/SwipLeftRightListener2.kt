/*
 * Maps hero page gestures to navigation and playback. A right swipe leads to the current item's
 * article URL with a finishing transition, a left swipe leads to its background text with a start
 * transition, and a release toggles play and pause. isPrevious and isNext act as locks that are
 * set on a successful swipe. SwipLeftRightListener2RightReset and SwipLeftRightListener2LeftReset
 * clear them 2000 ms after each swipe, after which that direction navigates again.
 */
package com.nornefen.ui.fragments.heropage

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

class SwipLeftRightListener2 (val fragment: NotificationHeroPageFragment,ctx: Context) : NewTouchlistner(ctx) {
    override fun onSwipeTop() {

    }

    override fun onSwipeRight() {
        // A swipe that arrives while isPrevious is still true does nothing here, but it still
        // schedules another reset.
        if (!fragment.isPrevious) {
            fragment.isPrevious = true

            val params = Bundle()
            params.putString("fb_content_type", "Link")
            // audio_Array[count] must exist and be a NewsList, and logger!! throws if the logger
            // was never set.
            params.putString("fb_content", (fragment.audio_Array[fragment.count] as  NewsList).source)
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", (fragment.audio_Array[fragment.count] as  NewsList).source)
            intent.putExtra("moreinfourl", (fragment.audio_Array[fragment.count] as  NewsList).articleUrl)
            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // Allow another right swipe after a short delay
        Handler().postDelayed(SwipLeftRightListener2RightReset(this), 2000)
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            fragment.isNext = true
            // The title holds HTML: the plain-text form goes to the analytics event and the raw
            // form goes into the intent.
            val title = Html.fromHtml((fragment.audio_Array[fragment.count] as  NewsList).title)

            val params = Bundle()
            params.putString("fb_content_type", "Background story")
            params.putString("fb_content", title.toString())
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", (fragment.audio_Array[fragment.count] as  NewsList).title)
            intent.putExtra("moreinfourl", (fragment.audio_Array[fragment.count] as  NewsList).backgroundText)
            intent.putExtra("moreinfotitleicon", (fragment.audio_Array[fragment.count] as  NewsList).titleImage)
            fragment.startActivity(intent)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        // Allow another left swipe after a short delay
        Handler().postDelayed(SwipLeftRightListener2LeftReset(this), 2000)
    }

    override fun actionUp() {
        // Each touch release inverts the playing state, and only the pausing branch also writes
        // false into the view model's isPlay.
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
