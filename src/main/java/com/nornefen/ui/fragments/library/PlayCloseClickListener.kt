/*
 * Clears isPlay, calls the fragment's pause and then finishes the host activity.
 */
package com.nornefen.ui.fragments.library

import android.view.View

class PlayCloseClickListener(private val fragment: BookmarkNewsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel!!.isPlay.value = false
        fragment.pause()
        fragment.requireActivity().finish()
    }
}
