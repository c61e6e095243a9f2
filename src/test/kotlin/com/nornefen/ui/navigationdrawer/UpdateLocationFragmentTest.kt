/*
 * Exercises the city-update screen opened from the settings menu, with a user signed in before
 * each test. The first test waits for the popular-city list to fill, types a city, saves, and
 * checks both that the activity finishes and that the backend's user record now holds that city.
 * The second test saves with nothing typed and expects the enter_city toast, with the screen left
 * open.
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

/** Update city (GET getPopularCities, POST userCityUpdate). */
@RunWith(RobolectricTestRunner::class)
class UpdateLocationFragmentTest {
    @Before
    fun setUp() = signIn()

    @Test
    fun popularCitiesShowAndTheTypedCityIsSaved() {
        val activity = openFromMenu("locationfragment", userDetail()).get()
        assertTrue(fragmentIn(activity) is UpdateLocationFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rcvLocation)
        // The list loads asynchronously, so waitUntil polls until the adapter reports at least one
        // item. A missing adapter counts as zero items, not as an error.
        assertTrue("no popular cities", waitUntil { (list.adapter?.itemCount ?: 0) > 0 })

        activity.findViewById<EditText>(R.id.etCity).setText("Jaipur")
        activity.findViewById<Button>(R.id.btnSave).performClick()

        assertTrue("the screen did not close", waitUntil { activity.isFinishing })
        assertEquals("Jaipur", backendUser().get("city").asString)
    }

    @Test
    fun emptyCityIsRefused() {
        val activity = openFromMenu("locationfragment", userDetail()).get()
        // The city field is still empty here, so the save has to be refused.
        activity.findViewById<Button>(R.id.btnSave).performClick()
        // Lets pending main-thread work run, so the toast posted by the click can be read.
        idle()
        assertEquals(activity.getString(R.string.enter_city), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
