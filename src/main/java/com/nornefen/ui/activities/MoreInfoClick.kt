package com.nornefen.ui.activities

import android.content.Intent
import android.view.View

/**
 * Opens MainActivity on its more-info screen with the source name and the article URL.
 */
class MoreInfoClick(
    private val activity: BookMarkActivity,
    private val tempString: String?,
    private val urlString: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("mainactivity", "moreinfofragment")
        intent.putExtra("moreinfotitle", tempString)
        intent.putExtra("moreinfourl", urlString)
        intent.putExtra("isfinish", true)
        activity.startActivity(intent)
    }
}
