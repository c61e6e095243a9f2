/*
 * Click handler that closes the home tutorial dialog after passing true for both the "ishome" and
 * "istutorial" keys to NewsUtils.putPrefBoolean.
 */
package com.nornefen.ui.pagination.activity

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

class HomeTutorialClickListener(private val context: Context, private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("ishome", true, context)
        NewsUtils.putPrefBoolean("istutorial", true, context)
        dialog.dismiss()
    }
}
