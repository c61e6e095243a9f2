/*
 * Covers the feedback screen opened with the key "feedbackfragment". A filled description is
 * posted, then the activity closes and shows a thanks toast. An empty description is stopped by a
 * local check and leaves the screen open. The success test waits with waitUntil because the close
 * follows a network reply; the refusal test only idles the main looper.
 */
package com.nornefen.ui.navigationdrawer

import android.widget.Button
import android.widget.EditText
import com.nornefen.R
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

/** Feedback from the profile menu (POST userFeedback). */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {
    @Before
    fun setUp() = signIn()

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        val activity = openFromMenu("feedbackfragment", userDetail()).get()
        // Confirms the key routes MainActivity's container to FeedbackFragment before the view
        // lookups depend on it.
        assertTrue(SettingsScreens.fragmentIn(activity) is FeedbackFragment)
        activity.findViewById<EditText>(R.id.blDesc).setText("More local news, please")
        activity.findViewById<Button>(R.id.btnSubmit).performClick()

        assertTrue("the screen did not close", waitUntil { activity.isFinishing })
        // The latest toast is read only after the close has been seen, so it is the message that
        // came with the close.
        assertEquals(activity.getString(R.string.feedback_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val activity = openFromMenu("feedbackfragment", userDetail()).get()
        // No text is set, so the description is empty when submit is pressed.
        activity.findViewById<Button>(R.id.btnSubmit).performClick()
        idle()

        assertEquals(activity.getString(R.string.feedback_validation), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
