/*
 * Handles a tap by stopping playback and opening MainActivity on the hero page URL view for the
 * fragment's current item, audio_Array[count]. It then hands the host activity to
 * NewsUtils.transitionActivtyfinish.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.view.View

import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

internal class SkipTopicTextUnderlineClickListener(val fragment: SkipTopicNewsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Publishing false to the view model before pause() lets observers of isPlay see the stop.
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "heropageurl")
        // The item's source is sent as the title and articleUrl as the URL; count must be a valid
        // index into audio_Array or these lookups throw.
        intent.putExtra(
            "moreinfotitle",
            fragment.audio_Array[fragment.count].source)

        intent.putExtra(
            "moreinfourl",
            fragment.audio_Array[fragment.count].articleUrl)

        fragment.startActivity(intent)
        NewsUtils.transitionActivtyfinish(fragment.requireActivity())
    }
}
