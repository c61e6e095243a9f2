/*
 * Dismisses a tutorial dialog when clicked, after saving the "isswiperight" preference as true
 * through NewsUtils with the given context.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

internal class RightTutorialClickListener(
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("isswiperight", true, context)
        dialog.dismiss()
    }

}
