/*
 * On click, stores true under the isnps preference key, opens the rating link in whatever app
 * handles ACTION_VIEW, then closes the dialog.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.nornefen.utils.NewsUtils

class NpsRateListener(private val context: Context, private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        NewsUtils.putPrefBoolean("isnps", true, context)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("http://link.example/rate")
        // Needed because the context may not be an activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        dialog.dismiss()
    }
}
