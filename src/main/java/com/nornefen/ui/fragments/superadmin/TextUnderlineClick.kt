/*
 * Handles a tap on the underlined source text. It pauses the fragment, then opens MainActivity on
 * the article page with the same source and URL extras a right swipe sends.
 */
package com.nornefen.ui.fragments.superadmin

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

internal class TextUnderlineClick(private val fragment: SuperAdminNewsFragment1) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // There is no isPrevious lock here, so each tap starts its own activity.
        fragment.pause()
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "heropageurl")
        intent.putExtra("moreinfotitle", fragment.newsListDetail?.source)
        intent.putExtra("moreinfourl", fragment.newsListDetail?.articleUrl)
        fragment.startActivity(intent)
        NewsUtils.transitionActivtyfinish(
            fragment.requireActivity()
        )
    }
}
