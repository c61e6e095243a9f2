/*
 * Click handler that passes true for the "isswiperight" key to NewsUtils.putPrefBoolean, then
 * dismisses the swipe-right tutorial dialog.
 */
package com.nornefen.ui.pagination.activity

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

class SwipeRightTutorialClickListener(private val context: Context, private val dialog: Dialog): View.OnClickListener {
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("isswiperight", true, context)
        dialog.dismiss()
    }
}
