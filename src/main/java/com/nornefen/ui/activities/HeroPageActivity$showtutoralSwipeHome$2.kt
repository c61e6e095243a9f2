/*
 * Dismisses a tutorial dialog when clicked, after saving both "ishome" and "istutorial" as true
 * through NewsUtils with the given context.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

internal class HomeTutorialClickListener(
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("ishome", true, context)
        NewsUtils.putPrefBoolean("istutorial", true, context)
        dialog.dismiss()
    }

}
