/*
 * Plays one news item as a narrated slideshow, and can record the screen while it plays. onCreate
 * reads the item and its position from the arguments. onActivityCreated passes the item to
 * getContent, which swaps in local copies of its media on a background coroutine when offline mode
 * is on, then calls startSong on the main thread. startSong shows the first detail slide, prepares
 * the main audio player and the progress animator, and either starts playback through the
 * screen-capture path or pauses. Play asks once for MediaProjection consent, then starts both
 * players and the animators while a MediaRecorder writes the mirrored screen to an MP4 file.
 * Connectivity loss, an incoming call, onPause and onDestroyView all lead into pause.
 */
import android.Manifest
import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R
import com.nornefen.databinding.SuperAdminNewsFragmentBinding
import com.nornefen.model.NewsDetail
import com.nornefen.model.NewsDetailResult
import com.nornefen.service.S3Client
import com.nornefen.ui.activities.SupeAdminPageActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.ActivitySuperAdminVM

import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own OnPreparedListener for the main player and a DroidNet connectivity
 * listener. The detail player uses VoicePlayerListener instead, so each of the two players starts
 * on its own once its prepare finishes.
 */
class SuperAdminNewsFragment : Fragment(), MediaPlayer.OnPreparedListener, DroidListener {

    lateinit var binding: SuperAdminNewsFragmentBinding

    /**
     * Duration in milliseconds of the zoom animation for the current slide. showImage sets it just
     * before zoomInZoomOutAnimation reads it.
     */
    var animTime: Long = 0

    /**
     * Shared with the host activity, which onCreate casts to SupeAdminPageActivity to get it.
     */
    var viewModel: ActivitySuperAdminVM? = null

    /**
     * Zoom animator on imgHero. It is rebuilt for every slide and only started or resumed by play.
     */
    internal var animator: Animator? = null
    private var audioFileUri: String? = null
    /**
     * Plays the item's main audioUrl. It is created once by initAudioPlayer and reused via reset
     * in countinueAudioPlayer.
     */
    internal var audioPlayer: MediaPlayer? = null
    /**
     * Plays the current slide's audio. completeListener releases it and sets it to null on
     * completion, so the next slide creates a fresh one.
     */
    internal var audioPlayerDetail: MediaPlayer? = null
    private var audioFileUriDetail: String? = null
    /**
     * VoicePlayerListener starts the detail player after prepare only while this is true. play
     * sets it and pause clears it, so a prepare that ends while paused stays silent.
     */
    internal var isPreparedDetail = false
    /**
     * Index into priviewData of the slide now on screen, stored by showImage.
     */
    internal var imgPosition: Int = 0
    internal var filePathUrl: String? = null
    internal var newsListDetail: NewsDetailResult? = null
    internal var isPlay = false
    /**
     * Position read from the "position" argument. It is shown one-based in tvNumber.
     */
    private var count: Int = 0
    internal var priviewData: ArrayList<NewsDetail>? = null
    internal var isPrevious = false
    internal var isNext = false
    /**
     * Last value reported by onInternetConnectivityChanged. It stays false until the first
     * callback arrives, so textUnderline treats the device as offline until then.
     */
    var ischeckedInternet = false
    /**
     * Same gate as isPreparedDetail, but for the main player's onPrepared.
     */
    internal var isPreparedAudio = false
    internal var progressAnim: ValueAnimator? = null
    /**
     * Start value for the progress animator built in simulateProgress. The animator always runs
     * from this value up to 100.
     */
    internal var progressValue: Int = 0
    private var transferRecordMaps: ArrayList<HashMap<String, Any>>? = null
    private var transferUtility: TransferUtility? = null
    private var iconUrl: String? = null
    /**
     * Handle of the coroutine started in getContent, cancelled in onDestroy.
     */
    private var contentJob: Job? = null

    private var mMediaProjectionCallback: MediaProjectionCallback? = null
    private var mProjectionManager: MediaProjectionManager? = null
    /**
     * Request code for the screen-capture consent intent. onActivityResult ignores every other
     * code.
     */
    private val PERMISSION_CODE = 1
    private var mScreenDensity: Int = 0
    /**
     * Defaults only. onCreate replaces both with the real display size, which the virtual display
     * and the recorder then use.
     */
    private var DISPLAY_WIDTH = 729
    private var DISPLAY_HEIGHT = 1280
    internal var internetDialog: Dialog? = null

    private var mDroidNet: DroidNet? = null
    private val voiceplayer = VoicePlayerListener(this)
    /**
     * Storage and microphone permissions requested in onCreate. Without RECORD_AUDIO, initRecorder
     * falls back to video-only recording.
     */
    var PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )

    private val REQUEST_PERMISSION_KEY = 1

    /**
     * Registered for call-state changes in onCreate and unregistered in onDestroy.
     */
    private val phoneStateListener = PhoneStateCallback(this)

    /**
     * The main player starts here only when play has already set isPreparedAudio. If prepare ends
     * while paused, the player waits until play calls start.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null && isPreparedAudio) {
            mp.start()
        }
    }

    /**
     * Steps that must stay in order: DroidNet.init runs before getInstance, and the host must be a
     * SupeAdminPageActivity or the viewModel cast throws. Arguments give "position" and "news".
     * newInstance puts only "news", so count stays 0 and the number shown is 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        viewModel = (requireActivity() as SupeAdminPageActivity).viewModel
        (activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_CALL_STATE
        )


        if (NorneFenApplication.localeManager != null) {
            (NorneFenApplication.localeManager!!.setLocale(requireActivity()))
        }
        if (arguments != null) {
            count = requireArguments().getInt("position")
            newsListDetail = requireArguments().getSerializable("news") as NewsDetailResult?
        }
        // getRealMetrics includes the system bars. A 1080×2340 screen therefore records at
        // 1080×2340, not at the smaller app-window size.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getRealMetrics(metrics)
        mScreenDensity = metrics.densityDpi
        DISPLAY_WIDTH = metrics.widthPixels
        DISPLAY_HEIGHT = metrics.heightPixels

        val activity = requireActivity() as Activity
        // Asks only when at least one listed permission is missing. The grant result is not read
        // in this class.
        if (!hasPermissions(requireActivity(), *PERMISSIONS)) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSION_KEY)
        }
        // The manager is needed later by shareScreen for the consent intent and by
        // onActivityResult to obtain the projection.
        mProjectionManager =
            requireActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        mMediaProjectionCallback = MediaProjectionCallback()
        transferUtility = S3Client.getTransferUtility(requireActivity())
        transferRecordMaps = ArrayList()
    }

    /**
     * Resets the shared progress to "0", then resolves the item off the main thread: in offline
     * mode getOfflineData replaces remote URLs with local files, otherwise the item is used as
     * given. The UI work then switches back to Main. successAction is posted 50 ms later on a new
     * main-thread Handler, so it runs after startSong has returned.
     */
    private fun getContent(it: NewsDetailResult) {
        viewModel?.progress?.value = "0"
        contentJob = GlobalScope.launch {
            // isOfflineModeOn is evaluated on the GlobalScope worker thread. The result is written
            // to the same field that getOfflineData also assigns.
            newsListDetail = if (requireActivity().isOfflineModeOn()) getOfflineData(it) else it
            withContext(Dispatchers.Main) {
                if (newsListDetail != null) {
                    startSong(newsListDetail!!, true)
                    // This runs only once the item has been shown and playback has begun or been
                    // paused.
                    Handler().postDelayed({ (activity as SupeAdminPageActivity).successAction() }, 50)
                } else {
                    // This branch finishes the host activity only when connectivity was reported.
                    // Without it, only firstDone is called.
                    if (ischeckedInternet) {
                        if (isOfflineMode()) {
                            Handler().postDelayed({
                                (activity as SupeAdminPageActivity).showDownloadDialog()
                            }, 50)
                        } else {
                            NewsUtils.showToast(
                                requireActivity(),
                                getString(R.string.something_went_wrong)
                            )
                        }
                        (activity as SupeAdminPageActivity).firstDone()
                        activity!!.finish()
                    } else {
                        (activity as SupeAdminPageActivity).firstDone()
                    }
                }
            }

        }

    }

    /**
     * Assigns the lateinit binding. Any method that touches binding before this point throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.super_admin_news_fragment, container, false)
        val rootView = binding.root
        initialization()
        return rootView
    }

    /**
     * The play button starts hidden. pause shows it and play hides it again.
     */
    fun initialization() {
        binding.imgPlay.visibility = View.GONE
    }


    /**
     * newsListDetail must have come from the "news" argument, or the !! here throws. Both
     * response-code branches call allDone, so any sent-video response ends the flow the same way.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getContent(newsListDetail!!)
        binding.imgBackground.setOnClickListener {
        }
        viewModel?.videosentResponse?.observe(viewLifecycleOwner, Observer {
            if (it.responseCode == 200) {
                (activity as SupeAdminPageActivity).allDone()
            } else {
                (activity as SupeAdminPageActivity).allDone()
            }
        })


        playPause()
        swipLeftRight()

    }

    /**
     * pause guards on activity, so it is harmless here even though the view is being torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pause()
    }

    /**
     * On completion, the detail player is stopped, released and set to null, so the next showImage
     * builds a new one through initDetailAudioPlayer. The error listener resets the player and
     * returns true, which tells MediaPlayer the error is handled. The completion callback then
     * does not fire and the player object is kept for reuse.
     */
    private fun completeListener() {
        audioPlayerDetail?.setOnCompletionListener { mp ->
            mp.stop()
            mp.release()
            audioPlayerDetail = null

        }

        audioPlayerDetail?.setOnErrorListener { mp, _, _ ->
            mp.stop()
            mp.reset()
            true
        }

    }

    override fun onPause() {
        super.onPause()
        pause()

    }

    /**
     * The play button goes through the recording path, not through play directly, so every tap
     * checks for screen-capture consent first.
     */
    private fun playPause() {
        binding.imgPlay.setOnClickListener {
            playSong()
        }
    }

    fun playSong() {
        startRecording()
    }

    /**
     * The prepared flags are set before start, so a player still preparing starts itself in its
     * onPrepared callback. Each animator resumes if paused and otherwise starts from the
     * beginning.
     */
    fun play() {
        isPlay = true
        binding.imgPlay.visibility = View.GONE
        if (audioPlayer != null) {
            isPreparedAudio = true
            audioPlayer!!.start()
        }
        if (audioPlayerDetail != null) {
            isPreparedDetail = true
            audioPlayerDetail!!.start()
        }
        if (animator != null) {
            if (animator!!.isPaused) {
                animator!!.resume()
            } else {
                animator!!.start()
            }
        }
        if (progressAnim != null) {
            if (progressAnim!!.isPaused) {
                progressAnim!!.resume()
            } else {
                progressAnim!!.start()
            }
        }

    }

    /**
     * The flags are cleared even when nothing is playing, so a player that finishes preparing
     * later does not start on its own. Animators are paused only inside the isPlaying checks. A
     * paused animator therefore stays paused while both players are idle.
     */
    @SuppressLint("NewApi")
    internal fun pause() {
        if (activity != null) {
            binding.imgPlay.visibility = View.VISIBLE
            isPlay = false
            isPreparedAudio = false
            isPreparedDetail = false
            if (audioPlayer != null) {
                if (audioPlayer!!.isPlaying) {
                    if (animator != null) {
                        animator!!.pause()
                    }
                    isPreparedAudio = false
                    audioPlayer!!.pause()
                    progressAnim?.pause()
                }
            }
            if (audioPlayerDetail != null) {
                if (audioPlayerDetail!!.isPlaying) {
                    isPreparedDetail = false
                    animator?.pause()
                    progressAnim?.pause()
                    audioPlayerDetail?.pause()
                }
            }
        }
    }

    /**
     * All three touch listeners forward their events to onSwipeTouchListener with this fragment
     * and the activity.
     */
    private fun swipLeftRight() {

        binding.imgHero.setOnTouchListener(
            HeroTouchListener(
                this@SuperAdminNewsFragment,
                requireActivity()
            )
        )
        binding.bottomView.setOnTouchListener(
            BottomTouchListener(
                this@SuperAdminNewsFragment,
                requireActivity()
            )
        )

        binding.tvHerotext.setOnTouchListener(
            TitleTouchListener(
                this@SuperAdminNewsFragment,
                requireActivity()
            )
        )


    }


    /**
     * Throws at once on a null item. When detail is non-empty, slide 0 is shown and its audio
     * prepared. Then the main audio is prepared, and the progress bar is sized from audioTime: for
     * "12" it runs for (12+3)*1000 = 15000 ms. A non-numeric audioTime throws
     * NumberFormatException. b true starts playback with recording, b false pauses.
     */
    @SuppressLint("NewApi")
    fun startSong(songs: NewsDetailResult?, b: Boolean) {
        songs!!
        if (!songs.detail.isNullOrEmpty()) {
            play(0, songs.detail, b)
        }
        audioFileUri = songs.audioUrl
        if (audioPlayer == null) {
            initAudioPlayer()
        } else {
            countinueAudioPlayer(audioFileUri)
        }
        binding.tvNumber.text = (count + 1).toString()
        if (songs.audioTime.isNullOrEmpty()) {
        } else {
            val second = Integer.parseInt(songs.audioTime)
            simulateProgress(second)
        }
        textUnderline(songs.source, songs.articleUrl)
        // Only 1 and 0 change the icon. Any other value leaves the current drawable in place.
        if (songs.is_bookmarked == 1) {
            binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
        } else if (songs.is_bookmarked == 0) {
            binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_unbookmark))
        }
        binding.tvNewsTitle.text = songs.select_category
        if (activity != null) {
            binding.tvDate.text = NewsUtils.dateParse(songs.uploadedTimestamp, requireActivity())
        }
        if (b) {
            playSong()

        } else {
            pause()
        }

    }


    /**
     * Appends the source name to the "more info" text as blue, underlined italic HTML. On tap,
     * with no connection reported, the internet dialog shows unless offline mode is on. With a
     * connection, the approval dialog opens.
     */
    private fun textUnderline(tempString: String?, url_string: String?) {
        if (activity != null) {
            val string =
                requireActivity().resources.getString(R.string.more_info) + " <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>"
            binding.tvMoreinfo.text = Html.fromHtml(string)

        }
        binding.tvMoreinfo.setOnClickListener {
            if (!ischeckedInternet) {
                if (!isOfflineMode()) {
                    showInternetDialog()
                }
            } else {
                showNewsDialog(requireActivity())
            }
        }
    }

    /**
     * The position must be a valid index into the list or this throws. The chosen slide's fields
     * are passed on to showImage.
     */
    @SuppressLint("SetTextI18n")
    internal fun play(image_Position: Int, priviewArray: ArrayList<NewsDetail>?, b: Boolean) {
        val imgPreview = priviewArray!![image_Position]
        showImage(
            imgPreview.audio_time, imgPreview.text, imgPreview.imageUrl, imgPreview.audioUrl,
            priviewArray, image_Position, b
        )
    }

    /**
     * Sets up one slide: zoom animation, hero image, body text, slide audio, and the remembered
     * position and list. GIF URLs go through Glide's default path, so they keep their animation.
     * Other images are decoded to a Bitmap with disk caching off and set directly on imgHero.
     */
    private fun showImage(
        time: String?, text: String?, image: String?, audioFileUri: String?,
        priviewArray: ArrayList<NewsDetail>, image_Position: Int,
        checked: Boolean
    ) {
        // Two seconds are added to the slide's audio time: "5" gives (1+1+5)*1000 = 7000 ms. A
        // null time throws on the !!.
        animTime = (1 + 1 + (java.lang.Long.parseLong(time!!))) * 1000

        // The animator is created here but only started by play.
        zoomInZoomOutAnimation()
        if (activity != null) {
            if (image!!.contains(".gif")) {
                Glide.with(requireActivity()).load(image).into(binding.imgHero)
            } else {
                binding.imgHero.visibility = View.VISIBLE
                Glide.with(requireActivity()).asBitmap()
                    .load(image).diskCacheStrategy(DiskCacheStrategy.NONE).into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.imgHero.setImageBitmap(resource)
                        }
                    })
            }

        }
        // On API 24 and later, the HTML is parsed with CSS colours, and an empty body hides the
        // whole title block. Older versions always show that block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val sp = Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            if (activity != null) {
                val anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.tranlte_up)
                binding.tvHerotext.startAnimation(anim)

            }
            binding.tvHerotext.text = sp.trim()
            if (binding.tvHerotext.text.isNullOrEmpty()) {
                binding.tvHerotext.visibility = View.GONE
                binding.tvNewsTitle.visibility = View.GONE
                binding.tvMoreinfo.visibility = View.GONE
                binding.tvDate.visibility = View.GONE
                binding.viewTitle.visibility = View.GONE
            } else {
                binding.tvHerotext.visibility = View.VISIBLE
                binding.tvNewsTitle.visibility = View.VISIBLE
                binding.tvMoreinfo.visibility = View.VISIBLE
                binding.tvDate.visibility = View.VISIBLE
                binding.viewTitle.visibility = View.VISIBLE
            }
        } else {
            val sp = Html.fromHtml(text)
            if (activity != null) {
                val anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.tranlte_up)
                binding.tvHerotext.startAnimation(anim)
            }
            binding.tvHerotext.text = sp.trim()
        }
        // This parameter shadows the audioFileUri field. The slide's URL goes only to the detail
        // player.
        audioFileUriDetail = audioFileUri
        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else {
            countinueDetailAudioPlayer(audioFileUri)
        }

        imgPosition = image_Position
        priviewData = priviewArray
    }


    /**
     * Builds the animator but does not start it; play starts or resumes it. With progressValue 0
     * and second 12, the bar moves from 0 to 100 over 15000 ms. A null second throws.
     */
    private fun simulateProgress(second: Int?) {

        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim?.addUpdateListener(ProgressUpdateListener(this@SuperAdminNewsFragment))

        progressAnim?.duration = (second!!.toLong() + 3) * 1000
    }

    /**
     * Creates the main player only when none exists. With an empty URI the player is left
     * unprepared, and a later countinueAudioPlayer resets it anyway. Only IOException is caught
     * and logged.
     */
    private fun initAudioPlayer() {
        try {

            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()

                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayer!!.setDataSource(audioFileUri)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }

            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }

    }

    /**
     * reset returns the player to the Idle state, the only state where MediaPlayer accepts
     * setDataSource. An empty URI keeps the previous source and preparation.
     */
    private fun countinueAudioPlayer(audioFileUri: String?) {
        try {
            if (audioPlayer != null) {
                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayer!!.reset()
                    audioPlayer!!.setDataSource(audioFileUri)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }

            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }


    /**
     * The detail player gets VoicePlayerListener, not the fragment, so it follows the
     * isPreparedDetail gate. Completion and error handlers are attached once, at creation.
     */
    @SuppressLint("NewApi")
    internal fun initDetailAudioPlayer() {
        try {

            if (audioPlayerDetail == null) {
                audioPlayerDetail = MediaPlayer()
                if (!audioFileUriDetail.isNullOrEmpty()) {
                    audioPlayerDetail!!.setDataSource(audioFileUriDetail)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
                completeListener()

            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }

    }


    /**
     * The same reset, set-source and prepare cycle as countinueAudioPlayer, used for later slides
     * while the detail player still exists.
     */
    internal fun countinueDetailAudioPlayer(audioFileUri: String?) {
        try {
            if (audioPlayerDetail != null) {
                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayerDetail!!.reset()
                    audioPlayerDetail!!.setDataSource(audioFileUri)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }

            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }


    /**
     * Skipped when the fragment is detached, which leaves the previous animator in the field.
     */
    private fun zoomInZoomOutAnimation() {
        if (activity != null) {
            animator =
                AnimatorInflater.loadAnimator(requireActivity(), R.animator.zoomin).apply {
                    duration = animTime
                    setTarget(binding.imgHero)
                }
        }
    }

    /**
     * Non-cancellable dialog with no title and a transparent background. Submit, cancel and the
     * text link all just dismiss it.
     */
    internal fun showNewsDialog(context: Context) {
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_newsapprove)
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btnSubmit = findViewById<Button>(R.id.btn_submit)
            val btnCancel = findViewById<Button>(R.id.btn_cancel)
            val tvRelit = findViewById<TextView>(R.id.tv_reliten)
            val tvSelect = findViewById<TextView>(R.id.tv_select)
            show()
            tvRelit.setOnClickListener {
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }

            btnSubmit.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Cancels the content coroutine, stops call-state updates and releases both players.
     * Connectivity listening is removed again even though onStop already does so. It also stops
     * and clears the recording objects held in the companion object.
     */
    override fun onDestroy() {
        super.onDestroy()
        contentJob?.cancel()
        (activity?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_NONE
        )
        audioPlayerDetail?.release()
        audioPlayerDetail = null
        if (audioPlayer != null) {
            if (audioPlayer!!.isPlaying) {
                audioPlayer!!.stop()
            }
            audioPlayer!!.release()
            audioPlayer = null
        }
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        internetDialog?.dismiss()
        if (mMediaProjection != null) {
            mMediaProjection!!.stop()
            mMediaProjection = null
        }
        mVirtualDisplay?.release()
        mVirtualDisplay = null
        mMediaRecorder?.release()
        mMediaRecorder = null
    }

    /**
     * Bottom-anchored, non-cancellable dialog whose two controls both dismiss it. The reference
     * stays in internetDialog after dismissal, and onInternetConnectivityChanged only shows the
     * dialog while that field is null.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showInternetDialog() {
        internetDialog = Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_internet)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val window = getWindow()
            window!!.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btnOffline = findViewById<Button>(R.id.btn_offline)
            val tvCancel = findViewById<TextView>(R.id.tv_retry)
            show()
            btnOffline.setOnClickListener {
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Every callback updates ischeckedInternet. A lost connection also pauses playback, and any
     * exception while showing the dialog is printed, not thrown.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        if (!isConnected) {
            pause()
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
        // Connectivity callbacks arrive only between onResume and onStop.
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     * Builds a copy of the item whose media fields point to local files where possible. For the
     * main audio, title image, background audio and each slide's audio and image, the same rule
     * applies. If the URL is empty, lacks "http" or fails NewsUtils.checkData, an existing offline
     * path is used, else the URL or "". Otherwise the file is downloaded. A failed download
     * returns "Something went wrong", and the original URL is kept.
     */
    internal suspend fun getOfflineData(newsList: NewsDetailResult): NewsDetailResult {

        var audioFile =
            if (newsList.audioUrl.isNullOrEmpty() || !newsList.audioUrl!!.contains("http") || !NewsUtils.checkData(
                    newsList.audioUrl,
                    requireActivity()
                )
            ) {
                if (!newsList.audioUrl.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                        newsList.audioUrl,
                        requireActivity()
                    ).isNotEmpty()
                ) {
                    NewsUtils.getPathOflineFile(newsList.audioUrl, requireActivity())
                } else {
                    if (newsList.audioUrl.isNullOrEmpty()) "" else newsList.audioUrl ?: ""
                }
            } else {
                // downloadAudio blocks until its AsyncTask finishes, so the wait runs on a Default
                // worker thread.
                withContext(Dispatchers.Default) {
                    if (!newsList.audioUrl.isNullOrEmpty()) {
                        if (newsList.audioUrl!!.contains("http")) {
                            downloadAudio(newsList.audioUrl!!)
                        } else {
                            newsList.audioUrl
                        }
                    } else {
                        ""
                    }
                }
            }

        val coverImage =
            if (newsList.titleImage.isNullOrEmpty() || !newsList.titleImage!!.contains("http") || !NewsUtils.checkData(
                    newsList.titleImage,
                    requireActivity()
                )
            ) {
                if (!newsList.titleImage.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                        newsList.titleImage,
                        requireActivity()
                    ).isNotEmpty()
                ) {
                    NewsUtils.getPathOflineFile(newsList.titleImage, requireActivity())
                } else {
                    if (newsList.titleImage.isNullOrEmpty()) "" else newsList.titleImage ?: ""
                }
            } else {
                withContext(Dispatchers.Default) {
                    if (!newsList.titleImage.isNullOrEmpty()) {
                        if (newsList.titleImage!!.contains("http")) {
                            downloadAudio(newsList.titleImage!!)
                        } else {
                            newsList.titleImage
                        }
                    } else {
                        ""
                    }
                }
            }

        val backgroundMusic = if (newsList.backgroundAudioUrl.isNullOrEmpty() || !newsList.backgroundAudioUrl!!.contains(
                "http"
            ) || !NewsUtils.checkData(
                newsList.backgroundAudioUrl!!,
                requireActivity()
            )
        ) {
            if (!newsList.backgroundAudioUrl.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                    newsList.backgroundAudioUrl,
                    requireActivity()
                ).isNotEmpty()
            ) {
                NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl, requireActivity())
            } else {
                if (newsList.backgroundAudioUrl.isNullOrEmpty()) "" else newsList.backgroundAudioUrl ?: ""
            }
        } else {
            withContext(Dispatchers.Default) {
                if (!newsList.backgroundAudioUrl.isNullOrEmpty()) {
                    if (newsList.backgroundAudioUrl!!.contains("http")) {
                        downloadAudio(newsList.backgroundAudioUrl!!)
                    } else {
                        newsList.backgroundAudioUrl
                    }
                } else {
                    ""
                }
            }
        }

        // Slides are rebuilt in their original order. Only the fields copied below carry over to
        // each new NewsDetail.
        val detail: java.util.ArrayList<NewsDetail> = java.util.ArrayList()
        if (newsList.detail != null && newsList.detail!!.size > 0) {
            for (i in newsList.detail!!) {
                var detailImageFile =
                    if (i.audioUrl.isNullOrEmpty() || !i.audioUrl!!.contains("http") || !NewsUtils.checkData(
                            i.audioUrl!!,
                            requireActivity()
                        )
                    ) {
                        if (!i.audioUrl.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                                i.audioUrl!!,
                                requireActivity()
                            ).isNotEmpty()
                        ) {
                            NewsUtils.getPathOflineFile(i.audioUrl!!, requireActivity())
                        } else {
                            if (i.audioUrl.isNullOrEmpty()) "" else i.audioUrl ?: ""
                        }
                    } else {
                        withContext(Dispatchers.Default) {
                            if (!i.audioUrl.isNullOrEmpty()) {
                                if (i.audioUrl!!.contains("http")) {
                                    downloadAudio(i.audioUrl!!)
                                } else {
                                    i.audioUrl
                                }
                            } else {
                                ""
                            }
                        }
                    }

                val detailImage =
                    if (i.imageUrl.isNullOrEmpty() || !i.imageUrl!!.contains("http") || !NewsUtils.checkData(
                            i.imageUrl!!,
                            requireActivity()
                        )
                    ) {
                        if (!i.imageUrl.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                                i.imageUrl!!,
                                requireActivity()
                            ).isNotEmpty()
                        ) {
                            NewsUtils.getPathOflineFile(i.imageUrl!!, requireActivity())
                        } else {
                            if (i.imageUrl.isNullOrEmpty()) "" else i.imageUrl ?: ""
                        }
                    } else {
                        withContext(Dispatchers.Default) {
                            if (!i.imageUrl.isNullOrEmpty()) {
                                if (i.imageUrl!!.contains("http")) {
                                    downloadAudio(i.imageUrl!!)
                                } else {
                                    i.imageUrl
                                }
                            } else {
                                ""
                            }
                        }
                    }

                val detailsObj = NewsDetail()

                // "Something went wrong" is DownloadFile's failure result. Matching it here keeps
                // the remote URL instead of saving that text as a path.
                if (detailImageFile == "Something went wrong") {
                    detailsObj.audioUrl = i.audioUrl
                } else {
                    detailsObj.audioUrl = detailImageFile
                }

                if (detailImage == "Something went wrong") {
                    detailsObj.imageUrl = i.imageUrl
                } else {
                    detailsObj.imageUrl = detailImage
                }

                detailsObj.audio_time = i.audio_time
                detailsObj.contentId = i.contentId
                detailsObj.id = i.id
                detailsObj.text = i.text

                detail.add(detailsObj)
            }
        }


        // The scalar fields below are copied one by one. Any field of NewsDetailResult not listed
        // keeps its default in the copy.
        val result = NewsDetailResult()

        result.detail = detail
        if (coverImage == "Something went wrong") {
            result.titleImage = newsList.titleImage
        } else {
            result.titleImage = coverImage
        }
        if (audioFile == "Something went wrong") {
            result.audioUrl = newsList.audioUrl
        } else {
            result.audioUrl = audioFile
        }
        if (backgroundMusic == "Something went wrong") {
            result.backgroundAudioUrl = newsList.backgroundAudioUrl
        } else {
            result.backgroundAudioUrl = backgroundMusic
        }

        result.title = newsList.title
        result.approvedBy = newsList.approvedBy
        result.articleUrl = newsList.articleUrl
        result.audioTime = newsList.audioTime
        result.backgroundText = newsList.backgroundText
        result.categoryId = newsList.categoryId
        result.contentRank = newsList.contentRank
        result.id = newsList.id
        result.isSkip = newsList.isSkip
        result.lang = newsList.lang
        result.locationId = newsList.locationId
        result.uploadedTimestamp = newsList.uploadedTimestamp
        result.is_bookmarked = newsList.is_bookmarked
        result.select_category = newsList.select_category
        result.source = newsList.source
        // The field is also set here, before getContent assigns the same object again.
        newsListDetail = result
        return result
    }


    /**
     * Starts a DownloadFile task and blocks on get() until it ends. A null result falls back to
     * the original URL, which must then be non-null. A failed download returns the failure text,
     * not null.
     */
    internal suspend fun downloadAudio(audioUrl: String?): String {
        val downloadFile =
            DownloadFile().execute(audioUrl)
        return if (downloadFile.get() != null) {
            downloadFile.get()
        } else audioUrl!!
    }


    /**
     * Continues shareScreen after the consent screen. Order matters: initRecorder must create and
     * prepare the recorder before createVirtualDisplay takes its surface, and the display must
     * exist before the recorder starts. A failed start only shows a toast, and playback keeps
     * running.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != PERMISSION_CODE) {
            Log.e(TAG, "Unknown request code: $requestCode")
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(activity, "Screen Cast Permission Denied", Toast.LENGTH_SHORT)
                .show()
            return
        }
        play()
        initRecorder()
        // The !! on data assumes an OK result always comes with an Intent. The system
        // screen-capture flow supplies one.
        mMediaProjection = mProjectionManager!!.getMediaProjection(resultCode, data!!)
        mMediaProjection!!.registerCallback(mMediaProjectionCallback!!, null)
        mVirtualDisplay = createVirtualDisplay()
        try {
            mMediaRecorder?.start()
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                "Something went wrong, Please try again later",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Any exception from the capture flow is printed and otherwise ignored, so a tap on play never
     * crashes here.
     */
    fun startRecording() {
        try {
            shareScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * With no projection yet, this asks for consent and returns, and onActivityResult resumes the
     * flow. The projection lives in the companion object, so a later call in any instance skips
     * the prompt and plays at once. It starts a new recording only when no virtual display is
     * held.
     */
    private fun shareScreen() {
        if (mMediaProjection == null) {
            startActivityForResult(
                mProjectionManager!!.createScreenCaptureIntent(),
                PERMISSION_CODE
            )
            return
        }
        play()
        if (mVirtualDisplay == null) {
            mVirtualDisplay = createVirtualDisplay()
            mMediaRecorder?.start()
        }
    }

    /**
     * stop throws if the recorder never started properly; the catch prints that and skips the
     * remaining lines. The projection reference is dropped, so the next play asks for consent
     * again.
     */
    fun stopRecoding() {
        try {
            mMediaRecorder?.stop()
            mMediaRecorder?.release()
            mMediaRecorder = null
            Log.v(TAG, "Recording Stopped")
            mMediaProjection = null
            mVirtualDisplay?.release() ?: return
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Mirrors the default display at the size and density read in onCreate into the recorder's
     * input surface. If mMediaRecorder is null, no surface is passed.
     */
    private fun createVirtualDisplay(): VirtualDisplay {
        return mMediaProjection!!.createVirtualDisplay(
            "NewsNulb REcordings", DISPLAY_WIDTH, DISPLAY_HEIGHT,
            mScreenDensity,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mMediaRecorder?.getSurface(), null, null
        )


    }

    /**
     * Builds a unique path such as <external root>/Recordings/capture_<millis>.mp4 and stores it
     * in filePathUrl. Returns null, after a toast, when external storage is not mounted or the
     * folder cannot be created.
     */
    fun getFilePath(): String? {
        val directory = Environment.getExternalStorageDirectory().toString() + File.separator +
                "Recordings"
        if ((Environment.MEDIA_MOUNTED != Environment.getExternalStorageState())) {
            Toast.makeText(
                requireActivity(),
                "Failed to get External Storage",
                Toast.LENGTH_SHORT
            )
                .show()
            return null
        }
        // Create the Recordings folder if it does not exist yet
        val folder = File(directory)
        val success =
            folder.exists() || folder.mkdir()
        if (!success) {
            Toast.makeText(activity, "Failed to create Recordings directory", Toast.LENGTH_SHORT).show()
            return null
        }
        val  videoName = "capture_" + System.currentTimeMillis() + ".mp4"
        filePathUrl = directory + File.separator + videoName
        return filePathUrl
    }

    /**
     * MediaRecorder needs its calls in this order: sources, then output format, then encoders,
     * size and rates, then output file, then prepare. If the microphone source fails, for example
     * when RECORD_AUDIO is denied, the recording is video only and no audio encoder is set.
     * Prepare failures are only printed, and the recorder is stored anyway.
     */
    fun initRecorder() {
        val recorder = MediaRecorder()
        recorder.apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            var hasAudio = true
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
            } catch (e: Throwable) {
                hasAudio = false
            }
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoFrameRate(30)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            if (hasAudio) {
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            }
            setVideoSize(DISPLAY_WIDTH, DISPLAY_HEIGHT)
            setVideoEncodingBitRate(8000000);
            setAudioEncodingBitRate(705600);
            setAudioSamplingRate(44100);
            // A null path from getFilePath reaches setOutputFile here. The resulting failure
            // surfaces from prepare or start.
            setOutputFile(getFilePath())
            try {
                prepare()
            } catch (e: FileNotFoundException) {
                System.out.print("Failed to prepare the media recorder. " + e.message)
            } catch (e: Throwable) {
                System.out.print("Failed to prepare the media recorder. " + e.message)
            }
        }
        mMediaRecorder = recorder
    }

    /**
     * Returns true below API 23 or for a null context, and also for an empty list. Otherwise it
     * returns false at the first permission that is not granted.
     */
    fun hasPermissions(
        context: Context?,
        vararg permissions: String?
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission!!
                    ) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Registered on the projection in onActivityResult. Its onStop body is empty, so a stop from
     * the system leaves the recorder and display fields unchanged.
     */
    private class MediaProjectionCallback : MediaProjection.Callback() {
        override fun onStop() {

        }
    }


    /**
     * An inner class, so it can reach the fragment's activity for the files directory. The saved
     * file is named after the text following the last '/' in the URL: ".../news/a.mp3" becomes
     * filesDir/a.mp3, replacing any file with the same name. Any exception, including a detached
     * fragment, returns "Something went wrong".
     */
    private inner class DownloadFile : AsyncTask<String, String, String>() {

        private var fileName: String? = null
        private var folder: String? = null

        override fun doInBackground(vararg f_url: String): String? {
            try {
                val url = URL(f_url[0])
                val connection = url.openConnection()
                // The connection is opened but not read. The bytes come from a second stream
                // opened by url.openStream.
                connection.connect()
                connection.contentLength
                // input stream to read file - with 8k buffer
                val input = BufferedInputStream(url.openStream(), 8192)
                val timeStamp = System.currentTimeMillis()
                val createdby = f_url[0].lastIndexOf('/') + 1
                fileName = f_url[0].substring(createdby, f_url[0].length)
                val output =
                    activity?.applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)

                // Both streams are closed by use even when read or write throws. The copy moves
                // 1024 bytes at a time until read returns -1.
                input.use {
                    output.use {
                        val data = ByteArray(1024)
                        var count: Int = input.read(data)
                        while (count != -1) {
                            output!!.write(data, 0, count)
                            count = input.read(data)
                        }
                    }
                }
                val filesDir = activity?.applicationContext?.filesDir
                val absolutePath = File(filesDir, fileName!!).absolutePath
                return absolutePath
            } catch (e: Exception) {
                return "Something went wrong"
            }
        }

        override fun onProgressUpdate(vararg progress: String) {
        }

        override fun onPostExecute(message: String) {

        }

    }

    /**
     * Holds the fragment and starts the detail player after prepare only while isPreparedDetail is
     * set.
     */
    private class VoicePlayerListener(private val activity: SuperAdminNewsFragment) :
        MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            if (mp != null && activity.isPreparedDetail) {
                mp.start()
            }
        }
    }

    /**
     * Pauses playback only when the phone starts ringing. Nothing resumes it when the call ends.
     */
    private class PhoneStateCallback(private val activity: SuperAdminNewsFragment) :
        PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                activity.pause()
            }
        }
    }

    /**
     * Copies each animated value, 0 to 100 from simulateProgress, straight into the musicProgress
     * bar.
     */
    private class ProgressUpdateListener(private val activity: SuperAdminNewsFragment) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
            val progress = valueAnimator!!.animatedValue as Int
            activity.binding.musicProgress.progress = progress

        }
    }

    /**
     * Each of the three touch listeners returns onSwipeTouchListener's result, which decides
     * whether the view consumes the event.
     */
    private class HeroTouchListener(
        private val fragment: SuperAdminNewsFragment,
        private val activity: Activity
    ) :
        View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            return onSwipeTouchListener(fragment, activity, event)
        }

    }

    private class BottomTouchListener(
        private val fragment: SuperAdminNewsFragment,
        private val activity: Activity
    ) :
        View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            return onSwipeTouchListener(fragment, activity, event)
        }

    }

    private class TitleTouchListener(
        private val fragment: SuperAdminNewsFragment,
        private val activity: Activity
    ) :
        View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {

            return onSwipeTouchListener(fragment, activity, event)
        }

    }

    /**
     * Recorder, projection and virtual display are static, so every instance of this fragment
     * shares them. One instance's consent and display therefore carry over to the next.
     */
    companion object {
        val TAG = "superadmin Fragment1"
          var mMediaRecorder: MediaRecorder? = null
          var mMediaProjection: MediaProjection? = null
          var mVirtualDisplay: VirtualDisplay? = null

        /**
         * Returns early when no virtual display exists. Otherwise it releases the display and
         * recorder and drops the projection reference.
         */
        private fun stopScreenSharing() {
            if (mVirtualDisplay == null) {
                return
            }
            mVirtualDisplay?.release()
            mMediaRecorder?.release()
            mMediaProjection = null
        }

        /**
         * Puts only "news" into the arguments, so onCreate reads position 0.
         */
        fun newInstance(newsDetailResult: NewsDetailResult): SuperAdminNewsFragment {
            val args = Bundle().apply {
                putSerializable("news", newsDetailResult)
            }
            return SuperAdminNewsFragment().apply {
                arguments = args
            }
        }
    }

}
