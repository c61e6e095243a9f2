/*
 * Turns each Firebase data message into a custom notification, and saves refreshed device tokens.
 * onMessageReceived formats the current time, builds a random group key, and asks Glide for the
 * title_image bitmap. Only once that bitmap is ready does the callback build the tap intent to
 * SplashActivity, fill the custom layout and post the notification. On Android O and later it
 * creates the channel first. onNewToken stores each new token in preferences under
 * NewsConstant.DEVICETOKEN.
 */
package com.nornefen.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nornefen.R
import com.nornefen.ui.activities.SplashActivity
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.random.Random

class FCMService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "fcm service"
        private var bitmap: Bitmap? = null
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("notifiaction", "showing_extra")
        val channelId =
            resources.getString(R.string.default_notification_channel_id)
        // Uses pattern h:mm a in the default locale, so 21:05 formats as 9:05 followed by that
        // locale's marker.
        val dateFormat = SimpleDateFormat("h:mm a")
        val calendar = Calendar.getInstance()
        val currentDate = dateFormat.format(calendar.time)
        var newsTime = currentDate

        // Shows the day period in upper case
        if (currentDate.contains("pm", false)) {
            // contains is case-sensitive here. Example: "9:05 pm" becomes "9:05 PM", while an
            // already upper-case "9:05 PM" matches neither branch and is kept unchanged.
            newsTime = currentDate.split(" ")[0] + " PM"

        } else if (currentDate.contains("am", false)) {
            newsTime = currentDate.split(" ")[0] + " AM"
        }

        // Random five-character group key for the notification
        val alphabet = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        // Five indices into the 62 letters and digits are drawn, which could give a key like
        // aZ3k9. Each message therefore gets its own group and is not bundled with others.
        val randomStrings = (1..5).map { Random.nextInt(0, alphabet.size) }.map(alphabet::get)
        val groupKey = randomStrings.joinToString("")

        // Only onResourceReady posts anything, so if the image fails to load, no notification is
        // shown.
        Glide.with(this).asBitmap().load(
            remoteMessage.data["title_image"]
        )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val intent = Intent(this@FCMService, SplashActivity::class.java)
                    intent.putExtra("notification", true)
                    intent.putExtra("content_id", remoteMessage.data["content_id"])

                    // The !! throws when the data has no title. Html.fromHtml reduces any markup
                    // to plain text.
                    var title =
                        Html.fromHtml(
                            remoteMessage.data["title"]!!.trim()
                        ).toString()
                    // A user_type of 1 marks a super-admin message: the title gets a prefix and
                    // SplashActivity receives the IS_SUPER_ADMIN flag.
                    if (remoteMessage.data["user_type"].equals("1")) {
                        title = "SuperAdmin-$title"
                        intent.putExtra(NewsConstant.IS_SUPER_ADMIN, true)

                    }
                    // The activity opens in a new, cleared task. The unique action makes each
                    // intent distinct, so the reused request code 0 with FLAG_UPDATE_CURRENT does
                    // not overwrite an earlier notification's extras.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.action = System.currentTimeMillis().toString()
                    val pendingIntent = PendingIntent.getActivity(
                        this@FCMService,
                        0 /* Request code */,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // Channels are required from Android O onward. Creating one that already
                    // exists only updates its name and description.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationManager =
                            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        val channel = NotificationChannel(
                            channelId,
                            "News bulb",
                            NotificationManager.IMPORTANCE_HIGH
                        )

                        channel.description = "Nornefen Notifications"

                        channel.enableLights(true)
                        channel.lightColor = Color.RED
                        notificationManager.createNotificationChannel(channel)

                        val customView: RemoteViews?
                        customView = RemoteViews(
                            packageName,
                            R.layout.custom_notification
                        )
                        customView.setImageViewBitmap(
                            R.id.img_title,
                            resource
                        )
                        customView.setTextViewText(R.id.tv_news_time, newsTime)
                        customView.setTextViewText(R.id.tv_news_title, title)

                        // This builder also binds the channel id, which Android O and later need
                        // for the notification to be shown.
                        val notificationBuilder = NotificationCompat.Builder(
                            this@FCMService,
                            channelId
                        )
                            .setSmallIcon(R.drawable.ic_notification)
                            .setAutoCancel(true)
                            .setChannelId(channelId)
                            .setShowWhen(true)
                            .setCustomContentView(customView)
                            .setGroupSummary(true)
                            .setGroup(groupKey)
                            .setContentIntent(pendingIntent)

                        // Each message is posted under a random id, so it normally stands as a
                        // separate notification.
                        notificationManager.notify(
                            generateRandom(),
                            notificationBuilder.build()
                        )

                    } else {


                        val customView = RemoteViews(
                            packageName,
                            R.layout.custom_notification
                        )
                        customView.setImageViewBitmap(
                            R.id.img_title,
                            resource
                        )
                        customView.setTextViewText(R.id.tv_news_time, newsTime)
                        customView.setTextViewText(R.id.tv_news_title, title)

                        // Builder without a channel, for releases before Android O, which have no
                        // channels.
                        val notificationBuilder = NotificationCompat.Builder(
                            this@FCMService
                        )
                            .setSmallIcon(R.drawable.ic_notification)
                            .setGroupSummary(true)
                            .setAutoCancel(true)
                            .setShowWhen(true)
                            .setGroup(groupKey)
                            .setCustomContentView(customView)
                            .setContentIntent(pendingIntent)

                        val notificationManager =
                            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.notify(
                            generateRandom(),
                            notificationBuilder.build()
                        )

                    }
                }

                // Left empty because this target keeps no reference to the bitmap after
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })


    }

    /**
     * Runs when Firebase issues a new registration token and stores it in preferences.
     */
    override fun onNewToken(token: String) {
        NewsUtils.putPref(
            NewsConstant.DEVICETOKEN,
            token,
            applicationContext
        )
    }

    /**
     * nextInt(8999) gives 0 to 8998, so the returned id lies between 1000 and 9998.
     */
    private fun generateRandom(): Int {
        val random = java.util.Random()
        return random.nextInt(8999) + 1000
    }

}
