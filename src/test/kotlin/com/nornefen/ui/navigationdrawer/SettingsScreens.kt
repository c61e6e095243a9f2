package com.nornefen.ui.navigationdrawer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nornefen.Launcher
import com.nornefen.api.Api
import com.nornefen.api.ApiInterface
import com.nornefen.model.GetUserDetail
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** What the settings tests share: a signed-in user, the profile menu's way into MainActivity, waits. */
object SettingsScreens {
    const val USER_TOKEN = "seed-user-token"

    fun signIn(token: String = USER_TOKEN) {
        Launcher.startBackend()
        // Android creates the manifest's providers at start (Facebook's initialises its SDK)
        runCatching { Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.nornefen.FacebookInitProvider") }
        NewsUtils.putPref(NewsConstant.TOKEN, token, RuntimeEnvironment.getApplication())
        // JobIntentService keeps the JobScheduler of the first test that enqueued work: this test's takes it
        (androidx.core.app.JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** GET userDetail, as the feed's menu holds it when a row is tapped. */
    fun userDetail(token: String = USER_TOKEN): GetUserDetail =
        Api.getClient()!!.create(ApiInterface::class.java).getUserDetail(NewsConstant.BEARER + token).execute().body()!!

    /** The user as the backend keeps it (every field, as JSON). */
    fun backendUser(token: String = USER_TOKEN): JsonObject {
        val connection = URL(System.getProperty("nornefen.baseurl") + "userDetail").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", NewsConstant.BEARER + token)
        val text = connection.inputStream.bufferedReader().readText()
        return Gson().fromJson(text, JsonObject::class.java).getAsJsonArray("result")[0].asJsonObject
    }

    /** Opens MainActivity the way the profile menu's rows do: extras "mainactivity" and "userdetail". */
    fun openFromMenu(key: String, userDetail: GetUserDetail?): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        intent.putExtra("mainactivity", key)
        intent.putExtra("userdetail", userDetail)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return controller
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits in real time (network callbacks come from OkHttp's threads) until [done], then idles. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        idle()
        return done()
    }

    /** A finger on the list moves up by each fraction of its height in turn, then lifts. */
    fun RecyclerView.drag(vararg ups: Float) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, up: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, width / 2f, height * (0.8f - up), 0)
            .let { dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (up in ups) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15))
            touch(MotionEvent.ACTION_MOVE, up)
        }
        touch(MotionEvent.ACTION_UP, ups.last())
        idle()
    }

    fun <T : android.view.View> view(activity: Activity, id: Int): T = activity.findViewById<T>(id)

    fun fragmentIn(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(com.nornefen.R.id.containerMain)
}
