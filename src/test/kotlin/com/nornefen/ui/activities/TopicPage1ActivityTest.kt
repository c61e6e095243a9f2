package com.nornefen.ui.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.nornefen.R
import com.nornefen.api.Api
import com.nornefen.api.ApiInterface
import com.nornefen.ui.navigationdrawer.SettingsScreens.USER_TOKEN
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

/** The topic player, opened as GalleryFragment opens it for a tag's stories of one day. */
@RunWith(RobolectricTestRunner::class)
class TopicPage1ActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = Api.getClient()!!.create(ApiInterface::class.java)

    @Before
    fun setUp() {
        signIn()
        NewsUtils.putPref("language", "en", app)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    private fun open(): TopicPage1Activity {
        val day = api.getNewsByTag(NewsConstant.BEARER + USER_TOKEN, "markets", "en", "1").execute().body()!!.result!!.day_one!!
        val intent = Intent(app, TopicPage1Activity::class.java).putExtra("position", 0).putExtra("istopic", true)
            .putExtra("isday", "day_one").putExtra("dayone", day)
        val activity = Robolectric.buildActivity(TopicPage1Activity::class.java, intent).setup().get()
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.tv_herotext)?.text?.isNotEmpty() == true })
        return activity
    }

    private fun TopicPage1Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun playMarksWatchedBookmarkTogglesAndShareSendsTheLink() {
        val activity = open()
        // the feed's loading views, which this screen's layout shares, are not drawn over the story
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_playlist).visibility)
        val story = activity.viewModel!!.topicNewsResponse.value!![0]
        activity.click(R.id.imgPlay)
        assertTrue(waitUntil { activity.viewModel!!.saveWatchResponse.value != null })
        val watched = api.getWatchedNewsList("en", NewsConstant.BEARER + USER_TOKEN).execute().body()!!.result!!
        assertTrue(watched.day_one!!.any { it.id == story.id })

        val before = story.is_bookmarked ?: 0
        activity.viewModel!!.saveWatchResponse.value = null
        activity.click(R.id.img_bookmark)
        assertTrue(waitUntil { activity.viewModel!!.saveWatchResponse.value != null })
        assertEquals(1 - before, story.is_bookmarked)
        val marked = api.getBookmarkList("en", NewsConstant.BEARER + USER_TOKEN).execute().body()!!.result!!.day_one!!
        assertEquals(before == 0, marked.any { it.id == story.id })
        activity.viewModel!!.saveWatchResponse.value = null
        activity.click(R.id.img_bookmark)
        assertTrue(waitUntil { activity.viewModel!!.saveWatchResponse.value != null })

        activity.click(R.id.img_share)
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(NewsConstant.SHARE_BASE_URL + story.id))
    }

    @Test
    fun guestBookmarkAsksToLogIn() {
        NewsUtils.putPref(NewsConstant.TOKEN, null, app)
        val activity = open()
        activity.click(R.id.img_bookmark)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(activity.viewModel!!.saveWatchResponse.value)
    }
}
