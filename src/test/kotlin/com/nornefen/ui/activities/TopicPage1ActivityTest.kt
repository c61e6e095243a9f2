/*
 * Drives the topic player with live backend data: each test builds the intent a tag's gallery
 * would send, using the day's stories fetched through ApiInterface, then taps the player's
 * controls. It checks both the view model's LiveData and what the backend reports afterwards.
 * setUp signs in, selects English and makes every clip report a 3000 ms length to Robolectric's
 * MediaPlayer shadow, which the auto-advance test counts on. open returns only after the hero text
 * is filled, so every test starts with the first story bound. Each tap goes through click, which
 * idles the main looper so the work the tap posts has run before the next assertion.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.R
import com.nornefen.api.Api
import com.nornefen.api.ApiInterface
import com.nornefen.ui.navigationdrawer.SettingsScreens.USER_TOKEN
import com.nornefen.ui.navigationdrawer.SettingsScreens.drag
import com.nornefen.ui.navigationdrawer.SettingsScreens.idle
import com.nornefen.ui.navigationdrawer.SettingsScreens.signIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.waitUntil
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The topic player, opened as GalleryFragment opens it for a tag's stories of one day. */
@RunWith(RobolectricTestRunner::class)
class TopicPage1ActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Builds a new ApiInterface proxy on each access; the !! fails the test at once if Api has no
     * client.
     */
    private val api get() = Api.getClient()!!.create(ApiInterface::class.java)

    @Before
    fun setUp() {
        // Signing in comes first, because open's requests and the player's save calls use
        // USER_TOKEN.
        signIn()
        NewsUtils.putPref("language", "en", app)
        // MediaInfo(3000, 0) gives each clip a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    /** The player as a tag's gallery opens it, with the day's stories of [tags]. */
    private fun open(vararg tags: String = arrayOf("markets")): TopicPage1Activity {
        // Each tag's page "1" in English is fetched, and only its day_one stories are kept;
        // flatMap joins them in argument order, so open("budget", "markets") lists budget's
        // stories first. An ArrayList is used because the extra has to be Serializable.
        val day = ArrayList(tags.flatMap { api.getNewsByTag(NewsConstant.BEARER + USER_TOKEN, it, "en", "1").execute().body()!!.result!!.day_one!! })
        // Position 0 starts the player on the first entry of the list passed as "dayone".
        val intent = Intent(app, TopicPage1Activity::class.java).putExtra("position", 0).putExtra("istopic", true)
            .putExtra("isday", "day_one").putExtra("dayone", day)
        val activity = Robolectric.buildActivity(TopicPage1Activity::class.java, intent).setup().get()
        // The assertion fails if the hero text never fills within waitUntil's limit.
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.tv_herotext)?.text?.isNotEmpty() == true })
        return activity
    }

    /**
     * Idling after the click lets the listener's posted work, such as LiveData updates, run before
     * the caller checks anything.
     */
    private fun TopicPage1Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun playMarksWatchedBookmarkTogglesAndShareSendsTheLink() {
        val activity = open()
        // the feed's loading views, which this screen's layout shares, are not drawn over the story
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_playlist).visibility)
        // Later checks read is_bookmarked from this same object, so the test expects the activity
        // to update the list entry in place.
        val story = activity.viewModel!!.topicNewsResponse.value!![0]
        activity.click(R.id.imgPlay)
        // Play saves the story as watched, and saveWatchResponse turning non-null shows that the
        // request has returned.
        assertTrue(waitUntil { activity.viewModel!!.saveWatchResponse.value != null })
        val watched = api.getWatchedNewsList("en", NewsConstant.BEARER + USER_TOKEN).execute().body()!!.result!!
        assertTrue(watched.day_one!!.any { it.id == story.id })

        // A null flag counts as 0, so after one toggle the expected value is 1 - before, for
        // example 0 becomes 1.
        val before = story.is_bookmarked ?: 0
        // Cleared so that the next wait sees the bookmark call's own response and not the one left
        // over from play.
        activity.viewModel!!.saveWatchResponse.value = null
        activity.click(R.id.img_bookmark)
        assertTrue(waitUntil { activity.viewModel!!.saveWatchResponse.value != null })
        assertEquals(1 - before, story.is_bookmarked)
        val marked = api.getBookmarkList("en", NewsConstant.BEARER + USER_TOKEN).execute().body()!!.result!!.day_one!!
        // When the story started unbookmarked it must now be in the backend's list; when it
        // started bookmarked it must be gone.
        assertEquals(before == 0, marked.any { it.id == story.id })
        activity.viewModel!!.saveWatchResponse.value = null
        // A second toggle puts the bookmark back as it was, so other tests find the backend
        // unchanged.
        activity.click(R.id.img_bookmark)
        assertTrue(waitUntil { activity.viewModel!!.saveWatchResponse.value != null })

        activity.click(R.id.img_share)
        // Share starts a chooser, and the actual send intent is wrapped inside it as EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(NewsConstant.SHARE_BASE_URL + story.id))
    }

    @Test
    fun listeningAfterASwipeTakenBackMovesOnToTheNextStory() {
        // Two tags are joined so the list holds more than one story to swipe between.
        val activity = open("budget", "markets")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // the finger takes the second story past the middle, then brings the first one back before it lifts
        list.drag(0.2f, 0.4f, 0.6f, 0.4f, 0.2f, 0f)
        // Play is tapped after the swipe has settled back on the first story.
        activity.click(R.id.imgPlay)
        // every clip lasts 3 s on the host: after the first story's the list moves to the second
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // Position 1 fully visible means the list moved on to the second story by itself after the
        // first clip ended.
        assertTrue(waitUntil { (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 1 })
    }

    @Test
    fun guestBookmarkAsksToLogIn() {
        // With the stored token removed after setUp's signIn, the player is opened as a guest.
        NewsUtils.putPref(NewsConstant.TOKEN, null, app)
        val activity = open()
        activity.click(R.id.img_bookmark)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A null response shows that the bookmark tap sent no save request.
        assertNull(activity.viewModel!!.saveWatchResponse.value)
    }
}
