/*
 * Handles a click on the current story's source text. It first pauses playback and publishes false
 * to the view model's isPlay. It then logs a viewed-content event with the story's source and
 * opens MainActivity on the article URL. These are the same steps a right swipe takes, but without
 * the swipe's debounce flag.
 */
package com.nornefen.ui.fragments.library

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.facebook.appevents.AppEventsConstants
import com.nornefen.model.TopicNewsListResult
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

internal class TextUnderlineClickListener(private val fragment: TopicNewsFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel?.isPlay?.setValue(false)
        fragment.pause()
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
}
