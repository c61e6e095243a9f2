/*
 * Checks under Robolectric that setNewLocale stores a language code under the "language"
 * preference and returns a context with that language's strings, that setLocale reads the stored
 * code back, and that "en" switches back to English.
 */
package com.nornefen.utils.languagechange

import com.nornefen.R
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.NorneFenApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {

    @Test
    fun switchingToHindiIsStoredAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        // The !! turns a null localeManager into an immediate test failure rather than a later
        // one.
        val manager = NorneFenApplication.localeManager!!

        val hindi = manager.setNewLocale(app, "hi")
        assertEquals("hi", NewsUtils.getPref("language", app))
        assertEquals("खेल", hindi.getString(R.string.topic_sports))

        // a later screen picks the stored language up again
        assertEquals("खेल", manager.setLocale(app).getString(R.string.topic_sports))

        val english = manager.setNewLocale(app, "en")
        assertEquals("Sports", english.getString(R.string.topic_sports))
    }
}
