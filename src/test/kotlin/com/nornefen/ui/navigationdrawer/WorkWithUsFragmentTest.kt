/*
 * Drives the work-with-us application screen end to end for a signed-in user. The success test
 * writes a small PDF into external storage, grants the storage permission, and starts the app's
 * file picker from the photo view. It picks the first listed file and hands the picker's result
 * back to the first activity by hand, because Robolectric does not deliver results between
 * activities by itself. It then fills role, CTC and experience, submits, and compares the bytes
 * stored at the sent CV address with the picked file. The refusal test checks that a missing CTC
 * is reported before a missing CV.
 */
package com.nornefen.ui.navigationdrawer

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.R
import com.nornefen.ui.navigationdrawer.SettingsScreens.fragmentIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.idle
import com.nornefen.ui.navigationdrawer.SettingsScreens.openFromMenu
import com.nornefen.ui.navigationdrawer.SettingsScreens.signIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.userDetail
import com.nornefen.ui.navigationdrawer.SettingsScreens.waitUntil
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.filepicker.NormalFilePickActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Work with us: role, CTC, experience, a CV PDF from the file picker -> S3 upload (stored as the picked file) -> POST workWithUs. */
@RunWith(RobolectricTestRunner::class)
class WorkWithUsFragmentTest {
    @Before
    fun setUp() = signIn()

    @Test
    fun applicationWithPickedCvIsSent() {
        val activity = openFromMenu("workwithus", userDetail()).get()
        val fragment = fragmentIn(activity) as WorkWithUsFragment
        // The file goes under a Download folder in Robolectric's external storage directory.
        // mkdirs creates the folder when it is missing and does nothing when it already exists.
        val cv = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }.resolve("cv.pdf")
        // Small known content, so the stored copy can be compared byte for byte at the end.
        cv.writeText("%PDF-1.4\n%%EOF\n")
        // Granted before the click, so the screen finds the permission already held when the photo
        // view is tapped.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.imgPhoto).performClick()
        // Takes the intent that the click recorded. It is reused below so that the result goes
        // back under the same request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(NormalFilePickActivity::class.java, pick.intent).setup().get()
        // the picker lists the storage's files off the main thread
        assertTrue(waitUntil { picker.findViewById<RecyclerView>(R.id.rv_file_pick).childCount > 0 })
        picker.findViewById<RecyclerView>(R.id.rv_file_pick).getChildAt(0).performClick()
        picker.findViewById<View>(R.id.rl_done).performClick()
        // Feeds the picker's result code and data back to the first activity under the original
        // request intent, as the system would on return.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        // The file name shown on screen proves that the picked result reached the fragment.
        assertEquals("cv.pdf", activity.findViewById<TextView>(R.id.tvFilename).text.toString())

        // Index 2 selects the third entry of the role spinner.
        activity.findViewById<Spinner>(R.id.spinnerRole).setSelection(2)
        activity.findViewById<EditText>(R.id.etCurrentCTC).setText("6 LPA")
        activity.findViewById<EditText>(R.id.etPriorExperience).setText("3 years")
        activity.findViewById<View>(R.id.btnSubmit).performClick()

        // Waits up to 60000 ms, longer than the default, because the submit first uploads the CV
        // and only then posts the application.
        assertTrue("the screen did not close", waitUntil(60000) { activity.isFinishing })
        assertEquals("Application received", ShadowToast.getTextOfLatestToast())
        // the CV address sent names the bucket and key that the backend's media store keeps it under
        val sent = URL(fragment.dataModel!!.cv_url)
        // substringBefore('.') keeps the host up to its first dot. A sent host of the form
        // bucket.rest with path /key therefore maps to BASEURL + media/uploads/bucket/key.
        val stored = URL(NewsConstant.BASEURL + "media/uploads/" + sent.host.substringBefore('.') + sent.path)
        assertArrayEquals("the stored CV is not the picked file", cv.readBytes(), stored.readBytes())
    }

    @Test
    fun applicationWithoutCtcOrCvIsRefused() {
        val activity = openFromMenu("workwithus", userDetail()).get()
        val submit = activity.findViewById<View>(R.id.btnSubmit)
        submit.performClick()
        idle()
        // With every field empty, the CTC check comes first, so enter_ctc is the toast shown.
        assertEquals(activity.getString(R.string.enter_ctc), ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.etCurrentCTC).setText("6 LPA")
        activity.findViewById<EditText>(R.id.etPriorExperience).setText("3 years")
        submit.performClick()
        idle()
        // With CTC and experience filled but no file picked, the next check in line is the CV,
        // which gives add_cv.
        assertEquals(activity.getString(R.string.add_cv), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
