/*
 * Opens the older activities directly by intent and checks their behaviour against the backend.
 * The screens covered are the signed-in and guest hero feeds with their polls, the guest feed's
 * two-finger twist and paging, and the topic, bookmark, search and offline players. setUp signs in
 * and fixes media length and language. open builds an intent with typed extras and runs the
 * activity through setup, text and click read and tap views by id, and dayOne fetches a tag's day
 * list straight from the API. The feed tests first advance the main looper by 11 s of virtual
 * time, because the pager is built after a 10 s delay, then wait in real time for network results
 * with waitUntil.
 */
package com.nornefen.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.nornefen.Launcher
import com.nornefen.R
import com.nornefen.RunEnqueuedWork
import com.nornefen.api.Api
import com.nornefen.api.ApiInterface
import com.nornefen.model.NewsList
import com.nornefen.model.TopicNewsListResult
import com.nornefen.model.WatchListResult
import com.nornefen.service.AllNewsContentService
import com.nornefen.ui.navigationdrawer.SettingsScreens
import com.nornefen.ui.navigationdrawer.SettingsScreens.idle
import com.nornefen.ui.navigationdrawer.SettingsScreens.signIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.waitUntil
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.NorneFenApplication
import io.realm.Realm
import com.nornefen.viewmodel.BookMarkVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** The older screens (hero feed, players), opened by intent with the extras their callers give. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    /**
     * A getter, so each use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        signIn()
        // Every media source reports a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // Stored before any screen opens, so the screens read these values while being created.
        NewsUtils.putPref("language", "en", app)
        NewsUtils.putPrefBoolean("istutorial", true, app)
    }

    /**
     * Intent has no putExtra overload for Any, so each value is matched to its own overload. Lists
     * such as dayOne() go through the Serializable branch, and a null value fails that cast.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any?>): T {
        val intent = Intent(app, cls)
        for ((key, value) in extras) when (value) {
            is Int -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value as java.io.Serializable)
        }
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * A missing view or missing text yields "", so wait conditions can test emptiness without null
     * checks.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString() ?: ""

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Runs the work the click posted before the test reads any results.
        idle()
    }

    /** The list a tag's gallery hands on as "dayone" (GalleryFragment: Play all). */
    private fun dayOne(): ArrayList<TopicNewsListResult> =
        Api.getClient()!!.create(ApiInterface::class.java)
            .getNewsByTag(NewsConstant.BEARER + "seed-user-token", "budget", "en", "1").execute().body()!!.result!!.day_one!!

    @Test
    fun heroFeedShowsTheStoriesAndAPollVoteShowsThePercentages() {
        val activity = open(HeroPageActivity::class.java)
        // without loaded ads the pager is built 10 s after the news arrive
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(waitUntil { activity.text(R.id.tvHerotext).isNotEmpty() })
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The position of the first story that carries a poll, used to turn the pager to it.
        val poll = activity.viewModel!!.newslistResponse.value!!.indexOfFirst { it?.polls != null }
        // false jumps without a smooth scroll, so the target page binds straight away.
        pager.setCurrentItem(poll, false)
        assertTrue(waitUntil { activity.text(R.id.tvTitle) == "Should the city run night buses?" })
        activity.click(R.id.ffOptionsContent1)
        // A non-null savePollData marks the vote's reply as received, after which the percentages
        // are read.
        assertTrue(waitUntil { activity.viewModel!!.savePollData.value != null })
        // 12 + 1, 5 and 7 votes: 52%, 20% and 28%
        assertEquals("52%", activity.text(R.id.tvPercent1))
        // All three shares are of 25 votes in total.
        assertEquals("20%", activity.text(R.id.tvPercent2))
        assertEquals("28%", activity.text(R.id.tvPercent3))
    }

    @Test
    fun aVoteOnAPollWithNoCountsYetShowsNoShares() {
        val activity = open(HeroPageActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(waitUntil { activity.text(R.id.tvHerotext).isNotEmpty() })
        val poll = activity.viewModel!!.newslistResponse.value!!.first { it?.polls != null }!!
        // The poll objects are changed in place before their page is shown, so the page binds
        // options that have no percentages.
        poll.polls!!.options!!.forEach { it.percent = null }
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(activity.viewModel!!.newslistResponse.value!!.indexOf(poll), false)
        assertTrue(waitUntil { activity.text(R.id.tvTitle) == "Should the city run night buses?" })
        activity.click(R.id.ffOptionsContent1)
        // With no counts, each of the three options shows 0%.
        assertEquals(listOf("0%", "0%", "0%"), listOf(R.id.tvPercent1, R.id.tvPercent2, R.id.tvPercent3).map { activity.text(it) })
    }

    @Test
    fun guestHeroFeedShowsTheStories() {
        // A null token puts the app on the guest path.
        NewsUtils.putPref(NewsConstant.TOKEN, null, app)
        val activity = open(SkipHeroPageActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(waitUntil(20000) { activity.text(R.id.tvHerotext).isNotEmpty() })
        val hero = activity.findViewById<View>(R.id.imgHero)
        // Reads the text beside whichever page holds imgHero, so it follows that page when the
        // image changes.
        fun shown() = (hero.parent as View).findViewById<TextView>(R.id.tvHerotext).text.toString()
        val first = shown()
        // two fingers turned a quarter turn move on to the story's second image
        twist(hero, 100f to 0f, 0f to 100f)
        assertTrue(waitUntil { shown() != first })
        val second = shown()
        // turned about a degree each way of the line where the angle goes from 180 to -180, they leave it there
        twist(hero, -100f to 1f, -100f to -1f)
        // The condition never holds, so this only spends its 500 ms, giving any page change time
        // to happen. Its result is ignored.
        waitUntil(500) { false }
        assertEquals(second, shown())
    }

    /** Two fingers down on [view], the second at [from] from the first, then lifted at [to]. */
    private fun twist(view: View, from: Pair<Float, Float>, to: Pair<Float, Float>) {
        // Pointer ids 0 and 1, both fingers, shared by every event built below.
        val pointers = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun event(action: Int, second: Pair<Float, Float>?): MotionEvent {
            // The first finger stays at (200, 200) and the second is offset from it. listOfNotNull
            // drops the second finger when it is null, so single-finger events carry one pointer.
            val at = listOfNotNull(0f to 0f, second).map { (x, y) -> MotionEvent.PointerCoords().apply { this.x = 200 + x; this.y = 200 + y; pressure = 1f; size = 1f } }
            return MotionEvent.obtain(0, 0, action, at.size, pointers, at.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // Puts pointer index 1 into the action: 1 shl 8 is 256, so ACTION_POINTER_DOWN (5) becomes
        // 261 and ACTION_POINTER_UP (6) becomes 262.
        val secondFinger = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // No ACTION_MOVE is sent, so the view sees the second finger only where it went down and
        // where it lifted. That finger lifts before the first.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, null))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or secondFinger, from))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or secondFinger, to))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, null))
        idle()
    }

    @Test
    fun guestHeroFeedPutsTheNextPageOfStoriesBeforeTheCongratulations() {
        NewsUtils.putPref(NewsConstant.TOKEN, null, app)
        val activity = open(SkipHeroPageActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(waitUntil(20000) { activity.text(R.id.tvHerotext).isNotEmpty() })
        // The last adapter position, where the congratulations page sits before more stories
        // arrive.
        val congratulations = activity.viewPagerAdapter!!.itemCount - 1
        // the next page is appended to the feed, the pager updated 10 s later
        activity.viewModel!!.getNewsListPagination("1", "2")
        // The item count growing past its earlier size shows that the next page reached the
        // adapter.
        assertTrue(waitUntil { activity.viewPagerAdapter!!.itemCount > congratulations + 1 })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        val pages = activity.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        // The old congratulations position now holds a story page, so the new stories were placed
        // before the congratulations.
        assertTrue(waitUntil { pages.findViewHolderForAdapterPosition(congratulations)?.itemView?.findViewById<View>(R.id.tvHerotext) != null })
    }

    @Test
    fun topicPlayerPlaysTheDayListAndSharesTheStory() {
        val list = dayOne()
        val activity = open(TopicActivity::class.java, "position" to 0, "istopic" to true, "isday" to "day_one", "dayone" to list)
        assertTrue(waitUntil { activity.text(R.id.tvNumber) == "1" && activity.text(R.id.tvHerotext).isNotEmpty() })
        activity.click(R.id.imgShare)
        // nextStartedActivity removes the recorded intent, so a second call would return the next
        // one.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text begins with the share base URL followed directly by the first story's
        // id.
        assertTrue(text.startsWith(NewsConstant.SHARE_BASE_URL + list[0].id))
    }

    /** The topic players (signed in and guest) hand the day's stories to TopicPageService, which caches their media. */
    @Test
    @Config(shadows = [RunEnqueuedWork::class])
    fun topicPlayersHandTheirStoriesToTheMediaCache() {
        // the service downloads on AsyncTask's executor: one of this test's own, free of other tests' downloads
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor())
        // The expected file is named after the last path segment of the first story's audio URL,
        // inside filesDir.
        val audio = File(app.filesDir, dayOne()[0].audioUrl!!.substringAfterLast('/'))
        // each player gets a list of its own, as a parcelled intent would give it (the players rewrite the URLs they cache)
        open(TopicActivity::class.java, "position" to 0, "istopic" to true, "isday" to "day_one", "dayone" to dayOne())
        assertTrue(waitUntil(20000) { audio.exists() })
        // Deleting the file makes the second wait prove that the second player downloaded it
        // again.
        audio.delete()
        open(SkipTopicPageActivity::class.java, "position" to 0, "istopic" to true, "isday" to "day_one", "dayone" to dayOne())
        assertTrue(waitUntil(20000) { audio.exists() })
    }

    @Test
    fun bookmarkPlayerPlaysTheBookmarksTheLibraryStored() {
        // the library's bookmark tab stores the user's bookmarks, which the player reads
        val vm = BookMarkVM()
        // The token and language are set before the request, since getBookMarkList is called with
        // no arguments.
        vm.token.value = NewsConstant.BEARER + "seed-user-token"
        vm.lang.value = "en"
        vm.getBookMarkList()
        assertTrue(waitUntil { vm.newslistResponse.value != null })
        // The first story of the day_one list, which the player should show first.
        val first = vm.newslistResponse.value!!.day_one!![0]!!
        val activity = open(BookMarkActivity::class.java, "position" to 0, "isbookmark" to true, "isday" to "day_one", "iswatched" to false)
        assertTrue(waitUntil { activity.text(R.id.tvNumber) == "1" && activity.text(R.id.tvHerotext).isNotEmpty() })
        // The player's first entry is the same story that the bookmark list returned.
        assertEquals(first.id, activity.audio_Array[0].id)
        // the seed user's two bookmarks are both of today
        activity.click(R.id.imgforward)
        assertTrue(waitUntil { activity.text(R.id.tvNumber) == "2" })
        // the day's bookmarks stored again with none left: the player stops waiting
        Realm.getInstance(NorneFenApplication.bookmarklist!!).executeTransaction {
            // Empties the day_one list of the first stored WatchListResult inside a Realm write
            // transaction.
            it.where(WatchListResult::class.java).findFirst()!!.day_one!!.clear()
        }
        activity.click(R.id.imgbackward)
        // The player's progress reads "1" once it has given up waiting on the emptied list.
        assertTrue(waitUntil { activity.viewModel.progress.value == "1" })
    }

    @Test
    fun searchPlayerBookmarksTheStory() {
        val story = dayOne()[0]
        val activity = open(SearchPlayActivity::class.java, "newsdata" to story)
        assertTrue(waitUntil { activity.text(R.id.tvHerotext).isNotEmpty() })
        activity.click(R.id.imgBookmark)
        // Waits on watchTime being set before the backend is queried.
        assertTrue(waitUntil { activity.viewModel.watchTime.value != null })
        val bookmarks = Api.getClient()!!.create(ApiInterface::class.java)
            .getBookmarkList("en", NewsConstant.BEARER + "seed-user-token").execute().body()!!.result!!
        // The bookmark may sit under any of the three days, so the lists are merged after dropping
        // nulls.
        assertTrue(listOfNotNull(bookmarks.day_one, bookmarks.day_two, bookmarks.day_three).flatten().any { it.id == story.id })
    }

    @Test
    fun offlinePlayerPlaysTheDownloadedStories() {
        // the library lists the stories to download; its Download button hands them to AllNewsContentService
        val library = SettingsScreens.openFromMenu("libraryfragment", null).get()
        // The library must have stored at least one story to download before the button has
        // anything to hand on.
        assertTrue(waitUntil { stored(NorneFenApplication.offlineNewsContent!!) > 0 })
        library.click(R.id.ffDownload)
        val service = Robolectric.buildService(AllNewsContentService::class.java).create().get()
        // Runs the service's work on the instance built here, with an empty intent.
        Launcher.handleWork(service, Intent())
        // the downloads share AsyncTask's serial executor with the other tests: let them all finish
        assertTrue(waitUntil(60000) { AllNewsContentService.job!!.isCompleted })
        // At least two stories are needed so the player can move forward from 1 to 2.
        assertTrue(stored(NorneFenApplication.downloadNews!!) >= 2)
        val activity = open(OffilePlayActivity::class.java, "position" to 0)
        assertTrue(waitUntil { activity.text(R.id.tvNumber) == "1" && activity.text(R.id.tvHerotext).isNotEmpty() })
        activity.click(R.id.imgforward)
        assertTrue(waitUntil { activity.text(R.id.tvNumber) == "2" })
    }

    /**
     * Counts the NewsList rows stored under the given Realm configuration.
     */
    private fun stored(config: io.realm.RealmConfiguration) =
        Realm.getInstance(config).where(NewsList::class.java).findAll().size
}
