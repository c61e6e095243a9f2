/*
 * Exercises the edit-profile flow reached through the profile screen's edit button. It sets the
 * name, a gender, a date picked in a dialog and a photo chosen through the Pix picker activity.
 * Saving must return to ProfileFragment, and the backend record is then checked for the new name,
 * gender and date. The photo upload is queued as JobScheduler work, so the test first checks that
 * the job is pending. It then runs ProfileUploadService's work itself on a separate thread and
 * compares the stored file's bytes with the picked file's. A second test checks the two local
 * validation toasts.
 */
package com.nornefen.ui.navigationdrawer

import android.Manifest
import android.app.job.JobScheduler
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.Launcher
import com.nornefen.R
import com.nornefen.service.ProfileUploadService
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.navigationdrawer.SettingsScreens.backendUser
import com.nornefen.ui.navigationdrawer.SettingsScreens.fragmentIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.idle
import com.nornefen.ui.navigationdrawer.SettingsScreens.openFromMenu
import com.nornefen.ui.navigationdrawer.SettingsScreens.signIn
import com.nornefen.ui.navigationdrawer.SettingsScreens.userDetail
import com.nornefen.ui.navigationdrawer.SettingsScreens.waitUntil
import com.nornefen.utils.pix_picker.pix.Pix
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Profile from the menu -> edit profile (POST userProfileUpdate), photo from Pix -> ProfileUploadService -> POST updateProfilePicture; the stored photo is the picked file. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @Before
    fun setUp() = signIn()

    /**
     * The shared entry point opens the profile screen, taps edit and asserts that
     * EditProfileFragment is in the container, so both tests start from the same state.
     */
    private fun openEditProfile(): MainActivity {
        val activity = openFromMenu("profilefragment", userDetail()).get()
        activity.findViewById<View>(R.id.btnEditProfile).performClick()
        idle()
        assertTrue(fragmentIn(activity) is EditProfileFragment)
        return activity
    }

    @Test
    fun editedProfileAndPickedPhotoAreSaved() {
        val activity = openEditProfile()
        // Writes an 8x8 PNG into the public pictures folder, so the picker has an image to list as
        // its first row.
        val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }, "me.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The camera permission is granted up front so that tapping the photo starts the picker,
        // which is then read as the next activity started for result.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.imgTakePic).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker is built as its own activity from the recorded intent. Tapping its first row
        // sets its result, which is then delivered back to the profile activity by hand through
        // receiveResult.
        val pix = Robolectric.buildActivity(Pix::class.java, pick.intent).setup().get()
        pix.findViewById<RecyclerView>(R.id.rvPix).getChildAt(0).performClick()
        shadowOf(activity).receiveResult(pick.intent, shadowOf(pix).resultCode, shadowOf(pix).resultIntent)

        activity.findViewById<EditText>(R.id.etName).setText("Asha Rao")
        // This option is the one the backend must later hold as "other".
        activity.findViewById<View>(R.id.llOthers).performClick()
        activity.findViewById<View>(R.id.etDob).performClick()
        idle()
        val dob = ShadowDialog.getLatestDialog()
        // DatePicker months are zero-based, so (1990, 4, 14) is 14 May 1990, which the backend
        // stores as "14-5-1990" without zero padding.
        dob.findViewById<DatePicker>(R.id.datePicker).updateDate(1990, 4, 14)
        dob.findViewById<View>(R.id.mdtp_ok).performClick()
        activity.findViewById<View>(R.id.btnSave).performClick()

        assertTrue("the profile did not come back", waitUntil { fragmentIn(activity) is ProfileFragment })
        assertEquals("Asha Rao", activity.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("other", backendUser()["gender"].asString)
        assertEquals("14-5-1990", backendUser()["dob"].asString)
        // the system runs the upload the screen queued, with the picked photo's path
        val jobs = activity.application.getSystemService(JobScheduler::class.java).allPendingJobs
        assertTrue(jobs.any { it.service.className == ProfileUploadService::class.java.name })
        val upload = Robolectric.buildService(ProfileUploadService::class.java).create().get()
        // The work runs on its own thread, and join blocks until it ends. The "editprofile" extra
        // carries the picked file's absolute path.
        Thread { Launcher.handleWork(upload, Intent().putExtra("editprofile", photo.absolutePath)) }.apply { start(); join() }
        // The stored name must end with "_me.png", the picked file's name after a prefix, so the
        // wait ends once the new picture is recorded.
        assertTrue("the photo was not saved", waitUntil { backendUser()["profile_pic"]?.asString.orEmpty().endsWith("_me.png") })
        // Downloading the stored URL and comparing byte for byte shows that the uploaded content
        // matches the picked file.
        assertArrayEquals("the stored photo is not the picked file", photo.readBytes(), URL(backendUser()["profile_pic"].asString).readBytes())
    }

    @Test
    fun profileWithoutNameOrDateIsRefused() {
        val activity = openEditProfile()
        val name = activity.findViewById<EditText>(R.id.etName)
        val save = activity.findViewById<View>(R.id.btnSave)
        // The name is cleared first and the date only afterwards, so each toast is checked against
        // exactly one missing field.
        name.setText("")
        save.performClick()
        idle()
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast())
        name.setText("Asha")
        activity.findViewById<EditText>(R.id.etDob).setText("")
        save.performClick()
        idle()
        assertEquals("Please Select Date of Birth", ShadowToast.getTextOfLatestToast())
        // Both refusals leave the edit screen in place rather than returning to ProfileFragment.
        assertTrue(fragmentIn(activity) is EditProfileFragment)
    }
}
