/*
 * Drives the messaging service straight through its callbacks and checks what each one leaves
 * behind. The service class is loaded by reflection and built with Robolectric's service
 * controller, so each test gets a freshly created instance, and the backend is started before each
 * test. One test feeds in a data message, then polls the shadow NotificationManager until a
 * notification appears and inspects the intent its PendingIntent carries. The other calls
 * onNewToken and reads the stored preference back.
 */
package com.nornefen.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Looper.getMainLooper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nornefen.Launcher
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An FCM message becomes the custom notification; a super-admin one (user_type "1") opens
 * Splash on the super-admin path; a new token is kept as DEVICETOKEN. FCMService is created by
 * its class name (as the manifest names it), so this runs once it is in the build.
 */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {

    private val name = "com.nornefen.service.FCMService"

    @Before
    fun backend() {
        Launcher.startBackend()
    }

    /**
     * Class.forName throws when the class is absent, so each test errors instead of passing.
     */
    private fun service(): FirebaseMessagingService {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Service>
        // The cast gives access to onMessageReceived and onNewToken, and it fails if the service
        // does not extend FirebaseMessagingService.
        return Robolectric.buildService(cls).create().get() as FirebaseMessagingService
    }

    @Test
    fun superAdminMessageOpensSplashOnTheSuperAdminPath() {
        val fcm = service()
        val message = RemoteMessage.Builder("nornefen@fcm.googleapis.com")
            .addData("title", "<b>Story waiting</b>")
            .addData("title_image", NewsConstant.BASEURL + "media/placeholder.png")
            .addData("content_id", "12")
            .addData("user_type", "1")
            .build()

        // The notification need not be posted before this call returns, which is why the loop
        // below waits for it.
        fcm.onMessageReceived(message)

        val manager = shadowOf(fcm.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Ten seconds of real time, with each round sleeping 20 ms and draining the main looper so
        // that posted work can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
        // single() fails on zero or several notifications, so an expired deadline shows up here.
        // savedIntent is the Intent that the PendingIntent wraps.
        val opens = shadowOf(manager.allNotifications.single().contentIntent).savedIntent
        assertEquals("com.nornefen.ui.activities.SplashActivity", opens.component!!.className)
        assertEquals("12", opens.getStringExtra("content_id"))
        // Defaults to false, so the check passes only if the extra was set to true.
        assertTrue(opens.getBooleanExtra(NewsConstant.IS_SUPER_ADMIN, false))
    }

    @Test
    fun newTokenIsStoredAsDeviceToken() {
        val fcm = service()
        fcm.onNewToken("fcm-token-1")
        // Read back through the service's own context, under the same DEVICETOKEN key.
        assertEquals("fcm-token-1", NewsUtils.getPref(NewsConstant.DEVICETOKEN, fcm))
    }
}
