/*
 * Saves "isswipeleft" as true through NewsUtils.putPrefBoolean, then dismisses the swipe-left
 * tutorial dialog it was given.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

class TutorialSwipeLeftClickListener(
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        NewsUtils.putPrefBoolean("isswipeleft", true, context)
        dialog.dismiss()
    }
}
