/*
 * Handles a click on the underlined text: it pauses playback, then opens MainActivity on the
 * article page with the news source as title and articleUrl as link. It sends the same extras as a
 * right swipe, but with no isPrevious guard.
 */
package com.nornefen.ui.fragments.superadmin

import android.content.Intent
import android.view.View

import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

class TextUnderlineClickListener(private val fragment: SuperAdminNewsInternalAudioFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Playback is paused before the new screen starts.
        fragment.pause()
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "heropageurl")
        intent.putExtra("moreinfotitle", fragment.newsListDetail?.source)
        intent.putExtra("moreinfourl", fragment.newsListDetail?.articleUrl)
        fragment.startActivity(intent)
        // Ends with the same finishing transition as the right swipe.
        NewsUtils.transitionActivtyfinish(fragment.requireActivity())
    }
}
