/*
 * Opens two info screens from the menu. The privacy policy screen must hand some URL to its
 * WebView. The about-us screen must be the fragment shown, and it must close the activity on back.
 * Neither test waits in real time; only the main looper is idled.
 */
package com.nornefen.ui.navigationdrawer

import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.R
import com.nornefen.ui.navigationdrawer.SettingsScreens.backendUser
import com.nornefen.ui.navigationdrawer.SettingsScreens.fragmentIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.idle
import com.nornefen.ui.navigationdrawer.SettingsScreens.openFromMenu
import com.nornefen.ui.navigationdrawer.SettingsScreens.signIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.userDetail
import com.nornefen.ui.navigationdrawer.SettingsScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Privacy policy (a WebView) and about us. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyFragmentTest {
    @Before
    fun setUp() = signIn()

    @Test
    fun privacyPolicyLoadsItsPage() {
        val activity = openFromMenu("privacypolicy", userDetail()).get()
        val web = activity.findViewById<WebView>(R.id.webview)
        // Only non-emptiness is checked, so any URL the screen loads passes.
        assertTrue(!org.robolectric.Shadows.shadowOf(web).lastLoadedUrl.isNullOrEmpty())
    }

    @Test
    fun aboutUsShowsAndBackCloses() {
        val activity = openFromMenu("aboutusfragment", userDetail()).get()
        assertTrue(fragmentIn(activity) is AboutUsFragment)
        // The back press is queued on the main looper, so idle runs it before isFinishing is read.
        activity.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }
}
