package com.nornefen.ui.fragments.heropage

import android.content.DialogInterface

/**
 * The No button of the logout dialog only closes it.
 */
class LogoutNoListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
