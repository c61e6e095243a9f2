/*
 * Hosts a full-screen news feed that shows one page at a time, along with the account, tutorial,
 * survey, update and connectivity prompts around it. onCreate connects the view model's live data
 * to observers, starts the in-app update check, and then builds the list and its state view. Each
 * snap to a new page pauses both audio players and prefetches that item's remaining detail media
 * into private storage on background tasks. Saved preference flags gate each one-time prompt
 * (tutorial steps, NPS survey, battery prompt), so a prompt is not shown again once its flag is
 * set. Listeners registered in onCreate and onResume are released in onDestroy and onStop, and the
 * companion object holds the token, language and latest instance for code elsewhere.
 */
package com.nornefen.ui.pagination.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.R
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.SigninActivity
import com.nornefen.ui.activities.SkipUpdateLanguageActivity
import com.nornefen.ui.activities.SupeAdminPageActivity
import com.nornefen.ui.activities.UpdateLanguageActivity
import com.nornefen.ui.pagination.NewsDataSourceFactory
import com.nornefen.ui.pagination.NewsList
import com.nornefen.ui.pagination.NewsListDetail
import com.nornefen.ui.pagination.SnapOnScrollListener
import com.nornefen.ui.pagination.adapter.NewsListAdapter
import com.nornefen.ui.pagination.viewModel.NewsListViewModel
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.onesignal.OneSignal

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL

/**
 * Acts as the adapter's click target, the Play install-state listener and the DroidNet
 * connectivity listener, so callbacks from all three land in this activity.
 */
class NewsListActivity : AppCompatActivity(), NewsListAdapter.OnClickListener, InstallStateUpdatedListener,
    DroidListener {
    /**
     * Created in onCreate before any use. notifyUser, requestUpdate, onStateUpdate and onDestroy
     * all assume it is set.
     */
    private lateinit var appUpdateManager:AppUpdateManager
    /**
     * Holds the offline dialog while it is shown and null otherwise. onInternetConnectivityChanged
     * only builds a new dialog when this is null, which keeps at most one on screen.
     */
    private var internetDialog: Dialog? = null
    /**
     * Last connectivity value reported by DroidNet. The offline dialog's retry link only restarts
     * the feed when this is true.
     */
    var ischeckedInternet: Boolean = false
    private var mDroidNet: DroidNet? = null

    internal lateinit var newsListAdapter       : NewsListAdapter
    /**
     * Passed to startUpdateFlowForResult so that onActivityResult can tell the update flow's
     * result apart.
     */
    private val REQUEST_CODE_FLEXI_UPDATE = 17362
    internal var viewModel: NewsListViewModel? = null
    /**
     * Request code for the battery-optimisation settings screen started by optimize and checked in
     * onActivityResult.
     */
    private val MY_IGNORE_OPTIMIZATION_REQUEST = 1312
    /**
     * Receives the "updateData" broadcast registered in onCreate and reloads the user details. It
     * must be unregistered in onDestroy, as it is.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            update()
        }
    }
    var showTutorialEnable: Boolean? = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_list)
        // Stores this instance in the companion before anything else, because downloadBackground
        // and DownloadFile reach the context through activity rather than this.
        activity = this
        DroidNet.init(this)
        mDroidNet = DroidNet.getInstance()
        if (NewsDataSourceFactory.newsArrayLists != null) {
            if (3 < NewsDataSourceFactory.newsArrayLists!!.size) {
                NewsDataSourceFactory.newsArrayLists?.get(3)?.adView
            }
        }
        // Hides the status bar and keeps the screen awake while the feed is in front.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        // Extras are optional; without them contentId keeps its previous companion value.
        if (intent.extras != null) {
            contentId = intent.extras!!.getString("content_id")
        }
        // The token and language go both into the companion fields, which onProfileDialog and
        // onHome read, and into the view model's live data for its own requests.
        token = NewsUtils.getToken(this)
        language = NewsUtils.getPref("language", this)

        viewModel = ViewModelProviders.of(this).get(NewsListViewModel::class.java)
        viewModel!!.token.value = NewsUtils.getToken(this)
        viewModel!!.language.value = NewsUtils.getPref("language", this)
        // Subscribes to call-state changes so a ringing call pauses playback. Any exception is
        // printed and the feed carries on without this.
        try {
            (activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE)
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        // A non-null logout response clears the stored token and social flag, signs out of
        // Firebase, and starts sign-in in a cleared task. Finishing then removes this activity as
        // well.
        viewModel!!.logoutResponse.observe(this, Observer {
            if (it != null) {
                NewsUtils.putPref(NewsConstant.TOKEN, null, this)
                NewsUtils.putPrefBoolean("issocial", false, this)
                FirebaseAuth.getInstance().signOut()
                val intent = Intent(this@NewsListActivity, SigninActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        })
        // Uses the id of the first user result as the OneSignal external id. An empty or null
        // result list is skipped.
        viewModel!!.userResponse.observe(this, Observer {
            if (viewModel?.userResponse?.value != null) {
                if (!viewModel?.userResponse?.value!!.result.isNullOrEmpty()) {
                    OneSignal.setExternalUserId(viewModel?.userResponse?.value!!.result!![0].id.toString())
                    Log.d("userId", viewModel?.userResponse?.value!!.result!![0].id.toString())
                }
            }

        })
        // Shows or hides the shared progress dialog according to each non-null value.
        viewModel!!.progress.observe(this, Observer {
            if (it != null) {
                NewsUtils.showDialog(this, it)
            }
        })
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(this)
        }
        // Fires only when the counter equals exactly 5 and isbattery has not been saved. Playback
        // is paused first, then the battery-optimisation screen is requested.
        viewModel!!.batterycount.observe(this, Observer {
            if (it != null) {
                if (it == 5) {
                    if (!NewsUtils.getPrefBoolean("isbattery", this)) {
                        pauseContent(false)
                        optimize()
                    }
                }

            }


        })

        viewModel?.getUserDetail()
        // Each opening of the feed counts towards the NPS survey, shown on the 100th (as the hero page counts).
        viewModel!!.npsShowCount.value = NewsUtils.getPrefCount("npscount", this)
        // Example: a stored count of 99 puts 99 into the live data and saves 100. The next launch
        // reads 100, and the observer below then shows the survey. A null live-data value counts
        // as 0.
        NewsUtils.putPrefCount("npscount", (viewModel!!.npsShowCount.value ?: 0) + 1, this)
        // Pairs with unregisterReceiver in onDestroy, so each created activity registers the
        // receiver once.
        registerReceiver(broadCastReceiver, IntentFilter("updateData"));
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The listener stays registered until INSTALLED is reported, RESTART is tapped or the
        // activity is destroyed.
        appUpdateManager!!.registerListener(this)

        // Asks Play for update info once per creation. An available flexible update starts the
        // update flow; otherwise an update already downloaded gets the restart snackbar.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(result: AppUpdateInfo?) {
                if (result!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && result!!.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                    try {
                        requestUpdate(result!!)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
                else
                {
                    // Covers an update downloaded during an earlier session, so the user can still
                    // be offered the restart.
                    if (result!!.installStatus() == InstallStatus.DOWNLOADED) {
                        notifyUser()
                    }
                }
            }

        })

        initAdapter()
        initState()
        // Registered after npsShowCount was set above. LiveData delivers that latest value once
        // the activity starts, so the check runs on every launch. An exception while showing the
        // dialog is logged, not thrown.
        viewModel!!.npsShowCount.observe(this, Observer {
            if (it != null) {
                if (it == 100) {
                    try {
                        if (!NewsUtils.getPrefBoolean("isnps", this)) {
                            pauseContent(false)
                            showNPSDialog(this@NewsListActivity)
                        }
                    }
                    catch (e:Exception){
                        e.message?.let { it1 -> Log.e("error", it1) }
                    }

                }
            }
        })
    }

    /**
     * Full-screen survey that cannot be cancelled. It has a 1–10 score row and a feedback panel,
     * which is swapped for a thank-you panel on high scores. Only its own buttons close it.
     */
    private fun showNPSDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_nps)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.show()


        val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
        val tvTwo = dialog.findViewById<TextView>(R.id.tv_two)
        val tvThree = dialog.findViewById<TextView>(R.id.tv_three)
        val tvFour = dialog.findViewById<TextView>(R.id.tv_four)
        val tvFive = dialog.findViewById<TextView>(R.id.tv_five)
        val tvSix = dialog.findViewById<TextView>(R.id.tv_six)
        val tvSeven = dialog.findViewById<TextView>(R.id.tv_seven)
        val tvEight = dialog.findViewById<TextView>(R.id.tv_eight)
        val tvNine = dialog.findViewById<TextView>(R.id.tv_nine)
        val tvTen = dialog.findViewById<TextView>(R.id.tv_ten)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val viewBottom = dialog.findViewById<View>(R.id.viewbottom)
        val imgCloseThankyou = dialog.findViewById<ImageView>(R.id.imgCloseThankyou)
        val viewBottomThankyou = dialog.findViewById<View>(R.id.viewbottomThankyou)
        val clFeedback = dialog.findViewById<ConstraintLayout>(R.id.cl_main)
        val clThankyou = dialog.findViewById<ConstraintLayout>(R.id.cl_thankyou)

        // Stays 0 until a score is tapped. Submitting without a pick therefore saves 0, which
        // takes the low-score branch.
        var number = 0
        val scoreViews = listOf(tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven, tvEight, tvNine, tvTen)

        // Keeps the picked score and marks only its view as selected
        fun selectScore(score: Int, selected: TextView) {
            number = score
            for (scoreView in scoreViews) {
                scoreView.isSelected = scoreView == selected
            }
        }

        tvOne.setOnClickListener { selectScore(1, tvOne) }

        tvTwo.setOnClickListener { selectScore(2, tvTwo) }

        tvThree.setOnClickListener { selectScore(3, tvThree) }

        tvFour.setOnClickListener { selectScore(4, tvFour) }

        tvFive.setOnClickListener { selectScore(5, tvFive) }

        tvSix.setOnClickListener { selectScore(6, tvSix) }

        tvSeven.setOnClickListener { selectScore(7, tvSeven) }

        tvEight.setOnClickListener { selectScore(8, tvEight) }

        tvNine.setOnClickListener { selectScore(9, tvNine) }

        tvTen.setOnClickListener { selectScore(10, tvTen) }

        // Closing without a score still marks the survey done, so the launch observer will not
        // reopen it.
        imgClose.setOnClickListener {
            NewsUtils.putPrefBoolean("isnps", true, context)
            dialog.dismiss()
        }

        // Saves the score first. A score of 8–10 switches to the thank-you panel and keeps the
        // dialog open; for example, 7 saves, marks isnps and closes at once.
        viewBottom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewModel!!.saveNPSScore(number)
                if (number>=8){
                    clFeedback!!.setVisibility(View.GONE)
                    clThankyou!!.setVisibility(View.VISIBLE)
                }else{
                    NewsUtils.putPrefBoolean("isnps", true, context)
                    dialog.dismiss()
                }

            }
        })

        // Unlike the other exits, this close leaves isnps as it is.
        imgCloseThankyou.setOnClickListener {
            dialog.dismiss()
        }

        // Marks the survey done, asks the Play review manager for review info and dismisses the
        // dialog.
        viewBottomThankyou.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                    NewsUtils.putPrefBoolean("isnps", true, context)
                    val manager: ReviewManager = ReviewManagerFactory.create(this@NewsListActivity)
                    val request: Task<ReviewInfo> = manager.requestReviewFlow()
                    request.addOnCompleteListener { }
                    dialog.dismiss()
            }
        })

    }


    /**
     * Called by the broadcast receiver. The fresh user response reaches the userResponse observer
     * set up in onCreate.
     */
    fun update() {
       viewModel?.getUserDetail()
    }
    /**
     * Indefinite snackbar on rl_main. Tapping RESTART installs the downloaded update and stops
     * listening for install states.
     */
    private fun notifyUser() {
        val snackbar = Snackbar.make(findViewById(R.id.rl_main), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("RESTART",
                View.OnClickListener {
                    appUpdateManager.completeUpdate()
                    appUpdateManager.unregisterListener(this)

                })
        snackbar.show()
    }

    /**
     * Builds the feed. The adapter shares the view model and gets retry as its error callback; the
     * list is vertical and snaps one page at a time.
     */
    private fun initAdapter() {
        newsListAdapter = NewsListAdapter(applicationContext,viewModel!!) { viewModel!!.retry() }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
                findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
                findViewById<RecyclerView>(R.id.recycler_view).adapter = newsListAdapter
        // The PagerSnapHelper makes each fling settle on a single item. That snapped position is
        // what SnapOnScrollListener reports below.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
        // On each reported position, both players are paused before the adapter switches news, so
        // audio from the previous page does not keep playing. The item's detail list is then
        // copied and prefetched.
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(SnapOnScrollListener(snapHelper,0,{
            Log.d("Position",it.toString())
            viewModel?.audioPlayer?.value?.pause()
            viewModel?.audioPlayerDetail?.value?.pause()
            newsListAdapter.changeNews(it)
            // Works on a copy, so the removal in downloadBackground leaves the shared
            // newsArrayLists entry intact.
            val arrayList = ArrayList<NewsListDetail>()
            if (NewsDataSourceFactory.newsArrayLists?.get(it)?.detail != null) {
                arrayList.addAll(NewsDataSourceFactory.newsArrayLists?.get(it)?.detail!!)
                if (arrayList.size > 0)
                    downloadBackground(arrayList)
            }

        }))
        newsListAdapter.setOnClickListener(this@NewsListActivity)
        viewModel!!.newsList.observe(this, Observer {
            newsListAdapter.submitList(it)
        })
    }

    /**
     * Prefetches media for the detail pages after the first one. A file is downloaded only when it
     * has no offline path yet, its URL contains "http", and NewsUtils.checkData accepts it. Audio
     * and image are checked separately for each detail.
     */
    private  fun downloadBackground(priviewData: ArrayList<NewsListDetail>) {

        // Drops the first detail. A list of one becomes empty here, and nothing is downloaded.
        priviewData.removeAt(0)
        for (i in priviewData.indices) {
            // Each download runs as its own AsyncTask, so a detail with both audio and image
            // starts two tasks.
            if (!priviewData[i].audioUrl.isNullOrEmpty()) {
                if (NewsUtils.getPathOflineFile(
                                priviewData[i].audioUrl, activity).isEmpty()
                ) {
                    if (priviewData[i].audioUrl?.contains("http")!!) {
                        if (NewsUtils.checkData(priviewData[i].audioUrl!!, activity)) {
                            DownloadFile().execute(priviewData[i].audioUrl)
                        }
                    }
                }
                else {
                    NewsUtils.getPathOflineFile(priviewData[i].audioUrl, activity)
                }
            }

            // Same checks as for audio, applied to the image URL.
            if (!priviewData[i].imageUrl.isNullOrEmpty()) {
                if (NewsUtils.getPathOflineFile(
                                priviewData[i].imageUrl, activity).isEmpty()
                ) {
                    if (priviewData[i].imageUrl?.contains("http")!!) {
                        if (NewsUtils.checkData(priviewData[i].imageUrl!!, activity))
                            DownloadFile().execute(priviewData[i].imageUrl)

                    }
                }
                else {
                    NewsUtils.getPathOflineFile(priviewData[i].imageUrl, activity)
                }
            }

        }
    }

    /**
     * Streams one URL into the app's private files directory on a background thread. The progress
     * and result callbacks are empty, so the returned path or message is not used.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class DownloadFile : AsyncTask<String, String, String>() {
        private var folder: String?=null
        private var fileName: String?=null

        override fun onProgressUpdate(vararg progress: String) {
        }

        override fun onPostExecute(message: String) {
        }

        /**
         * Reads only the first URL argument. Bytes pass through an 8192-byte buffered stream and
         * are written in 1024-byte chunks until read returns -1.
         */
        override fun doInBackground(vararg f_url: String?): String {
            var output: FileOutputStream?=null
            var opened: InputStream?=null
            try {
                val url = URL(f_url[0])
                Log.e("download", url.toString())
                val myurlConnection = url.openConnection()
                myurlConnection.connect()
                myurlConnection.contentLength
                val inp=FirebasePerfUrlConnection.openStream(url)
                opened = inp
                val input = BufferedInputStream(inp, 8192)
                System.currentTimeMillis()
                // The file name is everything after the last '/', so a URL ending in
                // /media/clip.mp3 is saved as clip.mp3. That is the same name under which the file
                // later appears in filesDir.
                this.fileName=f_url[0]!!.substring(f_url[0]!!.lastIndexOf('/')+1,f_url[0]!!.length)
                // MODE_PRIVATE replaces any existing file with the same name, so two URLs sharing
                // a last segment overwrite each other.
                output = activity?.applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)
                val data = ByteArray(1024)
                var count = input.read(data)
                while (count != -1) {
                    output!!.write(data, 0, count)
                    count = input.read(data)
                }
                // Returns the absolute path of the saved file, built from filesDir and the same
                // name used when writing.
                return File(activity?.applicationContext?.filesDir, fileName!!).absolutePath
            } catch (e: Exception) {
                // Any failure, including a missing activity context that leaves output null,
                // collapses into this fixed message.
                return "Something went wrong"
            } finally {
                // Each close is wrapped separately so that a failure closing the input still lets
                // the output close.
                try { opened?.close() } catch (e: Exception) { }
                try { output?.close() } catch (e: Exception) { }
            }
        }
    }

    private fun initState() {
        // Tapping the error text retries the load. The view model's state is handed to
        // InitStateObserver for this activity.
        findViewById<TextView>(R.id.txt_error).setOnClickListener { viewModel!!.retry() }
        viewModel!!.getState().observe(this, InitStateObserver(this))
    }

    /**
     * Jumps straight to the next position without animation.
     */
    override fun onNextNews(position: Int) {
        findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(position + 1)
    }

    override fun onProfileDialog() {
        // String plus(null) appends the text "null", so this matches a token saved without a real
        // value. Such a token gets the reduced guest menu.
        if (token == NewsConstant.BEARER.plus(null)) {
            profileDialogWithoutAuth()
        } else {
            profileDialogWithAuth()
        }
    }

    override fun onHome() {
        // Guests go to skiplibraryfragment and signed-in users to libraryfragment. Both clear
        // isPlay before leaving.
        if (token == NewsConstant.BEARER.plus(null)) {
            setFragment("skiplibraryfragment")
            viewModel?.isPlay?.value = false
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Library Page")
            bundle.putString("fb_content", "Home")


        } else {
            setFragment("libraryfragment")
            viewModel?.isPlay?.value = false
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Library Page")
            bundle.putString("fb_content", "Home")

        }
    }

    /**
     * Signed-in menu. Each row opens a MainActivity section or another activity and then dismisses
     * the dialog; logout goes through a confirmation first.
     */
    private fun profileDialogWithAuth() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.navigationdrawer_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        var rlPreference = dialog.findViewById<RelativeLayout>(R.id.rl_prefrence)
        var rlLanguage = dialog.findViewById<RelativeLayout>(R.id.rl_language)
        var rlLocation = dialog.findViewById<RelativeLayout>(R.id.rl_location)
        var rlConnecttype = dialog.findViewById<RelativeLayout>(R.id.rl_contentType)
        var rlMembership = dialog.findViewById<RelativeLayout>(R.id.rl_membership)
        var rlFeedback = dialog.findViewById<RelativeLayout>(R.id.rl_feedback)
        var rlPrivacy = dialog.findViewById<RelativeLayout>(R.id.rl_privacyPolicy)
        var rlAboutus = dialog.findViewById<RelativeLayout>(R.id.rl_aboutus)
        var rlLogout = dialog.findViewById<RelativeLayout>(R.id.rl_logout)
        var rlAdvertise = dialog.findViewById<RelativeLayout>(R.id.rl_advertisewithus)
        var rWorkwithus = dialog.findViewById<RelativeLayout>(R.id.rl_workwithus)
        var rlsuperAdmin = dialog.findViewById<RelativeLayout>(R.id.rl_superAdmin)

        var rlLnagMain = dialog.findViewById<ConstraintLayout>(R.id.cl_profile)
        val tvName = dialog.findViewById<TextView>(R.id.tv_name)
        val tvNameShort = dialog.findViewById<TextView>(R.id.name_circle)
        val tvEmail = dialog.findViewById<TextView>(R.id.tv_email)
        // Only user type "1" sees the super-admin row.
        if (NewsUtils.getUserType(this) == "1") {
            rlsuperAdmin!!.visibility = View.VISIBLE
        } else {
            rlsuperAdmin!!.visibility = View.GONE
        }

        // Fills the header from the first user result. Email is preferred and the phone number is
        // the fallback; if both are empty, tv_email keeps its layout text.
        if (viewModel?.userResponse?.value != null) {
            if (!viewModel?.userResponse?.value!!.result.isNullOrEmpty()) {
                tvName.text = viewModel?.userResponse?.value!!.result!![0].name
                if (!viewModel?.userResponse?.value!!.result!![0].email.isNullOrEmpty()) {
                    tvEmail.text = viewModel?.userResponse?.value!!.result!![0].email
                } else if (!viewModel?.userResponse?.value!!.result!![0].phoneNo.isNullOrEmpty()) {
                    tvEmail.text = viewModel?.userResponse?.value!!.result!![0].phoneNo
                }
                // The circle shows the first character of the name, or the first character of the
                // app name when the name is null or empty.
                val nameShort = if (!viewModel!!.userResponse.value!!.result!![0].name.isNullOrEmpty())
                    viewModel!!.userResponse.value!!.result!![0].name!![0]
                else
                    activity?.resources?.getString(R.string.app_name)!![0]

                tvNameShort.text = nameShort.toString()

            }
        }
        imgClose.setOnClickListener {
            dialog.dismiss()
        }
        rlPreference.setOnClickListener {
            setFragment("prefrencefragment")
            dialog.dismiss()
        }
        rlLanguage.setOnClickListener {
            val updateLanguage=Intent(this, UpdateLanguageActivity::class.java)
            startActivity(updateLanguage)
            NewsUtils.transitionActivityStart(this)
            dialog.dismiss()
        }
        rlLocation.setOnClickListener {
            setFragment("locationfragment")
            dialog.dismiss()
        }
        rlConnecttype.setOnClickListener {
            setFragment("alaramfragment")
            dialog.dismiss()
        }
        rlMembership.setOnClickListener {
            NewsUtils.toastMessgae(this, "Coming soon", Toast.LENGTH_SHORT)
            dialog.dismiss()
        }

        rlFeedback.setOnClickListener {
            setFragment("feedbackfragment")
            dialog.dismiss()
        }
        rlPrivacy.setOnClickListener {
            setFragment("privacypolicy")
            dialog.dismiss()
        }
        rlAboutus.setOnClickListener {
            setFragment("aboutusfragment")
            dialog.dismiss()
        }
        rlLnagMain!!.setOnClickListener {
            setFragment("profilefragment")
            dialog.dismiss()
        }
        rWorkwithus!!.setOnClickListener {
            setFragment("workwithus")
            dialog.dismiss()
        }
        rlAdvertise!!.setOnClickListener {
            setFragment("advertisewithus")
            dialog.dismiss()
        }
        // Only opens the confirmation. The actual sign-out happens when logoutResponse delivers a
        // value to the observer in onCreate.
        rlLogout.setOnClickListener {
            logoutAlertDialog()
            dialog.dismiss()
        }
        rlsuperAdmin!!.setOnClickListener {
            val superAdminIntent=Intent(this, SupeAdminPageActivity::class.java)
            startActivity(superAdminIntent)
            NewsUtils.transitionActivityStart(this)
            dialog.dismiss()
        }

    }

    /**
     * Guest menu with fewer rows. Its logout row opens sign-in in a cleared task without calling
     * the view model's logout.
     */
    private fun profileDialogWithoutAuth() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.skipnavigationdrawer_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        var rlLanguage = dialog.findViewById<RelativeLayout>(R.id.rl_language)
        var rlConnecttype = dialog.findViewById<RelativeLayout>(R.id.rl_contentType)
        var rlPrivacy = dialog.findViewById<RelativeLayout>(R.id.rl_privacyPolicy)
        var rlAboutus = dialog.findViewById<RelativeLayout>(R.id.rl_aboutus)
        var rlLogout = dialog.findViewById<RelativeLayout>(R.id.rl_logout)

        imgClose.setOnClickListener {
            dialog.dismiss()
        }
        rlLanguage.setOnClickListener {
            val skipUpdateActivity=Intent(this, SkipUpdateLanguageActivity::class.java)
            startActivity(skipUpdateActivity)
            NewsUtils.transitionActivityStart(this)
            dialog.dismiss()
        }
        rlConnecttype.setOnClickListener {
            setFragment("alaramfragment")
            dialog.dismiss()
        }
        rlPrivacy.setOnClickListener {
            setFragment("privacypolicy")
            dialog.dismiss()
        }
        rlAboutus.setOnClickListener {
            setFragment("aboutusfragment")
            dialog.dismiss()
        }
        rlLogout.setOnClickListener {
            val signinIntent=Intent(this, SigninActivity::class.java)
            signinIntent.flags= Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(signinIntent)
            dialog.dismiss()
        }


    }

    /**
     * Opens MainActivity with the section key under "mainactivity" and the current user response,
     * which may be null. This activity stays on the back stack.
     */
    private fun setFragment(name: String) {
        val mainIntent=Intent(this, MainActivity::class.java)
        mainIntent.putExtra("mainactivity", name)
        mainIntent.putExtra("userdetail", viewModel?.userResponse?.value)
        startActivity(mainIntent)
        NewsUtils.transitionActivityStart(this)
    }

    private fun logoutAlertDialog() {

        // Not cancellable, so the user must answer. Yes triggers the view model logout and No just
        // closes the dialog.
        val builder = AlertDialog.Builder(
                this, R.style.AlertDialogTheme)
        builder.setMessage(resources.getString(R.string.tv_logout))
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string.tv_yes),
                DialogInterface.OnClickListener { dialog, which ->
                    viewModel?.logout()
                }).setNegativeButton(resources.getString(R.string.tv_no),
                DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
        val alertDialog = builder.create()
        alertDialog.show()
    }
    override fun onPause() {
        super.onPause()
        // The adapter's pause and start hooks only run while isPlay is true. Something already
        // stopped is left alone when the activity goes to the background or returns.
        if (viewModel?.isPlay?.value == true) newsListAdapter.onPauseListener()
    }

    override fun onRestart() {
        super.onRestart()
        if (viewModel?.isPlay?.value == true) newsListAdapter.onStartListener()
    }
    /**
     * Releases both players and clears their live data, so nothing touches a released player
     * later. Then it undoes every registration made in onCreate and onResume and dismisses any
     * offline dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewModel?.audioPlayer?.value != null) {
            if (viewModel?.audioPlayer?.value!!.isPlaying) {
                viewModel?.audioPlayer?.value!!.stop()
            }
            // Release runs whether or not the player was playing; stop is only called first when
            // it is playing.
            viewModel?.audioPlayer?.value!!.release()
            viewModel?.audioPlayer?.value = null
        }
        if (viewModel?.audioPlayerDetail?.value != null) {
            if (viewModel?.audioPlayerDetail?.value!!.isPlaying) {
                viewModel?.audioPlayerDetail?.value!!.stop()
            }
            viewModel?.audioPlayerDetail?.value!!.release()
            viewModel?.audioPlayerDetail?.value = null
        }
        unregisterReceiver(broadCastReceiver);
        appUpdateManager.unregisterListener(this)
        try {
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        catch (e:Exception){
            e.printStackTrace()
        }

        // Uses the DroidNet singleton directly, so removal works even though onStop usually did it
        // already.
        val mDroidNet: DroidNet = DroidNet.getInstance()!!
        mDroidNet.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null)
            internetDialog!!.dismiss()
    }

    /**
     * Shows at most one tutorial step per call, in the fixed order swipe up, swipe left, swipe
     * right, home. Each step appears only after the flags of all earlier steps are set, and
     * istutorial being true stops the whole sequence.
     */
    fun showTutorial() {
        if (!NewsUtils.getPrefBoolean("istutorial", this)) {
            if (!NewsUtils.getPrefBoolean("isswipeup", this)) {
                pauseContent(false)
                showtutoralSwipeTop(this)
            } else {
                if (!NewsUtils.getPrefBoolean("isswipeleft", this)) {
                    pauseContent(false)
                    showtutoralSwipeLeft(this)
                } else {
                    if (!NewsUtils.getPrefBoolean("isswiperight", this)) {
                        pauseContent(false)
                        showtutoralSwipeRight(this)
                    } else {
                        if (!NewsUtils.getPrefBoolean("ishome", this)) {
                            pauseContent(false)
                            showtutoralSwipeHome(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Full-screen step that cannot be cancelled. Only the swipe gesture or the close icon
     * dismisses it.
     */
    fun showtutoralSwipeTop(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_top)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.show()

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val layoutAll = dialog.findViewById<ConstraintLayout>(R.id.clMain)

        layoutAll.setOnTouchListener(object : NewTouchlistner(context) {

            // Swiping up records this step only, so the next showTutorial call moves on to the
            // swipe-left step.
            override fun onSwipeTop() {
                NewsUtils.putPrefBoolean("isswipeup", true, context)
                dialog.dismiss()
            }
        })

        // The close icon on any step sets istutorial, which skips all remaining steps.
        imgClose.setOnClickListener {
            NewsUtils.putPrefBoolean("istutorial", true, context)
            dialog.dismiss()
        }
    }

    fun showtutoralSwipeRight(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_right)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.show()

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val layoutAll = dialog.findViewById<ConstraintLayout>(R.id.clMain)

        layoutAll.setOnTouchListener(object : NewTouchlistner(context) {

            override fun onSwipeRight() {
                // The gesture only works when the first feed entry is a NewsList; otherwise the
                // dialog stays and the flag is not set. It opens the hero page with that item's
                // source and article URL.
                if (NewsDataSourceFactory.newsArrayLists?.get(0) != null) {
                    if (NewsDataSourceFactory.newsArrayLists?.get(0) is NewsList) {
                        val newsList = NewsDataSourceFactory.newsArrayLists?.get(0) as NewsList
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("mainactivity", "heropageurl")
                        intent.putExtra("moreinfotitle", newsList.source)
                        intent.putExtra("moreinfourl", newsList.articleUrl)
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

    fun showtutoralSwipeLeft(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tutorial_left)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.show()

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val layoutAll = dialog.findViewById<ConstraintLayout>(R.id.clMain)
        layoutAll.setOnTouchListener(object: NewTouchlistner(context){

            // Opens the background page for the first feed item with its title, background text
            // and title image. The step is recorded only when that item is a NewsList.
            override fun onSwipeLeft() {
                if (NewsDataSourceFactory.newsArrayLists?.get(0) != null) {
                    if (NewsDataSourceFactory.newsArrayLists?.get(0) is NewsList) {
                        val newsList = NewsDataSourceFactory.newsArrayLists?.get(0) as NewsList
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("mainactivity", "herobackgroundpage")
                        intent.putExtra("moreinfotitle", newsList.title)
                        intent.putExtra("moreinfourl", newsList.backgroundText)
                        intent.putExtra("moreinfotitleicon", newsList.titleImage)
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
     * Last step. A BadTokenException, thrown when the dialog's window can no longer be attached,
     * is logged instead of crashing.
     */
    fun showtutoralSwipeHome(context: Context) {
        try {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_tutorial_home)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            dialog.show()

            val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
            val layoutAll = dialog.findViewById<ImageView>(R.id.clMain)
            val imgHome = dialog.findViewById<ImageView>(R.id.imgHome)
            // Hindi and English each get their own tutorial image; any other language keeps the
            // image from the layout.
            if (viewModel!!.language.value == "hi") {
                imgHome.setImageDrawable(resources.getDrawable(R.drawable.home_tutorialhindi))
            } else {
                if (viewModel!!.language.value == "en") {
                    imgHome.setImageDrawable(resources.getDrawable(R.drawable.home_tutorial))
                }
            }
            // Tapping the image opens the guest library and marks both this step and the whole
            // tutorial done.
            imgHome.setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("mainactivity", "skiplibraryfragment")
                    startActivity(intent)
                    NewsUtils.transitionActivityStart(context as FragmentActivity)
                    NewsUtils.putPrefBoolean("ishome", true, context)
                    NewsUtils.putPrefBoolean("istutorial", true, context)
                    dialog.dismiss()

                }
            })

            imgClose.setOnClickListener {
                NewsUtils.putPrefBoolean("istutorial", true, context)
                dialog.dismiss()
            }
        } catch (e: WindowManager.BadTokenException) {
            Log.e(TAG, "showtutoralSwipeHome: "+e.message)
        }

    }

    /**
     * A null info is ignored. SendIntentException is declared to the caller, which in onCreate
     * catches and prints it.
     */
    @Throws(IntentSender.SendIntentException::class)
    private fun requestUpdate(appUpdateInfo: AppUpdateInfo?) {
        if (appUpdateInfo !=null) {
           // FLEXIBLE matches the type checked in onCreate. The request code lets
           // onActivityResult tell this result apart.
           appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, REQUEST_CODE_FLEXI_UPDATE)
        }

    }

    override fun onStateUpdate(installState: InstallState) {
        // DOWNLOADED offers the restart snackbar. INSTALLED ends listening; other states are
        // ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED){
            notifyUser()
        }
        else
            if (installState.installStatus() == InstallStatus.INSTALLED){
                appUpdateManager.unregisterListener(this)
            }

    }

    /**
     * Runs only on API 23 and above, where the battery-optimisation whitelist exists. If the app
     * is already exempt, nothing is shown and no result comes back.
     */
    fun optimize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent()
            val packageName = packageName
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, MY_IGNORE_OPTIMIZATION_REQUEST)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Either outcome stores isbattery as true, so the batterycount observer will not offer the
        // screen again whatever the user chose.
        if (requestCode == MY_IGNORE_OPTIMIZATION_REQUEST) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                NewsUtils.putPrefBoolean("isbattery", true, this)
            } else {
                NewsUtils.putPrefBoolean("isbattery", true, this)
            }
        } else if (requestCode == REQUEST_CODE_FLEXI_UPDATE) {

        }
    }



    /**
     * Pauses both players only while isPlay is true; otherwise it does nothing.
     */
    private fun pauseContent(isAds: Boolean) {
        if (viewModel?.isPlay?.value == true) {
            viewModel?.audioPlayer?.value?.pause()
            viewModel?.audioPlayerDetail?.value?.pause()
        }
    }

    /**
     * Bottom-anchored dialog that cannot be cancelled. Its reference is kept in internetDialog so
     * the connectivity callback does not stack duplicates.
     */
    private fun showInternetDialog() {
        internetDialog = Dialog(this)
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        val btnoffline = internetDialog!!.findViewById<Button>(R.id.btn_offline)
        val tvRetry = internetDialog!!.findViewById<TextView>(R.id.tv_retry)
        internetDialog!!.show()

        // Clears the reference before opening the offline section, so a later disconnect can show
        // the dialog again.
        btnoffline.setOnClickListener {
            internetDialog!!.dismiss()
            internetDialog = null
            val offlineData = Intent(this, MainActivity::class.java)
            offlineData.putExtra("mainactivity", "offlinedatafragment")
            startActivity(offlineData)
        }

        // With a connection reported, this relaunches the feed as a new instance and finishes the
        // current one. Without one, it only shows a toast and keeps the dialog.
        tvRetry.setOnClickListener {
            if (ischeckedInternet) {
                if (this.internetDialog != null) {
                    internetDialog!!.dismiss()
                }
                internetDialog = null
                val showNewsList = Intent(this, NewsListActivity::class.java)
                startActivity(showNewsList)
                finish()
            } else {
                Toast.makeText(this, "Please check again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        // Only a lost connection acts here; regaining it leaves the dialog up until the user taps
        // retry.
        if (!isConnected) {

            // Marks playback as stopped, so onPause and onRestart skip the adapter's pause and
            // start hooks while offline.
            viewModel?.isPlay?.value = false
            if (internetDialog == null) {
                try {
                    showInternetDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Connectivity callbacks only arrive between onResume and onStop.
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     * Only the ringing state acts; answering or ending a call does not resume playback here.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                newsListAdapter.onPauseListener()
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }
    override fun onClickPlayButton(view: View, newsList: NewsList, position: Int) {

    }


    /**
     * Static state shared with code elsewhere: the token and language read in onCreate, the
     * content id from the launching intent, and the latest created instance.
     */
    companion object {
        val TAG = "NewsListActivity"
        var token: String? = null
        var contentId: String? = null
        var language: String? = null
        /**
         * Replaced on each onCreate. DownloadFile and downloadBackground take their context from
         * here.
         */
        var activity: NewsListActivity? = null
    }
}
