package com.nornefen.ui.fragments.skipheropage

import android.app.Dialog
import android.view.View

/**
 * This class implements the View.OnClickListener interface and is used to dismiss a dialog when the view is clicked.
 */
internal class SkipHeroPageDismissListener(private val dialog: Dialog) : View.OnClickListener {


    /**
     * This function is called when the view is clicked and is used to dismiss the dialog.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Holds only the dialog, so it can close it from any view with no other effect.
        dialog.dismiss()
    }
}
