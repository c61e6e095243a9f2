/*
 * Maps gestures on the topic news view to actions on the shared TopicNewsFragment, with the
 * debounce resets written as lambdas. A right swipe logs the current story's source and opens its
 * article in MainActivity. A left swipe logs the plain-text title and opens the background story
 * with its title image. Lifting the finger flips between pause and playSong. The isPrevious and
 * isNext flags live on the fragment, so they are shared with any other listener that reads them.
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

class TopicNewsFragmentSwipLeftRight2(
    val fragment: TopicNewsFragment,
    context: Context?
) : NewTouchlistner(context) {
    override fun onSwipeRight() {
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Link")
            bundle.putString(
                "fb_content",
                fragment.audio_Array[fragment.count].source
            )
            // logger!! throws if the fragment has no logger, after the flag is already set, so the
            // flag then stays set until the posted reset runs.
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
            { fragment.isPrevious = false },
            2000
        )
    }

    override fun onSwipeLeft() {
        // Because isNext is set before the activity starts and cleared only by the delayed lambda,
        // a second left swipe within 2000 ms opens nothing.
        if (!fragment.isNext) {
            fragment.isNext = true
            val spanned = Html.fromHtml(
                fragment.audio_Array[fragment.count].title
            )
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Background story")
            // The logged text is the title with its markup stripped: a title of <i>Vote</i> is
            // logged as Vote.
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
            { fragment.isNext = false },
            2000
        )
    }

    override fun onSwipeTop() {}
    /**
     * The local isPlay field picks the branch, and only the pause branch also writes to the view
     * model.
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
