/*
 * Handles the dialog's close button by popping the host activity's fragment back stack, then
 * dismissing the dialog it was given.
 */
package com.nornefen.ui.fragments.superadmin

import android.app.Dialog
import android.view.View

internal class NewsDialogCloseClick(
    private val fragment: SuperAdminNewsFragment1,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
        dialog.dismiss()
    }
}
