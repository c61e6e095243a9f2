/*
 * On click, logs a background-story view event, then opens MainActivity on the hero background
 * page for the story at the fragment's current index, passing that story's title, background text
 * and title image as extras.
 */
package com.nornefen.ui.fragments.heropage

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

class BackgroundClickListener(private val fragment: NotificationHeroPageFragment) : View.OnClickListener {

    override fun onClick(view: View) {

        // Html.fromHtml turns the markup into styled text, so the logged content is the plain
        // title without tags.
        val parsedTitle: Spanned = Html.fromHtml(fragment.audio_Array[fragment.count].title)
        val params = Bundle()
        params.putString("fb_content_type", "Background story")
        params.putString("fb_content", parsedTitle.toString())
        fragment.logger!!.logEvent("fb_mobile_content_view", params)

        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "herobackgroundpage")
        intent.putExtra("moreinfotitle", fragment.audio_Array[fragment.count].title)
        // The background text travels under the moreinfourl key.
        intent.putExtra("moreinfourl", fragment.audio_Array[fragment.count].backgroundText)
        intent.putExtra("moreinfotitleicon", fragment.audio_Array[fragment.count].titleImage)
        fragment.startActivity(intent)
        NewsUtils.transitionActivityStart(fragment.requireActivity())
    }
}
