/*
 * On click, stores false under the isnps preference key, then closes the given dialog without
 * opening anything.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

class NpsLaterListener(private val context: Context, private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("isnps", false, context)
        dialog.dismiss()
    }
}
