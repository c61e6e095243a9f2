/*
 * Gesture counterpart of the swipe-up tutorial click handler: when the NewTouchlistner base calls
 * onSwipeTop, it sets the same "isswipeup" key true and dismisses the dialog.
 */
package com.nornefen.ui.pagination.activity

import android.app.Dialog
import android.content.Context
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipeTopTutorialTouchListener(private val context: Context, private val dialog: Dialog, newTouchContext: Context) : NewTouchlistner(newTouchContext) {
    override fun onSwipeTop() {
        NewsUtils.putPrefBoolean("isswipeup", true, context)
        dialog.dismiss()
    }
}
