/*
 * Dismisses a tutorial dialog when clicked, after saving the "isswipeup" preference as true
 * through NewsUtils with the given context.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

internal class TopTutorialClickListener(
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("isswipeup", true, context)
        dialog.dismiss()
    }

}
