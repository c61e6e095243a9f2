/*
 * Handles a dialog's cancel button: it pops the top entry of the host activity's fragment back
 * stack, then dismisses the dialog.
 */
package com.nornefen.ui.fragments.superadmin

import android.app.Dialog
import android.view.View

class NewsDialogDismissListener(
    private val fragment: SuperAdminNewsInternalAudioFragment,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = fragment.requireActivity()
        activity.supportFragmentManager.popBackStack()
        dialog.dismiss()
    }
}
