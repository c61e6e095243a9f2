/*
 * Opens the background story screen for the bookmark item at the fragment's current index. Before
 * that, it logs a viewed-content analytics event that carries the item's title as plain text.
 */
package com.nornefen.ui.fragments.library

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

class BackgroundStoryClickListener(private val fragment: BookmarkNewsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Html.fromHtml turns the stored title into plain text for the event, while the intent
        // below still carries the raw title. This throws if audio_Array is null or count is
        // outside the list.
        val moreinfo = Html.fromHtml(fragment.audio_Array!!.get(fragment.count).title)
        val fbExtras = Bundle()
        fbExtras.putString("fb_content_type", "Background story")
        fbExtras.putString("fb_content", moreinfo.toString())
        // logger must be set before any click, or the !! throws.
        fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, fbExtras)
        val moreInfo = Intent(fragment.requireActivity(), MainActivity::class.java)
        moreInfo.putExtra("mainactivity", "herobackgroundpage")
        moreInfo.putExtra("moreinfotitle", fragment.audio_Array!!.get(fragment.count).title)
        moreInfo.putExtra("moreinfourl", fragment.audio_Array!!.get(fragment.count).backgroundText)
        moreInfo.putExtra("moreinfotitleicon", fragment.audio_Array!!.get(fragment.count).titleImage)
        fragment.startActivity(moreInfo)
        NewsUtils.transitionActivityStart(fragment.requireActivity())
    }
}
