/*
 * Tests MainActivity opened on the library key, or on its guest variant, against the backend. The
 * tests cover the tabs, the user's details and pending download count, trending-tag and topic
 * galleries, search, the bookmark and watched lists with their players, and the offline download
 * service with its notifications. setUp signs in, selects English, empties the downloadNews realm
 * and gives each clip a 3 s length, so every test starts with nothing downloaded. tab, tap and
 * galleryRow stand in for the user's fingers, and runWork hands a service intent to
 * Launcher.handleWork instead of waiting for JobScheduler to run it.
 */
package com.nornefen.ui.fragments.library

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.nornefen.Launcher
import com.nornefen.R
import com.nornefen.model.NewsList
import com.nornefen.model.TopicNewsListResult
import com.nornefen.model.WatchListResult
import com.nornefen.service.AllNewsContentService
import com.nornefen.ui.activities.BookMarkPageActivity
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.SigninActivity
import com.nornefen.ui.activities.TopicPage1Activity
import com.nornefen.ui.adapter.AdapterGalleryNews
import com.nornefen.ui.fragments.skipheropage.SkipBookmarkFragment
import com.nornefen.ui.fragments.skipheropage.SkipGalleryFragment
import com.nornefen.ui.fragments.skipheropage.SkipGalleryTopicsFragment
import com.nornefen.ui.fragments.skipheropage.SkipLibaryPagerlistFragment
import com.nornefen.ui.fragments.skipheropage.SkipSearchFragment
import com.nornefen.ui.navigationdrawer.SettingsScreens
import com.nornefen.ui.navigationdrawer.SettingsScreens.fragmentIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.idle
import com.nornefen.ui.navigationdrawer.SettingsScreens.openFromMenu
import com.nornefen.ui.navigationdrawer.SettingsScreens.signIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.waitUntil
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.NorneFenApplication
import com.nornefen.viewmodel.LibaryPageVM
import io.realm.Realm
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
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/** The library as the feed's Home icon opens it, signed in and as a guest. */
@RunWith(RobolectricTestRunner::class)
class LibaryPagerlistFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        signIn()
        NewsUtils.putPref("language", "en", app)
        // Only downloadNews is emptied here; offlineNewsContent keeps the stories the library
        // counts as pending.
        Realm.getInstance(NorneFenApplication.downloadNews!!).executeTransaction { it.deleteAll() }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    /** MainActivity as NewsListActivity's Home icon opens it: "libraryfragment", or the guest's "skiplibraryfragment". */
    private fun library(key: String = "libraryfragment") = openFromMenu(key, null).get()

    /**
     * This has to run before library(...), so the screen is built without a token.
     */
    private fun guest() = NewsUtils.putPref(NewsConstant.TOKEN, null, app)

    /** A tab tapped; the pager scrolls to it over the frames the screen draws. */
    private fun MainActivity.tab(i: Int) {
        (findViewById<ViewGroup>(R.id.tabs).getChildAt(0) as ViewGroup).getChildAt(i).performClick()
        // The pixels drawn on this 1×1 bitmap are never read; drawing the decor view only drives
        // the frames that the pager's scroll needs.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // waitUntil with a condition that never holds just spends its limit, so each of the 20
        // rounds lets time pass before drawing one frame.
        repeat(20) { waitUntil(20) { false }; window.decorView.draw(frame) }
    }

    /**
     * first() throws if no fragment of type T is attached, which fails the test.
     */
    private inline fun <reified T : Fragment> MainActivity.fragment(): T = supportFragmentManager.fragments.filterIsInstance<T>().first()

    /** A finger on the middle of the view (a list row: RecyclerItemClickListener reads touches). */
    private fun tap(view: View) {
        // Window coordinates are used, so the touch lands on the centre of the view wherever it
        // sits in the hierarchy.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Sent from the root view, the down and up events with the same timestamp are
            // hit-tested down the tree like a real touch and reach the list's item touch listener.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        idle()
    }

    private fun galleryRow(list: androidx.recyclerview.widget.RecyclerView, i: Int) =
        (list.findViewHolderForAdapterPosition(i) as AdapterGalleryNews.ViewHolder).binding.lytParent.performClick()

    @Suppress("UNCHECKED_CAST")
    private fun Intent.stories() = getSerializableExtra("dayone") as List<TopicNewsListResult>

    private fun runWork(work: Intent) =
        Launcher.handleWork(Robolectric.buildService(AllNewsContentService::class.java).create().get(), work)

    @Test
    fun libraryShowsItsTabsAndWhatIsLeftToDownload() {
        val activity = library()
        val tabs = activity.findViewById<ViewGroup>(R.id.tabs).getChildAt(0) as ViewGroup
        // The tab labels are compared in order, so reordering the tabs breaks this check.
        assertEquals(listOf("Gallery", "Bookmark", "Watched"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        val vm = ViewModelProvider(activity).get(LibaryPageVM::class.java)
        // Both requests finish asynchronously, so the test waits until both LiveData values are
        // set.
        assertTrue(waitUntil { vm.userResponse.value != null && vm.newslistResponse.value != null })
        assertEquals(SettingsScreens.backendUser().get("name").asString, vm.userResponse.value!!.result!![0].name)
        // The on-screen pending count has to match the 10 stories held in offlineNewsContent.
        assertEquals(10, Realm.getInstance(NorneFenApplication.offlineNewsContent!!).where(NewsList::class.java).findAll().size)
        assertEquals("10", activity.findViewById<TextView>(R.id.tvDownloadPending).text.toString())
    }

    @Test
    fun guestGetsTheSkipTwinsThatAskToLogIn() {
        guest()
        val activity = library("skiplibraryfragment")
        // The guest key swaps in the skip version of the library fragment.
        assertTrue(fragmentIn(activity) is SkipLibaryPagerlistFragment)
        activity.tab(1)
        // On the guest's Bookmark tab, at index 1, the login button starts SigninActivity.
        activity.fragment<SkipBookmarkFragment>().binding.btnLogin.performClick()
        assertEquals(SigninActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.ffDownload).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // For a guest, the download tap shows a dialog and schedules no AllNewsContentService job.
        assertTrue(app.getSystemService(JobScheduler::class.java).allPendingJobs.none { it.service.className == AllNewsContentService::class.java.name })
    }

    @Test
    fun trendingTagOpensItsStoriesGroupedByDayAndThePlayer() {
        val activity = library()
        val chips = activity.fragment<GalleryTopicsFragment>().binding.offChipGroup
        // The trending chips are filled from the backend after the screen opens.
        assertTrue(waitUntil { chips.childCount > 0 })
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "#election" }.performClick()
        idle()
        // The tag's gallery replaces the content of containerGallery.
        val gallery = activity.supportFragmentManager.findFragmentById(R.id.containerGallery) as GalleryFragment
        assertEquals("#election", gallery.binding.tvTitle.text.toString())
        // story 1 is 2 hours old, story 9 28 hours: one in each of the first two days, none older
        assertTrue(waitUntil { gallery.binding.rcvNews.adapter?.itemCount == 1 && gallery.binding.rcv2day.adapter?.itemCount == 1 })
        // Neither story is in the third day, so its section stays hidden.
        assertEquals(View.GONE, gallery.binding.ll3day.visibility)
        galleryRow(gallery.binding.rcv2day, 0)
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(TopicPage1Activity::class.java.name, player.component!!.className)
        assertEquals("day_two", player.getStringExtra("isday"))
        // single() fails unless the player receives exactly the one second-day story, id 9.
        assertEquals(9, player.stories().single().id)
    }

    @Test
    fun guestTopicsAndSearchUseTheEndpointsWithoutAuth() {
        guest()
        val activity = library("skiplibraryfragment")
        val topics = activity.fragment<SkipGalleryTopicsFragment>().binding.rcvTopics
        // More than one topic is needed because the row at position 1 is tapped.
        assertTrue(waitUntil { (topics.adapter?.itemCount ?: 0) > 1 })
        // the second topic, Politics (preference 1): stories 1 and 9
        topics.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ffImg).performClick()
        idle()
        val gallery = activity.supportFragmentManager.findFragmentById(R.id.containerGallery) as SkipGalleryFragment
        // The guest gallery shows the same one-and-one split across the first two days.
        assertTrue(waitUntil { gallery.binding.rcvNews.adapter?.itemCount == 1 && gallery.binding.rcv2day.adapter?.itemCount == 1 })
        activity.findViewById<View>(R.id.ffSearch).performClick()
        idle()
        val search = fragmentIn(activity) as SkipSearchFragment
        assertTrue(waitUntil { search.viewModel.newslistResponse.value != null })
        // The first row shows every day_one story the search view model received.
        assertEquals(search.viewModel.newslistResponse.value!!.day_one!!.size, search.binding.rcvNews.adapter!!.itemCount)
    }

    @Test
    fun searchFiltersAsTheUserTypesAndOpensTheMatch() {
        val activity = library()
        activity.findViewById<View>(R.id.ffSearch).performClick()
        idle()
        val search = fragmentIn(activity) as SearchFragment
        // preference 0: every English story; the last 24 hours' (1-7 of the seed) in the first row
        assertTrue(waitUntil { (search.binding.rcvNews.adapter?.itemCount ?: 0) >= 7 })
        // The upper-case query has to leave exactly one match in the first row, with the other day
        // sections hidden.
        search.binding.etName.setText("BUDGET")
        idle()
        assertEquals(1, search.binding.rcvNews.adapter!!.itemCount)
        assertEquals(View.GONE, search.binding.ll2day.visibility)
        assertEquals(View.GONE, search.binding.ll3day.visibility)
        galleryRow(search.binding.rcvNews, 0)
        // Opening the match passes only story 1 to the player.
        assertEquals(1, shadowOf(activity).nextStartedActivity.stories().single().id)
        search.binding.etName.setText("no such words")
        idle()
        // With no match at all, the whole day block is hidden.
        assertEquals(View.GONE, search.binding.llDay.visibility)
    }

    @Test
    fun bookmarksAndWatchedComeFromTheBackendAndOpenTheirPlayer() {
        // the player downloads its stories' media on AsyncTask's executor: one of this test's own, free of other tests' downloads
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor())
        val activity = library()
        activity.tab(1)
        val bookmarks = activity.fragment<BookmarkFragment>()
        assertTrue(waitUntil { (bookmarks.binding.rcvBookmark.adapter?.itemCount ?: 0) > 0 })
        // findFirst()!! fails if no bookmark list was saved to Realm, and the row count must equal
        // that saved list's size.
        val stored = Realm.getInstance(NorneFenApplication.bookmarklist!!).where(WatchListResult::class.java).findFirst()!!
        assertEquals(stored.day_one!!.size, bookmarks.binding.rcvBookmark.adapter!!.itemCount)
        // A touch is used here instead of performClick, because these rows respond only to touch
        // events.
        tap(bookmarks.binding.rcvBookmark.getChildAt(0))
        val open = shadowOf(activity).nextStartedActivity
        assertEquals("day_one", open.getStringExtra("isday"))
        assertTrue(open.getBooleanExtra("isbookmark", false))
        // The player is built from the same intent the row started.
        val player = Robolectric.buildActivity(BookMarkPageActivity::class.java, open).setup().get()
        idle()
        // One pager page per saved bookmark.
        assertEquals(stored.day_one!!.size, player.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        // the first page shows and shares its own story
        val first = stored.day_one!![0]!!
        assertTrue(waitUntil { player.findViewById<TextView>(R.id.tv_herotext).text.isNotEmpty() })
        // The title view shows the story's select_category.
        assertEquals(first.select_category, player.findViewById<TextView>(R.id.tvNewsTitle).text.toString())
        player.findViewById<View>(R.id.imgShare).performClick()
        @Suppress("DEPRECATION")
        val shared = shadowOf(player).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The share text is the base URL, the id, a space and a newline, and then the title.
        assertTrue(shared.startsWith(NewsConstant.SHARE_BASE_URL + first.id + " \n" + first.title))

        activity.tab(2)
        val watched = activity.fragment<WatchedFragment>()
        assertTrue(waitUntil { (watched.binding.rcvWatched.adapter?.itemCount ?: 0) > 0 })
        // The Watched tab, at index 2, also fills from the backend, and its list is saved to the
        // watchedlist realm.
        assertTrue(Realm.getInstance(NorneFenApplication.watchedlist!!).where(WatchListResult::class.java).findFirst()!!.day_one!!.isNotEmpty())
    }

    @Test
    fun nothingBookmarkedShowsNoData() {
        // Signs in again as a seeded user whose bookmark list the test expects to be empty.
        signIn("seed-admin-token")
        val activity = library()
        activity.tab(1)
        val bookmarks = activity.fragment<BookmarkFragment>()
        assertTrue(waitUntil { bookmarks.binding.tvNoData.visibility == View.VISIBLE })
        // With no bookmarks, the first-day section is hidden while the no-data text shows.
        assertEquals(View.GONE, bookmarks.binding.ll24hours.visibility)
    }

    @Test
    fun downloadStoresEveryStoryWithItsMediaForOffline() {
        val activity = library()
        val library = fragmentIn(activity)!!.requireView()
        // The pending count arrives asynchronously, so the test waits until it reads "10" before
        // tapping download.
        assertTrue(waitUntil { library.findViewById<TextView>(R.id.tvDownloadPending).text == "10" })
        library.findViewById<View>(R.id.ffDownload).performClick()
        idle()
        // Exactly one AllNewsContentService job must be scheduled by the tap.
        assertEquals(1, app.getSystemService(JobScheduler::class.java).allPendingJobs.count { it.service.className == AllNewsContentService::class.java.name })
        runWork(Intent(activity, AllNewsContentService::class.java))
        // The limit is raised to 30000 because every story's media has to download before imgRight
        // shows.
        assertTrue(waitUntil(30000) { library.findViewById<View>(R.id.imgRight).visibility == View.VISIBLE })
        // The download button is enabled again once the download is complete.
        assertTrue(library.findViewById<View>(R.id.ffDownload).isEnabled)
        val stored = Realm.getInstance(NorneFenApplication.downloadNews!!).where(NewsList::class.java).findAll()
        assertEquals(10, stored.size)
        // Every audio file is saved directly under filesDir, and every title image exists as a
        // local file.
        assertTrue(stored.all { File(it.audioUrl!!).parentFile == app.filesDir && File(it.titleImage!!).exists() })
        // the progress notice gives way to the completion notice, which stays
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Comparing the whole list checks that the completion notice is the only notification
        // left.
        assertEquals(listOf("Downloaded"), shown.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
    }

    @Test
    fun cancelOnTheDownloadNotificationStopsTheDownload() {
        // a story whose audio never arrives keeps the download going
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        Realm.getInstance(NorneFenApplication.offlineNewsContent!!).executeTransaction {
            it.deleteAll()
            // offlineNewsContent is replaced by a single story whose audio points at that port.
            it.insertOrUpdate(NewsList().apply { id = 1; lang = "en"; audioUrl = "http://127.0.0.1:${silent.localPort}/never.wav" })
        }
        // as on Android, the work runs on a thread of its own and lasts as long as the download
        val service = Robolectric.buildService(AllNewsContentService::class.java).create().get()
        Thread { Launcher.handleWork(service, Intent(app, AllNewsContentService::class.java)) }.start()
        // The test waits until the job is active and the "buttonVisible" broadcast has gone out,
        // so the notification exists before it is read.
        assertTrue(waitUntil { AllNewsContentService.job?.isActive == true && shadowOf(app).broadcastIntents.any { it.action == "buttonVisible" } })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notification id 0 is the download's progress notice.
        val downloading = notifications.getNotification(0)
        assertEquals("Downloading..", downloading.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // single() also checks that there is exactly one Cancel action; sending its PendingIntent
        // acts like tapping it.
        downloading.actions.single { it.title == "Cancel" }.actionIntent.send()
        idle()
        assertTrue(AllNewsContentService.job!!.isCancelled)
        // Cancelling removes notification 0 as well as stopping the job.
        assertNull(notifications.getNotification(0))
        // Closing the socket frees the port.
        silent.close()
    }
}
