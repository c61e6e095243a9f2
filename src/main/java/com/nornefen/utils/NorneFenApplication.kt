/*
 * Sets up process-wide state when the app starts: analytics, crash reporting, connectivity
 * monitoring, attribution, push notifications, a batch of native ads, and six Realm stores whose
 * configurations are kept in the companion object. The class observes the process lifecycle, so
 * moving between foreground and background drives two countdown timers. One timer restarts the app
 * from the splash screen after a long time in the background. The other measures foreground time
 * and broadcasts it when the app stops. The locale is applied in attachBaseContext, before
 * onCreate, and is applied again whenever the configuration changes.
 */
package com.nornefen.utils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.CountDownTimer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kochava.base.Tracker
import com.nornefen.model.NewsDetailResult
import com.nornefen.model.NewsList
import com.nornefen.receiver.UserSpentBroadcastReceiver
import com.nornefen.service.TimeDialogService
import com.nornefen.ui.activities.SplashActivity
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.utils.languagechange.LocaleManager
import com.onesignal.OneSignal

import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class NorneFenApplication : MultiDexApplication(), LifecycleObserver {

    private val ONESIGNAL_APP_ID = "ONESIGNAL_APP_ID_PLACEHOLDER"

    var isDebug = false
        private set
    var ischeckedInternet: Boolean = false

    /**
     * Filled asynchronously by the ad loader callback. The copy-on-write list lets readers iterate
     * while callbacks add to it.
     */
    val mNativeAds = CopyOnWriteArrayList<UnifiedNativeAd>()
    private var adLoader: AdLoader? = null
    /**
     * Becomes true once the loader has no requests left in progress, whether they succeeded or
     * failed. It does not mean the list holds any ads.
     */
    var addLoaded: Boolean = false


    /**
     * Started in pausetime and cancelled in stoptime. It only finishes if the app stays in the
     * background for the whole countdown.
     */
    var countDownTimer: CountDownTimer? = null

    var mCrashlytics: FirebaseCrashlytics? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var referrerClient: InstallReferrerClient? = null

    var countDownTimerSpentTime: CountDownTimer? = null
    /**
     * Milliseconds elapsed in the current foreground session, as of the last tick of
     * countDownTimerSpentTime.
     */
    var userSpentTime: Long = 0
    /**
     * Sent to TimeDialogService unless the TIMETRACK preference holds a value.
     */
    var totalTime: Long = 3600000L

    override fun onCreate() {
        super.onCreate()

        // The static references are assigned here, so they stay null for any code that runs
        // earlier, such as attachBaseContext.
        mInstance = this
        isDebug = false
        FirebaseApp.initializeApp(this)

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mCrashlytics = FirebaseCrashlytics.getInstance()
        // isDebug is only ever set to false, so collection is always enabled.
        mCrashlytics!!.setCrashlyticsCollectionEnabled(!isDebug)
        context = applicationContext

        DroidNet.init(this)

        // Registers the @OnLifecycleEvent methods below. ProcessLifecycleOwner reports on the app
        // as a whole, so switching between activities does not trigger them.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        Realm.init(applicationContext)
        Tracker.configure(Tracker.Configuration(applicationContext)
                .setAppGuid("KOCHAVA_APP_GUID_PLACEHOLDER"))


        AppEventsLogger.activateApp(this)


        val heropageNewsConfig = RealmConfiguration.Builder()
                .name("heropageNews.realm")
                .deleteRealmIfMigrationNeeded()
                .build()

        heropageNews = heropageNewsConfig
        // Opening each store once creates its file. With deleteRealmIfMigrationNeeded, a schema
        // change wipes the file here at startup.
        Realm.getInstance(heropageNewsConfig)


        val bookmarklistConfig = RealmConfiguration.Builder()
                .name("bookmarklist.realm")
                .deleteRealmIfMigrationNeeded()
                .build()

        bookmarklist = bookmarklistConfig
        Realm.getInstance(bookmarklistConfig)

        val watchedlistConfig = RealmConfiguration.Builder()
                .name("watchedlist.realm")
                .deleteRealmIfMigrationNeeded()
                .build()

        watchedlist = watchedlistConfig
        Realm.getInstance(watchedlistConfig)

        val offlineNewsContentConfig = RealmConfiguration.Builder()
                .name("offlineNewsContent.realm")
                .deleteRealmIfMigrationNeeded()
                .build()

        offlineNewsContent = offlineNewsContentConfig
        Realm.getInstance(offlineNewsContentConfig)

        val tagnewslistConfig = RealmConfiguration.Builder()
                .name("tagnewslist.realm")
                .deleteRealmIfMigrationNeeded()
                .build()

        tagnewslist = tagnewslistConfig
        Realm.getInstance(tagnewslistConfig)


        val downloadNewsConfig = RealmConfiguration.Builder()
                .name("downloadNewsContent.realm")
                .deleteRealmIfMigrationNeeded()
                .build()

        downloadNews = downloadNewsConfig
        Realm.getInstance(downloadNewsConfig)

        val pref = NewsUtils.getPref(NewsConstant.TIMETRACK, this)
        if (!pref.isNullOrEmpty()) {
            // toLong throws NumberFormatException if the stored text is not numeric.
            totalTime = pref.toLong()
        }

        val intent = Intent(this, TimeDialogService::class.java)
        intent.putExtra(NewsConstant.TIMETRACK, totalTime.toString())
        // The limit travels as a string extra, so the service must parse it back.
        TimeDialogService.enqueueWork(this, intent)

        loadNativeAds()


        // Logcat output is verbose and on-screen log alerts are off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // Notifications received while the app is in focus go to the tray. The user is
        // unsubscribed if they turn notifications off.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(MyNotificationOpenedHandler(this))
                .setNotificationReceivedHandler(MyNotificationReceivedHandler(this))
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()

    }

    override fun attachBaseContext(base: Context) {

        localeManager = LocaleManager(base)

        // The locale has to be applied to the base context before super attaches it, so that
        // resources resolve in the chosen language.
        super.attachBaseContext(localeManager!!.setLocale(base))
        MultiDex.install(this)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // localeManager is non-null here because attachBaseContext always runs before any
        // configuration change reaches the application.
        localeManager!!.setLocale(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun stoptime() {

        // Example: back after 5 minutes, the timer is cancelled and the flag is still false, so
        // nothing happens. Back after 10 minutes, the timer has already set the flag, so the app
        // restarts.
        if (countDownTimer != null) countDownTimer!!.cancel()

        if (NewsUtils.getPrefBoolean("isbackground", applicationContext)) {

            restartapplication()
        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pausetime() {

        // Cleared at every pause, so only a background stay that outlasts the full countdown
        // counts.
        NewsUtils.putPrefBoolean("isbackground", false, applicationContext)

        countDownTimer = object : CountDownTimer(540000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                NewsUtils.putPrefBoolean("isbackground", true, applicationContext)
                // Restart right away if the app is back in the foreground when the timer ends
                val lifeCycleState = ProcessLifecycleOwner.get().lifecycle.currentState
                if (lifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {

                    restartapplication()

                }
            }
        }.start()

    }


    fun restartapplication() {

        val intent = Intent(applicationContext, SplashActivity::class.java)
        // Required because the activity is started from the application context rather than from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startUserSpentTime() {

        //540 sec means 9 Mins
        countDownTimerSpentTime = (object : CountDownTimer(540000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Example: 3 minutes in, millisUntilFinished is about 360000, giving 180000. The
                // value stops just below 540000 because onFinish does not update it.
                userSpentTime = 540000 - millisUntilFinished
            }

            override fun onFinish() {


            }
        }).start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun saveUserSpentTime() {
        // Cancelling freezes userSpentTime at its last tick, and that value is what gets
        // broadcast.
        if (countDownTimerSpentTime != null) countDownTimerSpentTime!!.cancel()

        val intent = Intent(applicationContext, UserSpentBroadcastReceiver::class.java)
        intent.putExtra("userspentcount", userSpentTime)
        sendBroadcast(intent)
    }


    private fun loadNativeAds() {
        val builder = AdLoader.Builder(applicationContext, NewsConstant.native_AD_UNIT_ID)


        // Called once per ad delivered, up to NUMBER_OF_ADS times for the single request below.
        builder.forUnifiedNativeAd { unifiedNativeAd -> // OnUnifiedNativeAdLoadedListener implementation.
            mNativeAds.add(unifiedNativeAd)

            println("devlog>>Response>$unifiedNativeAd")

            // isLoading turns false only after the last ad in the request has been handled.
            if (!adLoader!!.isLoading) {
                addLoaded = true

            }
        }


        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {

                println("devlog>>Failed>$errorCode")

                // A failure also ends loading, so addLoaded tells waiting code to stop waiting
                // even when no ads arrived.
                if (!adLoader!!.isLoading) {
                    addLoaded = true

                }

            }
        }).build()

        adLoader!!.loadAds(AdRequest.Builder().build(), NewsConstant.NUMBER_OF_ADS)
    }

    val nativeAds: CopyOnWriteArrayList<UnifiedNativeAd>
        get() {
            // Shuffles the shared list in place, so every caller gets the same list object in a
            // new order.
            Collections.shuffle(mNativeAds)
            return mNativeAds
        }

    val nativeAd: UnifiedNativeAd
        get() {
            Collections.shuffle(mNativeAds)

            // The list is empty until the first ad arrives, and reading index 0 then throws
            // IndexOutOfBoundsException.
            return mNativeAds[0]
        }

    companion object {

        /**
         * Assigned in attachBaseContext, so it is available before onCreate runs.
         */
        var localeManager: LocaleManager? = null
        var context: Context? = null
        var mInstance: NorneFenApplication? = null

        /**
         * This and the other RealmConfiguration fields are set in onCreate, and other code opens a
         * store with Realm.getInstance on the matching configuration.
         */
        var heropageNews: RealmConfiguration? = null
        var bookmarklist: RealmConfiguration? = null
        var watchedlist: RealmConfiguration? = null
        var tagnewslist: RealmConfiguration? = null
        var searchNews: ArrayList<NewsDetailResult>? = null

        var offlineNewsContent: RealmConfiguration? = null

        var downloadNews: RealmConfiguration? = null

        var isTime: Boolean = false
        var audio_Array: List<NewsList>? = null
        // The last story the skip-login hero page saved for offline use
        var offlineData: NewsList? = null
    }

}
