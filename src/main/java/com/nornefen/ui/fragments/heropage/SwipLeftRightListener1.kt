/*
 * Turns hero page gestures into actions: a right swipe opens the current item's article link, a
 * left swipe opens its background story, and lifting the finger toggles audio playback. Each swipe
 * logs a viewed-content event, then starts MainActivity with a mode extra and the item's fields.
 * The fragment's isPrevious and isNext flags gate the two swipes. A delayed runnable is posted on
 * every swipe, whether or not the flag let it through.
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

class SwipLeftRightListener1 (val fragment: NotificationHeroPageFragment,ctx: Context) : NewTouchlistner(ctx) {
    override fun onSwipeTop() {

    }

    override fun onSwipeRight() {
        // While isPrevious is set, further right swipes skip both navigation and logging.
        if (!fragment.isPrevious) {
            fragment.isPrevious = true

            val params = Bundle()
            params.putString("fb_content_type", "Link")
            // The current entry must be a NewsList, or the cast throws, and logger must already be
            // non-null.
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
        Handler().postDelayed(SwipLeftRightListener1RightReset(this), 2000)
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            fragment.isNext = true
            // Html.fromHtml strips the markup for the logged title, while the intent below still
            // carries the raw title.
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
        Handler().postDelayed(SwipLeftRightListener1LeftReset(this), 2000)
    }

    override fun actionUp() {
        // Each release flips playback. The pause branch clears both the fragment flag and the view
        // model flag, while the play branch sets only the fragment flag before calling playSong.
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
