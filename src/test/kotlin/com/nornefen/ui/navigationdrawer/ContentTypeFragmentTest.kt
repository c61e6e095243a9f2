/*
 * Checks that picking a content type and saving it finishes the activity. The list is filled from
 * the backend asynchronously, so the test waits for at least one row before touching it. It then
 * forces the first row's checkbox into the checked state, whatever the server returned, and taps
 * save.
 */
package com.nornefen.ui.navigationdrawer

import android.widget.CheckBox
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

/** Content-type preference (GET userPreferedContent, POST updateUserPreferedContent). */
@RunWith(RobolectricTestRunner::class)
class ContentTypeFragmentTest {
    @Before
    fun setUp() = signIn()

    @Test
    fun chosenContentTypeIsSaved() {
        val activity = openFromMenu("contentfragment", userDetail()).get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvPrefrence)
        // Rows appear only after the GET reply is bound, so childCount is polled rather than read
        // once.
        assertTrue("no content types", waitUntil { list.childCount > 0 })
        val first = list.getChildAt(0).findViewById<CheckBox>(R.id.chTextshape)
        // Unchecking an already checked box first means the next click always leaves it checked,
        // so the saved choice is known whichever state the server sent.
        if (first.isChecked) first.performClick()
        first.performClick()
        activity.findViewById<Button>(R.id.btnSave).performClick()
        // Finishing the activity is the only sign of a successful save checked here.
        assertTrue("the screen did not close", waitUntil { activity.isFinishing })
    }
}
