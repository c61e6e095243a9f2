/*
 * Closes the given dialog when the view is clicked and does nothing else.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.view.View

class NpsDismissClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
