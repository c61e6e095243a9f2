/*
 * Opens NewsListActivity as the app does and checks the feed for guests, signed-in users and
 * notification opens. It also covers each action on a story, from listening and bookmarks through
 * log-out, prompts and the loading footer. setUp starts the backend, registers the Facebook init
 * provider by hand, gives every media clip 3000 ms, clears the static contentId, sets English and
 * marks the tutorial seen. open blocks until the first headline shows, so every test starts from a
 * loaded feed. waitUntil alternates idling the main looper with real sleeps, because replies
 * arrive on OkHttp's threads while UI work runs only when the looper is idled.
 */
package com.nornefen.ui.pagination.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.Launcher
import com.nornefen.R
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.SigninActivity
import com.nornefen.ui.fragments.heropage.BackgroundStoryFragment
import com.nornefen.ui.pagination.NewsDataSourceFactory
import com.nornefen.ui.pagination.State
import com.nornefen.ui.navigationdrawer.SettingsScreens.drag
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.time.Duration

/** The main feed as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsListActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Launcher.startBackend()
        // Android starts the manifest's providers (the Facebook SDK's among them); Robolectric doesn't
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.nornefen.FacebookInitProvider")
        // MediaInfo(3000, 0) makes every media source report a 3000 ms duration with no
        // preparation delay. The listening test's timing relies on this.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // contentId is held statically on the activity and outlives a single test, so it is reset
        // here to keep each open free of a leftover id.
        NewsListActivity.contentId = null
        NewsUtils.putPref("language", "en", app)
        // the swipe tutorial is its own test
        NewsUtils.putPrefBoolean("istutorial", true, app)
    }

    /**
     * A token stored under NewsConstant.TOKEN is what makes the feed choose its signed-in calls
     * (WITH_AUTH) in the tests below.
     */
    private fun signIn() = NewsUtils.putPref(NewsConstant.TOKEN, "seed-user-token", app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits in real time (network on OkHttp's threads) until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // The deadline is 10 seconds of wall-clock time. On timeout, the AssertionError names what
        // was being awaited.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Idling first runs any callbacks the network threads posted to the main looper, so
            // the condition sees their effect. The 50 ms sleep then gives those threads time to
            // answer.
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun open(intent: Intent = Intent(app, NewsListActivity::class.java)): ActivityController<NewsListActivity> {
        val controller = Robolectric.buildActivity(NewsListActivity::class.java, intent).setup()
        val activity = controller.get()
        // The safe-call chain treats a missing view or null text as not yet loaded, rather than
        // throwing.
        waitUntil("the first story") { activity.findViewById<TextView>(R.id.tv_herotext)?.text?.isNotEmpty() == true }
        return controller
    }

    private fun NewsListActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idling after the click runs whatever the click posted, so the caller can assert straight
        // away.
        idle()
    }

    @Test
    fun guestReadsTheFeedFromNewsList() {
        val activity = open().get()
        // apiType and newsArrayLists are static on the factory, so the test reads what the
        // activity's data source chose and loaded.
        assertEquals(State.WITHOUT_AUTH, NewsDataSourceFactory.apiType)
        assertTrue(NewsDataSourceFactory.newsArrayLists!!.size >= 10)
        // The counter reads 1 while the first story is on screen.
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_Number).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.img_splash).visibility)
        // the next page follows the first load's twenty: no story comes twice
        val states = ArrayList<State>()
        activity.viewModel!!.getState().observeForever { states.add(it) }
        // Scrolling to index 9 makes the paged list ask for more stories.
        activity.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(9)
        // observeForever delivers the current state at once. A second entry ending in DONE
        // therefore means a further load ran and finished.
        waitUntil("the next page") { states.size > 1 && states.last() == State.DONE }
        val ids = NewsDataSourceFactory.newsArrayLists!!.map { it.id }
        // distinct keeps the first occurrence of each id in order, so the equality fails on any
        // repeated story.
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun signedInListeningMarksTheStoryWatchedAndMovesOn() {
        signIn()
        val activity = open().get()
        assertEquals(State.WITH_AUTH, NewsDataSourceFactory.apiType)
        activity.click(R.id.imgPlay)
        // saveWatchResponse stays null until the server answers the play action.
        waitUntil("the watched answer") { activity.viewModel!!.saveWatchResponse.value != null }
        assertTrue(activity.viewModel!!.isPlay.value!!)
        // every detail clip lasts 3 s on the host: after the last one the list moves to the next story
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Twenty one-second steps of looper time let each 3 s clip's completion fire in turn, each
        // one starting what comes next.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        waitUntil("the next story") { activity.viewModel!!.position.value!! >= 1 }
        assertNotNull(recycler.adapter)
    }

    @Test
    fun storyFromANotificationLoadsThatStoryOnly() {
        signIn()
        // If an earlier test in the same process left stories in the static list, the first one's
        // id is used. Otherwise the id falls back to 1.
        val id = NewsDataSourceFactory.newsArrayLists?.firstOrNull()?.id ?: 1
        open(Intent(app, NewsListActivity::class.java).putExtra("content_id", id.toString()))
        assertEquals(State.SINGLE_CONTENT_WITH_AUTH, NewsDataSourceFactory.apiType)
        // A single-content load puts the requested story first in the shared list.
        assertEquals(id, NewsDataSourceFactory.newsArrayLists!![0].id)
    }

    @Test
    fun bookmarkTogglesAndTogglesBack() {
        signIn()
        val activity = open().get()
        val story = NewsDataSourceFactory.newsArrayLists!![0]
        // A null flag counts as 0, so 1 - before turns 0 into 1 and 1 into 0.
        val before = story.is_bookmarked ?: 0
        activity.click(R.id.img_bookmark)
        waitUntil("the bookmark answer") { activity.viewModel!!.saveWatchResponse.value != null }
        assertEquals(1 - before, story.is_bookmarked)
        // Clearing the LiveData value lets the next wait detect the second answer instead of
        // seeing the first one again.
        activity.viewModel!!.saveWatchResponse.value = null
        activity.click(R.id.img_bookmark)
        waitUntil("the second bookmark answer") { activity.viewModel!!.saveWatchResponse.value != null }
        assertEquals(before, story.is_bookmarked)
    }

    @Test
    fun guestBookmarkAsksToLogIn() {
        val activity = open().get()
        activity.click(R.id.img_bookmark)
        // A guest tap shows a dialog instead of calling the server, so no answer value is ever
        // set.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertNull(activity.viewModel!!.saveWatchResponse.value)
    }

    @Test
    fun shareSendsTheStoryLink() {
        val activity = open().get()
        val story = NewsDataSourceFactory.newsArrayLists!![0]
        activity.click(R.id.img_share)
        // The share tap starts a chooser that wraps a SEND intent. Its text must begin with the
        // share base URL followed directly by the story id.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(NewsConstant.SHARE_BASE_URL + story.id))
    }

    @Test
    fun backgroundStoryOpensInMainActivity() {
        val activity = open().get()
        activity.click(R.id.imgBackground)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("herobackgroundpage", next.getStringExtra("mainactivity"))
        // Building the recorded intent into a real MainActivity checks that it shows
        // BackgroundStoryFragment in containerMain.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.containerMain) is BackgroundStoryFragment)
    }

    @Test
    fun profileMenuLogsOut() {
        // the log-out ends the token on the stand-in: a fresh one of its own, from a login
        val login = java.net.URL(System.getProperty("nornefen.baseurl") + "login").openConnection() as java.net.HttpURLConnection
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("{\"phone_no\":\"9123456780\"}".toByteArray()) }
        val token = org.json.JSONObject(login.inputStream.reader().readText()).getJSONObject("result").getString("token")
        NewsUtils.putPref(NewsConstant.TOKEN, token, app)
        val activity = open().get()
        // The menu shows the user's name, so it is opened only after the user detail has arrived.
        waitUntil("the user detail") { activity.viewModel!!.userResponse.value != null }
        activity.click(R.id.img_drawer)
        val menu = ShadowDialog.getLatestDialog()
        assertEquals("1".takeIf { false } ?: View.GONE, menu.findViewById<View>(R.id.rl_superAdmin).visibility)
        assertFalse(menu.findViewById<TextView>(R.id.tv_name).text.isNullOrEmpty())
        menu.findViewById<View>(R.id.rl_logout).performClick()
        idle()
        // Tapping log-out opens a confirming AlertDialog, and its positive button carries the
        // log-out through.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the log-out") { activity.isFinishing }
        assertNull(NewsUtils.getPref(NewsConstant.TOKEN, app))
        // After log-out the stored token is gone and the next screen started is SigninActivity.
        assertEquals(SigninActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun hundredthOpeningAsksForAScore() {
        signIn()
        // A stored npscount of 100 makes this opening show the score dialog. tv_nine picks a score
        // and viewbottom sends it.
        NewsUtils.putPrefCount("npscount", 100, app)
        val activity = open().get()
        val nps = ShadowDialog.getLatestDialog()
        nps.findViewById<View>(R.id.tv_nine).performClick()
        nps.findViewById<View>(R.id.viewbottom).performClick()
        idle()
        waitUntil("the score answer") { activity.viewModel!!.npsResponse.value != null }
        // cl_thankyou becomes visible once npsResponse holds the server's reply.
        assertEquals(View.VISIBLE, nps.findViewById<View>(R.id.cl_thankyou).visibility)
    }

    @Test
    fun sixthStoryAsksOnceToLeaveTheAppOutOfBatteryOptimisation() {
        val activity = open().get()
        // Scrolling to index 5 puts the sixth story on screen. The 100 ms of looper time lets the
        // prompt be started.
        activity.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val prompt = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, prompt.action)
        // Even a cancelled result sets isbattery, so the prompt is not started a second time.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_CANCELED, null)
        assertTrue(NewsUtils.getPrefBoolean("isbattery", app))
    }

    @Test
    fun swipeUpTutorialShowsWhenTheNextPageLoads() {
        signIn()
        // Overrides the flag set in setUp, so the tutorial counts as not yet seen.
        NewsUtils.putPrefBoolean("istutorial", false, app)
        val activity = open().get()
        // a state change of the next page's load, with stories on screen, brings it a second later
        activity.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(6)
        // The condition itself advances the looper by 100 ms on each check, so the one-second
        // delay passes while the loop waits.
        waitUntil("the tutorial") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.gifSwipeUp)?.isShown == true
        }
    }

    @Test
    fun theSlotAfterTheLastStoryShowsTheLoadingFooter() {
        val activity = open().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // the footer's progress bar as the list lays it out (the next page's answer then ends the loading)
        val footers = ArrayList<Int>()
        recycler.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // Only the footer item contains progress_bar, so the list collects one visibility per
            // footer attached.
            override fun onChildViewAttachedToWindow(view: View) { view.findViewById<View>(R.id.progress_bar)?.let { footers.add(it.visibility) } }
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        // the user goes on past the last loaded story while the next page loads
        recycler.scrollToPosition(NewsDataSourceFactory.newsArrayLists!!.size)
        idle()
        // Takes the first footer attached, before the next page's answer can hide its bar.
        assertEquals(View.VISIBLE, footers.firstOrNull())
    }

    @Test
    fun listeningAfterASwipeTakenBackMovesOnToTheNextStory() {
        val activity = open().get()
        // the finger takes the second story past the middle, then brings the first one back before it lifts
        activity.findViewById<RecyclerView>(R.id.recycler_view).drag(0.2f, 0.4f, 0.6f, 0.4f, 0.2f, 0f)
        val positions = ArrayList<Int>()
        activity.viewModel!!.position.observeForever { positions.add(it) }
        // observeForever delivers the current value at once, so a lone 0 shows the list settled
        // back on the first story.
        assertEquals(listOf(0), positions)
        activity.click(R.id.imgPlay)
        waitUntil("the next story") { positions.size > 1 }
        // Playing from there moves to index 1, the very next story.
        assertEquals(1, positions[1])
    }
}
