/*
 * Click handler that shows the fragment's logout alert dialog on the host activity and closes the
 * current dialog.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

class LogoutClick(
    private val fragment: HeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.logoutAlertDialog(fragment.requireActivity())
        dialog.dismiss()
    }
}
