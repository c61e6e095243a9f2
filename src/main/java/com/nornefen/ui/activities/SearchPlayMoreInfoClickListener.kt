/*
 * Opens the main screen on its background page for the current item, passing the title, background
 * text and title image from audio_Array as extras, then plays the start transition.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.view.View
import com.nornefen.utils.NewsUtils

class SearchPlayMoreInfoClickListener(private val activity: SearchPlayActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("mainactivity", "herobackgroundpage")
        // audio_Array must already be set when this is clicked, or these assertions throw.
        intent.putExtra("moreinfotitle", activity.audio_Array!!.title)
        intent.putExtra("moreinfourl", activity.audio_Array!!.backgroundText)
        intent.putExtra("moreinfotitleicon", activity.audio_Array!!.titleImage)
        activity.startActivity(intent)
        NewsUtils.transitionActivityStart(activity)
    }
}
