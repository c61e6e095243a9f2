/*
 * Turns gestures on the topic news view into actions on the shared TopicNewsFragment. A right
 * swipe logs a viewed-content event and opens MainActivity on the current story's article link. A
 * left swipe does the same for the story's background text. Lifting the finger toggles playback.
 * Each swipe direction is guarded by a fragment flag, isPrevious or isNext, which this class sets
 * and which the Runnables SwipLeftRightListener3OnSwipeRight1 and
 * SwipLeftRightListener3OnSwipeLeft1 clear 2000 ms later. All story data comes from audio_Array at
 * index count, and the code throws if count is not a valid index.
 */
package com.nornefen.ui.fragments.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html

import com.facebook.appevents.AppEventsConstants
import com.nornefen.model.TopicNewsListResult
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipLeftRightListener3(internal val fragment: TopicNewsFragment, context: Context?) :
    NewTouchlistner(context) {
    override fun onSwipeRight() {
        // A reset is posted after every right swipe, whether it is taken or ignored, so the flag
        // set here is cleared 2000 ms later by the first of those resets.
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Link")
            bundle.putString(
                "fb_content",
                fragment.audio_Array[fragment.count].source
            )
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra(
                "moreinfotitle",
                fragment.audio_Array[fragment.count].source
            )
            intent.putExtra(
                "moreinfourl",
                fragment.audio_Array[fragment.count].articleUrl
            )
            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // Allow the next right swipe only after a short delay
        Handler().postDelayed(
            SwipLeftRightListener3OnSwipeRight1(this),
            2000
        )
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            fragment.isNext = true
            // Html.fromHtml parses the title's markup so that the logged value is plain text: a
            // title of <b>Rain</b> is logged as Rain, while the intent below still carries the raw
            // title.
            val spanned = Html.fromHtml(
                fragment.audio_Array[fragment.count].title
            )
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Background story")
            bundle.putString("fb_content", spanned.toString())
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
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
        // Allow the next left swipe only after a short delay
        Handler().postDelayed(
            SwipLeftRightListener3OnSwipeLeft1(this),
            2000
        )
    }

    override fun onSwipeTop() {}
    /**
     * A playing story is paused and false is pushed to the view model's isPlay; otherwise playSong
     * starts it.
     */
    override fun actionUp() {
        if (fragment.isPlay) {
            fragment.isPlay = false
            fragment.viewModel?.isPlay?.setValue(false)
            fragment.pause()
        } else if (!fragment.isPlay) {
            fragment.isPlay = true
            fragment.playSong()
        }
    }
}
