/*
 * Checks that saving the application's spent time sends it to the backend. The test stores a user
 * token, sets userSpentTime to 60000 and calls saveUserSpentTime, then drains the main looper so
 * the app's request goes out. It then polls the userSpentTime endpoint itself, sending zero each
 * time, until the reply quotes the total. report posts JSON with the same bearer token the app was
 * given, so both reports count for one user.
 */
package com.nornefen.receiver

import android.os.Looper
import com.nornefen.Launcher
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.NorneFenApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Leaving the app reports the time spent in it to the backend. */
@RunWith(RobolectricTestRunner::class)
class UserSpentBroadcastReceiverTest {

    @Test
    fun leavingTheAppPostsTheTimeSpent() {
        Launcher.startBackend()
        val app = RuntimeEnvironment.getApplication() as NorneFenApplication
        // The token must match the Authorization header in report, or the polled total would
        // belong to another user.
        NewsUtils.putPref(NewsConstant.TOKEN, "seed-user-token", app)

        app.userSpentTime = 60000
        app.saveUserSpentTime()
        // Runs the work the save posted to the main thread, which is what starts the app's
        // request.
        shadowOf(Looper.getMainLooper()).idle()

        // the backend answers a report with the user's total: wait for the app's report to land
        var total = ""
        // Up to 50 polls, 100 ms apart, allow about five seconds in real time.
        for (i in 0 until 50) {
            // Posting 0 leaves the total unchanged, so once the app's report has landed the reply
            // quotes 60000 + 0, that is "60000".
            total = report(0)
            if (total.contains("\"60000\"")) break
            Thread.sleep(100)
        }
        assertEquals(true, total.contains("\"60000\""))
    }

    private fun report(spent: Int): String {
        // The endpoint name is appended straight to the property's value, so that value has to end
        // with a slash.
        val connection = URL(System.getProperty(Launcher.BASE_URL_PROPERTY) + "userSpentTime").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer seed-user-token")
        connection.outputStream.use { it.write("{\"spent_time\":$spent}".toByteArray()) }
        // HttpURLConnection throws on an error status here, so a refused report fails the test
        // instead of returning text.
        return connection.inputStream.bufferedReader().readText()
    }
}
