/*
 * Dismisses the given profile dialog when the attached view is clicked; nothing else happens.
 */
package com.nornefen.ui.pagination.activity

import android.app.Dialog
import android.view.View

internal class ProfileDialogWithoutAuthClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
