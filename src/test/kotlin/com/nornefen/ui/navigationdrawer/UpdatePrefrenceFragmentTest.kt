/*
 * Exercises the news-preference screen opened from the settings menu for a signed-in user. Saving
 * after select-all must finish the activity, send an updateData broadcast through the application,
 * and leave the backend user with one preference per listed topic. Clearing every topic must
 * instead raise a toast and keep the screen open. Both tests wait for the topic list to fill
 * before touching tvSelectAll, so the toggle has topics to act on.
 */
package com.nornefen.ui.navigationdrawer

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

/** Edit news preferences (GET getPreferences, POST updateUserPreference). */
@RunWith(RobolectricTestRunner::class)
class UpdatePrefrenceFragmentTest {
    @Before
    fun setUp() = signIn()

    @Test
    fun selectAllIsSavedAndTheMenuIsToldToRefresh() {
        val activity = openFromMenu("prefrencefragment", userDetail()).get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvPrefrence)
        // A missing adapter counts as zero, so this keeps polling until the topics have arrived.
        assertTrue("no topics", waitUntil { (list.adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<TextView>(R.id.tvSelectAll).performClick()
        activity.findViewById<Button>(R.id.btnSave).performClick()

        assertTrue("the screen did not close", waitUntil { activity.isFinishing })
        // broadcastIntents records every broadcast sent through the application, so this check
        // does not depend on any receiver being registered.
        val broadcasts = org.robolectric.Shadows.shadowOf(activity.application).broadcastIntents
        assertTrue(broadcasts.any { it.action == "updateData" })
        // With every topic selected, the array saved on the backend user is as long as the
        // adapter's item count. A partial save would give a shorter array and fail here.
        assertEquals(list.adapter!!.itemCount, backendUser().getAsJsonArray("preferences").size())
    }

    @Test
    fun nothingSelectedIsRefused() {
        val activity = openFromMenu("prefrencefragment", userDetail()).get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvPrefrence)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // select all, then clear all
        activity.findViewById<TextView>(R.id.tvSelectAll).performClick()
        // A second tap on the same toggle undoes the first.
        activity.findViewById<TextView>(R.id.tvSelectAll).performClick()
        activity.findViewById<Button>(R.id.btnSave).performClick()
        idle()
        // The expected text is a literal rather than a string resource, so it must match the
        // screen's message character for character.
        assertEquals("Please Select Prefrence", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
