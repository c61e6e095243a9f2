package com.nornefen.ui.fragments.skipheropage

import android.view.View
import com.nornefen.utils.NewsUtils

/**
 * Stops playback and closes the topic player, back to the screen that opened it.
 */
internal class HomeClickListener(private val fragment: SkipTopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()
        fragment.requireActivity().finish()
        NewsUtils.transitionActivtyfinish(fragment.requireActivity())
    }
}
