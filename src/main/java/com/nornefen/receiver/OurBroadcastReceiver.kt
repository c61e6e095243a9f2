/*
 * Posts the daily-news notification each time this broadcast arrives. On Android 8 and later it
 * first registers the channel, then builds a PendingIntent to SplashActivity and posts the
 * notification under a fixed ID.
 */
package com.nornefen.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.nornefen.R
import com.nornefen.ui.activities.SplashActivity

/**
 * Target of the two daily news alarms (SplashActivity, SetAlarmFragment): posts the daily-news
 * notification, whose tap opens the app at its start screen.
 */
class OurBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Repeating createNotificationChannel for an
        // existing CHANNEL_ID leaves that channel in place, so registering it on every broadcast
        // is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.daily_news_channel), NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        val openIntent = Intent(context, SplashActivity::class.java)
        // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TASK drops
        // the app's existing task, so the tap always starts fresh at SplashActivity.
        openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. FLAG_IMMUTABLE is
        // required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.daily_news_title))
            .setContentText(context.getString(R.string.daily_news_text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // The fixed NOTIFICATION_ID makes each new notification replace the previous one instead
        // of stacking.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        /**
         * This ID ties the builder to the channel created above; the two must match.
         */
        const val CHANNEL_ID = "dailynews"
        const val NOTIFICATION_ID = 1001
    }
}
