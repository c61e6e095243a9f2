/*
 * Opens the background story for the item the hero page currently shows. On click it reads the
 * item at the fragment's count index and logs a viewed-content analytics event with its plain-text
 * title. It then starts MainActivity with extras for the background page and the item's title,
 * background text and title image, followed by a transition.
 */
package com.nornefen.ui.fragments.heropage

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

internal class HeroPageBackgroundClickListener(val fragment: HeroPageFragment):View.OnClickListener  {
    override fun onClick(v: View?) {
        // Guards against both an empty list and a count past the end, so a stale index does
        // nothing instead of reading out of range.
        if (fragment.audio_Array?.isNotEmpty() == true && fragment.count < fragment.audio_Array!!.size) {
            val spanned = Html.fromHtml(fragment.audio_Array!![fragment.count].title)
            val params = Bundle()
            params.putString("fb_content_type", "Background story")
            params.putString("fb_content", spanned.toString())
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", fragment.audio_Array!![fragment.count].title)
            intent.putExtra("moreinfourl", fragment.audio_Array!![fragment.count].backgroundText)
            intent.putExtra("moreinfotitleicon", fragment.audio_Array!![fragment.count].titleImage)
            fragment.startActivity(intent)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
    }

}
