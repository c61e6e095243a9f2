/*
 * Full-screen activity that shows news items in a ViewPager2, starting from the first page of the
 * list or from the single item named by a "content_id" intent extra. onCreate fills HeroPageVM
 * with the token, language and reset flags, starts the load and then observes the view model's
 * LiveData fields. The news-list observer builds the pager, and the counter observers open the
 * battery-optimization request, an NPS rating dialog, rewarded video ads or an alarm dialog.
 * Flexible in-app updates go through appUpdateManager: a downloaded update is announced by a
 * snackbar whose action completes it. A chain of tutorial dialogs shows at most one step per
 * onCreate, and preference flags decide which step comes next.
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
import android.os.PowerManager
import android.provider.Settings
import android.view.View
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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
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
import com.google.android.play.core.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.nornefen.R
import com.nornefen.model.NewsList
import com.nornefen.service.HeropageService
import com.nornefen.service.NewsContentService
import com.nornefen.ui.adapter.NotificationHeroPageAdapter
import com.nornefen.utils.DepthPageTransformer
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.HeroPageVM
import java.io.Serializable


/**
 * Implements RewardedVideoAdListener to receive the rewarded ad callbacks below, and
 * InstallStateUpdatedListener so that install progress from appUpdateManager arrives at
 * onStateUpdate.
 */
class NotificationHeroPageActivity: BaseActivity(), RewardedVideoAdListener,
    InstallStateUpdatedListener {
    /**
     * Assigned in onCreate. Nearly every method dereferences it with !!, so none of them may run
     * before onCreate has set it.
     */
    var viewModel: HeroPageVM? = null
    /**
     * Set only by initViewPager, which only receives non-empty lists. The swipe tutorials check
     * isInitialized before reading index 0, so that index exists whenever they read it.
     */
    lateinit var newsList: List<NewsList>
    /**
     * Stays null until initViewPager runs. pauseContent and the viewPagerCount observer rely on
     * this null to skip their work.
     */
    var viewPager: ViewPager2? = null
    /**
     * Read from the "content_id" extra. It decides whether onCreate loads one item by id or the
     * first list page.
     */
    private var contentId: String? = null
    /**
     * Rebuilt by each initViewPager call. pauseContent indexes its registeredFragments with
     * viewModel.currentPosition.
     */
    var viewPagerAdapter: NotificationHeroPageAdapter? = null
    private lateinit var mRewardedVideoAd: RewardedVideoAd
    /**
     * Created only in showAds, so it stays null unless the app-open count passed the threshold.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Called by appUpdateManager for every install state change once onCreate has registered this
     * activity. DOWNLOADED shows the restart snackbar, INSTALLED stops listening, and every other
     * status is ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            notifyUser()
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            appUpdateManager.unregisterListener(this)
        }

    }

    /**
     * Assigned in onCreate before registerListener. onResume, onDestroy and the snackbar action
     * all use it, and the lifecycle order guarantees that onCreate has assigned it before they
     * run.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heropage)


        // ViewModelProviders.of(this) returns the same HeroPageVM across configuration changes, so
        // the writes below overwrite whatever values it already held.
        viewModel = ViewModelProviders.of(this).get(HeroPageVM::class.java)
        viewModel!!.token.value = NewsUtils.getToken(this)
        viewModel!!.language.value = NewsUtils.getPref("language", this)

        // Playback and preparation start cleared on every create. pauseContent and onPause clear
        // isPlay again later.
        viewModel!!.isPlay.value = false
        viewModel!!.isPreparedAudio.value = false
        viewModel!!.isPreparedDetail.value = false


        // Counts activity creations in "alarmcount" and always stores the count plus one. For
        // example, a stored 4 sets alarmCount to 4 and stores 5, and the next create sets
        // alarmCount to 5, which opens the alarm dialog through the observer further down. When
        // nothing is stored, 1 is written and alarmCount is left unset.
        val getCount = NewsUtils.getPrefCount("alarmcount", this)
        if (getCount != null) {
            viewModel!!.alarmCount.value = getCount!!.toInt()
            if (getCount == 0) {
                NewsUtils.putPrefCount("alarmcount", getCount + 1, this)
            } else {
                NewsUtils.putPrefCount("alarmcount", getCount + 1, this)
            }

        } else {
            NewsUtils.putPrefCount("alarmcount", 1, this)
        }

        // Only the "content_id" string is read. With no extras, or with that key absent, contentId
        // stays null.
        var intent = getIntent()
        if (intent.extras != null) {
            var extras = intent.extras
            contentId = extras!!.getString("content_id")
        }
        // Without an id the first list is requested with "0". With an id only that item is
        // requested.
        if (contentId == null) {
            viewModel!!.getNewsListFirst("0")
        } else {
            viewModel!!.getNewsDetailById(contentId)
        }

        // Hides the status bar and keeps the screen awake while this window is shown.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // localeManager is nullable. When it is null, the locale step is skipped through the safe
        // call.
        NorneFenApplication.localeManager?.setLocale(this)

        var job = NewsContentService.job
        if (job != null) {
            if (job!!.isActive) {
                job!!.isCancelled
            }
        }


        // The listener is registered before the info request, so a download that is already
        // running reports to onStateUpdate. It is unregistered in onDestroy, on INSTALLED, and
        // after the RESTART action.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(this)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        // Starts the update flow only when an update is available and the flexible type is
        // allowed. Otherwise, an update already downloaded only brings up the snackbar, and an
        // update that allows only the immediate type is never started.
        appUpdateInfoTask.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(result: AppUpdateInfo?) {
                if (result!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        // startUpdateFlowForResult can throw SendIntentException. Catching it here
                        // lets onCreate continue without the update.
                        requestUpdate(result)
                        // Request the update.
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (result.installStatus() == InstallStatus.DOWNLOADED) {
                    // After the update is downloaded, show a notification
                    // and request user confirmation to restart the app.
                    notifyUser()
                }
            }
        })

        // The SDK is initialized and this activity is set as the rewarded-ad listener before any
        // loadAd call is made.
        MobileAds.initialize(this, resources.getString(R.string.app_id))
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd!!.setRewardedVideoAdListener(this)
        // "appcount" is only read here. Ads load only when the count is above 20: at 21 both the
        // interstitial and the rewarded ad load, while 20 or a missing value loads neither. The
        // showadCount observer then finds isLoaded false and shows nothing.
        val getAppOpenCount = NewsUtils.getPrefCount("appcount", this)
        if (getAppOpenCount != null) {
            if (getAppOpenCount!! > 20) {
                showAds()
                loadRewardedVideoAd()
            }
        }

        // Runs before the news list arrives. At this point viewPager is still null, so
        // pauseContent only clears isPlay.
        showTutorial()

        // A non-empty list builds the pager. An empty list sets progress and heropageDialog to "1"
        // and opens the congratulations dialog. Any non-null emission enqueues HeropageService
        // work and saves the language, and a null emission is ignored.
        viewModel!!.newslist.observe(this, Observer {

            if (it != null) {
                if (!it.isEmpty()) {
                    initViewPager(it)
                } else {
                    // These values reach the progress and heropageDialog observers registered
                    // below, which pass them on to the NewsUtils dialogs.
                    viewModel!!.progress.value = "1"
                    viewModel!!.heropageDialog.value = "1"
                    dialogCongratulations(this, resources.getString(R.string.tv_allnewscomplete))
                }

                var intentheropage = Intent(this, HeropageService::class.java)
                HeropageService.enqueueWork(this, intentheropage)

                viewModel!!.saveLanguage()
            }

        })
        // The value goes straight to showDialogHeroPage. showHeroPageDialog becomes true only for
        // "0", so the "1" from an empty list sets it to false.
        viewModel!!.heropageDialog.observe(this, Observer {

            if (it != null) {
                NewsUtils.showDialogHeroPage(this, it!!)
                viewModel!!.showHeroPageDialog.value = if (it == "0") true else false
            }
        })

        // Any non-null string is handed to NewsUtils.showDialog unchanged.
        viewModel!!.progress.observe(this, Observer {

            if (it != null) {
                NewsUtils.showDialog(this, it)
            }

        })

        // Any non-null response logs out. It clears the stored token, sets "issocial" false and
        // signs out of Firebase. CLEAR_TASK together with NEW_TASK then starts SigninActivity on
        // an empty back stack before this activity finishes.
        viewModel!!.logoutResponse.observe(this, Observer {

            if (it != null) {
                NewsUtils.putPref(NewsConstant.TOKEN, null, this)
                NewsUtils.putPrefBoolean("issocial", false, this)
                FirebaseAuth.getInstance().signOut()

                var intent = Intent(this, SigninActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }

        })


        // Reacts only to exactly 5, and only while "isbattery" is unset. onActivityResult writes
        // that flag after the settings screen returns, which stops later prompts from this
        // observer.
        viewModel!!.batterycount.observe(this, Observer {

            if (it != null) {
                if (it == 5) {
                    if(!NewsUtils.getPrefBoolean("isbattery",this)) {
                        pauseContent(false)
                        optimize()
                    }
                }
            }
        })
        // Values posted before initViewPager has run are ignored.
        viewModel!!.viewPagerCount.observe(this, Observer {

            if (it != null) {
                // ViewPager2 scrolls to the position with animation by default. The swipe-up
                // tutorial posts 1 here to move to the second page.
                viewPager?.setCurrentItem(it)
            }

        })

        // Reacts only to exactly 100, and only while "isnps" is unset. The NPS dialog writes that
        // flag on most of its exits.
        viewModel!!.npsShowCount.observe(this, Observer {

            if (it != null) {
                if(it==100){
                    if(!NewsUtils.getPrefBoolean("isnps",this)) {
                        pauseContent(false)
                        showNPSDialog(this)
                    }
                }
            }

        })
        // Any multiple of 10 qualifies, including 0: 10 and 20 show the ad, 15 does not. The ad
        // shows only if one is loaded, and onRewardedVideoAdClosed loads the next one.
        viewModel!!.showadCount.observe(this, Observer {
            if(it!=null){
                if(it%10==0){
                    if(mRewardedVideoAd!!.isLoaded){
                        pauseContent(true)
                        mRewardedVideoAd!!.show()
                    }
                }
            }
        })
        // alarmCount is written only once per onCreate, from "alarmcount", so this dialog can
        // appear only on the create where the stored count was 5.
        viewModel!!.alarmCount.observe(this, Observer {
            if(it!=null){
                if(it==5){
                    NewsUtils.showAlarmDialog(this)
                }
            }

        })


    }

    /**
     * Clears isPlay and calls onPause directly on the fragment registered at the current pager
     * position. Once viewPager is set, currentPosition must hold a value, or the !! throws.
     */
    private fun pauseContent(isAds : Boolean){
        viewModel!!.isPlay.value = false
        if (viewPager != null) {
            viewPagerAdapter!!.registeredFragments.get(viewModel!!.currentPosition.value!!)
                .onPause()
        }
    }

    /**
     * Passed to startUpdateFlowForResult. onActivityResult matches it but takes no action.
     */
    private val REQUEST_CODE_FLEXI_UPDATE = 17362

    /**
     * A null info is ignored. A non-null one starts the flexible flow with this activity as the
     * host for the result.
     */
    private fun requestUpdate(info: AppUpdateInfo?) {
        if (info != null) {
            appUpdateManager.startUpdateFlowForResult(
                info, AppUpdateType.FLEXIBLE, this, REQUEST_CODE_FLEXI_UPDATE
            )
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar on main_content until the user acts. RESTART calls
     * completeUpdate, which installs the downloaded update and restarts the app, and then stops
     * listening for install states.
     */
    private fun notifyUser() {
        val snackbar: Snackbar = Snackbar.make(
            findViewById(com.nornefen.R.id.main_content),
            // An update has just been downloaded.
            // Snackbar will stay on screen until user interacts with it.
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART",
            View.OnClickListener { // Request complete on the update
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate()
                    appUpdateManager.unregisterListener(this)
                }
            })
        snackbar.show()
    }


    /**
     * Stores the list and attaches a new adapter with the depth transformer. An offscreenPageLimit
     * of 10 keeps up to ten pages alive on each side of the current one. The callback records each
     * selected page in currentPosition, which pauseContent reads.
     */
    private fun initViewPager(items: List<NewsList>) {
        newsList = items
        viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPagerAdapter = NotificationHeroPageAdapter(this, items)
        viewPager!!.adapter = viewPagerAdapter
        viewPager!!.setPageTransformer(DepthPageTransformer())
        viewPager!!.offscreenPageLimit = 10
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel!!.currentPosition.value = position
            }
        })
    }

    /**
     * Finishes directly, without the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }


    /**
     * Releases the rewarded ad and the update listener together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRewardedVideoAd!!.destroy(this)
        appUpdateManager.unregisterListener(this)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Registering the receiver here and unregistering it in onPause limits time dialogs to the
     * resumed state. The update check is repeated so that a download finished while the activity
     * was away still shows the snackbar.
     */
    override fun onResume() {
        super.onResume()
        mRewardedVideoAd!!.resume(this)
        registerReceiver(timeBroadCastReceiver, IntentFilter("timeShowDialog"))
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                notifyUser()
            }
        }

    }

    /**
     * Registered for the "timeShowDialog" action in onResume and unregistered in onPause. Each
     * broadcast shows the time dialog.
     */
    private val timeBroadCastReceiver : BroadcastReceiver=object : BroadcastReceiver() {
        // The intent's contents are not read, so every matching broadcast opens the dialog.
        override fun onReceive(context: Context, intent: Intent) {

            NewsUtils.showTimeDialog(this@NotificationHeroPageActivity)

        }
    }


    /**
     * Unregistering must pair with the registerReceiver call in onResume, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        viewModel!!.isPlay.value = false
        mRewardedVideoAd!!.pause(this)
        unregisterReceiver(timeBroadCastReceiver)

    }


    /**
     * Identifies the battery-optimization settings request in onActivityResult.
     */
    private val MY_IGNORE_OPTIMIZATION_REQUEST = 1312

    /**
     * Acts only on API 23 and above, and only when the app is not yet exempt. If it is already
     * exempt, nothing starts, onActivityResult is never called and "isbattery" stays unset.
     */
    fun optimize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent()
            val packageName = getPackageName()
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, MY_IGNORE_OPTIMIZATION_REQUEST)

            }
        }
    }
    

    /**
     * After the battery request returns, the exemption is checked again and "isbattery" is
     * written, which ends the batterycount prompts.
     */
    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MY_IGNORE_OPTIMIZATION_REQUEST) {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            val isIgnoring = pm.isIgnoringBatteryOptimizations(getPackageName())
            if (isIgnoring) {
                NewsUtils.putPrefBoolean("isbattery",true,this)

            } else {
                NewsUtils.putPrefBoolean("isbattery",true,this)
            }
        }
        else if(requestCode==REQUEST_CODE_FLEXI_UPDATE){

        }
    }

    /**
     * Opens a full-screen, non-cancelable dialog and plays one of two congratulation sounds,
     * chosen by whether R.string.lang is "en". Continue stops the sound and opens the library
     * screen.
     */
    private fun dialogCongratulations(context: Context, messagetext: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_newsmessage)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val continueView = dialog.findViewById<ImageView>(R.id.continueView)
        var mediaPlayer: MediaPlayer? = null

        if (resources.getString(R.string.lang).equals("en")) {
            mediaPlayer = MediaPlayer.create(context, R.raw.congratulations)
        } else {
            mediaPlayer = MediaPlayer.create(context, R.raw.congratulation_hindi)
        }
        // Completion releases the player and nulls the variable. A later Continue tap then skips
        // stop and release on a player that is already released.
        mediaPlayer?.setOnCompletionListener {
            it.release()
            mediaPlayer = null
        }
        mediaPlayer?.start()

        continueView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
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
     * Opens MainActivity with "libraryfragment" but leaves this activity running.
     */
    private fun setFragment() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("mainactivity", "libraryfragment")
        startActivity(intent)
        NewsUtils.transitionActivityStart(this)
    }

    /**
     * A full-screen rating dialog with scores 1 to 10. Submit saves the score. Scores of 8 and
     * above switch to the thank-you panel, and lower scores set "isnps" and close. Closing the
     * thank-you panel with its icon leaves "isnps" unset.
     */
    private fun showNPSDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_nps)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.getWindow()
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val tv_one = dialog.findViewById<TextView>(R.id.tv_one)
        val tv_two = dialog.findViewById<TextView>(R.id.tv_two)
        val tv_three = dialog.findViewById<TextView>(R.id.tv_three)
        val tv_four = dialog.findViewById<TextView>(R.id.tv_four)
        val tv_five = dialog.findViewById<TextView>(R.id.tv_five)
        val tv_six = dialog.findViewById<TextView>(R.id.tv_six)
        val tv_seven = dialog.findViewById<TextView>(R.id.tv_seven)
        val tv_eight = dialog.findViewById<TextView>(R.id.tv_eight)
        val tv_nine = dialog.findViewById<TextView>(R.id.tv_nine)
        val tv_ten = dialog.findViewById<TextView>(R.id.tv_ten)

        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val viewBottom = dialog.findViewById<View>(R.id.viewbottom)

        val imgCloseThankyou = dialog.findViewById<ImageView>(R.id.imgCloseThankyou)
        val viewBottomThankyou = dialog.findViewById<View>(R.id.viewbottomThankyou)

        val clMain = dialog.findViewById<ConstraintLayout>(R.id.cl_main)
        val clThankyou = dialog.findViewById<ConstraintLayout>(R.id.cl_thankyou)

        // Stays 0 until a score is tapped. Submitting without a tap saves 0 and takes the below-8
        // path.
        var number = 0

        // Stores the tapped score and marks only the tapped number as selected
        fun scoreListener(score: Int, selected: TextView, vararg others: TextView) =
            View.OnClickListener {
                number = score
                selected.isSelected = true
                others.forEach { other -> other.isSelected = false }
            }

        // Each number selects itself and deselects the other nine. For example, tapping tv_seven
        // sets number to 7 and leaves only that view selected.
        tv_one.setOnClickListener(scoreListener(1, tv_one, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_eight, tv_nine, tv_ten))
        tv_two.setOnClickListener(scoreListener(2, tv_two, tv_one, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_eight, tv_nine, tv_ten))
        tv_three.setOnClickListener(scoreListener(3, tv_three, tv_two, tv_one, tv_four, tv_five, tv_six, tv_seven, tv_eight, tv_nine, tv_ten))
        tv_four.setOnClickListener(scoreListener(4, tv_four, tv_two, tv_three, tv_one, tv_five, tv_six, tv_seven, tv_eight, tv_nine, tv_ten))
        tv_five.setOnClickListener(scoreListener(5, tv_five, tv_two, tv_three, tv_four, tv_one, tv_six, tv_seven, tv_eight, tv_nine, tv_ten))
        tv_six.setOnClickListener(scoreListener(6, tv_six, tv_two, tv_three, tv_four, tv_five, tv_one, tv_seven, tv_eight, tv_nine, tv_ten))
        tv_seven.setOnClickListener(scoreListener(7, tv_seven, tv_two, tv_three, tv_four, tv_five, tv_six, tv_one, tv_eight, tv_nine, tv_ten))
        tv_eight.setOnClickListener(scoreListener(8, tv_eight, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_one, tv_nine, tv_ten))
        tv_nine.setOnClickListener(scoreListener(9, tv_nine, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_eight, tv_one, tv_ten))
        tv_ten.setOnClickListener(scoreListener(10, tv_ten, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_eight, tv_nine, tv_one))

        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NewsUtils.putPrefBoolean("isnps", true, context)
                dialog.dismiss()
            }
        })

        // For example, 9 shows the thank-you panel, while 5 sets "isnps" and dismisses the dialog.
        viewBottom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewModel!!.saveNPSScore(number)
                if (number >= 8) {
                    clMain.visibility = View.GONE
                    clThankyou.visibility = View.VISIBLE
                } else {
                    NewsUtils.putPrefBoolean("isnps", true, context)
                    dialog!!.dismiss()
                }
            }
        })

        imgCloseThankyou.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        })

        viewBottomThankyou.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NewsUtils.putPrefBoolean("isnps", true, context)
                dialog.dismiss()
            }
        })

    }


    /**
     * Called from onCreate when the app-open count is above 20, and again after each ad closes.
     */
    private fun loadRewardedVideoAd() {
        mRewardedVideoAd!!.loadAd(
            resources.getString(R.string.video_ads_unit_id),
            AdRequest.Builder().build()
        )
    }


    /**
     * No action on failure. isLoaded stays false, so the showadCount observer shows nothing.
     */
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
    }

    /**
     * Reloading here gives the next multiple-of-10 count a loaded ad to show.
     */
    override fun onRewardedVideoAdClosed() {
        loadRewardedVideoAd()
    }


    override fun onRewardedVideoAdLeftApplication() {
    }

    override fun onRewardedVideoAdLoaded() {
    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewarded(reward: RewardItem?) {
    }

    override fun onRewardedVideoCompleted() {
    }

    override fun onRewardedVideoStarted() {
    }

    /**
     * Shows the interstitial as soon as it loads, pausing the current page first. The other ad
     * callbacks take no action.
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

            override fun onAdLeftApplication() {

            }

            override fun onAdClicked() {

            }

            override fun onAdOpened() {

            }

            override fun onAdClosed() {

            }
        }
    }

    /**
     * Shows at most one step, in the order up, left, right, home, picking the first whose flag is
     * unset. For example, with "isswipeup" true and "isswipeleft" false, the left dialog opens.
     * Finishing a step sets its flag for the next create, and any close icon sets "istutorial",
     * which ends the whole chain.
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
     * Swiping up posts 1 to viewPagerCount, which moves the pager if it is built, marks
     * "isswipeup" and closes the dialog.
     */
    fun showtutoralSwipeTop(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_top)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.getWindow()
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMainView = dialog.findViewById<ConstraintLayout>(R.id.clMain)

        // Only the upward swipe is overridden, so other gestures on the overlay do nothing.
        clMainView.setOnTouchListener(object : NewTouchlistner(context) {

            override fun onSwipeTop() {
                viewModel!!.viewPagerCount.value = 1
                NewsUtils.putPrefBoolean("isswipeup", true, context)
                dialog.dismiss()
            }
        })

        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NewsUtils.putPrefBoolean("istutorial", true, context)
                dialog.dismiss()
            }
        })

    }

    /**
     * Swiping right opens MainActivity in "heropageurl" mode with the first item's source and
     * article URL, then marks "isswiperight".
     */
    fun showtutoralSwipeRight(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_right)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.getWindow()
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMainView = dialog.findViewById<ConstraintLayout>(R.id.clMain)

        clMainView.setOnTouchListener(object : NewTouchlistner(context) {

            override fun onSwipeRight() {

                // Reads the first loaded item. Nothing happens until initViewPager has set
                // newsList.
                if (::newsList.isInitialized && newsList.get(0) != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("mainactivity", "heropageurl")
                    intent.putExtra("moreinfotitle", newsList.get(0).source)
                    intent.putExtra("moreinfourl", newsList.get(0).articleUrl)
                    startActivity(intent)
                    NewsUtils.transitionActivtyfinish(context as FragmentActivity)
                    NewsUtils.putPrefBoolean("isswiperight", true, context)
                    dialog.dismiss()
                }
            }
        })

        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NewsUtils.putPrefBoolean("istutorial", true, context)
                dialog.dismiss()
            }
        })

    }

    /**
     * Swiping left opens MainActivity in "herobackgroundpage" mode with the first item's title,
     * background text and title image, then marks "isswipeleft".
     */
    fun showtutoralSwipeLeft(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_left)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.getWindow()
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMainView = dialog.findViewById<ConstraintLayout>(R.id.clMain)
        clMainView.setOnTouchListener(object : NewTouchlistner(context) {

            override fun onSwipeLeft() {
                if (::newsList.isInitialized && newsList.get(0) != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("mainactivity", "herobackgroundpage")
                    intent.putExtra("moreinfotitle", newsList.get(0).title)
                    intent.putExtra("moreinfourl", newsList.get(0).backgroundText)
                    intent.putExtra("moreinfotitleicon", newsList.get(0).titleImage)
                    startActivity(intent)
                    NewsUtils.transitionActivityStart(context as FragmentActivity)
                    NewsUtils.putPrefBoolean("isswipeleft", true, context)
                    dialog.dismiss()
                }
            }
        })
        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NewsUtils.putPrefBoolean("istutorial", true, context)
                dialog.dismiss()
            }
        })

    }

    /**
     * The home image follows the language: "hi" and "en" each pick a drawable, and any other value
     * keeps the layout's image. Tapping it opens the library screen and sets both "ishome" and
     * "istutorial", which ends the chain.
     */
    fun showtutoralSwipeHome(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_home)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.getWindow()
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val clMainView = dialog.findViewById<ImageView>(R.id.clMain)

        val imgHome = dialog.findViewById<ImageView>(R.id.imgHome)

        if (viewModel!!.language.value.equals("hi")) {
            imgHome.setImageDrawable(this.resources.getDrawable(R.drawable.home_tutorialhindi))
        } else if (viewModel!!.language.value.equals("en")) {
            imgHome.setImageDrawable(this.resources.getDrawable(R.drawable.home_tutorial))
        }

        imgHome.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("mainactivity", "libraryfragment")
                // A null user response passes through the cast as null. A non-null value that is
                // not Serializable would throw ClassCastException.
                intent.putExtra("userdetail", viewModel!!.userResponse.value as Serializable?)
                startActivity(intent)
                NewsUtils.transitionActivityStart(context as FragmentActivity)
                NewsUtils.putPrefBoolean("ishome", true, context)
                NewsUtils.putPrefBoolean("istutorial", true, context)
                dialog.dismiss()
            }
        })

        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NewsUtils.putPrefBoolean("istutorial", true, context)
                dialog.dismiss()
            }
        })

    }

}
