/*
 * Stores true under the "isnps" preference, opens the rating address in whichever app handles a
 * VIEW intent for it, and then closes the dialog.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.nornefen.utils.NewsUtils

class NpsRateClickListener(private val context: Context, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        NewsUtils.putPrefBoolean("isnps", true, context)

        val appUri =
            "http://rate.example/app"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(appUri)
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        context.startActivity(intent);
        dialog.dismiss()
    }
}
