package com.nornefen.ui.activities

import android.content.Intent
import android.view.View

/**
 * The internet dialog's offline button: closes the dialog and opens the downloaded news.
 */
internal class OfflineButtonClickListener(private val activity: TopicActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		activity.internetDialog!!.dismiss()
		activity.internetDialog = null
		val intent = Intent(activity, MainActivity::class.java)
		intent.putExtra("mainactivity", "offlinedatafragment")
		activity.startActivity(intent)
	}
}
