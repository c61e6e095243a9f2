/*
 * Stores false under the "isnps" preference through NewsUtils and then closes the dialog; the rate
 * listener writes true under the same key.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

class NpsLaterClickListener(private val context: Context, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        NewsUtils.putPrefBoolean("isnps", false, context)
        dialog.dismiss()
    }
}
