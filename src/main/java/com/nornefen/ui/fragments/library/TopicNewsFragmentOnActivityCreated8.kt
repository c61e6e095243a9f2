/*
 * Handles a tap that opens the current item's background story. It logs a viewed-content event
 * with the title's HTML markup stripped, then starts MainActivity with the page key
 * "herobackgroundpage" and the item's title, background text and title image as extras.
 */
package com.nornefen.ui.fragments.library

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

internal class TopicNewsFragmentOnActivityCreated8(private val fragment: TopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // There is no empty check here, unlike the share handler, so the list must hold an item at
        // index count when the tap arrives.
        val html = Html.fromHtml(fragment.audio_Array[fragment.count].title)
        val params = Bundle()
        params.putString("fb_content_type", "Background story")
        params.putString("fb_content", html.toString())
        fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
        // The left-swipe handler of TopicNewsFragmentSwipLeftRight1 builds these same extras, so
        // both entry points open the page with the same data.
        val i = Intent(fragment.requireActivity(), MainActivity::class.java)
        i.putExtra("mainactivity", "herobackgroundpage")
        i.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].title)
        i.putExtra("moreinfourl", fragment.audio_Array[fragment.count].backgroundText)
        i.putExtra("moreinfotitleicon", fragment.audio_Array[fragment.count].titleImage)
        fragment.startActivity(i)
        NewsUtils.transitionActivityStart(fragment.requireActivity())
    }
}
