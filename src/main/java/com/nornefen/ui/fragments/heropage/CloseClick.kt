/*
 * Click handler whose only action is dismissing the dialog it was built with.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

internal class CloseClick(val dialog: Dialog):View.OnClickListener  {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
