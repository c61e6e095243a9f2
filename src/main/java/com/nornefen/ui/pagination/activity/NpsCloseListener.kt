/*
 * Closes the given NPS dialog when the attached view is clicked.
 */
package com.nornefen.ui.pagination.activity

import android.app.Dialog
import android.view.View

internal class NpsCloseListener(private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
