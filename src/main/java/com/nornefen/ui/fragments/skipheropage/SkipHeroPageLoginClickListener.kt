package com.nornefen.ui.fragments.skipheropage

import android.view.View
import com.nornefen.utils.NewsUtils

/**
 * This class implements the click listener for the login button in the SkipHeroPageFragment.
 */
internal class SkipHeroPageLoginClickListener(private val fragment: SkipHeroPageFragment) :
    View.OnClickListener {


    /**
     * This function is called when the login button is clicked.
     * It sets the isPlay value to false, pauses the music, and displays a login alert dialog.
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Playback is stopped before the login dialog opens, so audio does not continue behind it.
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()
        NewsUtils.loginAlertDialog(fragment.requireActivity())
    }
}
