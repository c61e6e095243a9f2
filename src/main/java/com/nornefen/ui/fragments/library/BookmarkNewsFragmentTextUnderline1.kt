/*
 * Click handler that stops playback before leaving the fragment. It sets the view model's isPlay
 * to false and pauses. It then logs a viewed-content event with the current item's source and
 * opens MainActivity on that item's article URL. This is the same navigation that a right swipe
 * performs, but without the isPrevious lock.
 */
package com.nornefen.ui.fragments.library

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

class BookmarkNewsFragmentTextUnderline1(val fragment: BookmarkNewsFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // viewModel, logger and audio_Array[count] are all dereferenced with !!, so each must be
        // non-null when the click arrives.
        fragment.viewModel!!.isPlay.value = false
        fragment.pause()
        val bundle = Bundle()
        bundle.putString("fb_content_type", "Link")
        bundle.putString(
            "fb_content",
            fragment.audio_Array[fragment.count]!!.source
        )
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
}
