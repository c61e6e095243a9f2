/*
 * Click handler that passes true for the "isswipeleft" key to NewsUtils.putPrefBoolean, then
 * dismisses the swipe-left tutorial dialog.
 */
package com.nornefen.ui.pagination.activity

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

class SwipeLeftTutorialClickListener(private val context: Context, private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("isswipeleft", true, context)
        dialog.dismiss()
    }
}
