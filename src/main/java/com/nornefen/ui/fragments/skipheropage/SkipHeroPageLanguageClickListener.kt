package com.nornefen.ui.fragments.skipheropage

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.SkipUpdateLanguageActivity
import com.nornefen.utils.NewsUtils

/**
 * This class implements the View.OnClickListener interface to handle the click event on the language item in the
 * SkipHeroPageFragment.
 * It starts the SkipUpdateLanguageActivity and dismisses the dialog.
 */
internal class SkipHeroPageLanguageClickListener(
    private val fragment: SkipHeroPageFragment,
    private val dialog: Dialog
) :
    View.OnClickListener {


    override fun onClick(v: View?) {
        // Opens the language screen from the current activity. Unlike sign-in, that activity is
        // not finished.
        val preferenceIntent = Intent(fragment.requireActivity(), SkipUpdateLanguageActivity::class.java)
        fragment.startActivity(preferenceIntent)
        NewsUtils.transitionActivityStart(fragment.requireActivity())
        // The dialog is dismissed only after the activity start and the transition.
        dialog.dismiss()
    }
}
