package com.nornefen

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Instrumentation
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.ActivityNotFoundException
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.text.InputFilter
import android.text.SpannedString
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.JobIntentService
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.nornefen.backend.FacebookGraph
import org.json.JSONArray
import org.json.JSONObject
import android.widget.TimePicker
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowJobScheduler
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.system.exitProcess

/**
 * Runs the app "as a program" under Robolectric, its host here: JUnitCore starts Robolectric's
 * runner on [LaunchApp], which creates the Application from the manifest, launches the launcher
 * activity, follows every activity the app starts and prints what the screen shows. Then it runs
 * the commands given as arguments (or read from standard input when there are none):
 * dump | click ID[:N] | type ID TEXT | swipe ID up|down|left|right | intent .CLASS KEY=VALUE.. | back | wait MS | shot FILE.png | quit; and what a finger, the
 * system and the user's clock do: tap ID|TEXT [N] (a touch on the Nth such view on screen, e.g. a
 * tab or a list row) | notification [ACTION] (the user taps the last notification, or with ACTION
 * that action of each) | network off|on (the connection is lost or comes back) | background MS (the
 * app leaves the screen for MS, then comes back) | clock MS (MS pass on screen; in both, the alarms
 * that fall due go off) | files (the app's
 * files) | push JSON (a Firebase message with that data; {base} in a value is the backend's address) |
 * pick ID VALUE (a date, time or list entry set on a picker) | allow (Allow on the permission dialog;
 * what the manifest doesn't declare is refused) |
 * put FILE [DIR] (a file put into the device's shared storage, as adb push does) | open CLASS KEY=VALUE..
 * (the current activity starts that manifest activity by intent, with its own extras and these) |
 * account NAME EMAIL | account cancel (the device's sign-in screen answers a Google or Facebook sign-in).
 * The backend stand-in (stubs/backend) is started first on a free port of 127.0.0.1, and the
 * app's base URL setting (system property nornefen.baseurl) points at it.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        startBackend()
        // the test class runs in Robolectric's class loader: hand the commands over as a property
        if (args.isNotEmpty()) System.setProperty("launcher.commands", args.joinToString(";"))
        val result = JUnitCore().run(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** Starts the backend stand-in, if the build has it, and points the base URL setting at it. */
    fun startBackend() {
        if (System.getProperty(BASE_URL_PROPERTY) != null) return
        val server = runCatching { Class.forName("com.nornefen.backend.BackendServer") }.getOrNull() ?: return
        val backend = server.getMethod("start", Int::class.javaPrimitiveType).invoke(null, 0)
        System.setProperty(BASE_URL_PROPERTY, server.getMethod("baseUrl").invoke(backend) as String)
    }

    const val BASE_URL_PROPERTY = "nornefen.baseurl"

    /** What Android does with work enqueued for a JobIntentService: hands it to the service's onHandleWork. */
    fun handleWork(service: Service, work: Intent) {
        onHandleWork.invoke(service, work)
    }

    /**
     * What Google Play services hands back to a Google sign-in, in the SDK's result format: the
     * account with [name] and [email], or (both null) a cancelled sign-in.
     */
    fun googleSignInResult(name: String?, email: String?): Intent {
        if (email == null) return Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
        val id = (100000000000L + (email.lowercase().hashCode() and 0x7fffffff)).toString()
        return Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(JSONObject().put("id", id).put("obfuscatedIdentifier", id)
            .put("email", email).put("displayName", name).put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("grantedScopes", JSONArray(listOf("openid", "profile", "email"))).toString()))
    }

    /**
     * Where a login page (an OAuth dialog loaded from [page]) goes on: its redirect_uri with the
     * access token of an account with [name] and [email] that the Graph stand-in then knows, or
     * (both null) with access_denied.
     */
    fun oauthRedirect(page: String, name: String?, email: String?): String {
        val redirect = Uri.parse(page).getQueryParameter("redirect_uri")
        if (email == null) return "$redirect?error=access_denied"
        val (id, token) = FacebookGraph.signIn(name, email)
        val now = System.currentTimeMillis() / 1000
        val signed = Base64.getEncoder().encodeToString(JSONObject().put("user_id", id).put("issued_at", now).toString().toByteArray())
        return "$redirect#access_token=$token&expires_in=5184000&data_access_expiration_time=${now + 7776000}" +
            // the SDK decodes the fragment, then each value of it
            "&granted_scopes=public_profile,email&signed_request=sig." + URLEncoder.encode(URLEncoder.encode(signed, "UTF-8"), "UTF-8")
    }

    /** A finger drawn across the middle of the view, over 3/5 of it in 150 ms. */
    fun swipe(view: View, way: String) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (dx, dy) = when (way) {
            "up" -> 0f to -0.6f * view.height
            "down" -> 0f to 0.6f * view.height
            "left" -> -0.6f * view.width to 0f
            else -> 0.6f * view.width to 0f
        }
        val x = at[0] + (view.width - dx) / 2
        val y = at[1] + (view.height - dy) / 2
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, f: Float) = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x + f * dx, y + f * dy, 0)
            .let { view.rootView.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15))
            touch(MotionEvent.ACTION_MOVE, i / 10f)
        }
        touch(MotionEvent.ACTION_UP, 1f)
    }

    private val onHandleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
}

// not named *Test: surefire leaves it alone
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [RunEnqueuedWork::class, OneAlarmManager::class, FacebookGraph::class, NoActivityOfMissingApps::class])
class LaunchApp {
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // the host has no media decoder: every audio source plays as 3 s of silence
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // as on a device, the shared folders (Download, Pictures, ...) are in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // Android grants the manifest's normal permissions at install (Robolectric knows no protection levels)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            ?.filter { it in NORMAL_PERMISSIONS }?.let { shadowOf(app).grantPermissions(*it.toTypedArray()) }
        // Android creates the manifest's content providers at start; Robolectric leaves them out
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            runCatching { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
                .onFailure { e -> println("provider ${it.name}: $e") }
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: return println("the manifest names no launcher activity")
        start(launch)
        val given = System.getProperty("launcher.commands", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val commands = given.iterator()
        val input = if (given.isEmpty()) BufferedReader(InputStreamReader(System.`in`)) else null
        while (stack.isNotEmpty()) {
            val line = if (input != null) {
                print("> "); System.out.flush()
                input.readLine()?.trim() ?: break
            } else if (commands.hasNext()) {
                commands.next().also { println("> $it") }
            } else break
            val words = line.split(Regex("\\s+"), 3)
            val activity = stack.last().get()
            when (words[0]) {
                "", "dump" -> screen()
                "click" -> find(activity, words.getOrElse(1) { "" })?.let { it.performClick(); settle() }
                "type" -> (find(activity, words.getOrElse(1) { "" }) as? TextView)?.let { type(it, words.getOrElse(2) { "" }); settle() }
                "tap" -> onScreen(words.getOrElse(1) { "" }, words.getOrElse(2) { "0" }.toInt())?.let { tap(it); settle() }
                "network" -> { network(words.getOrNull(1) != "off"); settle() }
                "swipe" -> find(activity, words.getOrElse(1) { "" })?.let { Launcher.swipe(it, words.getOrElse(2) { "up" }); waitFor(1000); settle() }
                "intent" -> start(systemIntent(line))
                "pick" -> find(activity, words.getOrElse(1) { "" })?.let { pick(it, words.getOrElse(2) { "" }); settle() }
                // the user taps Allow on the system's permission dialog; as on Android, a permission
                // that the manifest doesn't declare is refused
                "allow" -> shadowOf(activity).lastRequestedPermission?.let { r ->
                    val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
                    shadowOf(activity.application).grantPermissions(*r.requestedPermissions.filter { it in declared }.toTypedArray())
                    activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, r.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray())
                    settle()
                }
                // a file put into the device's shared storage, as adb push does (default folder: Download)
                "put" -> File(words.getOrElse(1) { "" }).let { f ->
                    val dir = Environment.getExternalStoragePublicDirectory(words.getOrElse(2) { Environment.DIRECTORY_DOWNLOADS })
                    println("pushed " + f.copyTo(File(dir.apply { mkdirs() }, f.name), true))
                }
                "back" -> { activity.onBackPressed(); settle() }
                "wait" -> { waitFor(words.getOrElse(1) { "1000" }.toLong()); settle() }
                "background" -> stack.last().let { it.pause().stop(); clock(words.getOrElse(1) { "600000" }.toLong()); it.restart().resume(); settle() }
                "clock" -> { clock(words.getOrElse(1) { "60000" }.toLong()); settle() }
                "push" -> push(line.substringAfter(' ', "{}"))
                "onesignal" -> { oneSignal(words.getOrElse(1) { "" }, line.split(Regex("\\s+"), 3).getOrElse(2) { "{}" }); waitFor(3000); settle() }
                "notification" -> if (words.size > 1) { notifications(words[1]); settle() } else shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
                    .allNotifications.maxByOrNull { it.`when` }?.contentIntent?.let { start(shadowOf(it).savedIntent) } ?: println("no notification")
                "files" -> activity.filesDir.listFiles()?.sortedBy { it.name }?.forEach { println("file ${it.name} ${it.length()} bytes") }
                "shot" -> println("wrote " + shot(windows().last(), File(words.getOrElse(1) { "target/screen.png" })))
                "open" -> { open(activity, line.split(Regex("\\s+")).drop(1)); settle() }
                "account" -> { account(line.substringAfter(' ', "").trim()); settle() }
                "quit", "exit" -> break
                else -> println("commands: dump | click ID[:N] | type ID TEXT | swipe ID up|down|left|right | tap ID|TEXT [N] | pick ID VALUE | allow | put FILE [DIR] | intent .CLASS KEY=VALUE.. | notification [ACTION] | network off|on | back | wait MS | background MS | clock MS | files | push JSON | open CLASS KEY=VALUE.. | account NAME EMAIL | account cancel | shot FILE.png | quit")
            }
        }
    }

    /**
     * open CLASS KEY=VALUE...: the current activity starts the manifest's activity CLASS (its simple name)
     * by intent, carrying the current activity's own extras and these: "text", true/false, a number,
     * NAME[N] (item N of the current activity's list extra NAME), or else the text.
     */
    private fun open(activity: Activity, args: List<String>) {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities
            .firstOrNull { it.name.substringAfterLast('.') == args.firstOrNull() } ?: return println("no activity ${args.firstOrNull()} in the manifest")
        val intent = Intent().setClassName(app, info.name).putExtras(activity.intent)
        for ((key, value) in args.drop(1).map { it.split('=', limit = 2) + "" }) {
            val item = Regex("(\\w+)\\[(\\d+)]").matchEntire(value)?.groupValues
                ?.let { (activity.intent.getSerializableExtra(it[1]) as? List<*>)?.getOrNull(it[2].toInt()) as? java.io.Serializable }
            when {
                item != null -> intent.putExtra(key, item)
                value.startsWith('"') -> intent.putExtra(key, value.trim('"'))
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }
        activity.startActivity(intent)
    }

    /**
     * account NAME EMAIL | account cancel: what the device's sign-in screen answers. Google's account
     * picker (Google Play services, behind the SDK's SignInHubActivity) hands the SDK's result to the
     * activity that asked; a login page in a WebView (Facebook's OAuth dialog) goes on to its
     * redirect_uri with an access token of an account that the Graph stand-in then knows, or with
     * access_denied.
     */
    private fun account(given: String) {
        val cancel = given == "cancel"
        val email = if (cancel) null else given.substringAfterLast(' ')
        val name = if (cancel) null else given.substringBeforeLast(' ', "").trim()
        val google = googleSignIn
        if (google != null) {
            googleSignIn = null
            return shadowOf(google.second).receiveResult(google.first, if (cancel) Activity.RESULT_CANCELED else Activity.RESULT_OK, Launcher.googleSignInResult(name, email))
        }
        val page = loginPage() ?: return println("no sign-in waits for an account")
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, Launcher.oauthRedirect(shadowOf(page).lastLoadedUrl, name, email))
    }

    // a Google sign-in waiting for an account, and the activity that asked for it
    private var googleSignIn: Pair<Intent, Activity>? = null
    private var loginPageShown: WebView? = null

    /** A login page on screen: an OAuth dialog in a WebView. */
    private fun loginPage() = windows().flatMap { walk(it).filterIsInstance<WebView>().toList() }
        .lastOrNull { shadowOf(it).lastLoadedUrl?.contains("/dialog/oauth") == true }

    /** Creates the activity an intent names, the way Android would, and makes it the current one. */
    private fun start(intent: Intent, caller: Activity? = null) {
        val app = RuntimeEnvironment.getApplication()
        if (intent.component?.className == "com.google.android.gms.auth.api.signin.internal.SignInHubActivity" && caller != null) {
            googleSignIn = intent to caller
            return println("sign-in: Google asks for an account (account NAME EMAIL | account cancel)")
        }
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        val name = info?.name ?: intent.component?.className ?: return println("no activity for $intent" + extras(intent))
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            return println("stops at: activity class $name is not in the build")
        }
        println("== activity ${cls.simpleName}")
        val controller = Robolectric.buildActivity(cls, intent)
        // one started for a result knows who asked (getCallingActivity), as on Android
        caller?.let { shadowOf(controller.get()).setCallingActivity(it.componentName) }
        stack.add(controller.setup())
        idle()
        settle()
    }

    /** Runs what is due, follows started activities, drops finished ones, then prints the screen. */
    private fun settle() {
        idle()
        val asker = stack.lastOrNull()?.get()
        val next = asker?.let { shadowOf(it).nextStartedActivity }
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next != null) {
            val forResult = asker?.let { shadowOf(it).peekNextStartedActivityForResult() }?.takeIf { it.intent.filterEquals(next) }
            if (forResult != null) shadowOf(asker).nextStartedActivityForResult
            return start(next, if (forResult != null) asker else null)
        }
        // finished activities leave the screen; the one on top comes back
        val top = stack.lastOrNull()
        stack.filter { it.get().isFinishing }.forEach {
            stack.remove(it)
            // the result it set goes back to the activity that started it for one
            val done = shadowOf(it.get())
            if (stack.isNotEmpty()) runCatching { shadowOf(stack.last().get()).receiveResult(it.get().intent, done.resultCode, done.resultIntent) }
            it.pause().stop().destroy()
        }
        if (stack.isNotEmpty() && stack.last() !== top) stack.last().restart().resume()
        idle()
        // the text message a phone would get: the sign-in code the Firebase Auth stand-in issued
        ShadowLog.getLogsForTag("PhoneAuthProvider").drop(smsShown).forEach { println("sms: ${it.msg}"); smsShown++ }
        posted()
        // a toast the user sees
        if (ShadowToast.shownToastCount() > toastsShown) println("toast: " + ShadowToast.getTextOfLatestToast())
        toastsShown = ShadowToast.shownToastCount()
        loginPage().takeIf { it !== loginPageShown }?.let { loginPageShown = it; println("sign-in: a login page asks for an account (account NAME EMAIL | account cancel)") }
        screen()
    }

    /** What the app broadcast and the notifications it posted since the last look. */
    private fun posted() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).broadcastIntents.drop(broadcastsShown).forEach { println("broadcast: ${described(it)}"); broadcastsShown++ }
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.filter { notificationsShown.add(it) }.forEach {
            println("notification: opens ${it.contentIntent?.let { p -> described(shadowOf(p).savedIntent) }}")
        }
    }

    private val NORMAL_PERMISSIONS = setOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK)
    private var smsShown = 0
    private var broadcastsShown = 0
    private val notificationsShown = HashSet<Any>()
    private var toastsShown = 0

    private fun described(intent: Intent) = (intent.component?.shortClassName ?: intent.action) + " " +
        (intent.extras?.keySet()?.sorted()?.joinToString(", ", "{", "}") { "$it=${intent.extras!!.get(it)}" } ?: "")

    /**
     * A message as Google Play services delivers it (high priority): the Firebase SDK's own receiver
     * code takes it and starts the service the manifest names for MESSAGING_EVENT, which Android runs.
     */
    private fun push(json: String) {
        val app = RuntimeEnvironment.getApplication()
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        val data = JSONObject(json)
        // "{base}" in a value stands for the backend stand-in's address
        data.keys().forEach { message.putExtra(it, data.getString(it).replace("{base}", System.getProperty(Launcher.BASE_URL_PROPERTY) ?: "")) }
        FcmBroadcastProcessor(app).process(message)
        var started: Intent? = null
        for (i in 0 until 100) {
            started = shadowOf(app).nextStartedService
            if (started?.action == "com.google.firebase.MESSAGING_EVENT") break
            Thread.sleep(50)
        }
        val name = started?.component?.className ?: return println("no service started for the message")
        Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), started).create().startCommand(0, 1)
        waitFor(3000)
        settle()
    }

    /**
     * Lets Handlers, timers and network callbacks run: real time and the looper's clock together.
     * Each step is a frame of the screen: views move their scrolls on (a pager turning to a tab).
     */
    private fun waitFor(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 50L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            windows().forEach { w -> walk(w).forEach { it.computeScroll() } }
            left -= step
        }
    }

    /**
     * onesignal received|opened JSON: the OneSignal SDK hands a push (body, big picture, additional
     * data from JSON; {base} is the backend's address) to the handler the app gave its init builder.
     */
    private fun oneSignal(what: String, json: String) {
        val data = JSONObject(json.replace("{base}", System.getProperty(Launcher.BASE_URL_PROPERTY) ?: ""))
        val notification = com.onesignal.OSNotification().apply {
            payload = com.onesignal.OSNotificationPayload().apply {
                body = data.optString("body"); bigPicture = data.optString("bigPicture", null); additionalData = data.optJSONObject("data")
            }
        }
        val builder = com.onesignal.OneSignal.getCurrentOrNewInitBuilder()
        val handler = builder.javaClass.getDeclaredField(if (what == "opened") "mNotificationOpenedHandler" else "mNotificationReceivedHandler").apply { isAccessible = true }.get(builder)
        when (handler) {
            is com.onesignal.OneSignal.NotificationReceivedHandler -> handler.notificationReceived(notification)
            is com.onesignal.OneSignal.NotificationOpenedHandler -> handler.notificationOpened(com.onesignal.OSNotificationOpenResult().also { it.notification = notification })
            else -> println("the app gave OneSignal no $what handler")
        }
    }

    /**
     * MS of the clock pass at once: timers fall due, and so does each AlarmManager alarm set for that
     * time, which the device delivers (a repeating one is set again for its next time); then work on
     * other threads gets a moment.
     */
    private fun clock(ms: Long) {
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        var left = ms
        while (true) {
            val alarm = alarms.scheduledAlarms.minByOrNull { dueIn(it) } ?: break
            val due = maxOf(dueIn(alarm), 0)
            if (due > left) break
            pass(due)
            left -= due
            println("alarm " + SimpleDateFormat("EEE HH:mm").format(Date(wallClock())))
            alarms.fireAlarm(alarm)
            idle()
            posted()
        }
        pass(left)
        waitFor(1500)
    }

    private fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        passed += ms
    }

    // the device's wall clock: the app reads the time of day from Calendar, which the looper's clock
    // doesn't move, so the time that clock and background let pass is added here
    private var passed = 0L
    private fun wallClock() = Calendar.getInstance().timeInMillis + passed

    private fun dueIn(alarm: ShadowAlarmManager.ScheduledAlarm) = alarm.triggerAtTime -
        if (alarm.type == AlarmManager.RTC_WAKEUP || alarm.type == AlarmManager.RTC) wallClock() else SystemClock.elapsedRealtime()

    private fun walk(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { walk(g.getChildAt(it)) } } ?: emptySequence())

    /** What an intent carries: its data and extras, an intent inside it (a chooser's) included. */
    private fun extras(intent: Intent): String = (intent.dataString?.let { " data=$it" } ?: "") +
        (intent.extras?.let { b -> b.keySet().joinToString("") { k -> " $k=" + b.get(k).let { v -> if (v is Intent) "{$v${extras(v)}}" else v } } } ?: "")

    /** An intent the system hands the app, e.g. a notification tap: intent .ui.activities.SplashActivity KEY=VALUE ... */
    private fun systemIntent(line: String): Intent {
        val words = line.split(Regex("\\s+")).drop(1)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, words.getOrElse(0) { "" }.let { if (it.startsWith(".")) app.packageName + it else it })
        for (kv in words.drop(1).map { it.split("=", limit = 2) + "" }) {
            if (kv[1] == "true" || kv[1] == "false") intent.putExtra(kv[0], kv[1].toBoolean()) else intent.putExtra(kv[0], kv[1])
        }
        return intent
    }

    /** Text typed into a field, as its keyboard lets it in: a number field takes digits only. */
    private fun type(view: TextView, text: String) {
        view.text = (view.keyListener as? InputFilter)?.filter(text, 0, text.length, SpannedString(""), 0, 0) ?: text
    }

    /** What a finger sets on a picker: a date (YYYY-MM-DD), a time (HH:MM) or a list entry (its text). */
    private fun pick(view: View, value: String) {
        val n = value.split('-', ':').mapNotNull { it.toIntOrNull() }
        when (view) {
            is DatePicker -> view.updateDate(n[0], n[1] - 1, n[2])
            is TimePicker -> { view.hour = n[0]; view.minute = n[1] }
            is AdapterView<*> -> view.setSelection((0 until view.count).firstOrNull { view.getItemAtPosition(it).toString() == value } ?: n[0])
        }
    }

    private fun find(activity: Activity, name: String): View? {
        // the app's ids, then the system's (a dialog's button1, a time picker's timePicker)
        val id = activity.resources.getIdentifier(name.substringBefore(':'), "id", activity.packageName).takeIf { it != 0 }
            ?: activity.resources.getIdentifier(name.substringBefore(':'), "id", "android")
        // ID:N is the Nth view (from 0) with that id, e.g. a list's second row
        val view = if (id == 0) null else if (':' in name) windows().asReversed().flatMap { w -> walk(w).filter { it.id == id } }.getOrNull(name.substringAfter(':').toIntOrNull() ?: 0)
            else windows().asReversed().firstNotNullOfOrNull { it.findViewById<View>(id) }
        if (view == null) println("no view with id $name")
        return view
    }

    /** The Nth view on screen (top window first) whose id name or text is [name]. */
    private fun onScreen(name: String, n: Int): View? {
        val id = RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)
        val view = windows().asReversed().asSequence().flatMap { walk(it) }
            .filter { (id != 0 && it.id == id || (it as? TextView)?.text?.toString() == name) && it.isShown && it.getGlobalVisibleRect(Rect()) }
            .elementAtOrNull(n)
        if (view == null) println("no view $name $n on screen")
        return view
    }

    /** A finger put down on the middle of the view and lifted. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
                .let { view.rootView.dispatchTouchEvent(it); it.recycle() }
    }

    /** Prints the notifications on show; the user taps the one action titled [action] of each. */
    private fun notifications(action: String?) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        for (n in shadowOf(manager).allNotifications) {
            println("notification \"${n.extras.getCharSequence(Notification.EXTRA_TITLE)}\" \"${n.extras.getCharSequence(Notification.EXTRA_TEXT)}\" actions ${n.actions?.map { it.title }}")
            n.actions?.firstOrNull { it.title == action }?.actionIntent?.send()
        }
    }

    private val connection by lazy { RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java) }
    @Suppress("DEPRECATION")
    private val network by lazy { connection.activeNetworkInfo }

    /** The connection goes (or comes back); the system tells the app with CONNECTIVITY_ACTION. */
    @Suppress("DEPRECATION")
    private fun network(on: Boolean) {
        network.let { shadowOf(connection).setActiveNetworkInfo(if (on) it else null) }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // every window on screen, bottom first: the activity's, then dialogs, bottom sheets, popups
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun screen() = windows().forEachIndexed { i, w -> println("== window $i"); dump(w) }

    private fun shot(root: View, file: File): String {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private fun dump(view: View, depth: Int = 0) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID && (view.id ushr 24) != 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { if (view is EditText) " [$it]" else " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}

/**
 * Android hands each work item enqueued for a JobIntentService to that service's onHandleWork, one
 * after another on a thread of its own; Robolectric's JobScheduler only keeps the job. This one
 * does the handing on, and prints each job as it is given.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class RunEnqueuedWork : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        val name = job.service.className
        println("job ${name.substringAfterLast('.')} ${work.intent.extras?.keySet()?.sorted() ?: "[]"}")
        // the service is created once the main thread is free again (enqueue may come mid-transaction)
        android.os.Handler(Looper.getMainLooper()).post {
            val (service, thread) = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java)).create().get() to Executors.newSingleThreadExecutor()
            }
            thread.execute {
                runCatching { Launcher.handleWork(service, work.intent) }.onFailure { println("job ${name.substringAfterLast('.')}: ${it.cause ?: it}") }
            }
        }
        return JobScheduler.RESULT_SUCCESS
    }

    companion object {
        private val services = HashMap<String, Pair<Service, ExecutorService>>()
    }
}

/**
 * A device has one AlarmManager; Robolectric gives each context its own. The alarms that the app sets
 * and cancels from any screen go to the application's, where the start command's clock finds them.
 */
@Implements(AlarmManager::class)
class OneAlarmManager : ShadowAlarmManager() {
    private val device get() = Shadow.extract<OneAlarmManager>(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))

    @Implementation
    override fun setInexactRepeating(type: Int, triggerAtTime: Long, interval: Long, operation: PendingIntent) {
        if (device === this) super.setInexactRepeating(type, triggerAtTime, interval, operation) else device.setInexactRepeating(type, triggerAtTime, interval, operation)
    }

    @Implementation
    override fun cancel(operation: PendingIntent) {
        if (device === this) super.cancel(operation) else device.cancel(operation)
    }
}

/**
 * As on Android, an explicit intent for an app that is not installed (Facebook's own app, which its
 * SDK tries before its login page) finds no activity; Robolectric would take it.
 */
@Implements(Instrumentation::class)
class NoActivityOfMissingApps : ShadowInstrumentation() {
    @Implementation
    override fun execStartActivity(who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?, intent: Intent, requestCode: Int, options: Bundle?): Instrumentation.ActivityResult? {
        val app = intent.component?.packageName
        if (app != null && runCatching { who.packageManager.getPackageInfo(app, 0) }.isFailure) throw ActivityNotFoundException("Unable to find explicit activity class ${intent.component}")
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
    }
}
