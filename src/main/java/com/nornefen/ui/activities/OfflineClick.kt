package com.nornefen.ui.activities

import android.content.Intent
import android.view.View

/**
 * The internet dialog's offline button: closes the dialog and opens the downloaded news.
 */
class OfflineClick(private val activity: BookMarkActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.internetDialog!!.dismiss()
        activity.internetDialog = null
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("mainactivity", "offlinedatafragment")
        activity.startActivity(intent)
    }
}
