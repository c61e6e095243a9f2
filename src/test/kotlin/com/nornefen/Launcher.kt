package com.nornefen

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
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
 * dump | click ID[:N] | type ID TEXT | back | wait MS | shot FILE.png | open CLASS KEY=VALUE... | quit.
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
@Config(qualifiers = "w411dp-h891dp")
class LaunchApp {
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // the host has no media decoder: every audio source plays as 3 s of silence
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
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
                "back" -> { activity.onBackPressed(); settle() }
                "wait" -> { waitFor(words.getOrElse(1) { "1000" }.toLong()); settle() }
                "shot" -> println("wrote " + shot(windows().last(), File(words.getOrElse(1) { "target/screen.png" })))
                "open" -> { open(activity, line.split(Regex("\\s+")).drop(1)); settle() }
                "quit", "exit" -> break
                else -> println("commands: dump | click ID[:N] | type ID TEXT | back | wait MS | shot FILE.png | open CLASS KEY=VALUE... | quit")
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
        val next = stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next != null) return start(next)
        // finished activities leave the screen; the one on top comes back
        val top = stack.lastOrNull()
        stack.filter { it.get().isFinishing }.forEach { stack.remove(it); it.pause().stop().destroy() }
        if (stack.isNotEmpty() && stack.last() !== top) stack.last().restart().resume()
        idle()
        // the text message a phone would get: the sign-in code the Firebase Auth stand-in issued
        ShadowLog.getLogsForTag("PhoneAuthProvider").drop(smsShown).forEach { println("sms: ${it.msg}"); smsShown++ }
        screen()
    }

    private var smsShown = 0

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

    private fun find(activity: Activity, name: String): View? {
        val id = activity.resources.getIdentifier(name.substringBefore(':'), "id", activity.packageName)
        // ID:N is the Nth view (from 0) with that id, e.g. a list's second row
        val view = if (id == 0) null else if (':' in name) windows().asReversed().flatMap { withId(it, id) }.getOrNull(name.substringAfter(':').toIntOrNull() ?: 0)
            else windows().asReversed().firstNotNullOfOrNull { it.findViewById<View>(id) }
        if (view == null) println("no view with id $name")
        return view
    }

    private fun withId(view: View, id: Int): List<View> = (if (view.id == id) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { withId(group.getChildAt(it), id) } } ?: emptyList())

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
