/*
 * Shows the splash screen, then sends the user to the next screen based on stored preferences,
 * Firebase sign-in state, launch extras and login results. onCreate does the once-a-day tracker
 * setup and the launch counter, and registers a DroidNet connectivity listener. It then builds a
 * runnable that onResume posts with a one-second delay and onPause cancels. The runnable creates
 * SplashVM, starts login routing and the news prefetch, and registers observers that pick the next
 * activity. It also schedules two daily alarms on first use. Losing connectivity shows a bottom
 * dialog whose retry button reruns the login routing.
 */
package com.nornefen.ui.activities

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.kochava.base.Tracker
import com.nornefen.R
import com.nornefen.receiver.OurBroadcastReceiver
import com.nornefen.service.NewsContentService
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.SplashVM
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SplashActivity : BaseActivity() ,DroidListener{

    /**
     * Stays null until the splash runnable runs; userLogin and socialLogin dereference it with !!,
     * so they depend on that runnable having created it.
     */
    var viewModel: SplashVM? = null
    private var mDroidNet: DroidNet? = null
    /**
     * Non-null while the connectivity dialog is showing; onInternetConnectivityChanged checks it
     * so only one dialog is shown at a time.
     */
    private var internetDialog: Dialog? = null
    /**
     * Last connectivity state reported by DroidNet; the retry button only proceeds when this is
     * true.
     */
    var ischeckedInternet = false
    /**
     * Filled, together with contentId and isSuperAdmin, from the launch intent's extras inside the
     * runnable; the login observers use them to choose the destination after a successful login.
     */
    var notification = false
    var contentId: String? = null
    var isSuperAdmin = false

    /**
     * National part of the Firebase phone number; it is sent to loginUser and passed on to
     * SigninActivity when the server answers "User not found".
     */
    private var phoneNumber: String? = null
    private var phoneNumberwithcode: String? = null

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread, so the runnable runs on the UI thread.
     */
    private val splashHandler = Handler()
    /**
     * The runnable sets this to null when it starts, so later onResume calls post nothing and the
     * splash work runs only once.
     */
    private var splashRunnable: Runnable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        try {
            // Compares the stored date string with today's device date in dd-MM-yyyy form, so the
            // tracker is set up at most once per calendar day; on the first launch the preference
            // is null, so setup runs.
            if (NewsUtils.getPref("Date", this@SplashActivity) == null ||
                    NewsUtils.getPref("Date", this@SplashActivity) != SimpleDateFormat("dd-MM-yyyy").format(
                            Date())
            ) {
                // Today's date is saved before configuring, so the next launch on the same day
                // skips this block.
                NewsUtils.putPref(
                        "Date",
                        SimpleDateFormat("dd-MM-yyyy").format(Date()),
                        this@SplashActivity
                )
                Tracker.configure(
                        Tracker.Configuration(applicationContext)
                                .setAppGuid("YOUR_KOCHAVA_APP_GUID")
                                .setLogLevel(11))
            }

        } catch (e: Exception) {
            val errorMessage = e.message
            if (errorMessage != null) {
                Log.e("error", errorMessage)
            }
        }
        // Logs this event on every creation of the splash screen.
        AppEventsLogger.newLogger(this@SplashActivity).logEvent("AdClick")

        // Launch counter: a missing value starts at 1, otherwise it goes up by one, so a stored 2
        // becomes 3.
        if (NewsUtils.getPrefCount("appcount",this@SplashActivity)!=null){
            NewsUtils.putPrefCount("appcount",NewsUtils.getPrefCount("appcount",this@SplashActivity)!!+1,this@SplashActivity)
        }
        else{
            NewsUtils.putPrefCount("appcount",1,this@SplashActivity)
        }

        setContentView(R.layout.activity_splash)

        NewsUtils.statusBarcolor(this@SplashActivity, resources.getColor(R.color.white))
        Glide.get(this@SplashActivity.applicationContext).clearMemory()

        // init must come before getInstance; the listener added here is removed in onDestroy and
        // can fire before the splash runnable has run.
        DroidNet.init(this)
        mDroidNet = DroidNet.getInstance()
        mDroidNet!!.addInternetConnectivityListener(this)


        // Cleared first so that an onPause/onResume pair during the work below does not post it
        // again.
        splashRunnable = Runnable {
            splashRunnable = null
            val intent: Intent = this@SplashActivity.getIntent()
            // Extras exist only when the launcher passed them, for example from a notification;
            // without them the flags stay false and contentId stays null.
            if (intent.getExtras() != null) {
                val bundle: Bundle = intent.getExtras()!!
                notification = bundle.getBoolean("notification")
                contentId = bundle.getString("content_id")
                isSuperAdmin = bundle.getBoolean(NewsConstant.IS_SUPER_ADMIN)
            }
            // Locale is applied before the view model's requests go out.
            if (NorneFenApplication.localeManager != null) {
                NorneFenApplication.localeManager!!.setLocale(this@SplashActivity)
            }
            // Scoped to this activity, so the observers below are tied to its lifecycle.
            viewModel = ViewModelProviders.of(this@SplashActivity).get(SplashVM::class.java)
            viewModel!!.device_id.value = NewsUtils.getdeviceId(this@SplashActivity)
            viewModel!!.language.value = NewsUtils.getPref("language", this@SplashActivity)
            // The tutorial flag is reset to false on every launch.
            NewsUtils.putPrefBoolean("istutorial", false, this@SplashActivity)

            // Either leaves the splash right away (language choice, anonymous user, skipped login,
            // sign-in) or starts loginUser/socialLogin, whose results arrive through the observers
            // below; LiveData gives an observer the latest value once it becomes active.
            userLogin()
            // the first page of stories, which the newslistResponse observer below prefetches
            viewModel!!.getNewsList()

            // Phone login result: stores token and user type, then routes to SupeAdminPageActivity
            // for a super-admin notification, NewsListActivity with content_id for other
            // notifications, or a plain NewsListActivity otherwise.
            viewModel!!.userResponse.observe(this, Observer { userResponse ->
                if (userResponse != null) {
                    NewsUtils.putPref(NewsConstant.TOKEN, userResponse.result!!.token!!,
                            this@SplashActivity)
                    NewsUtils.putPref("usertype", userResponse.result!!.user_detail?.user_type,
                            this@SplashActivity)
                    if (notification) {
                        if (isSuperAdmin) {
                            val intent = Intent(this@SplashActivity,
                                    SupeAdminPageActivity::class.java)
                            startActivity(intent)
                            finish()
                            overridePendingTransition(android.R.anim.fade_in,
                                    android.R.anim.fade_out)
                        } else {
                            val intent = Intent(this@SplashActivity, NewsListActivity::class.java)
                            intent.putExtra("content_id", contentId)
                            startActivity(intent)
                            finish()
                            overridePendingTransition(android.R.anim.fade_in,
                                    android.R.anim.fade_out)

                        }
                    } else {
                        val intent = Intent(this@SplashActivity, NewsListActivity::class.java)
                        startActivity(intent)
                        finish()
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                }
            })
            // Each non-null news list is kept in the application's searchNews and handed to
            // NewsContentService as background work; the list must be Serializable to travel in
            // the intent.
            viewModel!!.newslistResponse.observe(this, Observer {
                if (it != null) {
                    NorneFenApplication.searchNews = it
                    val intent = Intent(this@SplashActivity, NewsContentService::class.java)
                    intent.putExtra("newsdata", it as Serializable)
                    NewsContentService.enqueueWork(this@SplashActivity, intent)
                }
            })
            // Only the exact message "User not found" leads to sign-in, carrying the phone number;
            // any other error leaves the user on the splash screen.
            viewModel!!.errorMessage.observe(this, Observer {
                if (it!=null){
                    if (it.equals("User not found")){
                        val intent = Intent(this@SplashActivity, SigninActivity::class.java)
                        intent.putExtra("issplash", true)
                        intent.putExtra("phonenumber", phoneNumber)
                        startActivity(intent)
                        finish()
                        NewsUtils.transitionActivityStart(this@SplashActivity)
                    }
                }
            })
            // Social login result: the token handling and notification routing match the phone
            // path; without a notification, is_existed "0" sends the social data to
            // SigninActivity, "1" marks the user as social and opens the news list, and any other
            // value stays here.
            viewModel!!.socialResponse.observe(this, Observer {
                if (it != null) {
                    NewsUtils.putPref(NewsConstant.TOKEN, it.result!!.token!!,
                            this@SplashActivity)
                    NewsUtils.putPref("usertype", it.result!!.user_detail?.user_type,
                            this@SplashActivity)

                    if (notification) {
                        if (isSuperAdmin) {
                            val intent = Intent(this@SplashActivity,
                                    SupeAdminPageActivity::class.java)
                            goToNextActivity(intent)
                        } else {
                            val intent = Intent(this@SplashActivity, NewsListActivity::class.java)
                            intent.putExtra("content_id", contentId)
                            goToNextActivity(intent)
                        }
                    } else {
                        if (it.result!!.user_detail!!.is_existed == "0") {
                            val intent = Intent(this@SplashActivity, SigninActivity::class.java)
                            intent.putExtra("issocial", true)
                            intent.putExtra(NewsConstant.SOCIALDATA, it.result!! as Serializable)
                            goToNextActivity(intent)
                            NewsUtils.transitionActivityStart(this@SplashActivity)
                        } else if (it.result!!.user_detail!!.is_existed == "1") {
                            NewsUtils.putPrefBoolean("issocial", true, this@SplashActivity)
                            val intent = Intent(this@SplashActivity, NewsListActivity::class.java)
                            goToNextActivity(intent)
                        }
                    }
                }
            })

            // Runs once per install, guarded by IS_ALARM_SET; the separate request codes 2345 and
            // 2346 keep the two PendingIntents distinct, because with the same intent and code the
            // second would match the first.
            if (!NewsUtils.getPrefBoolean(NewsConstant.IS_ALARM_SET, this@SplashActivity)) {
                setAalarm(9, 0, 2345)
                setAalarm(18, 0, 2346)
                NewsUtils.putPrefBoolean("isalarm1", true, this@SplashActivity)
                NewsUtils.putPrefBoolean("isalarm2", true, this@SplashActivity)
                // Display strings for the two alarm times, matching the 9:00 and 18:00 passed to
                // setAalarm above.
                NewsUtils.putPref("alarm1", "09:00 AM", this@SplashActivity)
                NewsUtils.putPref("alarm2", "06:00 PM", this@SplashActivity)
                NewsUtils.putPrefBoolean(NewsConstant.IS_ALARM_SET, true, this@SplashActivity)
            }

            // The deep link is only logged.
            val deepLink: Uri? = getIntent().data
            Log.d("uri", deepLink.toString())

            // Local instance that shadows the field of the same name within this block.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            // get the campaign parameters and submit them as an "app_open" event
            Firebase.dynamicLinks
                    .getDynamicLink(intent)
                    .addOnSuccessListener(this) { pendingDynamicLinkData ->
                        var source: String? = null
                        var medium: String? = null
                        var campaign: String? = null
                        // Campaign values are read from nested extension bundles; the events are
                        // logged only when source, medium and campaign are all present.
                        if (pendingDynamicLinkData != null) {
                            pendingDynamicLinkData?.extensions?.getBundle("scionData")
                                    ?.getBundle("dynamic_link_app_open")?.also {
                                        source = it.getString("source")
                                        medium = it.getString("medium")
                                        campaign = it.getString("campaign")
                                    }
                            pendingDynamicLinkData.link

                            if (source != null && medium != null && campaign != null) {
                                val campaignData = Bundle().apply {
                                    putString("source", source)
                                    putString("medium", medium)
                                    putString("campaign", campaign)
                                }

                                // log the campaign data
                                firebaseAnalytics?.logEvent("campaign_details", campaignData)
                                firebaseAnalytics?.logEvent("app_open", campaignData)
                            }
                        }

                    }
                    .addOnFailureListener(this) { e -> Log.w(TAG, "getDynamicLink:onFailure", e) }





        }

    }

    /**
     * Starts the target, closes the splash so Back does not return to it, then sets a fade
     * transition for the switch.
     */
    internal fun goToNextActivity(intent: Intent) {
        startActivity(intent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    /**
     * Builds today at hours:minn:00; if that time has already passed it moves to tomorrow, so at
     * 10:30 setAalarm(9, 0, …) fires at 09:00 the next day while setAalarm(18, 0, …) fires at
     * 18:00 today.
     */
    internal fun setAalarm(hours: Int, minn: Int, requestCode: Int) {
        val now = Calendar.getInstance()

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minn)
        calendar.set(Calendar.SECOND, 0)

        // if the time has already passed today, start tomorrow
        if (calendar.before(now))
            calendar.add(Calendar.DATE, 1)

        // repeat once a day
        val intervalMills: Long = 1000 * 60 * 60 * 24

        val intent = Intent(this@SplashActivity, OurBroadcastReceiver::class.java)

        // The request code alone tells the two alarms apart, since both use the same receiver
        // intent.
        val sender = PendingIntent.getBroadcast(this@SplashActivity, requestCode, intent, 0);
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (alarmManager != null) {
            // RTC_WAKEUP uses wall-clock time and wakes the device; being inexact, the system may
            // shift delivery to batch alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, intervalMills, sender);
        }

    }


    /**
     * Checks run in order: language chosen, Firebase user (anonymous goes straight to news, phone
     * users log in), social flag, skip flag, otherwise sign-in.
     */
    internal fun userLogin() {
        if (!NewsUtils.getPrefBoolean("islanguage", this@SplashActivity)) {
            langActivity()
        } else {
            if (FirebaseAuth.getInstance().currentUser != null) {
                if (FirebaseAuth.getInstance().currentUser!!.isAnonymous) {
                    val intent = Intent(this@SplashActivity, NewsListActivity::class.java)
                    intent.putExtra("content_id", contentId)
                    goToNextActivity(intent)
                } else {
                    phoneNumberwithcode = FirebaseAuth.getInstance().currentUser!!
                            .phoneNumber
                    // Splits on "+91" and keeps the last piece, so "+919876543210" becomes
                    // "9876543210"; a number without "+91" is kept whole.
                    phoneNumber = phoneNumberwithcode!!.split("+91").last()
                    viewModel!!.loginUser(phoneNumber!!)
                }
            } else if (NewsUtils.getPrefBoolean("issocial", this@SplashActivity)) {
                socialLogin()
            } else if (NewsUtils.getPrefBoolean("isloginskip", this@SplashActivity)) {
                val intent = Intent(this@SplashActivity, NewsListActivity::class.java)
                intent.putExtra("content_id", contentId)
                goToNextActivity(intent)
            } else {
                signinActivity()
            }
        }
    }

    private fun langActivity() {
        goToNextActivity(Intent(this@SplashActivity, LanguageActivity::class.java))
        NewsUtils.transitionActivityStart(this@SplashActivity)
    }

    private fun signinActivity() {
        goToNextActivity(Intent(this@SplashActivity, SigninActivity::class.java))
        NewsUtils.transitionActivityStart(this@SplashActivity)

    }

    private fun socialLogin() {
        // Logs in again using the name, email and profile value saved from the earlier social
        // sign-in.
        viewModel!!.socialLogin(NewsUtils.getName(this@SplashActivity),NewsUtils.getEmail(this@SplashActivity),NewsUtils.getProfile(this@SplashActivity).toString())
    }


    /**
     * Bottom-aligned, non-cancelable dialog with a transparent background; the offline button
     * opens MainActivity on its offline data screen without finishing the splash.
     */
    private fun showInternetDialog() {
        internetDialog = Dialog(this@SplashActivity)
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.getWindow()!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btn_offline = internetDialog!!.findViewById<Button>(R.id.btn_offline)
        val tv_retry = internetDialog!!.findViewById<TextView>(R.id.tv_retry)
        internetDialog!!.show()
        btn_offline.setOnClickListener {
            internetDialog!!.dismiss()
            internetDialog = null
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("mainactivity", "offlinedatafragment")
            startActivity(intent)
        }
        tv_retry.setOnClickListener {
            // Retry only reruns the login routing when DroidNet last reported a connection;
            // otherwise it shows a toast and the dialog stays.
            if (ischeckedInternet) {
                if (internetDialog != null) {
                    internetDialog!!.dismiss()
                }
                internetDialog = null
                userLogin()
            } else {
                Toast.makeText(applicationContext, "Please check again", Toast.LENGTH_SHORT)
                        .show()
            }
        }
    }

    /**
     * Called by DroidNet whenever connectivity changes; only a lost connection shows the dialog,
     * and a restored one does not dismiss it, so the user must press retry.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        if (!ischeckedInternet) {
            if (internetDialog == null) {
                // Errors while building or showing the dialog are only printed, so connectivity
                // changes never crash the splash.
                try {
                    showInternetDialog()
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }

                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the full one-second delay on each resume, as long as the runnable has not run
        // yet.
        splashRunnable?.let { splashHandler.postDelayed(it, 1000) }
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending post so the splash work never runs while the activity is paused.
        splashRunnable?.let { splashHandler.removeCallbacks(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the DroidNet instance so it stops calling back into this destroyed
        // activity.
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        // An open dialog is dismissed here so its window does not outlive the activity.
        if (internetDialog != null) {
            internetDialog!!.dismiss()
        }
    }

    companion object {
        /**
         * Log tag used for the dynamic link failure message.
         */
        val TAG = "SplashActivity"
    }
}
