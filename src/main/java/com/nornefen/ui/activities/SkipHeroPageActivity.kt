/*
 * Shows a full-screen pager of news items with native ads mixed in, along with tutorial,
 * app-update, battery-optimization and ad prompts. onCreate asks the view model for either a first
 * news page or a single item by content_id. The view model's newslistResponse fills newsList,
 * which addNativeAdsToList and addAdsToNewsList interleave with native ads before initViewPager
 * gives the mixed list to the adapter. Each page selection updates the view model's
 * currentPosition and showadCount, pauses the previous fragment and starts the next, and every
 * tenth selection can show a rewarded video. The view model's LiveData fields are the shared
 * state, and pausing always clears isPlay.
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
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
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
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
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
import com.google.android.play.core.tasks.OnSuccessListener
import com.nornefen.R
import com.nornefen.model.NewsList
import com.nornefen.service.HeropageService
import com.nornefen.service.NewsContentService
import com.nornefen.ui.adapter.SkipHeroPagerAdapter
import com.nornefen.ui.fragments.skipheropage.SkipCongratulationsFragment
import com.nornefen.ui.fragments.skipheropage.SkipHeroPageFragment
import com.nornefen.utils.DepthPageTransformer
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.NewsUtils.getPref
import com.nornefen.utils.NewsUtils.getPrefBoolean
import com.nornefen.utils.NewsUtils.putPrefBoolean
import com.nornefen.utils.NewsUtils.showDialog
import com.nornefen.utils.NewsUtils.showDialogHeroPage
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.SkipHeroPageVM

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Acts as the listener for the single rewarded video instance and as the install-state listener
 * registered with appUpdateManager in onCreate; that listener is removed when the update installs,
 * when the user taps restart, or in onDestroy.
 */
class SkipHeroPageActivity : BaseActivity(), RewardedVideoAdListener,
    InstallStateUpdatedListener {

    override fun onStateUpdate(installState: InstallState) {
        // A finished download only offers a restart through the snackbar; the install runs when
        // the user taps its action.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            notifyUser()
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            // After the install there are no more states to report, so the listener is removed
            // here as well as in onDestroy.
            appUpdateManager.unregisterListener(this);
        }
    }

    /**
     * Shows the time dialog for each broadcast with the "timeShowDialog" action; it is registered
     * only between onResume and onPause.
     */
    private val timeBroadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            NewsUtils.showTimeDialog(this@SkipHeroPageActivity)
        }
    }
    /**
     * Set from the "content_id" extra. It decides whether onCreate loads a list page or a single
     * item by id.
     */
    private var contentId: String? = null
    /**
     * A copy-on-write list, so ad callbacks can add to it while another pass iterates over it. It
     * is filled by loadNativeAds.
     */
    val mNativeAds = CopyOnWriteArrayList<UnifiedNativeAd>()

    var viewPager: ViewPager2? = null
    /**
     * Holds NewsList items and UnifiedNativeAd objects in one list and is also the adapter's data.
     * It stays uninitialized until the first non-empty response, so readers check isInitialized
     * first.
     */
    lateinit var newsList: MutableList<Any>
    var viewModel: SkipHeroPageVM? = null
    private lateinit var mRewardedVideoAd: RewardedVideoAd
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created once in initViewPager and reused for later pages; registeredFragments is looked up
     * by pager position.
     */
    var viewPagerAdapter: SkipHeroPagerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heropage)
        viewModel = ViewModelProviders.of(this).get(SkipHeroPageVM::class.java)
        // Seeds the view model's state before any observer is attached, so the first callbacks see
        // language set and playback, audio and detail preparation all false.
        viewModel!!.language.value = getPref("language", this)
        viewModel!!.isPlay.value = false
        viewModel!!.isPreparedAudio.value = false
        viewModel!!.isPreparedDetail.value = false
        MobileAds.initialize(this, OnInitializationCompleteListener {
        })

        val intent = intent
        if (intent.extras != null) {
            val bundle = intent.extras
            contentId = bundle!!.getString("content_id")
        }
        // With no id the first list page is requested, passing the two string arguments as
        // written. Otherwise only the item with that id is fetched; both calls answer through
        // newslistResponse.
        if (contentId == null) { viewModel!!.getNewsListFirst("0", "1") }
        else viewModel!!.getNewsDetailById(contentId!!)


        //set fullscreen
        val window: Window = getWindow()
        // Hides the status bar and keeps the screen on while news plays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(this)
        }
        if (NewsContentService.job != null) {
            if (NewsContentService.job!!.isActive) {
                if (NewsContentService.job!!.isCancelled) {
                }
            }
        }
        // The listener is registered before the update check, so a download that the check starts
        // is reported through onStateUpdate.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(this);
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Requests a flexible update only when one is available and that type is allowed. If a
        // previous flexible download is already complete, it goes straight to the restart
        // snackbar.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo -> //For flexible update:- AppUpdateType.FLEXIBLE
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) { //Request the update
                try {
                    requestUpdate(appUpdateInfo)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                notifyUser()
            }
        }
        // Initializes with the app id from resources before the rewarded video instance is fetched
        // and given this activity as its listener.
        MobileAds.initialize(this, resources.getString(R.string.app_id))
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.setRewardedVideoAdListener(this)
        val appCount = NewsUtils.getPrefCount("appcount", this)
        // Ads are shown only after the stored "appcount" is above 20; for example 21 loads both ad
        // types and 20 loads none. A null count also skips them.
        if (appCount != null && appCount > 20) {
            showAds()
            loadRewardedVideoAd()
        }
        // Runs in onCreate only, so at most one tutorial step is shown each time the activity is
        // created.
        showTutorial()
        viewModel!!.newslistResponse.observe(this, Observer { newsList ->
            if (newsList != null) {
                if (newsList.isNotEmpty()) {
                    // Later pages are appended to the existing list, so ad positions and pager
                    // state carry over. The copy keeps ad inserts out of the list held by the
                    // LiveData.
                    if (this::newsList.isInitialized) this.newsList.addAll(ArrayList(newsList))
                    else this.newsList = ArrayList(newsList)
                    addNativeAdsToList()
                } else {
                    // An empty page means there is no more news. Both dialog values are set to "1"
                    // and the congratulations dialog is shown, which leads back to the library.
                    viewModel!!.progress.value = "1"
                    viewModel!!.heropageDialog.value = "1"
                    dialogCongratulations(this,resources.getString(R.string.tv_allnewscomplete))
                }
                // The service work is queued for every non-null response, whether it is empty or
                // not.
                Intent(this@SkipHeroPageActivity, HeropageService::class.java).also { intent1 ->
                    HeropageService.enqueueWork(
                        this@SkipHeroPageActivity,
                        intent1
                    )
                }
            }
        })
        viewModel!!.heropageDialog.observe(this, Observer {
            if(it!=null){
                showDialogHeroPage(this,it)
                // The flag is true only for the value "0"; any other non-null value sets it false.
                viewModel!!.showHeroPageDialog.value = it=="0"
            }
        })
        viewModel!!.progress.observe(this, Observer {
            if (it != null) {
                showDialog(this, it)
            }
        })
        viewModel!!.batterycount.observe(this, Observer {
            // Fires only when the count is exactly 5 and the "isbattery" preference is still
            // false. Playback is paused before the system prompt opens.
            if (it != null && it == 5 && !NewsUtils.getPrefBoolean("isbattery", this)) {
                pauseContent(false)
                optimize()
            }
        })
        viewModel!!.viewPagerCount.observe(this, Observer {
            // Until the first list builds the pager, viewPager is null and the requested position
            // is ignored.
            if (it != null) viewPager?.currentItem = it

        })
        viewModel!!.showadCount.observe(this, Observer {
            // Counts page selections, so the 10th, 20th, 30th and later multiples show a rewarded
            // video, but only if one is loaded at that moment. Content is paused first so audio
            // does not play under the ad.
            if (it != null && it % 10 == 0) {
                if (mRewardedVideoAd.isLoaded) {
                    pauseContent(true)
                    mRewardedVideoAd.show()
                }
            }
        })
    }

    /**
     * Clears isPlay and pauses the fragment at the current position. When the pager exists,
     * currentPosition must be non-null here or the !! throws.
     */
    private fun pauseContent(isAds: Boolean) {
        viewModel!!.isPlay.value = false
        if (viewPager != null) viewPagerAdapter!!.registeredFragments[viewModel!!.currentPosition.value!!].onPause()
    }

    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Request codes that onActivityResult uses to tell the update flow and the battery-settings
     * screen apart.
     */
    private val REQUEST_CODE_FLEXI_UPDATE = 17362
    private val MY_IGNORE_OPTIMIZATION_REQUEST = 1312

    @Throws(IntentSender.SendIntentException::class)
    private fun requestUpdate(appUpdateInfo: AppUpdateInfo?) {
        if (appUpdateInfo != null) {
            // Starts the Play Store flexible update flow, and its result returns to
            // onActivityResult under REQUEST_CODE_FLEXI_UPDATE. A null info does nothing.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,  //if you want to request the update as IMMEDIATE type, change the update type to AppUpdateType.IMMEDIATE
                this,
                REQUEST_CODE_FLEXI_UPDATE
            )
        }
    }

    private fun notifyUser() {
        // The snackbar is indefinite, so it stays until the user taps its action. It needs the
        // main_content view from activity_heropage.
        val snackbar: Snackbar = Snackbar.make(
            findViewById(R.id.main_content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART", object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (appUpdateManager != null) { //restart immediately. It will restart just app, not whole phone
                    appUpdateManager.completeUpdate()
                    // Stops receiving state updates once completion has been requested.
                    appUpdateManager.unregisterListener(this@SkipHeroPageActivity)
                }
            }
        })
        snackbar.show()
    }

    private var adLoader: AdLoader? = null

    private fun initViewPager(newslist: MutableList<Any>) {
        // Replaces the field with the given list; every current caller passes newsList itself.
        newsList = newslist
        viewPager = findViewById(R.id.viewPager)
        // The adapter is built once with the current list. Later calls reuse it and submit the
        // updated list.
        if (viewPagerAdapter == null) viewPagerAdapter = SkipHeroPagerAdapter(this@SkipHeroPageActivity, this.newsList)
        viewPagerAdapter?.submitList(newsList)
        // Checked before the adapter is attached, so only the first call counts as a first build.
        // Later calls refresh the existing adapter instead of replacing it.
        val firstBuild = viewPager!!.adapter == null
        if (firstBuild) viewPager!!.adapter = viewPagerAdapter
        else viewPagerAdapter!!.notifyDataSetChanged()
        viewPager!!.setPageTransformer(DepthPageTransformer())
        // Keeps up to ten pages on each side of the current one created, so the
        // registeredFragments lookups by position can find nearby fragments.
        viewPager!!.setOffscreenPageLimit(10)
        // The page callback is registered once, with the first adapter.
        if (!firstBuild) return
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Starts at 1 on the first selection and adds one after that, which drives the
                // rewarded ad observer in onCreate.
                if (viewModel!!.showadCount.value != null) viewModel!!.showadCount.value =
                    viewModel!!.showadCount.value?.plus(1)
                else viewModel!!.showadCount.value = 1
                // The first selection has no previous page, so it only records the position.
                if (viewModel!!.currentPosition.value != null) {
                    val skipHeroPageFragment = viewPagerAdapter!!
                        .registeredFragments[viewModel!!.currentPosition.value!!]
                    // The outgoing page is stopped by its type: a news page is paused and a
                    // congratulations page stops its media player.
                    if (skipHeroPageFragment is SkipHeroPageFragment) skipHeroPageFragment.onPause()
                    else if (skipHeroPageFragment is SkipCongratulationsFragment) skipHeroPageFragment.stopMediaPlayer()
                    val nextFragment =
                        viewPagerAdapter!!.registeredFragments[position]
                    if (nextFragment is SkipHeroPageFragment) {
                        // Starts the next news page after one second, passing isPlay as it stands
                        // at that moment so the play or pause state carries over.
                        Handler().postDelayed({
                            // currentPosition is set below before this delayed check runs. If the
                            // user selects 3 and then 4 within a second, the delayed run for 3
                            // sees 4 and does nothing.
                            if (viewModel!!.currentPosition.value != position) return@postDelayed
                            nextFragment.intializeNewsContent(
                                newsList[position] as NewsList,
                                viewModel!!.isPlay.value!!
                            )
                        }, 1000)
                    } else if (nextFragment is SkipCongratulationsFragment) {
                        // The congratulations page plays its own sound, so news playback is marked
                        // stopped first.
                        viewModel?.isPlay?.value = false
                        nextFragment.startMediaPlayer()
                    }
                    viewModel!!.currentPosition.value = position
                } else viewModel!!.currentPosition.value = position
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the rewarded video instance and the update listener tied to this activity.
        mRewardedVideoAd.destroy(this)
        appUpdateManager.unregisterListener(this)

    }

    override fun onStop() {
        super.onStop()
    }
    override fun onResume() {
        super.onResume()
        // Resumes the rewarded video, listens for time broadcasts, and checks again for a finished
        // update download so the snackbar also appears after returning to the screen.
        mRewardedVideoAd.resume(this)
        // Registered here and removed in onPause, so the time dialog only appears while this screen
        // is visible.
        registerReceiver(timeBroadCastReceiver, IntentFilter("timeShowDialog"))
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo?> {
                override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
                    // Only a completed download shows the snackbar here; availability is checked
                    // only in onCreate.
                    if (appUpdateInfo!!.installStatus() == InstallStatus.DOWNLOADED) notifyUser()
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen marks playback stopped and pauses the rewarded video along with
        // removing the time receiver.
        viewModel!!.isPlay.value = false
        mRewardedVideoAd.pause(this)
        // unregisterReceiver throws if the receiver is not registered, for example when onPause
        // runs without a matching onResume. The exception is caught and logged.
        try {
            unregisterReceiver(timeBroadCastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the system prompt to exempt the app from battery optimization, but only on API 23 and
     * later and only when the app is not already exempt. Otherwise it does nothing.
     */
    fun optimize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent()
            val packageName: String = getPackageName()
            val pm: PowerManager =
                getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, MY_IGNORE_OPTIMIZATION_REQUEST)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whichever way the user answers, "isbattery" is stored as true, so the batterycount
        // observer does not open this prompt again.
        if (requestCode == MY_IGNORE_OPTIMIZATION_REQUEST) {
            val pm: PowerManager =
                getSystemService(Context.POWER_SERVICE) as PowerManager
            if (pm.isIgnoringBatteryOptimizations(getPackageName())) {
                putPrefBoolean("isbattery", true, this)
            } else {
                putPrefBoolean("isbattery", true, this)
            }
        } else if (requestCode == REQUEST_CODE_FLEXI_UPDATE) {
        }
    }

    /**
     * Shows a full-screen dialog with no title and a transparent background that cannot be
     * cancelled, so the OK image is the only way out.
     */
    private fun dialogCongratulations(context: Context, messagetext: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_newsmessage)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            Constraints.LayoutParams.MATCH_PARENT,
            Constraints.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivOK = dialog.findViewById<ImageView>(R.id.ivOK)
        var mediaPlayer: MediaPlayer?=null
        // A lang string of "en" plays the English sound; any other value plays the Hindi one.
        // MediaPlayer.create returns null on failure, which the safe calls allow for.
        if (resources.getString(R.string.lang) == "en") mediaPlayer = MediaPlayer.create(context, R.raw.congratulations)
        else mediaPlayer = MediaPlayer.create(context, R.raw.congratulation_hindi)
        mediaPlayer?.start()
        ivOK.setOnClickListener {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            // Stops and releases the player, then clears the reference so the safe calls skip it
            // afterward.
            mediaPlayer = null
            dialog.dismiss()
            // Opens MainActivity on the library fragment after the dialog closes.
            setFragment()
        }
        dialog.show()
    }

    private fun setFragment() {
        val intent = Intent(this, MainActivity::class.java)
        // The "mainactivity" extra tells MainActivity which screen to open.
        intent.putExtra("mainactivity", "skiplibraryfragment")
        startActivity(intent)
        NewsUtils.transitionActivityStart(this)
    }

    private fun loadRewardedVideoAd() {
        // Loads the next rewarded video from the unit id in resources; showadCount shows it later
        // only if loading has finished.
        mRewardedVideoAd.loadAd(
            resources.getString(R.string.video_ads_unit_id),
            AdRequest.Builder().build()
        )
    }

    override fun onRewardedVideoAdLoaded() {}
    override fun onRewardedVideoAdOpened() {}
    override fun onRewardedVideoStarted() {}

    override fun onRewardedVideoAdClosed() {
        // Loads a new video right after one closes, so the next multiple of ten can show it.
        loadRewardedVideoAd()
    }

    override fun onRewardedVideoAdLeftApplication() {}
    override fun onRewardedVideoAdFailedToLoad(i: Int) {}
    override fun onRewardedVideoCompleted() {}
    override fun onRewarded(rewardItem: RewardItem) {}

    private fun showAds() {
        // Creates a new interstitial on each call and shows it as soon as it loads, pausing
        // content first. It is called only from onCreate once the app count passes the threshold.
        interstitialAd = InterstitialAd(this)
        interstitialAd!!.adUnitId = getString(R.string.interstial_ads_unit_id)
        val  adRequest = AdRequest.Builder().build()
        interstitialAd!!.loadAd(adRequest)
        interstitialAd!!.adListener = (object : AdListener() {
            override fun onAdLoaded() {
                if (interstitialAd!!.isLoaded) {
                    pauseContent(true)
                    interstitialAd!!.show()
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {}
            override fun onAdOpened() {}
            override fun onAdLeftApplication() {}

            override fun onAdClosed() {}
            override fun onAdClicked() {}
        })
    }

    /**
     * The steps go in order, swipe up, swipe left, swipe right and then home, each gated by its
     * own preference. Only the first unfinished step is shown, and none are shown once
     * "istutorial" is true.
     */
    fun showTutorial(){
        if(!getPrefBoolean("istutorial",this)){
            if(!getPrefBoolean("isswipeup",this)){
                pauseContent(false)
                showtutoralSwipeTop(this)
            }else if(!getPrefBoolean("isswipeleft",this)){
                pauseContent(false)
                showtutoralSwipeLeft(this)
            }else if(!getPrefBoolean("isswiperight",this)){
                pauseContent(false)
                showtutoralSwipeRight(this)
            }else if(!getPrefBoolean("ishome",this)){
                pauseContent(false)
                showtutoralSwipeHome(this)
            }
        }
    }
    /**
     * A full-screen tutorial overlay that cannot be cancelled. The overlay can be closed only by
     * the swipe on clMain or the close image.
     */
    fun showtutoralSwipeTop(context: Context){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_top)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            Constraints.LayoutParams.MATCH_PARENT,
            Constraints.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMain = dialog.findViewById<ConstraintLayout>(R.id.clMain)

        clMain.setOnTouchListener(object : NewTouchlistner(context) {
            override fun onSwipeTop() {
                // Sets viewPagerCount to 1, and its observer moves the pager to the second item as
                // the swipe demonstration.
                viewModel!!.viewPagerCount.value = 1
                putPrefBoolean("isswipeup",true,context)
                dialog.dismiss()
            }
        })
        // Closing without swiping still marks the step as done.
        imgClose.setOnClickListener {
            putPrefBoolean("isswipeup",true,context)
            dialog.dismiss()
        }
    }
    fun showtutoralSwipeRight(context: Context){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_right)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            Constraints.LayoutParams.MATCH_PARENT,
            Constraints.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMain = dialog.findViewById<ConstraintLayout>(R.id.clMain)
        clMain.setOnTouchListener(object : NewTouchlistner(context) {
            override fun onSwipeRight() {
                // The swipe acts only when the first list entry is a news item. Before the list
                // arrives, the swipe is ignored and the dialog stays open.
                if (this@SkipHeroPageActivity::newsList.isInitialized && newsList.isNotEmpty() && newsList[0]!=null&&newsList[0] is NewsList) {
                    val newsList = newsList[0]
                    val newsList1 = newsList as NewsList
                    val intent = Intent(context, MainActivity::class.java)
                    // Opens the first item's source article in MainActivity using its source name
                    // and article URL.
                    intent.putExtra("mainactivity", "heropageurl")
                    intent.putExtra("moreinfotitle", newsList1.source)
                    intent.putExtra("moreinfourl", newsList1.articleUrl)
                    startActivity(intent)
                    NewsUtils.transitionActivtyfinish(context as FragmentActivity)
                    putPrefBoolean("isswiperight",true,context)
                    dialog.dismiss()
                }
            }
        })
        imgClose.setOnClickListener {
            putPrefBoolean("isswiperight",true,context)
            dialog.dismiss()
        }
    }
    /**
     * Uses the same overlay pattern as the swipe-up step, but completes it with a left swipe.
     */
    fun showtutoralSwipeLeft(context: Context){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_left)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            Constraints.LayoutParams.MATCH_PARENT,
            Constraints.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMain = dialog.findViewById<ConstraintLayout>(R.id.clMain)
        clMain.setOnTouchListener(object : NewTouchlistner(context) {
            override fun onSwipeLeft() {
                if (this@SkipHeroPageActivity::newsList.isInitialized && newsList.isNotEmpty() && newsList[0]!=null&&newsList[0] is NewsList) {
                    val newsList = newsList[0]
                    val newsList1 = newsList as NewsList
                    val intent = Intent(context, MainActivity::class.java)
                    // Opens the first item's background page using its title, background text and
                    // title image.
                    intent.putExtra("mainactivity", "herobackgroundpage")
                    intent.putExtra("moreinfotitle", newsList1.title)
                    intent.putExtra("moreinfourl", newsList1.backgroundText)
                    intent.putExtra("moreinfotitleicon", newsList1.titleImage)
                    startActivity(intent)
                    NewsUtils.transitionActivityStart(context as FragmentActivity)
                    putPrefBoolean("isswipeleft",true,context)
                    dialog.dismiss()
                }
            }
        })
        imgClose.setOnClickListener {
            putPrefBoolean("isswipeleft",true,context)
            dialog.dismiss()
        }
    }
    /**
     * The last tutorial step. Finishing it either way sets both "ishome" and "istutorial", which
     * ends the tutorial for good.
     */
    fun showtutoralSwipeHome(context: Context){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_home)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            Constraints.LayoutParams.MATCH_PARENT,
            Constraints.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMain = dialog.findViewById<ImageView>(R.id.clMain)
        val imgHome = dialog.findViewById<ImageView>(R.id.imgHome)
        // Picks the Hindi or English image by the view model's language. Any other language keeps
        // the image from the layout.
        if(viewModel!!.language.value == "hi"){
            imgHome.setImageDrawable(resources.getDrawable(R.drawable.home_tutorialhindi))
        }else if(viewModel!!.language.value == "en"){
            imgHome.setImageDrawable(resources.getDrawable(R.drawable.home_tutorial))
        }
        // Tapping the home image also opens the library in MainActivity.
        imgHome.setOnClickListener {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("mainactivity", "skiplibraryfragment")
            startActivity(intent)
            NewsUtils.transitionActivityStart(context as FragmentActivity)
            putPrefBoolean("ishome", true, context)
            putPrefBoolean("istutorial",true,context)
            dialog.dismiss()
        }
        imgClose.setOnClickListener {
            putPrefBoolean("ishome", true, context)
            putPrefBoolean("istutorial",true,context)
            dialog.dismiss()
        }
    }

    /**
     * Requests a batch of native ads and adds each loaded ad to mNativeAds.
     */
    private fun loadNativeAds() {
        val builder = AdLoader.Builder(
            this,
            NewsConstant.native_AD_UNIT_ID
        )
        builder.forUnifiedNativeAd { unifiedNativeAd ->
            mNativeAds.add(unifiedNativeAd)
            // This callback runs once per ad. The isLoading check means addAdsToNewsList runs only
            // once the loader has finished the whole request, not after each ad.
            if (!adLoader!!.isLoading) {
                addAdsToNewsList()
            }
        }

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)

        adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // A failed request also triggers placement when loading has stopped, so the list
                // is built even without new ads.
                if (!adLoader!!.isLoading) {
                    addAdsToNewsList()
                }
            }
        }).build()
        // Asks for NewsConstant.NUMBER_OF_ADS ads in one request.
        adLoader!!.loadAds(AdRequest.Builder().build(), NewsConstant.NUMBER_OF_ADS)
    }

    /**
     * Position in the list where the next ad is inserted
     */
    var index = NewsConstant.adCount
    /**
     * The spacing between ads, counted in the list after insertion. If adCount were 5, ads would
     * land at positions 5, 10 and 15, with four news items between each pair.
     */
    val offset = NewsConstant.adCount
    /**
     * Inserts the native ads every [offset] items, repeating them until the end of the list
     */
    private fun addRepeatingAds(newslist: List<Any>, nativeAds: CopyOnWriteArrayList<UnifiedNativeAd>) {
        // Places the ads in order at index and moves index forward by offset after each one. Each
        // insert grows the list by one while index grows by offset.
        for (ad in nativeAds) {
            if (index < newsList.size) {
                newsList.add(index, ad)
                index += offset
            }
        }
        // If the list still extends past the next slot, the same ads are placed again, so a long
        // list reuses the ad set.
        if (index < newslist.size) {
            addRepeatingAds(newslist, nativeAds)
        }
    }

    private fun addNativeAdsToList() {
        // If the application has not finished loading ads, placement waits ten seconds. mInstance
        // must be non-null or the !! throws.
        if (!NorneFenApplication.mInstance!!.addLoaded) {
            Handler().postDelayed({
                addAdsToNewsList()
            }, 10000)
        } else {
            addAdsToNewsList()
        }
    }

    private fun addAdsToNewsList() {
        System.out.println("jdoe>>newsList1")
        // Reset only while the list holds no ads; otherwise placing continues from where the last
        // pass stopped.
        if (!this::newsList.isInitialized || newsList.none { it is UnifiedNativeAd }) index = NewsConstant.adCount
        if (this::newsList.isInitialized) {
            // Ads come from the application's shared nativeAds, not from this activity's
            // mNativeAds.
            val nativeAds = NorneFenApplication.mInstance?.nativeAds
            // Ads are added only when the list is longer than the next ad slot and the
            // application holds ads. Otherwise the pager is still built below, with news items
            // only.
            if (!newsList.isNullOrEmpty() && newsList.size > index && !nativeAds.isNullOrEmpty()) {
                for (ad in nativeAds) {
                    if (newsList.size < index) {
                        newsList.add(index, ad)
                        index += offset
                    }
                }
                // When the next slot lies inside the list, addRepeatingAds spreads the ads across
                // the rest of it, starting from the current index.
                if (index < newsList.size) {
                    addRepeatingAds(newsList, nativeAds)
                }
            }
            // Updates the pager over the whole list each time, including after a
            // later page of news is appended.
            initViewPager(newsList)
        }
    }

    private fun addNewsList(){}
}
