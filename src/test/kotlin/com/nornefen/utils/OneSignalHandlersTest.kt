/*
 * Calls the two OneSignal handlers directly with hand-built notifications. The received handler
 * must post exactly one notification with an expanded big view, whose tap intent targets
 * SplashActivity and carries content_id and a notification flag. The big picture points at the
 * backend's media path, and the backend starts before each test. The opened handler must start
 * NewsListActivity: with content_id when the data carries a content trigger, and without it when
 * the payload has no data at all.
 */
package com.nornefen.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Looper.getMainLooper
import com.nornefen.Launcher
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A OneSignal push shows the custom notification that opens Splash; opening one opens the feed at its story. */
@RunWith(RobolectricTestRunner::class)
class OneSignalHandlersTest {

    @Before
    fun backend() {
        Launcher.startBackend()
    }

    @Test
    fun receivedPushPostsTheBigPictureNotificationThatOpensSplash() {
        val app = RuntimeEnvironment.getApplication() as NorneFenApplication
        val notification = OSNotification()
        notification.payload = OSNotificationPayload()
        // The body contains HTML tags. The test checks only the posting and the tap intent, not
        // how the text renders.
        notification.payload.body = "<b>Big news</b>"
        notification.payload.bigPicture = NewsConstant.BASEURL + "media/placeholder.png"
        notification.payload.additionalData = JSONObject().put("content_id", "7")

        MyNotificationReceivedHandler(app).notificationReceived(notification)

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val deadline = System.currentTimeMillis() + 10_000
        // Posting completes off the test thread, so the loop sleeps 20 ms and idles the main
        // looper until a notification appears or ten seconds pass.
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
        // single fails when nothing was posted or when more than one notification was, so a
        // timeout surfaces here.
        val posted = manager.allNotifications.single()
        assertTrue(posted.bigContentView != null)
        // savedIntent is the intent wrapped in the PendingIntent, readable through Robolectric's
        // shadow.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.nornefen.ui.activities.SplashActivity", opens.component!!.className)
        assertEquals("7", opens.getStringExtra("content_id"))
        assertTrue(opens.getBooleanExtra("notification", false))
    }

    @Test
    fun openedContentPushOpensTheFeedAtItsStory() {
        val app = RuntimeEnvironment.getApplication() as NorneFenApplication
        val result = OSNotificationOpenResult()
        result.notification = OSNotification()
        result.notification.payload = OSNotificationPayload()
        // A content trigger with content_id 7 is the case that carries the id through to the feed.
        result.notification.payload.additionalData = JSONObject().put("trigger", "content").put("content_id", "7")

        MyNotificationOpenedHandler(app).notificationOpened(result)

        // The handler starts the activity from the application, so the start is recorded on the
        // application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.nornefen.ui.pagination.activity.NewsListActivity", started.component!!.className)
        assertEquals("7", started.getStringExtra("content_id"))
    }

    @Test
    fun openedPushWithoutDataOpensTheFeed() {
        val app = RuntimeEnvironment.getApplication() as NorneFenApplication
        val result = OSNotificationOpenResult()
        result.notification = OSNotification()
        result.notification.payload = OSNotificationPayload()

        MyNotificationOpenedHandler(app).notificationOpened(result)

        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.nornefen.ui.pagination.activity.NewsListActivity", started.component!!.className)
        // With no additionalData, the handler still opens the feed, only without a content_id
        // extra.
        assertNull(started.getStringExtra("content_id"))
    }
}
