/*
 * Dismisses a tutorial dialog when clicked, after saving the "isswipeleft" preference as true
 * through NewsUtils with the given context.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

internal class LeftTutorialClickListener(
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("isswipeleft", true, context)
        dialog.dismiss()
    }

}
