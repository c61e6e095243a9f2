/*
 * Click handler that passes true for the "isswipeup" key to NewsUtils.putPrefBoolean, then
 * dismisses the swipe-up tutorial dialog.
 */
package com.nornefen.ui.pagination.activity

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

class SwipeTopTutorialClickListener(private val context: Context, private val dialog: Dialog): View.OnClickListener {
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("isswipeup", true, context)
        dialog.dismiss()
    }
}
