/*
 * Handles a tap on the underlined link text. It stops playback by clearing the view model's isPlay
 * and calling pause, logs a link content-view event, then opens MainActivity in its hero page URL
 * mode with the current item's source as title and its article URL. Unlike the right swipe, it has
 * no repeat guard, so every tap launches.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.nornefen.model.NewsList
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

class TextUnderlineClickListener (private val fragment: SkipHeroPageFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()
        val bundle = Bundle()
        bundle.putString("fb_content_type", "Link")
        bundle.putString(
            "fb_content",
            fragment.audio_Array[fragment.count].source
        )
        fragment.logger!!.logEvent("fb_mobile_content_view", bundle)
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra(
            "mainactivity", "heropageurl"
        )
        intent.putExtra(
            "moreinfotitle",
            fragment.audio_Array[fragment.count].source
        )
        intent.putExtra("moreinfourl", fragment.audio_Array[fragment.count].articleUrl)
        fragment.startActivity(intent)
        NewsUtils.transitionActivtyfinish(fragment.requireActivity())
    }


}
