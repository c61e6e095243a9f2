/*
 * Closes the given dialog on click, without writing the isnps preference.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.view.View

class NpsCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
