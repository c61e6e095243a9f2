/*
 * Handles the retry control on the connectivity dialog. It closes and clears the dialog only when
 * the activity reports a connection; otherwise a toast asks the user to check again.
 */
package com.nornefen.ui.activities

import android.view.View
import android.widget.Toast

class SearchPlayInternetCheckClickListener(private val activity: SearchPlayActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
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
