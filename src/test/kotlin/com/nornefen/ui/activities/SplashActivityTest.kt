/*
 * Checks where SplashActivity sends the user at start and how the first-run language choice is
 * stored. Without "islanguage" the splash opens LanguageActivity and schedules two daily alarms.
 * With a language set, the destination depends on a Firebase phone sign-in, the backend's answer
 * for that number, and the "isloginskip" preference. routeFromSplash builds the splash, advances 1
 * s of virtual time for its delayed routing, then awaitStarted polls in real time for the activity
 * it starts. signInWithFirebase must run before routing, since the splash reads the signed-in
 * user.
 */
package com.nornefen.ui.activities

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.FirebaseException
import com.nornefen.Launcher
import com.nornefen.R
import com.nornefen.receiver.OurBroadcastReceiver
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Start-up routing and the first-run language choice. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Launcher.startBackend()
        // Each test starts with no Firebase user; the tests that need one sign in themselves.
        FirebaseAuth.getInstance().signOut()
        // the manifest's provider, which Android creates at start, sets up the Facebook SDK
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.nornefen.FacebookInitProvider")
    }

    @Test
    fun firstRunOpensLanguageAndSetsTheTwoDailyAlarms() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // One second of virtual time lets the splash's delayed routing fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000))

        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val alarms = shadowOf(splash.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Exactly two alarms, so a third one or a missing one fails here.
        assertEquals(2, alarms.size)
        // The first alarm's PendingIntent is aimed at OurBroadcastReceiver.
        assertEquals(OurBroadcastReceiver::class.java.name, shadowOf(alarms[0].operation).savedIntent.component!!.className)
        assertEquals("09:00 AM", NewsUtils.getPref("alarm1", context))
        assertEquals("06:00 PM", NewsUtils.getPref("alarm2", context))
    }

    @Test
    fun signedInPhoneUserIsLoggedInAndOpensTheFeed() {
        NewsUtils.putPrefBoolean("islanguage", true, context)
        // The bare number is passed; signInWithFirebase adds the +91 prefix.
        signInWithFirebase("9876543210")

        val next = routeFromSplash()

        assertEquals(NewsListActivity::class.java.name, next.component!!.className)
        assertNotNull(NewsUtils.getPref(NewsConstant.TOKEN, context))
        // The backend's answer for this number marks the user as type "2".
        assertEquals("2", NewsUtils.getUserType(context))
    }

    @Test
    fun unknownNumberGoesToSignInToRegister() {
        NewsUtils.putPrefBoolean("islanguage", true, context)
        signInWithFirebase("9000000071")

        val next = routeFromSplash()

        assertEquals(SigninActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("issplash", false))
        // The number handed on is the bare one, without the +91 prefix.
        assertEquals("9000000071", next.getStringExtra("phonenumber"))
    }

    @Test
    fun skippedLoginOpensTheFeedAndNoOneSignedInOpensSignIn() {
        NewsUtils.putPrefBoolean("islanguage", true, context)
        // With a language set but neither a Firebase user nor a skip, the splash opens sign-in.
        assertEquals(SigninActivity::class.java.name, routeFromSplash().component!!.className)

        // Preferences persist within the test, so this second run differs from the first only by
        // the skip flag.
        NewsUtils.putPrefBoolean("isloginskip", true, context)
        assertEquals(NewsListActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun hindiSetsTheLanguageAndOpensSignIn() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        language.findViewById<android.view.View>(R.id.tvHindi).performClick()
        shadowOf(getMainLooper()).idle()

        assertEquals("hi", NewsUtils.getPref("language", context))
        assertTrue(NewsUtils.getPrefBoolean("islanguage", context))
        assertEquals(SigninActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)
        // The activity's own resources switch to the Hindi locale, not just the stored preference.
        assertEquals("hi", language.resources.configuration.locales[0].language)
    }

    /** Runs the splash's delayed routing and waits (in real time) for the activity it starts. */
    private fun routeFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000))
        return awaitStarted(splash)
    }

    private fun awaitStarted(activity: Activity): Intent {
        // Ten seconds of real time, with each round sleeping 20 ms and draining the main looper
        // before looking for a started activity.
        val deadline = System.currentTimeMillis() + 10_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        // Asserted before the !!, so a timeout is reported as a failed assertion rather than a
        // null error.
        assertNotNull(next)
        return next!!
    }

    /** Signs the number in with the Firebase Auth stand-in and the code it issued. */
    private fun signInWithFirebase(phone: String) {
        var verificationId: String? = null
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder().setPhoneNumber("+91$phone")
                .setTimeout(60L, TimeUnit.SECONDS)
                .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                    override fun onVerificationFailed(exception: FirebaseException) {}
                    // Only the verification id is kept. If verification fails, this callback never
                    // runs, the id stays null and the !! below throws.
                    override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
                        verificationId = id
                    }
                }).build())
        // Delivers the verification callbacks queued on the main looper, so verificationId is set
        // before it is used.
        shadowOf(getMainLooper()).idle()
        FirebaseAuth.getInstance().signInWithCredential(
                PhoneAuthProvider.getCredential(verificationId!!, PhoneAuthProvider.lastIssuedCode(phone)))
        shadowOf(getMainLooper()).idle()
    }
}
