/*
 * Turns gestures on the hero page into actions on the current item,
 * fragment.audio_Array[fragment.count]. A left swipe logs a background-story view and opens
 * MainActivity in its background mode with the item's title, background text and title image. A
 * right swipe logs a link view and opens MainActivity with the item's source and article URL.
 * Lifting the finger toggles playback. Each swipe sets isNext or isPrevious on entry, so repeated
 * swipes skip the launch; resetting them is left to ClearNextFlag and ClearPreviousFlag, which are
 * posted 2000 ms later.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned

import com.nornefen.model.NewsList
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipeLeftRightListener(private val fragment: SkipHeroPageFragment, context: Context) :
    NewTouchlistner(context) {
    override fun onSwipeLeft() {
        // While isNext is true, a left swipe does nothing except post the delayed task again.
        if (!fragment.isNext) {
            fragment.isNext = true
            val html: Spanned =
                (Html.fromHtml(fragment.audio_Array[fragment.count].title))
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Background story")
            bundle.putString("fb_content", html.toString())
            fragment.logger!!.logEvent("fb_mobile_content_view", bundle)
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra(
                "mainactivity", "herobackgroundpage"
            )
            intent.putExtra(
                "moreinfotitle",
                fragment.audio_Array[fragment.count].title
            )
            intent.putExtra(
                "moreinfourl",
                fragment.audio_Array[fragment.count].backgroundText
            )
            intent.putExtra(
                "moreinfotitleicon",
                fragment.audio_Array[fragment.count].titleImage
            )
            fragment.startActivity(intent)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        // This is posted on every left swipe, including ignored ones, so each swipe schedules
        // another run 2000 ms later on the current thread's looper.
        Handler().postDelayed(ClearNextFlag(fragment), 2000)
    }

    /**
     * The right swipe mirrors the left one, but uses isPrevious, logs a "Link" event and passes
     * the source rather than the title.
     */
    override fun onSwipeRight() {
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Link")
            bundle.putString(
                "fb_content",
                fragment.audio_Array[fragment.count].source
            )
            fragment.logger!!.logEvent("fb_mobile_content_view", bundle)
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra(
                "mainactivity", "heropageurl"
            )
            intent.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].source)
            intent.putExtra("moreinfourl", fragment.audio_Array[fragment.count].articleUrl)

            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        Handler().postDelayed(ClearPreviousFlag(fragment), 2000)
    }

    override fun onSwipeTop() {
    }

    /**
     * Pausing clears both the fragment's isPlay and the view model's isPlay. Resuming sets only
     * the fragment's flag before calling playSong.
     */
    override fun actionUp() {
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
