package com.nornefen.ui.fragments.library

import android.view.View

/**
 * Back arrow of a topic story: stops playback and leaves the topic page.
 */
class DrawerClickListener(private val fragment: TopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()
        fragment.requireActivity().onBackPressed()
    }
}
