package com.nornefen.ui.fragments.skipheropage

import android.app.Dialog
import android.view.View

/**
 * This class implements the View.OnClickListener interface and is used to handle the click event on the alarm item
 * in the profile dialog of the SkipHeroPageFragment. It starts the AlarmFragment and dismisses the dialog.
 */
internal class SkipHeroPageAlarmClickListener(
    private val fragment: SkipHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {


    /**
     * This function is called when the user clicks on the alarm item in the profile dialog.
     * It sets the current fragment to the AlarmFragment and dismisses the dialog.
     */
    override fun onClick(v: View?) {
        // "alaramfragment" must match the key setFragment checks exactly, so its spelling cannot
        // be changed here alone.
        fragment.setFragment("alaramfragment")
        dialog.dismiss()
    }
}
