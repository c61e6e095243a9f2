package com.nornefen.ui.fragments.skipheropage

import android.view.View
import com.nornefen.utils.NewsUtils

/**
 * Without an account the menu asks the user to sign in; playback stops first.
 */
internal class DrawerClickListener(private val fragment: SkipTopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()
        NewsUtils.loginAlertDialog(fragment.requireActivity())
    }
}
