package com.nornefen.ui.fragments.skipheropage

import android.app.Dialog
import android.view.View

/**
 * This class implements the View.OnClickListener interface and is responsible for handling the click event
 * on the "About Us" item in the SkipHeroPageFragment's profile dialog.
 */
internal class SkipHeroPageAboutClickListener(
    private val fragment: SkipHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {


    /**
     * This function is called when the "About Us" item is clicked. It sets the current fragment to the "About Us"
     * fragment and dismisses the dialog.
     */
    override fun onClick(v: View?) {
        // "aboutusfragment" must match the key setFragment checks; the dialog closes after the
        // switch.
        fragment.setFragment("aboutusfragment")
        dialog.dismiss()
    }
}
