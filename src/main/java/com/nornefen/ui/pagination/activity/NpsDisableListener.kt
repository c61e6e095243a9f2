/*
 * On click, stores false under the isnps preference through NewsUtils, then dismisses the given
 * dialog.
 */
package com.nornefen.ui.pagination.activity

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

internal class NpsDisableListener(private val context: Context, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        NewsUtils.putPrefBoolean("isnps", false, context)
        dialog.dismiss()
    }

}
