/*
 * Runs one bookmark round trip against the local backend that Launcher.startBackend brings up
 * before each test. SplashVM logs in to get a token, ActivityBookMarkVM saves a bookmark with it,
 * and BookMarkVM then fetches the English list with the same token. Each step waits on a LiveData
 * through awaitValue before the next one starts.
 */
package com.nornefen.viewmodel

import android.os.Looper.getMainLooper
import androidx.lifecycle.LiveData
import com.nornefen.Launcher
import com.nornefen.utils.NewsConstant
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A story bookmarked from the player shows first in the library's bookmark list. */
@RunWith(RobolectricTestRunner::class)
class BookMarkVMTest {

    @Before
    fun backend() {
        Launcher.startBackend()
    }

    @Test
    fun bookmarkedStoryLeadsTheBookmarkList() {
        val splash = SplashVM()
        splash.loginUser("9876543210")
        val token = NewsConstant.BEARER + awaitValue(splash.token)

        val player = ActivityBookMarkVM()
        player.token.value = token
        player.saveBookmark(3, 1)
        assertEquals("1", awaitValue(player.saveWatchResponse)!!.result)

        val library = BookMarkVM()
        library.token.value = token
        library.lang.value = "en"
        library.getBookMarkList()

        val list = awaitValue(library.newslistResponse)!!
        // The backend puts marks made less than a day ago in day_one, newest mark first, so the
        // bookmark just saved should sit at index 0.
        assertEquals(3, list.day_one!![0]!!.id)
        assertEquals(1, list.day_one!![0]!!.is_bookmarked)
    }

    /**
     * Polls for up to 10 s, sleeping 20 ms and then running the main looper's pending tasks so
     * that posted values reach the LiveData. On timeout it returns null, which the callers' !!
     * turns into a failure.
     */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
        return data.value
    }
}
