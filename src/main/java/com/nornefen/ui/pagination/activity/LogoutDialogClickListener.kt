/*
 * Dismisses the dialog on any button press; the button index is ignored.
 */
package com.nornefen.ui.pagination.activity

import android.content.DialogInterface

internal object LogoutDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.dismiss()
    }

}
