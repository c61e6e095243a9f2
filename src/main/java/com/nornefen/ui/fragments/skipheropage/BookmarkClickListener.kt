package com.nornefen.ui.fragments.skipheropage

import android.view.View
import com.nornefen.utils.NewsUtils

/**
 * Bookmarks need an account: playback stops and the user is asked to sign in.
 */
internal class BookmarkClickListener(private val fragment: SkipTopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()
        NewsUtils.loginAlertDialog(fragment.requireActivity())
    }
}
