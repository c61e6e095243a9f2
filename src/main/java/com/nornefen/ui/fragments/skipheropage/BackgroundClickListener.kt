/*
 * On a click, stops playback and opens MainActivity at the background page of the story at count,
 * passing its title, backgroundText and titleImage; nothing happens when count is outside
 * audio_Array.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

/**
 * Opens the background story of the current item, as the left swipe does.
 */
internal class BackgroundClickListener(private val fragment: SkipTopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The size check keeps the index below from throwing: with count 3 and 3 items, the click
        // does nothing.
        if (fragment.audio_Array.isNotEmpty() && fragment.count < fragment.audio_Array.size) {
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()
            val item = fragment.audio_Array[fragment.count]
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", item.title)
            intent.putExtra("moreinfourl", item.backgroundText)
            intent.putExtra("moreinfotitleicon", item.titleImage)
            fragment.startActivity(intent)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
    }
}
