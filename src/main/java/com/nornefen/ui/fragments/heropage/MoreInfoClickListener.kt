/*
 * Handles a tap on the hero page's more-info control. It stops playback, logs a viewed-content
 * event naming the current item's source, and opens MainActivity in its heropageurl mode with that
 * item's source and article URL. It then runs the shared finishing transition on the fragment's
 * activity.
 */
package com.nornefen.ui.fragments.heropage

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.facebook.appevents.AppEventsConstants
import com.nornefen.model.NewsList
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

class MoreInfoClickListener (private val fragment: NotificationHeroPageFragment):
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()

        // count must index a valid entry of audio_Array, and all three reads below use that same
        // entry.
        val params = Bundle()
        params.putString("fb_content_type", "Link")
        params.putString(
            "fb_content",
            fragment.audio_Array[fragment.count].source
        )
        fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "heropageurl")
        intent.putExtra(
            "moreinfotitle",
            fragment.audio_Array[fragment.count].source
        )
        intent.putExtra("moreinfourl", fragment.audio_Array[fragment.count].articleUrl)
        fragment.startActivity(intent)
        NewsUtils.transitionActivtyfinish(fragment.requireActivity())
    }
}
