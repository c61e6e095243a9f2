/*
 * Builds and posts a custom-layout notification for each OneSignal notification the app receives.
 * notificationReceived first tries to fetch the payload's big picture as a bitmap through Glide,
 * then hands it, or null, to showNotification. showNotification fills a collapsed layout, and an
 * expanded one only when a bitmap exists, with the body text stripped of HTML and the current
 * time. It then posts the result under a random id. Tapping the notification opens SplashActivity
 * with a "notification" flag and the payload's content_id. On Android O and later the channel is
 * registered before each post, and nothing is posted if the channel id resource resolves to null.
 */
package com.nornefen.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R
import com.nornefen.ui.activities.SplashActivity
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.random.Random

class MyNotificationReceivedHandler(private var norneFenApplication: NorneFenApplication?) : OneSignal.NotificationReceivedHandler  {
    override fun notificationReceived(notification: OSNotification?) {
        val imageURL: String? = notification?.payload?.bigPicture
        // With a big picture URL, the notification is posted from onResourceReady once Glide
        // delivers the bitmap, or with no image if the load fails; without a URL it is posted at
        // once with no image.
        if (imageURL != null) {
            // Throws if the handler was built with a null application. The CustomTarget receives
            // the decoded bitmap or the failure, and either one leads to showNotification.
            Glide.with(norneFenApplication!!).asBitmap().load(imageURL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        showNotification(notification, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showNotification(notification, null)
                    }

                    // The bitmap is only used once to build the notification and is not kept
                    // anywhere, so there is nothing to release when Glide clears the target.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            showNotification(notification,null)
        }
    }

    private fun showNotification(notification: OSNotification?, resource: Bitmap?){
        val CHANNEL_ID = norneFenApplication?.resources?.getString(R.string.default_notification_channel_id)
        val body = notification?.payload?.body
        // The "a" marker follows the default locale and can come out lowercase. The branches below
        // uppercase it, for example "3:07 pm" becomes "3:07 PM". An already uppercase "PM" matches
        // neither case-sensitive check and is left as is.
        val sdf = SimpleDateFormat("h:mm a")
        val currentDate = Calendar.getInstance()
        var date: String = sdf.format(currentDate.time)
        if(date.contains("pm")){
            date= date.split(" ")[0]+" PM"
        }else{
            if(date.contains("am")){
                date= date.split(" ")[0]+" AM"
            }
        }
        // Builds a 5-character key from the 62 letters and digits. It becomes the group of this
        // single notification, so each posted notification sits in its own group and is marked as
        // that group's summary.
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val key = (1..5)
            .map { Random.nextInt(0, chars.size) }
            .map(chars::get)
            .joinToString("");
        // opt returns null when the key is missing, and Kotlin's toString on a null gives the text
        // "null". The extra is then the string "null", not an absent value.
        val content_id = notification?.payload?.additionalData?.opt("content_id").toString()
        val intent = Intent(norneFenApplication, SplashActivity::class.java)
        intent.putExtra("notification",true)
        intent.putExtra("content_id",content_id)
        // Html.fromHtml drops the markup so tags in the body don't appear in the view. A null body
        // becomes the text "null".
        val title: String = Html.fromHtml(body.toString()).toString()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // A unique action per intent makes each Intent differ under filterEquals. Without it,
        // every notification would share the PendingIntent with request code 0, and
        // FLAG_UPDATE_CURRENT would overwrite the content_id that earlier notifications open with.
        intent.action = System.currentTimeMillis().toString()
        val pendingIntent = PendingIntent.getActivity(norneFenApplication, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = norneFenApplication?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                CHANNEL_ID, "nornefen", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "Nornefen Notifications"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            // Registering a channel id that already exists does not create a duplicate, so running
            // this on every notification is harmless.
            notificationManager.createNotificationChannel(notificationChannel)
            val packageName: String? = norneFenApplication?.packageName
            val customNormalViews = RemoteViews(
                packageName,
                R.layout.notification_collapsed
            )
            customNormalViews.setTextViewText(R.id.txt_collapsed_title, title)
            customNormalViews.setTextViewText(R.id.txt_collapsed_time, date)
            val expendedPackageName: String? = norneFenApplication?.packageName
            val customBigViews = RemoteViews(expendedPackageName, R.layout.notification_expended)
            customBigViews.setTextViewText(R.id.txt_expended_title, title)
            customBigViews.setTextViewText(R.id.txt_expended_time, date)
            customBigViews.setImageViewBitmap(R.id.img_expended, resource)
            // With no channel id the builder is null and the check below skips posting entirely.
            val builder = if(CHANNEL_ID != null){
             // Only the bitmap case attaches the expanded view, so a notification without an image
             // cannot be expanded to an empty image area.
             if(resource != null){
                NotificationCompat.Builder(norneFenApplication!!,CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColorized(true)
                        .setColor(norneFenApplication!!.resources.getColor(R.color.white))
                        .setAutoCancel(true)
                        .setChannelId(CHANNEL_ID)
                        .setShowWhen(true)
                        .setCustomContentView(customNormalViews)
                        .setCustomBigContentView(customBigViews)
                        .setGroupSummary(true)
                        .setGroup(key)
                        .setContentIntent(pendingIntent)
            }else{
                NotificationCompat.Builder(norneFenApplication!!,CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColorized(true)
                        .setColor(norneFenApplication!!.resources.getColor(R.color.white))
                        .setAutoCancel(true)
                        .setChannelId(CHANNEL_ID)
                        .setShowWhen(true)
                        .setCustomContentView(customNormalViews)
                        .setGroupSummary(true)
                        .setGroup(key)
                        .setContentIntent(pendingIntent)
            }
            }else{
                null
            }
            if(builder!=null){
                notificationManager.notify(generateRandom(),builder.build())
            }
        }else{
            val packageName: String? = norneFenApplication?.packageName
            val customNormalViews = RemoteViews(
                packageName,
                R.layout.notification_collapsed
            )
            customNormalViews.setTextViewText(R.id.txt_collapsed_title, title)
            customNormalViews.setTextViewText(R.id.txt_collapsed_time, date)
            val expendedPackageName: String? = norneFenApplication?.packageName
            val customBigViews = RemoteViews(expendedPackageName, R.layout.notification_expended)
            customBigViews.setTextViewText(R.id.txt_expended_title, title)
            customBigViews.setTextViewText(R.id.txt_expended_time, date)
            customBigViews.setImageViewBitmap(R.id.img_expended, resource)
            if(resource != null){
                val builder = NotificationCompat.Builder(norneFenApplication)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setGroupSummary(true)
                        .setAutoCancel(true)
                        .setShowWhen(true)
                        .setGroup(key)
                        .setColorized(true)
                        .setColor(norneFenApplication!!.resources.getColor(R.color.white))
                        .setCustomContentView(customNormalViews)
                        .setCustomBigContentView(customBigViews)
                        .setContentIntent(pendingIntent)

                val notificationManager: NotificationManager =
                        norneFenApplication?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                notificationManager.notify(
                        generateRandom(),
                        builder.build()
                )
            }else{
                val builder = NotificationCompat.Builder(norneFenApplication)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setGroupSummary(true)
                        .setAutoCancel(true)
                        .setShowWhen(true)
                        .setGroup(key)
                        .setColorized(true)
                        .setColor(norneFenApplication!!.resources.getColor(R.color.white))
                        .setCustomContentView(customNormalViews)
                        .setContentIntent(pendingIntent)

                val notificationManager: NotificationManager =
                        norneFenApplication?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                notificationManager.notify(
                        generateRandom(),
                        builder.build()
                )
            }
        }
    }

    /**
     * nextInt(8999) yields 0 to 8998, so ids run from 1000 to 9998. If an id repeats, the new
     * notification replaces the visible one that has the same id.
     */
    private fun generateRandom(): Int {
        val random = java.util.Random()
        return random.nextInt(8999) + 1000
    }

}
