/*
 * Tests the offline screen opened through the "offlinedatafragment" key. With downloadNews filled
 * from the offline endpoint, the rows list the newest story first, and a tapped row opens
 * OfflinePageActivity at the same position. An empty realm shows the no-data text. Losing the
 * connection on the library screen shows a dialog whose offline button reopens MainActivity on the
 * offline screen. setUp empties downloadNews before each test, so only what a test inserts is
 * shown.
 */
package com.nornefen.ui.fragments.offlinedata

import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.nornefen.R
import com.nornefen.api.Api
import com.nornefen.api.ApiInterface
import com.nornefen.ui.activities.OfflinePageActivity
import com.nornefen.ui.navigationdrawer.SettingsScreens.fragmentIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.idle
import com.nornefen.ui.navigationdrawer.SettingsScreens.openFromMenu
import com.nornefen.ui.navigationdrawer.SettingsScreens.signIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.waitUntil
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.NorneFenApplication
import io.realm.Realm
import org.junit.Assert.assertEquals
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

/** Reading what was downloaded, from "offlinedatafragment" and from the no-internet dialog. */
@RunWith(RobolectricTestRunner::class)
class OfflineDataFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        signIn()
        NewsUtils.putPref("language", "en", app)
        Realm.getInstance(NorneFenApplication.downloadNews!!).executeTransaction { it.deleteAll() }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    @Test
    fun downloadedStoriesOpenInTheOfflinePlayer() {
        // what AllNewsContentService leaves in the downloadNews realm, where a later download adds
        // the newer stories after the older ones
        val stories = Api.getClient()!!.create(ApiInterface::class.java).getNewsOffline("en", "1").execute().body()!!.result!!
        // Stories are inserted oldest first, so a newest-first first row shows the screen orders
        // them by date and not by insertion order.
        Realm.getInstance(NorneFenApplication.downloadNews!!).executeTransaction { realm -> stories.sortedBy { it.final_submit_date }.forEach { realm.insertOrUpdate(it) } }
        val activity = openFromMenu("offlinedatafragment", null).get()
        val list = (fragmentIn(activity) as OfflineDataFragment).binding.rcvOfflineData
        assertEquals(10, list.adapter!!.itemCount)
        // waitUntil with a condition that never holds just passes its limit, which gives the rows
        // time to be laid out before getChildAt reads them.
        waitUntil(300) { false }
        fun title(row: View) = row.findViewById<TextView>(R.id.tvTitle).text.toString()
        // The first row must hold the story with the latest final_submit_date.
        assertEquals(stories.maxByOrNull { it.final_submit_date!! }!!.title, title(list.getChildAt(0)))
        val row = list.getChildAt(1)
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The touch is sent from the root view, so it reaches the list's touch listener the
            // way a real finger would.
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + row.width / 2f, at[1] + row.height / 2f, 0))
        idle()
        val open = shadowOf(activity).nextStartedActivity
        // The second row on screen opens the player at index 1.
        assertEquals(1, open.getIntExtra("position", -1))
        val player = Robolectric.buildActivity(OfflinePageActivity::class.java, open).setup().get()
        idle()
        val pager = player.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(10, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // Index 1 in the player holds the tapped row's story, so the list and the player use the
        // same order.
        assertEquals(title(row), player.newsList[1].title)
    }

    @Test
    fun nothingDownloadedShowsNoData() {
        val activity = openFromMenu("offlinedatafragment", null).get()
        assertEquals(View.VISIBLE, (fragmentIn(activity) as OfflineDataFragment).binding.tvNoData.visibility)
    }

    @Test
    fun lostConnectionOffersTheOfflineScreen() {
        val activity = openFromMenu("libraryfragment", null).get()
        val connection = app.getSystemService(ConnectivityManager::class.java)
        // With no active network, the broadcast that follows reports the connection as lost.
        shadowOf(connection).setActiveNetworkInfo(null)
        // The legacy CONNECTIVITY_ACTION broadcast is what the screen's receiver gets here.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_offline).performClick()
        idle()
        // The offline button starts MainActivity with "mainactivity" set to the offline screen's
        // key.
        assertEquals("offlinedatafragment", shadowOf(activity).nextStartedActivity.getStringExtra("mainactivity"))
    }
}
