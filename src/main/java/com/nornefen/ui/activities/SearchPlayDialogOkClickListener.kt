/*
 * Dismisses the activity's connectivity dialog and opens the main screen with an extra asking it
 * to show the offline data page.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.view.View

class SearchPlayDialogOkClickListener(private val activity: SearchPlayActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.internetDialog!!.dismiss()
        // The field is cleared so later checks on internetDialog see no dialog.
        activity.internetDialog = null
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("mainactivity", "offlinedatafragment")
        activity.startActivity(intent)
    }
}
