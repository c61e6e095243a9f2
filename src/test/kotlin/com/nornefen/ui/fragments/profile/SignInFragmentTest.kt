/*
 * Walks the sign-in flows, starting from the screens the app opens and running against the backend
 * started through Launcher. The flows are phone code, Google and Facebook accounts, guest skip,
 * terms, and rejected input. Each screen is built from the intent the previous one started, so the
 * tests follow the real order of screens. The private helpers cover the shared steps: requesting
 * and typing a code, the two-page registration, and polling until a screen starts its next
 * activity. setUp signs Firebase out and creates the Facebook init provider, so every test starts
 * with no Firebase user and the SDK set up.
 */
package com.nornefen.ui.fragments.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.nornefen.Launcher
import com.nornefen.NoActivityOfMissingApps
import com.nornefen.backend.FacebookGraph
import com.nornefen.R
import com.nornefen.ui.activities.LanguageActivity
import com.nornefen.ui.activities.SigninActivity
import com.nornefen.ui.activities.SplashActivity
import com.nornefen.ui.navigationdrawer.SettingsScreens
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sign in, registration and the social start, through the screens as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Launcher.startBackend()
        // Signing out here stops a user left by an earlier test from sending the screens straight
        // to the feed.
        FirebaseAuth.getInstance().signOut()
        // the manifest's provider, which Android creates at start, sets up the Facebook SDK
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.nornefen.FacebookInitProvider")
    }

    @Test
    fun newUserSignsInRegistersAndOpensTheFeed() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // One second of main looper time lets the splash's posted work run and start its next
        // screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000))
        // The language screen is built from the exact intent the splash started, and tapping
        // English then starts the sign-in screen.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        language.findViewById<View>(R.id.tvEnglish).performClick()
        val signin = Robolectric.buildActivity(SigninActivity::class.java, shadowOf(language).nextStartedActivity).setup().get()

        // This number is unknown to the backend, so a code sign-in leads on to registration.
        signInWithCode(signin, "9000000123")
        register(signin)

        val feed = awaitStarted(signin)
        assertEquals(NewsListActivity::class.java.name, feed.component!!.className)
        assertNotNull(NewsUtils.getPref(NewsConstant.TOKEN, context))
    }

    @Test
    fun newGoogleUserRegistersAndTheNextStartGoesStraightToTheFeed() {
        // Marks the language as already chosen, so the later splash start can go to the feed
        // without the language screen.
        NewsUtils.putPrefBoolean("islanguage", true, context)
        val signin = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        signin.findViewById<View>(R.id.tvGoogle).performClick()
        // the device's account picker answers with an account the backend doesn't know
        shadowOf(signin).receiveResult(shadowOf(signin).nextStartedActivity, Activity.RESULT_OK,
                Launcher.googleSignInResult("Asha Rao", "asha.rao@example.com"))
        register(signin)

        assertEquals(NewsListActivity::class.java.name, awaitStarted(signin).component!!.className)
        val token = NewsUtils.getPref(NewsConstant.TOKEN, context)!!
        val user = SettingsScreens.backendUser(token)
        assertEquals("Asha Rao", user.get("name").asString)
        assertEquals("asha.rao@example.com", user.get("email").asString)
        // The city and the two preferences are the ones register enters.
        assertEquals("Delhi", user.get("city").asString)
        assertEquals(2, user.getAsJsonArray("preferences").size())

        // the next start signs the stored account in again through SocialEntry
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(NewsListActivity::class.java.name, awaitStarted(splash).component!!.className)
        // Signing in again issues a new token, which still belongs to the same backend user.
        assertNotEquals(token, NewsUtils.getPref(NewsConstant.TOKEN, context))
        assertEquals("Asha Rao", SettingsScreens.backendUser(NewsUtils.getPref(NewsConstant.TOKEN, context)!!).get("name").asString)
    }

    @Test
    @Config(shadows = [FacebookGraph::class, NoActivityOfMissingApps::class])
    fun facebookAccountGoesToSocialEntry() {
        // granted at install, as Android does; the SDK's login page needs it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        val signin = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        signin.findViewById<View>(R.id.tvFacebook).performClick()
        val login = Robolectric.buildActivity(FacebookActivity::class.java, shadowOf(signin).nextStartedActivity)
        // The calling activity has to be set before setup, so the login activity has someone to
        // return its result to.
        shadowOf(login.get()).setCallingActivity(signin.componentName)
        login.setup()
        shadowOf(getMainLooper()).idle()

        // the login page goes on to its redirect with the account's token
        val page = pageOf(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The redirect URL is built from the last URL the page loaded and passed straight to the
        // WebView client, as if the page had navigated there.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page,
                Launcher.oauthRedirect(shadowOf(page).lastLoadedUrl, "Ravi Kumar", "ravi.kumar@example.com"))
        shadowOf(getMainLooper()).idle()
        // The login activity's result code and data are handed back to the sign-in screen as its
        // activity result.
        shadowOf(signin).receiveResult(login.get().intent, shadowOf(login.get()).resultCode, shadowOf(login.get()).resultIntent)

        // An account the backend does not know opens the registration pager, found by its tag.
        assertNotNull(await { signin.supportFragmentManager.findFragmentByTag(DetailPagerFragment.TAG) })
        assertEquals("ravi.kumar@example.com", NewsUtils.getEmail(context))
        val user = SettingsScreens.backendUser(NewsUtils.getPref(NewsConstant.TOKEN, context)!!)
        assertEquals("Ravi Kumar", user.get("name").asString)
        assertEquals("ravi.kumar@example.com", user.get("email").asString)
    }

    @Test
    fun cancelledGoogleSignInStaysOnTheSignInScreen() {
        val signin = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        signin.findViewById<View>(R.id.tvGoogle).performClick()
        // A cancelled result carrying an empty account.
        shadowOf(signin).receiveResult(shadowOf(signin).nextStartedActivity, Activity.RESULT_CANCELED, Launcher.googleSignInResult(null, null))
        shadowOf(getMainLooper()).idle()

        assertTrue(signin.supportFragmentManager.findFragmentById(R.id.containersignIn) is SignInFragment)
        assertNull(shadowOf(signin).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())
        // No social flag is stored after a cancel.
        assertFalse(NewsUtils.getPrefBoolean("issocial", context))
    }

    @Test
    fun knownUserGoesStraightToTheFeed() {
        val signin = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        // This number belongs to an existing user, so no registration follows the code.
        signInWithCode(signin, "9876543210")

        assertEquals(NewsListActivity::class.java.name, awaitStarted(signin).component!!.className)
        assertNotNull(NewsUtils.getPref(NewsConstant.TOKEN, context))
        // The existing user's type is stored as "2".
        assertEquals("2", NewsUtils.getUserType(context))
    }

    @Test
    fun emptyOrShortNumberIsRefused() {
        val signin = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        signin.findViewById<View>(R.id.tvGetOtp).performClick()
        // An empty field is refused before any code is requested.
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast())

        signin.findViewById<EditText>(R.id.etPhone).setText("98765")
        signin.findViewById<View>(R.id.tvGetOtp).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast())
        // No code is issued for a number that is too short.
        assertNull(PhoneAuthProvider.lastIssuedCode("98765"))
    }

    @Test
    fun wrongCodeDoesNotSignIn() {
        val signin = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        requestCode(signin, "9000000456")
        val issued = PhoneAuthProvider.lastIssuedCode("9000000456")!!
        // The two candidates differ, so the typed code never equals the issued one.
        val wrong = if (issued == "000000") "111111" else "000000"
        typeCodeAndLogIn(wrong)

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(signin).nextStartedActivity)
    }

    @Test
    fun skipOpensTheFeedAsGuest() {
        val signin = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        signin.findViewById<View>(R.id.tvSkip).performClick()

        assertEquals(NewsListActivity::class.java.name, awaitStarted(signin).component!!.className)
        assertTrue(NewsUtils.getPrefBoolean("isloginskip", context))
        // Kotlin turns a null in string concatenation into the text "null", so the guest's token
        // is the bearer prefix followed by that text.
        assertEquals(NewsConstant.BEARER + null, NewsUtils.getToken(context))
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun termsOpenTheTermsPage() {
        val signin = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        signin.findViewById<View>(R.id.tvTerms).performClick()
        shadowOf(getMainLooper()).idle()

        assertTrue(signin.supportFragmentManager.findFragmentById(R.id.containersignIn) is TermConditionFragment)
    }

    /** Registration: two topics on page 1 (the list comes from the backend first), a city on page 2. */
    private fun register(signin: FragmentActivity) {
        // Waits first for the registration pager and then for the topic list to have items; takeIf
        // returns null until they arrive, so await keeps polling.
        assertNotNull(await { signin.supportFragmentManager.findFragmentByTag(DetailPagerFragment.TAG) })
        val topics = await { signin.findViewById<RecyclerView>(R.id.rcvPrefrence).takeIf { it.adapter!!.itemCount > 0 } }!!
        shadowOf(getMainLooper()).idle()
        topics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ffImg).performClick()
        // Positions 0 and 2 give the two topics the registered user is expected to have.
        topics.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ffImg).performClick()
        signin.findViewById<View>(R.id.linearNext).performClick()
        shadowOf(getMainLooper()).idle()

        // The location list has to load before the city is typed, so that Next accepts it.
        await { signin.findViewById<RecyclerView>(R.id.rcvLocation).adapter?.itemCount?.takeIf { it > 0 } }
        signin.findViewById<EditText>(R.id.etLocation).setText("Delhi")
        signin.findViewById<View>(R.id.linearNext).performClick()
    }

    /**
     * Searches depth-first through the view tree and returns the first WebView found, or null if
     * there is none.
     */
    private fun pageOf(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pageOf(g.getChildAt(it)) } }

    private fun signInWithCode(signin: FragmentActivity, phone: String) {
        requestCode(signin, phone)
        // The code the phone provider last issued for this number is read back, so the test never
        // has to know its value.
        typeCodeAndLogIn(PhoneAuthProvider.lastIssuedCode(phone)!!)
    }

    private fun requestCode(signin: FragmentActivity, phone: String) {
        signin.findViewById<EditText>(R.id.etPhone).setText(phone)
        signin.findViewById<View>(R.id.tvGetOtp).performClick()
        shadowOf(getMainLooper()).idle()
    }

    /** The code goes into the bottom sheet, whose Log in checks it. */
    private fun typeCodeAndLogIn(code: String) {
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.et_OTP).setText(code)
        // Tapping Log in makes the sheet check the typed code; idling afterwards lets the result
        // show.
        sheet.findViewById<View>(R.id.card_login).performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Polls every 20 ms, idling the main looper each time, for up to 10 s. A value available on
     * the first call returns at once, and null comes back if the time runs out.
     */
    private fun <T> await(get: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        var value = get()
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
            value = get()
        }
        return value
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call gets the next
     * activity started and not yet taken; the !! fails the test if nothing starts within 10 s.
     */
    private fun awaitStarted(activity: Activity): Intent = await { shadowOf(activity).nextStartedActivity }!!
}
