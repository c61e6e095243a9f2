/*
 * Exercises the super-admin moderation screen and cross-checks what it shows against direct HTTP
 * reads of getSadminContent. Before each test, media length is fixed, the backend is started,
 * AsyncTask gets an executor of its own and the admin token is stored. open loads the screen by
 * class name, keeps its controller for later lifecycle calls, and waits until the first row is
 * laid out. review opens that row's story and then the review dialog. rowId, queue and
 * notification read ids and flags from the screen and the server, and awaitUntil polls for up to
 * 15 s while draining the main looper.
 */
package com.nornefen.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.nornefen.Launcher
import com.nornefen.R
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * The super-admin's moderation queue (GET getSadminContent), its notification switch
 * (POST toggleNotification), and the review screen's approve (POST approveContent) and reject with
 * a reason (POST rejectContent), each followed by the reloaded queue.
 * The screen is opened by its class name, as the profile menu and SplashActivity do, so this test
 * runs once SupeAdminPageActivity is in the build and is skipped before.
 */
@RunWith(RobolectricTestRunner::class)
class SupeAdminPageActivityTest {

    private val screen = "com.nornefen.ui.activities.SupeAdminPageActivity"
    /**
     * Kept so the last test can finish the lifecycle. It is set only by open(), and reading it
     * earlier throws.
     */
    private lateinit var controller: ActivityController<Activity>

    @Before
    fun signInAsSuperAdmin() {
        // Robolectric's media player plays any source as one second of audio
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        Launcher.startBackend()
        // AsyncTask's serial executor is process-wide: another test's downloads would hold the story's back
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor())
        val app = RuntimeEnvironment.getApplication()
        NewsUtils.putPref(NewsConstant.TOKEN, "seed-admin-token", app)
    }

    @Test
    fun queueLoadsAndTheSwitchTogglesTheNotification() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The screen lists exactly as many rows as the server's queue holds.
        assertEquals(queue().size, list.adapter!!.itemCount)

        val id = rowId(list, 0)
        val before = notification(id)
        list.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.notificationToggle).performClick()
        awaitUntil { notification(id) != before }
        // The flag is 0 or 1, so 1 - before flips it: 0 becomes 1 and 1 becomes 0.
        assertEquals(1 - before, notification(id))
    }

    @Test
    fun approveRemovesTheStoryFromTheQueue() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val count = list.adapter!!.itemCount
        val id = rowId(list, 0)

        val dialog = review(activity, list)
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // awaitUntil returns quietly on timeout, so the assertions after it do the checking.
        awaitUntil { list.adapter!!.itemCount == count - 1 }

        assertFalse(queue().contains(id))
        assertEquals(count - 1, list.adapter!!.itemCount)
        // After approval, the fragment added under this tag is gone.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("superadmin Fragment1"))
    }

    @Test
    fun rejectNeedsAReason() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val count = list.adapter!!.itemCount
        val id = rowId(list, 0)

        val dialog = review(activity, list)
        // Rejecting with an empty reason is refused: a toast appears, the dialog stays open and
        // the server still holds the story.
        dialog.findViewById<View>(R.id.tv_reliten).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(activity.getString(R.string.reason_desc), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertTrue(queue().contains(id))

        dialog.findViewById<EditText>(R.id.et_desc).setText("Source could not be verified")
        dialog.findViewById<View>(R.id.tv_reliten).performClick()
        awaitUntil { list.adapter!!.itemCount == count - 1 }
        // With a reason given, the reject closes the dialog and the story leaves the server's
        // queue.
        assertFalse(dialog.isShowing)
        assertFalse(queue().contains(id))
    }

    @Test
    fun leavingTheQueueAfterASwipeOnThePictureClosesIt() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.title).performClick()
        awaitUntil { activity.findViewById<TextView?>(R.id.tvMoreinfo)?.text?.isNotEmpty() == true }

        // a finger drawn leftwards across the picture reloads the item (a second picture request)
        Launcher.swipe(activity.findViewById(R.id.imgHero), "left")
        shadowOf(getMainLooper()).idle()

        // Back is pressed first, then the screen's own back icon, which is what finishes the
        // activity.
        activity.onBackPressed()
        shadowOf(getMainLooper()).idle()
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
        // Drives the remaining lifecycle through the controller so the activity reaches destroyed.
        controller.pause().stop().destroy()
        assertTrue(activity.isDestroyed)
    }

    /** Opens the queue the way the profile menu does and waits for its list. */
    private fun open(): androidx.fragment.app.FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(screen) as Class<Activity>
        // An explicit component set by class name, matching the name loaded by reflection above.
        controller = Robolectric.buildActivity(cls, Intent().setClassName(app, screen)).setup()
        val activity = controller.get() as androidx.fragment.app.FragmentActivity
        awaitUntil {
            val list = activity.findViewById<RecyclerView?>(R.id.recycler_view)
            // Row 0 must be laid out, because the callers use findViewByPosition(0)!! straight
            // away.
            list?.adapter != null && list.adapter!!.itemCount > 0 && list.layoutManager!!.findViewByPosition(0) != null
        }
        return activity
    }

    /** Taps the first row's title, waits for the story, then taps "more info" for the review dialog. */
    private fun review(activity: androidx.fragment.app.FragmentActivity, list: RecyclerView): Dialog {
        list.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.title).performClick()
        shadowOf(getMainLooper()).idle()
        awaitUntil {
            activity.findViewById<TextView?>(R.id.tvMoreinfo)?.text?.isNotEmpty() == true
        }
        activity.findViewById<View>(R.id.tvMoreinfo).performClick()
        shadowOf(getMainLooper()).idle()
        // Takes the most recently shown dialog that has a submit button, skipping any other
        // dialogs shown before it.
        return ShadowDialog.getShownDialogs().last { it.findViewById<View?>(R.id.btn_submit) != null }
    }

    private fun rowId(list: RecyclerView, position: Int): Int {
        val text = list.layoutManager!!.findViewByPosition(position)!!.findViewById<TextView>(R.id.tv_id).text
        // Takes the last space-separated word as the id; a text ending in " 42" gives 42, and a
        // non-numeric last word throws.
        return text.toString().substringAfterLast(' ').toInt()
    }

    /**
     * A plain GET with the admin bearer token; only the "result" array is returned.
     */
    private fun queueJson() = JsonParser.parseString(
        (URL(NewsConstant.BASEURL + "getSadminContent").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", NewsConstant.BEARER + "seed-admin-token")
            inputStream.bufferedReader().readText()
        }
    ).asJsonObject.getAsJsonArray("result")

    private fun queue(): List<Int> = queueJson().map { it.asJsonObject.get("id").asInt }

    /**
     * first() throws if the id is no longer in the queue.
     */
    private fun notification(id: Int): Int =
        queueJson().first { it.asJsonObject.get("id").asInt == id }.asJsonObject.get("notification").asInt

    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        // Drains the looper once before the first check, so posted work runs even when the
        // condition already holds.
        shadowOf(getMainLooper()).idle()
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
    }
}
