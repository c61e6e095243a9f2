/*
 * Handles a click by stopping playback, logging a viewed-content event for the current story's
 * source, and opening MainActivity on that story's article link.
 */
package com.nornefen.ui.fragments.heropage

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

class HeroPageTextUnderlineClickListener(private val fragment: HeroPageFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Playback is stopped before leaving so audio does not keep running behind the article
        // page; a null viewModel skips only the first line.
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()

        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Link")
        params.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT,
            fragment.audio_Array[fragment.count].source
        )
        fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

        // The extras select the heropageurl page, titled with the entry's source and loaded from
        // its articleUrl.
        val openMap = Intent(fragment.requireActivity(), MainActivity::class.java)
        openMap.putExtra("mainactivity", "heropageurl")
        openMap.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].source)
        openMap.putExtra("moreinfourl", fragment.audio_Array[fragment.count].articleUrl)
        fragment.startActivity(openMap)
        NewsUtils.transitionActivtyfinish(fragment.requireActivity())
    }
}
