/*
 * Click handler that only dismisses the dialog it was built with.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

class ProfileCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
