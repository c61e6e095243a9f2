package com.nornefen.ui.fragments.skipheropage

import android.app.Dialog
import android.view.View

/**
 * This class implements the View.OnClickListener interface and is responsible for handling the click event on the
 * privacy policy item in the SkipHeroPageFragment's profile dialog.
 */
internal class SkipHeroPagePrivacyClickListener(
    private val fragment: SkipHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {


    /**
     * This function is called when the user clicks on the privacy policy item in the profile dialog.
     * It sets the current fragment to the privacy policy fragment and dismisses the dialog.
     */
    override fun onClick(v: View?) {
        // "privacypolicy" must match the key setFragment checks; the dialog closes after the
        // switch.
        fragment.setFragment("privacypolicy")
        dialog.dismiss()
    }
}
