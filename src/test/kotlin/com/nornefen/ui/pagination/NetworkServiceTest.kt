/*
 * Calls the feed service directly, with no screen, and checks the guest paging contract. With a
 * page size of 10, page 1 holds exactly ten stories, page 2 reports current_page 2, the two pages
 * share no ids, and every page-1 story is English with non-empty detail. blockingGet runs each
 * RxJava call synchronously on the test thread.
 */
package com.nornefen.ui.pagination

import com.nornefen.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feed's pages as the data sources ask for them, against the backend stand-in. */
class NetworkServiceTest {

    @Test
    fun guestFeedComesInPagesThatFollowOneAnother() {
        Launcher.startBackend()
        val service = NetworkService.getService()

        val first = service.getNewsListWithOutToken(1, 10, "en").blockingGet()
        val second = service.getNewsListWithOutToken(2, 10, "en").blockingGet()

        assertEquals(10, first.result!!.size)
        assertEquals(2, second.meta!!.current_page)
        val firstIds = first.result!!.map { it.id }
        val secondIds = second.result!!.map { it.id }
        assertTrue(secondIds.isNotEmpty())
        assertTrue("pages overlap: $firstIds / $secondIds", firstIds.intersect(secondIds.toSet()).isEmpty())
        assertTrue(first.result!!.all { it.lang == "en" && !it.detail.isNullOrEmpty() })
    }
}
