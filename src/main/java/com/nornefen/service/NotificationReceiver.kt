package com.nornefen.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Cancel action of AllNewsContentService's "Downloading.." notification: stops the download job
 * and removes the notification.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "CANCEL" && AllNewsContentService.job != null) {
            AllNewsContentService.cancelNotification()
        }
    }
}
