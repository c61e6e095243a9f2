/*
 * Each test picks a language on a language screen, taps Save, and then checks the stored
 * "language" preference, the NewsListActivity that is started, and the "lang" field of the backend
 * user. The signed-in path uses UpdateLanguageActivity. The guest path creates a guest through the
 * sign-in screen's Skip and uses SkipUpdateLanguageActivity, checking the backend record found
 * under the guest's SKIPTOKEN. resetLanguage runs after every test and sets the JVM default locale
 * and the signed-in user's backend language back to English, so later tests do not start in Hindi.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.nornefen.R
import com.nornefen.api.Api
import com.nornefen.api.ApiInterface
import com.nornefen.model.SaveLanguage
import com.nornefen.ui.navigationdrawer.SettingsScreens
import com.nornefen.ui.navigationdrawer.SettingsScreens.backendUser
import com.nornefen.ui.navigationdrawer.SettingsScreens.idle
import com.nornefen.ui.navigationdrawer.SettingsScreens.waitUntil
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Change language from the menu (POST setLanguage, locale switch, back to the feed), signed in or as a guest. */
@RunWith(RobolectricTestRunner::class)
class UpdateLanguageActivityTest {

    @After
    fun resetLanguage() {
        // The JVM default Locale is shared by every test in the process, so it is set back to
        // English here.
        java.util.Locale.setDefault(java.util.Locale.ENGLISH)
        val model = SaveLanguage()
        model.lang = "en"
        // Only USER_TOKEN's user is reset, and the response is ignored; the guest test leaves its
        // own guest on "en" by ending its loop on English.
        Api.getClient()!!.create(ApiInterface::class.java)
            .saveLanguage(NewsConstant.BEARER + SettingsScreens.USER_TOKEN, model).execute()
    }

    @Test
    fun signedInUserSwitchesToHindiAndReturnsToTheFeed() {
        SettingsScreens.signIn()
        val activity = Robolectric.buildActivity(UpdateLanguageActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.tvHindi).performClick()
        // Hindi has to be selected before Save, because Save stores whatever language is selected
        // at that moment.
        activity.findViewById<Button>(R.id.btnSave).performClick()
        idle()

        assertEquals("hi", NewsUtils.getPref("language", activity))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsListActivity::class.java.name, next.component!!.className)
        // The flag is tested with a bit mask, so other flags may be set alongside CLEAR_TASK.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        // The backend update is polled because it can land after the screen has already moved on
        // to the feed.
        assertTrue("the backend kept the old language", waitUntil { backendUser().get("lang").asString == "hi" })
        // The activity's own resources must report Hindi, which shows the locale was switched in
        // the configuration as well as in the preference.
        assertEquals("hi", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun guestSwitchesLanguageWithTheGuestsOwnToken() {
        // The token string "null" is stored, and Firebase is then signed out so Skip starts with
        // no Firebase user.
        SettingsScreens.signIn("null")
        FirebaseAuth.getInstance().signOut()
        // Skip on the sign-in screen makes the guest, whose token the app keeps apart
        Robolectric.buildActivity(SigninActivity::class.java).setup().get().findViewById<View>(R.id.tvSkip).performClick()
        // The guest token is stored asynchronously after Skip, so the test waits until SKIPTOKEN
        // is non-null.
        assertTrue(waitUntil { NewsUtils.getPref(NewsConstant.SKIPTOKEN, RuntimeEnvironment.getApplication()) != null })
        val guest = NewsUtils.getPref(NewsConstant.SKIPTOKEN, RuntimeEnvironment.getApplication())!!

        // Hindi and then English: the second pass checks switching back and also leaves the guest
        // in English. Each pass builds a fresh activity, because Save starts the feed.
        for (lang in listOf("hi", "en")) {
            val activity = Robolectric.buildActivity(SkipUpdateLanguageActivity::class.java).setup().get()
            activity.findViewById<TextView>(if (lang == "hi") R.id.tvHindi else R.id.tvEnglish).performClick()
            activity.findViewById<Button>(R.id.btnSave).performClick()
            idle()

            assertEquals(lang, NewsUtils.getPref("language", activity))
            assertEquals(NewsListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // backendUser(guest) reads the record under the guest's token, which shows the guest
            // screen sent that token rather than USER_TOKEN.
            assertTrue("the backend kept the guest's old language", waitUntil { backendUser(guest).get("lang").asString == lang })
        }
    }
}
