/*
 * Forwards a tap on the play/pause control to the fragment's playSong routine, with no state check
 * of its own.
 */
package com.nornefen.ui.fragments.library

import android.view.View

internal class TopicNewsFragmentPlayPause1(private val fragment: TopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.playSong()
    }

}
