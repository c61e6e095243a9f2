/*
 * Opens the news list when the user taps a OneSignal notification. notificationOpened reads the
 * payload's additional data and passes a content id to startApp only when "trigger" is "content"
 * and "content_id" is present and not null; in every other case it passes null. startApp then
 * launches NewsListActivity with that id under the "content_id" extra.
 */
package com.nornefen.utils

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class MyNotificationOpenedHandler(private var norneFenApplication: NorneFenApplication?) : OneSignal.NotificationOpenedHandler {
    private var pushNotificationModel: String? = null
    override fun notificationOpened(result: OSNotificationOpenResult?) {
        // A null result throws here before any activity is started.
        val data = result!!.notification.payload.additionalData
        var customKey: String?= null
        if(data != null && data.has("trigger") && !data.isNull("trigger") && data.getString("trigger")=="content" && data.has("content_id") && !data.isNull("content_id")){
            customKey = data.getString("content_id")
        }
        Log.d("data_onesignal","$data")
        startApp(customKey)
    }
    private fun startApp(id: String?) {
        val bundle = Bundle()
        // The intent is started from the application context rather than an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required. REORDER_TO_FRONT brings an existing NewsListActivity
        // forward instead of stacking another copy.
        val intent = Intent(norneFenApplication, NewsListActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK)
        bundle.putString("content_id",id)
        intent.putExtras(bundle)
        norneFenApplication?.startActivity(intent)
    }
}
