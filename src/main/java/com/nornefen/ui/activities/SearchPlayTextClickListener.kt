/*
 * Opens the main screen on its more-info page with the title and URL given at construction, either
 * of which may be null; the isfinish extra is always sent as true.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.view.View

class SearchPlayTextClickListener(private val activity: SearchPlayActivity,
                                  private val tempString: String?,
                                  private val urlString: String?) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("mainactivity", "moreinfofragment")
        intent.putExtra("moreinfotitle", tempString)
        intent.putExtra("moreinfourl", urlString)
        intent.putExtra("isfinish", true)
        activity.startActivity(intent)
    }

}
