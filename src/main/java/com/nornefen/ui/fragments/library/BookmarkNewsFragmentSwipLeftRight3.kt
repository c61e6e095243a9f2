/*
 * Handles swipe and tap callbacks for a BookmarkNewsFragment. Right and left swipes each record a
 * viewed-content app event for audio_Array[count], then launch MainActivity with either the
 * article link or the background story of that item. The fragment's isPrevious and isNext flags
 * act as two-second locks. They are set when a swipe is accepted and cleared by a posted Runnable
 * class. actionUp switches the fragment between paused and playing.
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

class BookmarkNewsFragmentSwipLeftRight3(val fragment: BookmarkNewsFragment, context: Context) :
    NewTouchlistner(context) {
    override fun onSwipeTop() {
    }

    override fun onSwipeRight() {
        if(!fragment.isPrevious) {
            fragment.isPrevious = true
            var bundle = Bundle()
            bundle.putString("fb_content_type", "Link")
            bundle.putString(
                "fb_content",
                fragment.audio_Array[fragment.count]!!.source
            )
            // Both logger and the element at count must be non-null, or the !! throws before any
            // navigation starts.
            fragment.logger!!.logEvent(
                AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                bundle
            )
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", fragment.audio_Array[fragment.count]!!.source)
            intent.putExtra("moreinfourl", fragment.audio_Array[fragment.count]!!.articleUrl)
            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // The reset is posted whether or not the swipe was accepted. After swipes at 0 ms and 1500
        // ms, a swipe at 2100 ms is accepted because the first reset has already run.
        Handler().postDelayed(BookmarkNewsFragmentSwipLeftRight3OnSwipeRight1(this), 2000)

    }

    override fun onSwipeLeft() {
        if(!fragment.isNext) {
            fragment.isNext = true
            // The event gets the title with HTML markup removed, but the intent below passes the
            // unconverted title.
            val str = Html.fromHtml(fragment.audio_Array[fragment.count].title).toString()
            var bundle = Bundle()
            bundle.putString("fb_content_type", "Background story")
            bundle.putString(
                "fb_content",
               str
            )
            fragment.logger!!.logEvent(
                AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                bundle
            )
            // The "moreinfourl" key carries backgroundText here, not a URL, and titleImage goes
            // along as "moreinfotitleicon".
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", fragment.audio_Array[fragment.count]!!.title)
            intent.putExtra("moreinfourl", fragment.audio_Array[fragment.count]!!.backgroundText)
            intent.putExtra("moreinfotitleicon", fragment.audio_Array[fragment.count]!!.titleImage)
            fragment.startActivity(intent)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        Handler().postDelayed(BookmarkNewsFragmentSwipLeftRight3OnSwipeLeft1(this), 2000)

    }

    /**
     * Only the pause branch updates the view model's isPlay. It skips the update when viewModel is
     * null.
     */
    override fun actionUp() {
        // A tap toggles between pause and play
        if(fragment.isPlay)
        {
            fragment.isPlay = false
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()
        }
        else
        {
            if(!fragment.isPlay)
            {
                fragment.isPlay = true
                fragment.playSong()

            }
        }

    }
}
