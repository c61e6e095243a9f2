/*
 * Maps gestures on the hero page to actions on SkipHeroPageFragment, matching
 * HeroSwipeTouchListener: a right swipe logs and opens the current item's source and article URL,
 * a left swipe logs and opens its background text, and lifting the finger toggles audio playback.
 * The item is always audio_Array at index count, so audio_Array must be non-null and count in
 * range before a swipe, or the !! and the indexing throw. isPrevious and isNext are shared with
 * the fragment and guard against opening duplicate screens.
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

class HeroSwipeTouchListener2(
    private val fragment: SkipHeroPageFragment,
    context: Context
) : NewTouchlistner(context) {
    override fun onSwipeTop() {}
    override fun onSwipeRight() {
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val params = Bundle()
            params.putString("fb_content_type", "Link")
            params.putString(
                "fb_content",
                fragment.audio_Array!![fragment.count].source
            )
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra(
                "moreinfotitle",
                fragment.audio_Array!![fragment.count].source
            )
            intent.putExtra(
                "moreinfourl",
                fragment.audio_Array!![fragment.count].articleUrl
            )
            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // Posted whether or not the swipe was handled, so several swipes queue several resets,
        // each 2000 ms after its own swipe.
        Handler().postDelayed({ fragment.isPrevious = false }, 2000)
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            fragment.isNext = true
            // Html.fromHtml parses the title so the analytics value is plain text, while the
            // intent below still carries the raw title with its markup.
            val spanned =
                Html.fromHtml(fragment.audio_Array!![fragment.count].title) //to remove the HTML tags from the title
            val params = Bundle()
            params.putString("fb_content_type", "Background story")
            params.putString("fb_content", spanned.toString())
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra(
                "moreinfotitle",
                fragment.audio_Array!![fragment.count].title
            )
            intent.putExtra(
                "moreinfourl",
                fragment.audio_Array!![fragment.count].backgroundText
            )
            intent.putExtra(
                "moreinfotitleicon",
                fragment.audio_Array!![fragment.count].titleImage
            )
            fragment.startActivity(intent)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        Handler().postDelayed({ fragment.isNext = false }, 2000)
    }

    /**
     * Each finger lift flips isPlay: when playing, it pauses and, if the view model and its isPlay
     * exist, sets that false; when stopped, it calls playSong and leaves the view model untouched.
     */
    override fun actionUp() {
        if (fragment.isPlay) {
            fragment.isPlay = false
            if (fragment.viewModel != null) {
                if (fragment.viewModel!!.isPlay != null) fragment.viewModel!!.isPlay!!
                    .setValue(false)
            }
            fragment.pause()
        } else if (!fragment.isPlay) {
            fragment.isPlay = true
            fragment.playSong()
        }
    }

}
