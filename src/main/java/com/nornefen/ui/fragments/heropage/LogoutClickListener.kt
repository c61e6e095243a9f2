/*
 * Click handler that passes the fragment's activity to logoutAlertDialog, then dismisses the
 * dialog it was given.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

// LOGOUT
internal class LogoutClickListener(
    private val fragment: NotificationHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.logoutAlertDialog(fragment.requireActivity())
        dialog.dismiss()
    }
}
