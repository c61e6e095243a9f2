/*
 * Opens MainActivity on its background page for the item at the fragment's count, passing that
 * item's title, background text and title image as extras, then applies the NewsUtils start
 * transition.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

internal class MoreInfoClickListener(private val fragment: SkipTopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "herobackgroundpage")
        // Throws if audio_Array is null or count is out of range.
        intent.putExtra("moreinfotitle", fragment.audio_Array!![fragment.count].title)
        intent.putExtra("moreinfourl", fragment.audio_Array!![fragment.count].backgroundText)
        intent.putExtra("moreinfotitleicon", fragment.audio_Array!![fragment.count].titleImage)
        fragment.startActivity(intent)
        NewsUtils.transitionActivityStart(fragment.requireActivity())
    }
}
