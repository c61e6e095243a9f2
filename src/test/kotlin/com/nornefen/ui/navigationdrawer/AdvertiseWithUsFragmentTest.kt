/*
 * Drives the advertise-with-us screen inside Robolectric. Each test signs in, then opens
 * MainActivity through the profile-menu route with the key "advertisewithus". It fills the four
 * form fields through the shared fill helper, which also taps submit. A valid form must finish the
 * activity after the network reply, so that case polls with waitUntil. A malformed email is
 * refused before any request is sent, so idling the main looper is enough before the toast is
 * read.
 */
package com.nornefen.ui.navigationdrawer

import android.text.InputType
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

/** Advertise with us (POST advertiseWithUs); an invalid email is refused. */
@RunWith(RobolectricTestRunner::class)
class AdvertiseWithUsFragmentTest {
    /**
     * Runs before each test, so the backend is up and a token is stored before any screen reads
     * it.
     */
    @Before
    fun setUp() = signIn()

    /**
     * Only the email varies between tests, so a refusal can come only from the email check. The
     * helper clicks submit itself, so callers must not click again.
     */
    private fun fill(activity: android.app.Activity, email: String) {
        activity.findViewById<EditText>(R.id.etFrimName).setText("Acme Media")
        activity.findViewById<EditText>(R.id.etContactNummber).setText("9876500000")
        activity.findViewById<EditText>(R.id.etContactEmail).setText(email)
        activity.findViewById<EditText>(R.id.etAdvertising).setText("50000")
        activity.findViewById<Button>(R.id.btnSubmit).performClick()
    }

    @Test
    fun enquiryIsSentAndTheScreenCloses() {
        val activity = openFromMenu("advertisewithus", userDetail()).get()
        // the budget is read as a number: its field takes digits only
        assertEquals(InputType.TYPE_CLASS_NUMBER, activity.findViewById<EditText>(R.id.etAdvertising).inputType)
        fill(activity, "ads@acme.example")
        // The reply arrives on another thread, so isFinishing is polled in real time; a single
        // idle could check it too early.
        assertTrue("the screen did not close", waitUntil { activity.isFinishing })
    }

    @Test
    fun invalidEmailIsRefused() {
        val activity = openFromMenu("advertisewithus", userDetail()).get()
        fill(activity, "not-an-email")
        idle()
        assertEquals(activity.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast())
        // The refusal path never reaches the network, and the activity staying open shows that the
        // form was not sent.
        assertFalse(activity.isFinishing)
    }
}
