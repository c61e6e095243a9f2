package com.nornefen

import android.app.Activity
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowJobScheduler
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Runs the app "as a program" under Robolectric, its host here: JUnitCore starts Robolectric's
 * runner on [LaunchApp], which creates the Application from the manifest, launches the launcher
 * activity, follows every activity the app starts and prints what the screen shows. Then it runs
 * the commands given as arguments (or read from standard input when there are none):
 * dump | click ID | type ID TEXT | pick ID VALUE | allow | push FILE [DIR] | back | wait MS | shot FILE.png | quit.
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
}

// not named *Test: surefire leaves it alone
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [WorkKeepingJobScheduler::class])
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
                "type" -> (find(activity, words.getOrElse(1) { "" }) as? TextView)?.let { it.text = words.getOrElse(2) { "" }; settle() }
                "pick" -> find(activity, words.getOrElse(1) { "" })?.let { pick(it, words.getOrElse(2) { "" }); settle() }
                // the user taps Allow on the system's permission dialog
                "allow" -> shadowOf(activity).lastRequestedPermission?.let { r ->
                    shadowOf(activity.application).grantPermissions(*r.requestedPermissions)
                    activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size))
                    settle()
                }
                // a file put into the device's shared storage, as adb push does (default folder: Download)
                "push" -> File(words.getOrElse(1) { "" }).let { f ->
                    val dir = Environment.getExternalStoragePublicDirectory(words.getOrElse(2) { Environment.DIRECTORY_DOWNLOADS })
                    println("pushed " + f.copyTo(File(dir.apply { mkdirs() }, f.name), true))
                }
                "back" -> { activity.onBackPressed(); settle() }
                "wait" -> { waitFor(words.getOrElse(1) { "1000" }.toLong()); settle() }
                "shot" -> println("wrote " + shot(windows().last(), File(words.getOrElse(1) { "target/screen.png" })))
                "quit", "exit" -> break
                else -> println("commands: dump | click ID | type ID TEXT | pick ID VALUE | allow | push FILE [DIR] | back | wait MS | shot FILE.png | quit")
            }
        }
    }

    /** Creates the activity an intent names, the way Android would, and makes it the current one. */
    private fun start(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        val name = info?.name ?: intent.component?.className ?: return println("no activity for $intent")
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            return println("stops at: activity class $name is not in the build")
        }
        println("== activity ${cls.simpleName}")
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        idle()
        settle()
    }

    /** Runs what is due, follows started activities, drops finished ones, then prints the screen. */
    private fun settle() {
        idle()
        WorkKeepingJobScheduler.runWork()
        val next = stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next != null) return start(next)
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
        // a toast the user sees
        if (ShadowToast.shownToastCount() > toastsShown) println("toast: " + ShadowToast.getTextOfLatestToast())
        toastsShown = ShadowToast.shownToastCount()
        screen()
    }

    private var smsShown = 0
    private var toastsShown = 0

    /** Lets Handlers, timers and network callbacks run: real time and the looper's clock together. */
    private fun waitFor(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 50L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        }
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
        val id = activity.resources.getIdentifier(name, "id", activity.packageName).takeIf { it != 0 }
            ?: activity.resources.getIdentifier(name, "id", "android")
        val view = if (id == 0) null else windows().asReversed().firstNotNullOfOrNull { it.findViewById<View>(id) }
        if (view == null) println("no view with id $name")
        return view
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
 * Android runs the work a JobIntentService enqueues; Robolectric's JobScheduler keeps only the job.
 * This one keeps the work too, and [runWork] hands it to the service's onHandleWork on a thread
 * of its own, as the system does.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.add(job.service to work.intent)
        return super.enqueue(job, work)
    }

    companion object {
        private val queued = ArrayList<Pair<ComponentName, Intent>>()

        fun runWork() {
            while (queued.isNotEmpty()) {
                val (service, intent) = queued.removeAt(0)
                val instance = Robolectric.buildService(Class.forName(service.className).asSubclass(Service::class.java)).create().get()
                val handle = instance.javaClass.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
                println("== work ${service.shortClassName} started")
                Thread {
                    runCatching { handle.invoke(instance, intent) }
                        .onSuccess { println("== work ${service.shortClassName} done") }
                        .onFailure { println("work ${service.shortClassName}: ${it.cause ?: it}") }
                }.apply { isDaemon = true; start() }
            }
        }
    }
}
