/*
 * Shows news items in a full-screen swipeable pager, along with tutorials, a feedback dialog, a
 * battery prompt, ads and in-app update handling. onCreate asks HeroPageVM for either a single
 * item by content_id or the first list page, then reacts to the view model's LiveData. A non-empty
 * list is copied, gets native ads inserted at fixed gaps and only then goes to the pager, while
 * counters such as batterycount, npsShowCount, showadCount and alarmCount trigger dialogs or ads
 * at set values. Shared preference flags record which one-time prompts are done so they are not
 * shown again. The Play update manager listener is registered in onCreate and removed on destroy
 * or once an install finishes.
 */
package com.nornefen.ui.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import com.nornefen.R
import com.nornefen.model.NewsListResult
import com.nornefen.service.HeropageService
import com.nornefen.service.NewsContentService
import com.nornefen.ui.adapter.HeroPagerAdapter
import com.nornefen.utils.DepthPageTransformer
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.HeroPageVM

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

class HeroPageActivity : BaseActivity(), RewardedVideoAdListener, InstallStateUpdatedListener {

    /**
     * The update manager calls this for each install state change, because onCreate registers the
     * activity as its listener. A finished download offers a restart, and once the update is
     * installed the listener is removed.
     */
    override fun onStateUpdate(state: InstallState) {
        when {
            state.installStatus() === InstallStatus.DOWNLOADED -> {
                notifyUser()
            }
            state.installStatus() === InstallStatus.INSTALLED -> {
                appUpdateManager.unregisterListener(this)
            }
        }
    }


    var viewModel: HeroPageVM? = null
    var viewPager: ViewPager2? = null
    var viewPagerAdapter: HeroPagerAdapter? = null
    /**
     * Holds the feed shown by the pager: news results mixed with native ad objects. It is set only
     * once the view model delivers a non-empty list, so readers check isInitialized first.
     */
    lateinit var newsList: MutableList<Any>
    /**
     * Registered in onResume and unregistered in onPause, so a "timeShowDialog" broadcast opens
     * the time dialog only while this screen is in the foreground.
     */
    private val timeBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            NewsUtils.showTimeDialog(this@HeroPageActivity)
        }
    }
    /**
     * Request code that onActivityResult uses to recognise the return from the battery settings
     * screen, as opposed to the flexible update flow.
     */
    private val MY_IGNORE_OPTIMIZATION_REQUEST = 1312
    private val REQUEST_CODE_FLEXI_UPDATE = 17362
    private var interstitialAd: InterstitialAd? = null
    private var contentId: String? = null
    private var adLoader: AdLoader? = null
    private lateinit var mRewardedVideoAd: RewardedVideoAd
    private lateinit var appUpdateManager: AppUpdateManager
    val mNativeAds = CopyOnWriteArrayList<UnifiedNativeAd>()
    /**
     * index is the next position in newsList where a native ad is inserted, and it moves forward
     * by offset after each insertion. addAdsToNewsList resets it to adCount before every pass.
     */
    var index = NewsConstant.adCount
    val offset = NewsConstant.adCount
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heropage)
        viewModel = ViewModelProviders.of(this).get(HeroPageVM::class.java)
        // The view model starts from the saved token and language, with playback off and audio and
        // detail marked as not yet prepared.
        viewModel!!.token.value = NewsUtils.getToken(this)
        viewModel!!.language.value = NewsUtils.getPref("language", this)
        viewModel!!.isPlay.value = false
        viewModel!!.isPreparedAudio.value = false
        viewModel!!.isPreparedDetail.value = false
        MobileAds.initialize(this) {
        }
        // Counts how many times this activity has been created and passes the count read before
        // the increment to the view model. Starting with no stored value, the reads on successive
        // creations are null, 1, 2, 3, 4, 5, so the alarmCount observer, which fires on 5, shows
        // the alarm dialog on the sixth creation.
        val alarmCount = NewsUtils.getPrefCount("alarmcount", this)
        if (alarmCount != null) {
            viewModel!!.alarmCount.value = alarmCount
            if (alarmCount == 0) {
                NewsUtils.putPrefCount("alarmcount", alarmCount + 1, this)
            } else {
                NewsUtils.putPrefCount("alarmcount", alarmCount + 1, this)
            }
        } else {
            NewsUtils.putPrefCount("alarmcount", 1, this)
        }
        // A launch carrying content_id opens that single item through getNewsDetailById; otherwise
        // the first list page is requested with "0".
        val intent = intent
        if (intent.extras != null) {
            val bundle = intent.extras
            contentId = bundle!!.getString("content_id")
        }

        if (contentId == null) {
            viewModel!!.getNewsListFirst("0")
        } else {
            viewModel!!.getNewsDetailById(contentId)
        }

        // Fullscreen hides the status bar, and keep-screen-on stops the display from sleeping
        // while news is read or played.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window
            .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Applies the saved locale to this activity only when the application's locale manager
        // exists.
        if (NorneFenApplication.localeManager != null)
            NorneFenApplication.localeManager!!.setLocale(this)
        if (NewsContentService.job != null && NewsContentService.job!!.isActive)
            NewsContentService.job!!.isCancelled
        // Registering before the check means a flexible update started here reports its DOWNLOADED
        // state back to onStateUpdate. An update that was already downloaded earlier is offered at
        // once through notifyUser.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                try {
                    requestUpdate(appUpdateInfo)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }

            } else if (appUpdateInfo.installStatus() === InstallStatus.DOWNLOADED) {
                notifyUser()
            }
        }
        MobileAds.initialize(
            this,
            resources.getString(R.string.app_id)
        )
        // The rewarded ad instance reports to this activity's RewardedVideoAdListener methods.
        // Both ad types load only when the stored appcount is above 20, for example 21 but not 20.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.rewardedVideoAdListener = this
        val appCount = NewsUtils.getPrefCount("appcount", this)
        if (appCount != null && appCount > 20) {
            showAds()
            loadRewardedVideoAd()
        }
        // The tutorial runs before the list arrives. Its pauseContent calls therefore touch no
        // page until initViewPager has set viewPager.
        showTutorial()
        // A non-empty list is copied into an ArrayList so that ads can be inserted without
        // changing the view model's list, and the pager is built later through addNativeAdsToList.
        // An empty list means every item has been read, so the progress and hero page dialogs
        // receive "1" and a congratulations dialog opens. In both cases HeropageService work is
        // enqueued and the language is saved.
        viewModel!!.newslistResponse.observe(this, Observer {
            if (it != null) {
                if (!it.isEmpty()) {
                    newsList = ArrayList<Any>(it)
                    addNativeAdsToList()
                    println("devtag>>newsList")
                } else {
                    viewModel!!.progress.value = "1"
                    viewModel!!.heropageDialog.value = "1"
                    dialogCongratulations(
                        this@HeroPageActivity,
                        resources.getString(R.string.tv_allnewscomplete)
                    )
                }
                val intent = Intent(this, HeropageService::class.java)
                HeropageService.enqueueWork(this, intent)
                viewModel!!.saveLanguage()
            }
        })
        // showHeroPageDialog is true only while the dialog value is "0"; the "1" set for an empty
        // list makes it false.
        viewModel!!.heropageDialog.observe(this, Observer {
            if (it != null) {
                NewsUtils.showDialogHeroPage(this, it)
                viewModel!!.showHeroPageDialog.value = it == "0"
            }
        })
        viewModel!!.progress.observe(this, Observer {
            if (it != null) {
                NewsUtils.showDialog(this, it)
            }
        })
        // Any logout response clears the token and the social flag, signs out of Firebase and
        // starts SigninActivity in a new cleared task, so Back cannot return to this screen.
        viewModel!!.logoutResponse.observe(this, Observer {
            if (it != null) {
                NewsUtils.putPref(NewsConstant.TOKEN, null, this)
                NewsUtils.putPrefBoolean("issocial", false, this)
                FirebaseAuth.getInstance().signOut()
                val intent = Intent(this, SigninActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        })
        // The battery prompt fires only when the count is exactly 5 and isbattery is still false.
        // optimize then opens the system screen, whose result is handled in onActivityResult.
        viewModel!!.batterycount.observe(this, Observer {
            if (it != null) {
                val count = it
                if (count == 5) {
                    if (!NewsUtils.getPrefBoolean("isbattery", this)) {
                        pauseContent(false)
                        optimize()
                    }
                }
            }
        })
        viewModel!!.viewPagerCount.observe(this, Observer {
            if (it != null) {
                viewPager?.currentItem = it
            }
        })
        // The feedback dialog appears only when the count is exactly 100 and isnps is not yet set.
        viewModel!!.npsShowCount.observe(this, Observer {
            if (it != null) {
                if (it == 100) {
                    if (!NewsUtils.getPrefBoolean("isnps", this)) {
                        pauseContent(false)
                        showNPSDialog(this)
                    }
                }
            }
        })

        // A rewarded video plays on every tenth count, for example 10 or 20, and also on 0 since 0
        // % 10 is 0. It plays only if a video has already loaded; otherwise that turn is skipped.
        viewModel!!.showadCount.observe(this, Observer {
            if (it != null) {
                if (it % 10 == 0) {
                    if (mRewardedVideoAd.isLoaded) {
                        pauseContent(true)
                        mRewardedVideoAd.show()
                    }
                }
            }
        })
        viewModel!!.alarmCount.observe(this, Observer {
            if (it != null) {
                val count = it
                if (count == 5) {
                    NewsUtils.showAlarmDialog(this)
                }
            }
        })
    }

    /**
     * Stops playback through the view model and pauses the fragment on the current page. It does
     * nothing before viewPager is set, and it relies on currentPosition having been set by
     * onPageSelected.
     */
    private fun pauseContent(isAds: Boolean) {
        viewModel!!.isPlay.value = false
        viewPager?.let {
            viewPagerAdapter!!.registeredFragments[viewModel!!.currentPosition.value!!].onPause()
        }
    }

    /**
     * Starts the Play flexible update flow, whose result comes back to onActivityResult under
     * REQUEST_CODE_FLEXI_UPDATE. A null info is ignored.
     */
    @Throws(IntentSender.SendIntentException::class)
    private fun requestUpdate(appUpdateInfo: AppUpdateInfo?) {
        if (appUpdateInfo != null)
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, REQUEST_CODE_FLEXI_UPDATE)
    }

    /**
     * The snackbar stays until the user acts on it. RESTART asks the manager to complete the
     * downloaded update and then removes this activity as listener.
     */
    private fun notifyUser() {
        val snackbar =
            Snackbar.make(findViewById(R.id.main_content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("RESTART", object : View.OnClickListener {
            override fun onClick(view: View) {
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate()
                    appUpdateManager.unregisterListener(this@HeroPageActivity)
                }
            }
        })
        snackbar.show()
    }

    /**
     * Each call builds a new adapter over the given list and replaces the old one. Page selections
     * update currentPosition, which pauseContent uses to find the visible fragment.
     */
    private fun initViewPager(it: MutableList<Any>) {
        newsList = it
        viewPager = findViewById(R.id.viewPager)
        viewPagerAdapter = HeroPagerAdapter(this, it)
        viewPager!!.adapter = viewPagerAdapter
        viewPager!!.setPageTransformer(DepthPageTransformer())
        // Up to 10 pages on each side of the current one are kept created.
        viewPager!!.offscreenPageLimit = 10
        viewPager!!.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel!!.currentPosition.value = position
                }
            }
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Frees the rewarded ad and removes the update listener that onCreate registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRewardedVideoAd.destroy(this)
        appUpdateManager.unregisterListener(this)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Pairs with onPause: the rewarded ad resumes and the time receiver registers here, and both
     * are released there. The update check runs again so that a download which finished while the
     * screen was away still gets the restart prompt.
     */
    override fun onResume() {
        super.onResume()
        mRewardedVideoAd.resume(this)
        registerReceiver(timeBroadCastReceiver, IntentFilter("timeShowDialog"))
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() === InstallStatus.DOWNLOADED) {
                notifyUser()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks playback as stopped in the view model whenever the screen leaves the foreground.
        viewModel!!.isPlay.value = false
        mRewardedVideoAd.pause(this)
        // unregisterReceiver throws when the receiver is not registered; the catch keeps onPause
        // from failing in that case.
        try {
            unregisterReceiver(timeBroadCastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * From Android 6.0 on, asks the user to exempt this app from battery optimization, but only
     * when it is not already exempt. On older versions, or when the exemption exists, nothing
     * opens.
     */
    fun optimize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent()
            val packageName = packageName
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, MY_IGNORE_OPTIMIZATION_REQUEST)
            }
        }
    }

    /**
     * Whatever the user chose on the battery screen, isbattery ends up true, so the batterycount
     * prompt is not shown again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode === MY_IGNORE_OPTIMIZATION_REQUEST) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                NewsUtils.putPrefBoolean("isbattery", true, this)
            } else {
                NewsUtils.putPrefBoolean("isbattery", true, this)
            }
        } else if (requestCode === REQUEST_CODE_FLEXI_UPDATE) {


        }


    }

    /**
     * A full-screen dialog with a transparent background that can be left only through its close
     * icon. The sound depends on the lang string resource: "en" plays one file and any other value
     * plays the other. Closing stops and frees the player, then opens the library screen.
     */
    private fun dialogCongratulations(context: Context, messagetext: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_newsmessage)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        // mediaPlayer is a var so that the click listener can null it after release.
        // MediaPlayer.create returns null when the resource cannot be played, hence the check
        // before start.
        var mediaPlayer: MediaPlayer? = null
        if (resources.getString(R.string.lang) == "en") {
            mediaPlayer = MediaPlayer.create(context, R.raw.congratulations)
        } else {
            mediaPlayer = MediaPlayer.create(context, R.raw.congratulation_hindi)
        }
        if (mediaPlayer != null)
            mediaPlayer.start()
        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                dialog.dismiss()
                setFragment()
            }
        })
        dialog.show()
    }

    /**
     * Opens MainActivity on the library fragment while this activity stays in the back stack.
     */
    private fun setFragment() {

        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("mainactivity", "libraryfragment")
        startActivity(intent)
        NewsUtils.transitionActivityStart(this)

    }

    /**
     * Scores 1 to 10 map to tv0 through tv9, and back or outside taps cannot cancel the dialog.
     */
    private fun showNPSDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_nps)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val tv0 = dialog.findViewById<TextView>(R.id.tv_one)
        val tv1 = dialog.findViewById<TextView>(R.id.tv_two)
        val tv2 = dialog.findViewById<TextView>(R.id.tv_three)
        val tv3 = dialog.findViewById<TextView>(R.id.tv_four)
        val tv4 = dialog.findViewById<TextView>(R.id.tv_five)
        val tv5 = dialog.findViewById<TextView>(R.id.tv_six)
        val tv6 = dialog.findViewById<TextView>(R.id.tv_seven)
        val tv7 = dialog.findViewById<TextView>(R.id.tv_eight)
        val tv8 = dialog.findViewById<TextView>(R.id.tv_nine)
        val tv9 = dialog.findViewById<TextView>(R.id.tv_ten)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val viewBottom = dialog.findViewById<View>(R.id.viewbottom)
        val imgThankyou = dialog.findViewById<ImageView>(R.id.imgCloseThankyou)
        val viewBottomthankyou = dialog.findViewById<View>(R.id.viewbottomThankyou)
        val clmain = dialog.findViewById<ConstraintLayout>(R.id.cl_main)
        val clthankyou = dialog.findViewById<ConstraintLayout>(R.id.cl_thankyou)
        // Stays 0 until a number is tapped, so submitting without a choice saves 0 and takes the
        // low-score path.
        var npsScore = 0

        // Stores the chosen score and highlights only the tapped number
        fun npsScoreListener(score: Int, selected: TextView, vararg others: TextView) = View.OnClickListener {
            npsScore = score
            selected.isSelected = true
            for (other in others) {
                other.isSelected = false
            }
        }

        tv0.setOnClickListener(npsScoreListener(1, tv0, tv1, tv2,
            tv3, tv4, tv5, tv6, tv7, tv8, tv9))

        tv1.setOnClickListener(npsScoreListener(2, tv1, tv0, tv2,
            tv3, tv4, tv5, tv6, tv7, tv8, tv9))

        tv2.setOnClickListener(npsScoreListener(3, tv2, tv0, tv1,
            tv3, tv4, tv5, tv6, tv7, tv8, tv9))


        tv3.setOnClickListener(npsScoreListener(4, tv3, tv0, tv1,
            tv2, tv4, tv5, tv6, tv7, tv8, tv9))


        tv4.setOnClickListener(npsScoreListener(5, tv4, tv0, tv1,
            tv2, tv3, tv5, tv6, tv7, tv8, tv9))

        tv5.setOnClickListener(npsScoreListener(6, tv5, tv0, tv1,
            tv2, tv3, tv4, tv6, tv7, tv8, tv9))

        tv6.setOnClickListener(npsScoreListener(7, tv6, tv0, tv1,
            tv2, tv3,tv4,  tv5, tv7, tv8, tv9))
        tv7.setOnClickListener(npsScoreListener(8, tv7, tv0, tv1,
            tv2, tv3, tv4, tv5, tv6, tv8, tv9))
        tv8.setOnClickListener(npsScoreListener(9, tv8, tv0, tv1,
            tv2, tv3, tv4, tv5, tv6, tv7, tv9))
        tv9.setOnClickListener(npsScoreListener(10, tv9, tv0, tv1,
            tv2, tv3, tv4, tv5, tv6, tv7, tv8))

        // Closing sets isnps, so the npsShowCount observer does not show the dialog again.
        imgClose.setOnClickListener {
            NewsUtils.putPrefBoolean("isnps", true, context)
            dialog.dismiss()
        }

        // Every submit saves the score. A score of 8 or higher, for example 9, swaps to the
        // thank-you panel and keeps the dialog open, while 7 or less marks feedback as done and
        // closes the dialog.
        viewBottom.setOnClickListener {
            viewModel!!.saveNPSScore(npsScore)
            if (npsScore >= 8) {
                clmain.visibility = View.GONE
                clthankyou.visibility = View.VISIBLE
            } else {
                NewsUtils.putPrefBoolean("isnps", true, context)
                dialog.dismiss()
            }

        }

        // This close leaves isnps unset, whereas the thank-you bottom view sets it.
        imgThankyou.setOnClickListener {
            dialog.dismiss()
        }

        viewBottomthankyou.setOnClickListener {
            NewsUtils.putPrefBoolean("isnps", true, context)
            dialog.dismiss()
        }

    }

    /**
     * onRewardedVideoAdClosed calls this again, so a fresh video is ready for the next tenth
     * count.
     */
    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(
            resources.getString(R.string.video_ads_unit_id),
            AdRequest.Builder().build()
        )
    }

    override fun onRewardedVideoAdClosed() {
        loadRewardedVideoAd()
    }

    override fun onRewardedVideoAdLeftApplication() {

    }

    override fun onRewardedVideoAdLoaded() {

    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoStarted() {
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {

    }

    override fun onRewardedVideoCompleted() {

    }

    override fun onRewarded(reward: RewardItem?) {

    }

    /**
     * The interstitial is shown as soon as it finishes loading, after the current page is paused.
     * Failures and all other ad events are ignored.
     */
    private fun showAds() {
        interstitialAd = InterstitialAd(this)
        interstitialAd!!.adUnitId = getString(R.string.interstial_ads_unit_id)
        val adRequest = AdRequest.Builder().build()
        interstitialAd!!.loadAd(adRequest)
        interstitialAd!!.adListener = object : AdListener() {

            override fun onAdLoaded() {

                if (interstitialAd!!.isLoaded) {
                    pauseContent(true)
                    interstitialAd!!.show()
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {

            }

            override fun onAdClosed() {

            }

            override fun onAdOpened() {

            }

            override fun onAdLeftApplication() {

            }

            override fun onAdClicked() {

            }

        }
    }

    /**
     * Shows at most one tutorial step per onCreate, in the fixed order swipe up, swipe left, swipe
     * right, home, and each step's flag is set once that step is done. For example, with isswipeup
     * true and isswipeleft false, the left-swipe step shows. Closing any step sets istutorial,
     * which ends the sequence.
     */
    fun showTutorial() {
        if (!NewsUtils.getPrefBoolean("istutorial", this)) {
            if (!NewsUtils.getPrefBoolean("isswipeup", this)) {
                pauseContent(false)
                showtutoralSwipeTop(this)
            } else if (!NewsUtils.getPrefBoolean("isswipeleft", this)) {
                pauseContent(false)
                showtutoralSwipeLeft(this)
            } else if (!NewsUtils.getPrefBoolean("isswiperight", this)) {
                pauseContent(false)
                showtutoralSwipeRight(this)
            } else if (!NewsUtils.getPrefBoolean("ishome", this)) {
                pauseContent(false)
                showtutoralSwipeHome(this)
            }
        }
    }

    /**
     * Swiping up moves the pager to item 1 through viewPagerCount and marks the step done; apart
     * from that, only the close icon dismisses the dialog.
     */
    fun showtutoralSwipeTop(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_top)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMain = dialog.findViewById<ConstraintLayout>(R.id.clMain)
        clMain.setOnTouchListener(object : NewTouchlistner(context) {
            override fun onSwipeTop() {
                viewModel!!.viewPagerCount.value = 1
                NewsUtils.putPrefBoolean("isswipeup", true, context)
                dialog.dismiss()
            }
        })
        imgClose.setOnClickListener {
            NewsUtils.putPrefBoolean("istutorial", true, context)
            dialog.dismiss()
        }
    }

    /**
     * Swiping right opens the first item's source article in MainActivity, but only when newsList
     * has loaded and its first entry is a NewsListResult with news. Otherwise the swipe is ignored
     * and the dialog stays open.
     */
    fun showtutoralSwipeRight(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_right)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMain = dialog.findViewById<ConstraintLayout>(R.id.clMain)
        clMain.setOnTouchListener(object : NewTouchlistner(context) {

            override fun onSwipeRight() {
                if (this@HeroPageActivity::newsList.isInitialized && newsList[0] is NewsListResult) {
                    val item = newsList[0] as NewsListResult
                    if (item.news != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("mainactivity", "heropageurl")
                        intent.putExtra("moreinfotitle", item.news!!.source)
                        intent.putExtra("moreinfourl", item.news!!.articleUrl)
                        startActivity(intent)
                        NewsUtils.transitionActivtyfinish(context as FragmentActivity)
                        NewsUtils.putPrefBoolean("isswiperight", true, context)
                        dialog.dismiss()
                    }
                }
            }
        })
        imgClose.setOnClickListener {
            NewsUtils.putPrefBoolean("istutorial", true, context)
            dialog.dismiss()
        }
    }

    /**
     * Applies the same checks as the right swipe; a left swipe opens the first item's background
     * text with its title and title image.
     */
    fun showtutoralSwipeLeft(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_left)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMain = dialog.findViewById<ConstraintLayout>(R.id.clMain)
        clMain.setOnTouchListener(object : NewTouchlistner(context) {

            override fun onSwipeLeft() {
                if (this@HeroPageActivity::newsList.isInitialized && newsList[0] is NewsListResult) {
                    val item = newsList[0] as NewsListResult
                    if (item.news != null && item.news != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("mainactivity", "herobackgroundpage")
                        intent.putExtra("moreinfotitle", item.news!!.title)
                        intent.putExtra("moreinfourl", item.news!!.backgroundText)
                        intent.putExtra("moreinfotitleicon", item.news!!.titleImage)
                        startActivity(intent)
                        NewsUtils.transitionActivityStart(context as FragmentActivity)
                        NewsUtils.putPrefBoolean("isswipeleft", true, context)
                        dialog.dismiss()
                    }

                }
            }
        })
        imgClose.setOnClickListener {
            NewsUtils.putPrefBoolean("istutorial", true, context)
            dialog.dismiss()
        }
    }

    /**
     * The home image follows the view model's language, "hi" or "en"; for any other value the
     * layout's own image stays. Tapping it opens the library with the user details and finishes
     * the whole tutorial.
     */
    fun showtutoralSwipeHome(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_home)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMain = dialog.findViewById<ImageView>(R.id.clMain)
        val imghome = dialog.findViewById<ImageView>(R.id.imgHome)
        if (viewModel!!.language.value == "hi") {
            imghome.setImageDrawable(resources.getDrawable(R.drawable.home_tutorialhindi))
        } else if (viewModel!!.language.value == "en") {
            imghome.setImageDrawable(resources.getDrawable(R.drawable.home_tutorial))
        }
        imghome.setOnClickListener {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("mainactivity", "libraryfragment")
            intent.putExtra("userdetail", viewModel!!.userResponse.value as Serializable?)
            startActivity(intent)
            NewsUtils.transitionActivityStart(context as FragmentActivity)
            NewsUtils.putPrefBoolean("ishome", true, context)
            NewsUtils.putPrefBoolean("istutorial", true, context)
            dialog.dismiss()
        }

        imgClose.setOnClickListener {
            NewsUtils.putPrefBoolean("istutorial", true, context)
            dialog.dismiss()
        }
    }

    private fun loadNativeAds() {
        var builder = AdLoader.Builder(this, NewsConstant.native_AD_UNIT_ID)
        builder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
            override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                mNativeAds.add(unifiedNativeAd)
                println("devtag>>Response>" + unifiedNativeAd)
                if (!adLoader!!.isLoading) {
                    addAdsToNewsList()
                }
            }
        })
        val adOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()
        val adOptions2 = NativeAdOptions.Builder()
            .setVideoOptions(adOptions)
            .build()
        builder.withNativeAdOptions(adOptions2)
        adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // A handler callback triggered when a native ad fails to load.
                println("devtag>>Failed>" + errorCode)
                if (!adLoader!!.isLoading) {
                    addAdsToNewsList()
                }
            }
        }).build()

        adLoader!!.loadAds(AdRequest.Builder().build(), NewsConstant.NUMBER_OF_ADS)

    }

    /**
     * The pager is built only after this step. That happens at once if the application reports its
     * ads as loaded, otherwise after 10000 ms (10 seconds) through a Handler on the calling
     * thread's looper.
     */
    private fun addNativeAdsToList() {
        if (NorneFenApplication.mInstance!!.addLoaded) {
            addAdsToNewsList()
        } else {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    addAdsToNewsList()
                }
            }, 10000)
        }
    }

    /**
     * Inserts the application's cached native ads only when newsList has more than adCount entries
     * and ads exist. It then builds the pager whenever newsList is set, so the feed still shows
     * without ads.
     */
    private fun addAdsToNewsList() {
        println("devtag>>newsList1")
        index = NewsConstant.adCount
        if (this::newsList.isInitialized && !newsList.isNullOrEmpty() && newsList.size > NewsConstant.adCount) {
            val copyOnWriteArrayList = NorneFenApplication.mInstance?.nativeAds
            if (copyOnWriteArrayList != null && !copyOnWriteArrayList.isEmpty()) {
                for (nativeAds in copyOnWriteArrayList) {
                    if (newsList.size < index) {
                        newsList.add(index, nativeAds)
                        index += offset
                    }
                }
                // addRepeatingAds fills the rest of the list while index still falls inside it.
                if (index < newsList.size) {
                    addRepeatingAds(newsList, copyOnWriteArrayList)
                }
            }
        }
        if (this::newsList.isInitialized)
            initViewPager(newsList)

    }

    /**
     * list and newsList are the same object when this is called from addAdsToNewsList. It walks
     * the ads in order, inserting each at index and moving index by offset, and recurses to cycle
     * through the ads again until index passes the end. For example, with offset 5, 12 news items
     * and one ad: it inserts at 5 (size 13, index 10), recurses, inserts at 10 (size 14, index
     * 15), and stops.
     */
    private fun addRepeatingAds(list: MutableList<Any>, nativeAds: CopyOnWriteArrayList<UnifiedNativeAd>) {
        for (nativeAds1 in nativeAds) {
            if (index < newsList.size) {
                newsList.add(index, nativeAds1)
                index += offset
            }
        }
        if (index < list.size) {
            addRepeatingAds(list, nativeAds)
        }
    }
}
