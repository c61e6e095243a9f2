/*
 * Checks NewsUtils' preference helpers and its offline-file lookup on Robolectric's application
 * context. The auth value is BEARER plus the stored token. An unset count reads as null while a
 * stored 0 reads as 0, and flags default to false. A file in filesDir named like the URL's last
 * segment is found and marks the URL as needing no fetch.
 */
package com.nornefen.utils

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NewsUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun tokenIsBearerPlusStoredTokenAndGuestAfterSignOut() {
        NewsUtils.putPref(NewsConstant.TOKEN, "seed-user-token", context)
        assertEquals("Bearer seed-user-token", NewsUtils.getToken(context))

        // signing out stores null: the screens then see the guest token
        NewsUtils.putPref(NewsConstant.TOKEN, null, context)
        // Kotlin writes null as the text null when concatenating, so the expected value is the
        // BEARER prefix followed by that text.
        assertEquals(NewsConstant.BEARER + null, NewsUtils.getToken(context))
    }

    @Test
    fun countIsNullUntilStoredAndFlagsDefaultToFalse() {
        assertNull(NewsUtils.getPrefCount("appcount", context))
        NewsUtils.putPrefCount("appcount", 0, context)
        // Zero comes back as a stored value, distinct from the null returned before anything was
        // stored.
        assertEquals(0, NewsUtils.getPrefCount("appcount", context))

        assertFalse(NewsUtils.getPrefBoolean("islanguage", context))
        NewsUtils.putPrefBoolean("islanguage", true, context)
        assertTrue(NewsUtils.getPrefBoolean("islanguage", context))
    }

    @Test
    fun downloadedFileIsFoundAndNotFetchedAgain() {
        val url = "http://127.0.0.1/media/tone.wav"
        // Before the file exists, the lookup gives an empty string and checkData reports that the
        // URL still needs fetching.
        assertEquals("", NewsUtils.getPathOflineFile(url, context))
        assertTrue(NewsUtils.checkData(url, context))

        val file = File(context.filesDir, "tone.wav")
        file.writeText("x")
        assertEquals(file.absolutePath, NewsUtils.getPathOflineFile(url, context))
        assertFalse(NewsUtils.checkData(url, context))

        // no value, or the text "null", is nothing to fetch
        assertFalse(NewsUtils.checkData(null, context))
        assertFalse(NewsUtils.checkData("null", context))
    }
}
