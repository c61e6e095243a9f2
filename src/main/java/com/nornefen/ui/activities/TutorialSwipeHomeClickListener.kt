/*
 * Closes the home tutorial dialog after saving both the "ishome" and "istutorial" preference flags
 * as true through NewsUtils.putPrefBoolean.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.view.View
import com.nornefen.utils.NewsUtils

class TutorialSwipeHomeClickListener(
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        NewsUtils.putPrefBoolean("ishome", true, context)
        NewsUtils.putPrefBoolean("istutorial", true, context)
        dialog.dismiss()
    }
}
