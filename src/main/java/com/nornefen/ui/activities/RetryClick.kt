package com.nornefen.ui.activities

import android.view.View
import android.widget.Toast

/**
 * The internet dialog's retry: it closes only once the connection is back.
 */
class RetryClick(private val activity: BookMarkActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.ischeckedInternet) {
            if (activity.internetDialog != null) {
                activity.internetDialog!!.dismiss()
            }
            activity.internetDialog = null
        } else {
            Toast.makeText(activity, "Please check again", Toast.LENGTH_SHORT).show()
        }
    }
}
