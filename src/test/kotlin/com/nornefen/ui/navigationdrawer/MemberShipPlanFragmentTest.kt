/*
 * Checks that the buy button starts an external checkout activity for result, and that the click
 * alone gives the backend user no plan. Robolectric records activities started for result instead
 * of launching them. The test therefore inspects the next recorded intent's component class name,
 * then queries the backend directly through backendUser.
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

/** Membership plan: the Razorpay checkout opens; nothing on this path grants a plan. */
@RunWith(RobolectricTestRunner::class)
class MemberShipPlanFragmentTest {
    @Before
    fun setUp() = signIn()

    @Test
    fun buyOpensTheCheckoutAndGrantsNothing() {
        val activity = openFromMenu("membershiplan", userDetail()).get()
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        idle()
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        // The null check on started short-circuits, so a missing intent fails this assertion with
        // its message.
        assertTrue("no checkout opened", started != null && started.intent.component!!.className.startsWith("com.razorpay"))
        // backendUser reads the stored record over HTTP, so this checks the server's state, not
        // the screen's.
        assertFalse(backendUser().has("plan"))
    }
}
