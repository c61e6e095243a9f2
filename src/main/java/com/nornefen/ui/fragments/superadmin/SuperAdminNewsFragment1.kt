/*
 * Shows one news item on a super-admin screen and lets the admin approve or reject it. A hero
 * image cycles through detail slides, and each slide has its own narration. A main audio track and
 * a progress bar run across the whole item. onCreate reads the serialized NewsDetailResult from
 * the arguments. onActivityCreated calls getContent, which runs getOfflineData on a background
 * coroutine. That call resolves every audio and image reference to a downloaded local file where
 * it can and stores the rebuilt result back in newsListDetail. startSong then binds the views on
 * the main thread. play and pause share the flags isPlay, isPreparedAudio and isPreparedDetail,
 * which decide whether players that finish preparing later start or stay silent. Lifecycle
 * callbacks, incoming calls and lost connectivity all route through pause. The file also holds
 * screen-recording helpers that keep their recorder, projection and virtual display in the
 * companion object.
 */
package com.nornefen.ui.fragments.superadmin

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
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
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.WorkerThread
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R
import com.nornefen.databinding.SuperAdminNewsFragmentBinding
import com.nornefen.model.NewsDetail
import com.nornefen.model.NewsDetailResult
import com.nornefen.model.VideoSentResponse
import com.nornefen.ui.activities.SupeAdminPageActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.ActivitySuperAdminVM
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is itself the main player's prepared listener. It is also a DroidNet connectivity
 * listener, added in onResume and removed in onStop and again in onDestroy.
 */
@Suppress("DEPRECATION")
class SuperAdminNewsFragment1 : Fragment(), MediaPlayer.OnPreparedListener, DroidListener {

    /**
     * Playing the Detail audio complete and its error listener
     */
    private fun completeListener() {
        // On completion the whole screen pauses, which shows imgPlay again so the user can
        // restart.
        audioPlayerDetail?.setOnCompletionListener {
            pause()
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener for that error.
        audioPlayerDetail?.setOnErrorListener { _, _, _ ->
            true
        }
        // imgPlay is visible only while paused, because pause shows it and play hides it, so
        // tapping it resumes everything.
        binding.imgPlay.setOnClickListener {
            play()
        }
    }

    /**
     * Duration in milliseconds of the zoom animator, set per slide by showImage as (audio_time +
     * 2) * 1000. For example, audio_time "5" gives 7000.
     */
    var animTime = 0.toLong()
    /**
     * Index of the slide now on screen. It is written last in showImage, and the swipe handlers
     * reload it.
     */
    private var imgPosition = 0
    lateinit var binding: SuperAdminNewsFragmentBinding
    private var audioFileUri: String? = null
    private var audioFileUriDetail: String? = null
    /**
     * Zero-based position read from the "position" argument and shown one-based in tvNumber.
     * newInstance never puts that key, so Bundle.getInt returns 0 and the label reads "1".
     */
    private var count: Int = 0
    /**
     * Plays the item-level audioUrl, while audioPlayerDetail plays the narration of the current
     * slide.
     */
    private var audioPlayer: MediaPlayer? = null
    private var audioPlayerDetail: MediaPlayer? = null
    /**
     * Starts as the argument value. getOfflineData replaces it with a copy whose URLs point at
     * local files wherever a download succeeded.
     */
    internal var newsListDetail: NewsDetailResult? = null
    /**
     * Slide list last passed to showImage, kept so swipes can reload the current slide.
     */
    private var priviewData: ArrayList<NewsDetail>? = null
    internal var viewModel: ActivitySuperAdminVM? = null
    internal var isPlay: Boolean = false
    internal var isNext: Boolean = false
    internal var isPrevious: Boolean = false
    /**
     * Gate read by onPrepared: true only between play and pause, so a track that finishes
     * preparing while paused does not start.
     */
    private var isPreparedAudio: Boolean = false
    internal var isPreparedDetail: Boolean = false
    internal var animator: Animator? = null
    internal var progressAnim: ValueAnimator? = null
    /**
     * Prepared listener for the detail player, gated by isPreparedDetail the same way onPrepared
     * is gated by isPreparedAudio.
     */
    private val voiceplayer = MediaPlayer.OnPreparedListener { mp -> if (isPreparedDetail) mp.start() }
    private var mProjectionManager: MediaProjectionManager? = null
    private var mScreenDensity: Int = 0
    internal var filePathUrl: String? = null
    internal var internetDialog: Dialog? = null
    var ischeckedInternet: Boolean = false
    /**
     * Start value for the progress animator. It is reset to 0 when the hero bitmap is cleared, so
     * a rebuilt animator runs from 0 to 100.
     */
    internal var progressValue = 0
    private var mDroidNet: DroidNet? = null

    companion object {

        /**
         * Held in the companion, so the recorder, projection and virtual display are shared by
         * every instance of this fragment.
         */
        var mMediaRecorder: MediaRecorder? = null
        var mMediaProjection: MediaProjection? = null
        var mVirtualDisplay: VirtualDisplay? = null
        val TAG = "superadmin Fragment1"

        /**
         * Only the "news" key is stored. The argument must be Serializable because onCreate reads
         * it back with getSerializable.
         */
        fun newInstance(newsDetailResult: NewsDetailResult): SuperAdminNewsFragment1 {
            val args = Bundle()
            args.putSerializable("news", newsDetailResult)
            val fragment = SuperAdminNewsFragment1()
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns early when no virtual display exists, which leaves the recorder as it is.
         * Otherwise it releases the display and the recorder and drops the projection reference.
         */
        private fun stopScreenSharing() {
            if (mVirtualDisplay == null) {
                return
            }
            mVirtualDisplay!!.release()
            mMediaRecorder?.release()
            mMediaProjection = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DroidNet must be initialised before getInstance, and onResume, onStop and onDestroy
        // depend on that instance.
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()

        // The host must be SupeAdminPageActivity. Any other host makes this cast throw
        // ClassCastException.
        viewModel = (requireActivity() as SupeAdminPageActivity).viewModel
        val phoneManager =
            activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Call-state updates drive pause through phoneStateListener, and onDestroy unregisters it
        // with LISTEN_NONE.
        phoneManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        if (null != NorneFenApplication.localeManager)
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        if (arguments != null) {
            count = requireArguments().getInt("position")
            // If the "news" argument is absent, newsListDetail stays null and the non-null
            // assertion in onActivityCreated throws.
            newsListDetail = requireArguments().getSerializable("news") as NewsDetailResult?
        }
        val metrics = DisplayMetrics()
        // getRealMetrics reports the full physical display size, and that size is later used for
        // the virtual display and the recorder video size.
        requireActivity().windowManager
            .defaultDisplay
            .getRealMetrics(metrics)
        mScreenDensity = metrics.densityDpi
        // These replace the 729 by 1280 defaults declared further down before any recording method
        // can use them.
        DISPLAY_WIDTH = metrics.widthPixels
        DISPLAY_HEIGHT = metrics.heightPixels
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.super_admin_news_fragment, container, false)
        val view = binding.root
        initialization()
        return view
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initialization() {
        // The play button starts hidden and appears only once pause runs.
        binding.imgPlay.visibility = View.GONE
    }

    private fun getContent(newsList: NewsDetailResult) {
        // Resets the shared progress value to "0" before any content is resolved.
        viewModel?.progress?.value = "0"
        // GlobalScope runs the block on Dispatchers.Default. getOfflineData calls requireActivity,
        // which throws IllegalStateException if the fragment is detached, and that ends the
        // coroutine quietly with a log entry.
        GlobalScope.launch {
            try {
                getOfflineData(newsList)
            } catch (e: IllegalStateException) {
                Log.e(TAG, e.message, e)
                return@launch
            }
            // Reads the field rather than the returned value. This works because getOfflineData
            // has already stored its rebuilt result in newsListDetail. The activity check guards
            // against detaching during the download.
            withContext(Dispatchers.Main) { if (activity != null) startSong(newsListDetail, true) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getContent needs a non-null newsListDetail, so the fragment must be created with the
        // "news" argument.
        getContent(newsListDetail!!)
        // Tapping the background toggles playback according to isPlay.
        binding.imgBackground.setOnClickListener {
            if (isPlay) {
                pause()
            } else {
                play()
            }
        }

        viewModel?.videosentResponse?.observe(requireActivity(), Observer<VideoSentResponse> { })
        // Swipe handling is attached only after the content request has been started.
        swipLeftRight()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pausing here and in onPause stops audio and animators when the view goes away. The
        // players themselves are released only in onDestroy.
        pause()
    }


    override fun onPause() {
        super.onPause()
        pause()
    }

    /**
     * Public alias that lets callers outside the fragment resume playback.
     */
    fun playSong() {
        play()
    }

    fun play() {
        // The flags are set before start, so a player still preparing also begins once its
        // prepared callback checks the flag.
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
        // A paused animator resumes from where it stopped. One that was never started, or was
        // rebuilt for a new slide, starts from the beginning.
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

    fun pause() {
        // Does nothing while detached, so the binding is touched only when an activity is present.
        if (activity != null) {
            binding.imgPlay.visibility = View.VISIBLE
            isPlay = false
            // Both gates are cleared first, so players that finish preparing after this call stay
            // silent until play runs.
            isPreparedAudio = false
            isPreparedDetail = false
            animator?.pause()
            progressAnim?.pause()
            // A player is paused only if it reports isPlaying. A player that is still preparing is
            // held back by the cleared flag instead.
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
                    if (animator != null) {
                        animator!!.pause()
                    }
                    progressAnim?.pause()
                    audioPlayerDetail!!.pause()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun swipLeftRight() {
        // Both directions call play with the unchanged imgPosition and the current isPlay. The
        // current slide is therefore reloaded with its animation and narration rather than
        // advanced here.
        binding.imgHero.setOnTouchListener(
            object : SwipLeftRightTouchListener(this@SuperAdminNewsFragment1, requireActivity()) {

                override fun onSwipeRight() {
                    play(imgPosition, priviewData, isPlay)
                }

                override fun onSwipeLeft() {
                    play(imgPosition, priviewData, isPlay)
                }
            }
        )
    }

    fun startSong(newsListDetail: NewsDetailResult?, isStartAudio: Boolean) {
        // Throws NullPointerException on a null argument, and smart-casts the parameter to
        // non-null for the rest of the method.
        newsListDetail!!
        // Slide 0 is shown first. That builds the zoom animator and loads the narration that the
        // play call at the end will start.
        if (!newsListDetail.detail.isNullOrEmpty()) {
            play(0, newsListDetail.detail, isStartAudio)
        }
        audioFileUri = newsListDetail.audioUrl
        // The main player is created on the first call and reset and reloaded on later calls.
        if (audioPlayer == null) {
            initAudioPlayer()
        } else {
            countinueAudioPlayer(audioFileUri)
        }
        binding.tvNumber.text = (count + 1).toString()
        val time = newsListDetail.audioTime
        // audioTime is a string and must parse as an Int. For example, "10" gives a progress
        // animation of 13 seconds.
        if (!time.isNullOrEmpty()) {
            simulateProgress(time.toInt())
        }
        textUnderline(newsListDetail.source, newsListDetail.articleUrl)

        // Only the values 1 and 0 change the bookmark icon. Any other value leaves the current
        // drawable.
        when {
            newsListDetail.is_bookmarked == 1 -> {
                binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
            }
            newsListDetail.is_bookmarked == 0 -> {
                binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_unbookmark))
            }
        }

        binding.tvNewsTitle.text = newsListDetail.select_category
        if (activity != null) {
            binding.tvDate.text =
                NewsUtils.dateParse(newsListDetail.uploadedTimestamp, requireActivity())
        }

        // getContent passes true, so content loaded by the coroutine starts playing straight away.
        if (isStartAudio) {
            play()
        } else {
            pause()
        }
    }

    /**
     * More info underline set
     */
    private fun textUnderline(tempString: String?, url_string: String?) {
        if (activity != null) {
            // Builds "more info" followed by the source name as blue, underlined, italic HTML. A
            // null source is inserted as the text "null".
            binding.tvMoreinfo.text = Html.fromHtml(
                requireActivity().resources.getString(R.string.more_info)
                        + " <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>"
            )
        }
        // Tapping the line opens the approve/reject dialog.
        binding.tvMoreinfo.setOnClickListener {
            showNewsDialog(requireActivity())
        }
    }

    /**
     * Throws NullPointerException on a null list and IndexOutOfBoundsException for an index
     * outside it. It passes the slide's duration, text, image and audio to showImage.
     */
    fun play(image_Position: Int, priviewArray: ArrayList<NewsDetail>?, isStartAudio: Boolean) {
        showImage(
            priviewArray!![image_Position].audio_time,
            priviewArray[image_Position].text,
            priviewArray[image_Position].imageUrl,
            priviewArray[image_Position].audioUrl,
            priviewArray,
            image_Position,
            isStartAudio
        )
    }

    /**
     * Preview image box method
     */
    private fun showImage(
        _id: String?, summary: String?, image: String?,
        mp3: String?, _priviewArray: ArrayList<NewsDetail>,
        image_Position: Int, isStartAudio: Boolean
    ) {
        // audio_time must be a numeric string. For example, "3" becomes (3 + 2) * 1000 = 5000 ms
        // for the zoom animation.
        animTime = ((_id!!.toLong() + 2) * 1000)
        // A fresh animator is built before the image loads, so onResourceReady can retarget it at
        // the new bitmap.
        zoomInZoomOutAnimation()
        if (activity != null) {
            // GIFs go straight into the view through Glide. Other images load as a bitmap with
            // disk caching off, so each slide image is fetched again.
            if (image!!.contains(".gif")) {
                Glide.with(requireActivity()).load(image).into(binding.imgHero)

            } else {
                binding.imgHero.visibility = View.VISIBLE
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : CustomTarget<Bitmap>() {
                        // Clearing the bitmap ends the zoom and resets progress, and drops
                        // progressAnim so it is not resumed by play.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            animator!!.end()
                            binding.progressBar.progress = 0
                            progressValue = 0
                            progressAnim?.cancel()
                            progressAnim = null
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.imgHero.visibility = View.VISIBLE
                            animator!!.setTarget(binding.imgHero)
                            binding.imgHero.setImageBitmap(resource)

                        }
                    })
            }
        }
        // On API 24 and later, CSS colours in the summary are honoured, and an empty trimmed text
        // hides the whole title block. On older APIs the text is set and visibility is left as it
        // was.
        var spanned: Spanned? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(summary, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            if (activity != null) {
                val leftInAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.tranlte_up)
                binding.tvHerotext.startAnimation(leftInAnimation)
            }
            binding.tvHerotext.text = spanned.trim()
            if (binding.tvHerotext.text == null || binding.tvHerotext.length() == 0) {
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
            spanned = Html.fromHtml(summary)
            if (activity != null) {
                val leftInAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.tranlte_up)
                binding.tvHerotext.startAnimation(leftInAnimation)
            }
            binding.tvHerotext.text = spanned.trim()
        }
        // The narration source is stored before the detail player is created or reloaded, because
        // both of those paths read it.
        audioFileUriDetail = mp3

        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else {
            countinueDetailAudioPlayer(audioFileUriDetail)
        }
        // Position and list are stored last, so swipe handlers replay whatever slide was shown
        // most recently.
        imgPosition = image_Position
        priviewData = _priviewArray
    }

    @SuppressLint("NewApi")
    private fun simulateProgress(audioTime: Int?) {
        // Builds the animator but does not start it. play starts or resumes it, so the bar only
        // moves while playback runs.
        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim!!.addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            binding.progressBar.setProgress(progress, true)
        }
        // Three seconds are added to the audio time. For example, 10 gives 13000 ms to sweep from
        // progressValue to 100.
        progressAnim!!.duration = (audioTime!! + 3) * 1000.toLong()
    }

    private fun initAudioPlayer() {
        try {
            // The player is created only once. With an empty URI it exists but has no data source,
            // and later calls go through countinueAudioPlayer instead.
            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()

                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayer!!.setDataSource(audioFileUri!!)
                    audioPlayer!!.setOnPreparedListener(this)
                    // Preparation is asynchronous. Playback begins in onPrepared only if play has
                    // already set isPreparedAudio.
                    audioPlayer!!.prepareAsync()

                }
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Both players are gated. The flags are set by play() and cleared by pause(), so audio
     * prepared while paused stays silent until play() runs. The detail player uses voiceplayer,
     * which checks isPreparedDetail the same way.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null && isPreparedAudio) {
            mp.start()
        }
    }

    private fun countinueAudioPlayer(audioFileUri: String?) {
        try {
            if (audioPlayer != null) {
                if (!audioFileUri.isNullOrEmpty()) {
                    // reset is required before a new setDataSource on a player that was already
                    // prepared. An empty URI skips everything and keeps the previous track loaded.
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

    fun initDetailAudioPlayer() {
        try {
            if (audioPlayerDetail == null) {
                audioPlayerDetail = MediaPlayer()
                if (!audioFileUriDetail.isNullOrEmpty()) {
                    audioPlayerDetail!!.setDataSource(audioFileUriDetail!!)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
                // Completion and error listeners, and the imgPlay click, are wired once, when the
                // detail player is created.
                completeListener()
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Detail MP3 play
     */
    fun countinueDetailAudioPlayer(audioFileUri: String?) {
        try {
            if (audioPlayerDetail != null) {
                if (!audioFileUri.isNullOrEmpty()) {
                    // Each new slide resets the detail player and prepares its own narration.
                    // voiceplayer then starts it only while isPreparedDetail is true.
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
     * Zoom in and Zoom out image
     */
    @SuppressLint("ResourceType")
    private fun zoomInZoomOutAnimation() {
        if (activity != null) {
            // The previous slide's zoom is cancelled so it does not keep running against the view
            // with the old duration.
            animator?.cancel()
            animator = AnimatorInflater.loadAnimator(requireActivity(), R.animator.zoomin)
            // animTime must already be set for the current slide, which showImage does just before
            // calling here.
            animator!!.duration = animTime
            animator!!.setTarget(binding.imgHero)
        }

    }

    fun showNewsDialog(activity: Context) {
        // The dialog cannot be dismissed by back or by an outside touch. Only the buttons below
        // close it.
        var dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_newsapprove)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btn_submit = dialog.findViewById<Button>(R.id.btn_submit)
        val btn_cancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val tv_reliten = dialog.findViewById<TextView>(R.id.tv_reliten)
        val tv_select = dialog.findViewById<TextView>(R.id.tv_select)
        val et_desc = dialog.findViewById<EditText>(R.id.et_desc)
        dialog.show()
        // The reject handler receives this fragment, the description field and the dialog, and the
        // approve handler receives this fragment and the dialog.
        tv_reliten.setOnClickListener(NewsDialogRejectClick(this, et_desc, dialog))
        btn_cancel.setOnClickListener {
            // Cancel closes the dialog only while the description is empty, so typed text keeps it
            // open.
            if (et_desc.text.isEmpty())
                dialog.dismiss()
        }
        btn_submit.setOnClickListener(NewsDialogApproveListener(this, dialog))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A playing player is stopped before release, and both references are nulled so later
        // calls see no player.
        if (audioPlayer != null) {
            if (audioPlayer!!.isPlaying) {
                audioPlayer!!.stop()
            }
            audioPlayer!!.release()
            audioPlayer = null
        }
        audioPlayerDetail?.release()
        audioPlayerDetail = null
        (activity?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        // Relies on DroidNet having been initialised in onCreate.
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null)
            internetDialog!!.dismiss()
        // A running projection is stopped and cleared because it is held statically in the
        // companion.
        if (mMediaProjection != null) {
            mMediaProjection!!.stop()
            mMediaProjection = null
        }
    }

    /**
     * Phone State Listener
     */
    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            when (state) {
                // Ringing and off-hook both pause playback. Returning to idle does nothing, so
                // playback does not resume by itself.
                TelephonyManager.CALL_STATE_OFFHOOK,
                TelephonyManager.CALL_STATE_RINGING -> {
                    pause()

                }
            }
        }
    }

    private fun showInternetDialog() {
        // The dialog sits at the bottom of the screen and cannot be cancelled, so only its two
        // controls close it.
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnOffline = internetDialog!!.findViewById<Button>(R.id.btn_offline)
        val tvRetry = internetDialog!!.findViewById<TextView>(R.id.tv_retry)
        internetDialog!!.show()
        btnOffline.setOnClickListener {
            if (internetDialog!!.isShowing) {
                internetDialog!!.dismiss()
                // Nulling the field lets onInternetConnectivityChanged show a new dialog the next
                // time the connection drops.
                internetDialog = null
            }
        }
        tvRetry.setOnClickListener {
            // Retry closes the dialog only if the last connectivity callback reported a
            // connection. Otherwise the tap does nothing.
            if (ischeckedInternet && internetDialog!!.isShowing) {
                internetDialog!!.dismiss()
                internetDialog = null
            }
        }

    }

    /**
     * Check for internet connections whether its connect or not
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        // The latest state is stored for the retry button before anything else happens.
        ischeckedInternet = isConnected
        if (!isConnected) {
            pause()
            // At most one dialog is shown at a time. requireActivity throws when the fragment is
            // detached, and that exception is caught and printed here.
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
        // Registered while resumed and removed in onStop, so connectivity callbacks arrive only
        // while the fragment is visible.
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     *  Offline download data
     */
    @WorkerThread
    suspend fun getOfflineData(newsList: NewsDetailResult): NewsDetailResult {
        // Each reference is resolved the same way. An http URL accepted by NewsUtils.checkData is
        // downloaded. Otherwise a non-empty path from NewsUtils.getPathOflineFile is used, then
        // the raw URL, and "" when there is nothing.
        val mNewsDetail: ArrayList<NewsDetail> = arrayListOf()

        val audioUrl = newsList.audioUrl
        val audioFile: String =
            if (!audioUrl.isNullOrEmpty() && audioUrl.contains("http") && NewsUtils.checkData(
                    audioUrl,
                    requireActivity()
                )
            ) {
                // withContext(Default) blocks a worker while the AsyncTask finishes. A failed
                // download yields the sentinel "Something went wrong", which is mapped back to the
                // original URL below.
                withContext(Dispatchers.Default) { downloadAudio(newsList.audioUrl) }
            } else if (!audioUrl.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                    audioUrl,
                    requireActivity()
                ).isNotEmpty()
            ) {
                NewsUtils.getPathOflineFile(audioUrl, requireActivity())
            } else if (!audioUrl.isNullOrEmpty()) {
                audioUrl
            } else {
                ""
            }

        val titleImage = newsList.titleImage
        val imageFileTitle: String =
            if (!titleImage.isNullOrEmpty() && titleImage.contains("http") && NewsUtils.checkData(
                    titleImage,
                    requireActivity()
                )
            ) {
                // Images use the same download helper as audio, because it copies any URL into the
                // app's files directory.
                withContext(Dispatchers.Default) { downloadAudio(newsList.titleImage) }
            } else if (!titleImage.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                    titleImage,
                    requireActivity()
                ).isNotEmpty()
            ) {
                NewsUtils.getPathOflineFile(titleImage, requireActivity())
            } else if (!titleImage.isNullOrEmpty()) {
                titleImage
            } else {
                ""
            }

        val bakgroundAudio = newsList.backgroundAudioUrl
        val backgroundAudio: String =
            if (!bakgroundAudio.isNullOrEmpty() && bakgroundAudio.contains("http") && NewsUtils.checkData(
                    bakgroundAudio,
                    requireActivity()
                )
            ) {
                withContext(Dispatchers.Default) { downloadAudio(newsList.backgroundAudioUrl) }
            } else if (!bakgroundAudio.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                    bakgroundAudio,
                    requireActivity()
                ).isNotEmpty()
            ) {
                NewsUtils.getPathOflineFile(bakgroundAudio, requireActivity())
            } else if (!bakgroundAudio.isNullOrEmpty()) {
                bakgroundAudio
            } else {
                ""
            }

        // Only audioUrl, imageUrl, audio_time, contentId, id and text are copied into each new
        // slide. Any other NewsDetail field keeps its default value.
        if (newsList.detail != null && newsList.detail!!.size > 0) {
            val mDetail: ArrayList<NewsDetail> = newsList.detail!!
            for (i in 0 until mDetail.size) {
                val newsDetailModel: NewsDetail = mDetail[i]
                val detailAudioUrl = newsDetailModel.audioUrl
                val detailAudioFile: String =
                    if (!detailAudioUrl.isNullOrEmpty() && detailAudioUrl.contains("http") && NewsUtils.checkData(
                            detailAudioUrl,
                            requireActivity()
                        )
                    ) {
                        withContext(Dispatchers.Default) {
                            downloadAudio(
                                newsDetailModel.audioUrl
                            )
                        }
                    } else if (!detailAudioUrl.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                            detailAudioUrl,
                            requireActivity()
                        ).isNotEmpty()
                    ) {
                        NewsUtils.getPathOflineFile(detailAudioUrl, requireActivity())
                    } else if (!detailAudioUrl.isNullOrEmpty()) {
                        detailAudioUrl
                    } else {
                        ""
                    }
                val detailImageUrl = newsDetailModel.imageUrl
                val imageFile: String =
                    if (!detailImageUrl.isNullOrEmpty() && detailImageUrl.contains("http") && NewsUtils.checkData(
                            detailImageUrl,
                            requireActivity()
                        )
                    ) {
                        withContext(Dispatchers.Default) {
                            downloadAudio(
                                newsDetailModel.imageUrl
                            )
                        }
                    } else if (!detailImageUrl.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                            detailImageUrl,
                            requireActivity()
                        ).isNotEmpty()
                    ) {
                        NewsUtils.getPathOflineFile(detailImageUrl, requireActivity())
                    } else if (!detailImageUrl.isNullOrEmpty()) {
                        detailImageUrl
                    } else {
                        ""
                    }
                val newsDetail = NewsDetail()
                newsDetail.audioUrl =
                    if (detailAudioFile == "Something went wrong") {
                        newsDetailModel.audioUrl
                    } else {
                        detailAudioFile
                    }
                newsDetail.imageUrl =
                    if (imageFile == "Something went wrong") {
                        newsDetailModel.imageUrl
                    } else {
                        imageFile
                    }
                newsDetail.audio_time = newsDetailModel.audio_time
                newsDetail.contentId = newsDetailModel.contentId
                newsDetail.id = newsDetailModel.id
                newsDetail.text = newsDetailModel.text
                mNewsDetail.add(newsDetail)
            }
        }
        // A new result is built, so the original argument object is never modified.
        val newsListDetail = NewsDetailResult()
        newsListDetail.detail = mNewsDetail
        newsListDetail.titleImage =
            if (imageFileTitle == "Something went wrong") {
                newsList.titleImage
            } else {
                imageFileTitle
            }

        newsListDetail.audioUrl =
            if (audioFile == "Something went wrong") {
                newsList.audioUrl
            } else {
                audioFile
            }

        newsListDetail.backgroundAudioUrl =
            if (backgroundAudio == "Something went wrong") {
                newsList.backgroundAudioUrl
            } else {
                backgroundAudio
            }
        newsListDetail.title = newsList.title
        newsListDetail.approvedBy = newsList.approvedBy
        newsListDetail.articleUrl = newsList.articleUrl
        newsListDetail.audioTime = newsList.audioTime
        newsListDetail.backgroundText = newsList.backgroundText
        newsListDetail.categoryId = newsList.categoryId
        newsListDetail.contentRank = newsList.contentRank
        newsListDetail.id = newsList.id
        newsListDetail.isSkip = newsList.isSkip
        newsListDetail.lang = newsList.lang
        newsListDetail.locationId = newsList.locationId
        newsListDetail.uploadedTimestamp = newsList.uploadedTimestamp
        newsListDetail.is_bookmarked = newsList.is_bookmarked
        newsListDetail.select_category = newsList.select_category
        newsListDetail.source = newsList.source
        // The result is stored in the field before returning, because getContent passes the field
        // to startSong.
        this@SuperAdminNewsFragment1.newsListDetail = newsListDetail
        return newsListDetail
    }

    /**
     * Downlod Audio MP3 as asyncTask method
     */
    @WorkerThread
    suspend fun downloadAudio(audioUrl: String?): String {
        // get blocks until the task finishes. A null result falls back to the input URL, which
        // throws NullPointerException if that URL is also null.
        return DownloadFile().execute(audioUrl).get() ?: audioUrl!!
    }

    @SuppressLint("StaticFieldLeak")
    private inner class DownloadFile :
        AsyncTask<String, String, String>() {

        private var fileName: String? = null
        private val folder: String? = null

        override fun onProgressUpdate(vararg values: String) {

        }

        override fun onPostExecute(message: String) {

        }

        override fun doInBackground(vararg f_url: String): String {
            var count: Int
            var connection: URLConnection? = null
            var input: BufferedInputStream? = null
            var os: FileOutputStream? = null
            try {
                val url = URL(f_url[0])
                connection = url.openConnection()
                connection.connect()
                connection.contentLength
                input = BufferedInputStream(url.openStream(), 8192)
                System.currentTimeMillis()
                // The file name is the text after the last '/'. For example, ".../news/a1.mp3" is
                // saved as "a1.mp3", and openFileOutput with MODE_PRIVATE replaces any existing
                // file of that name.
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)
                os = activity?.applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)
                val data = ByteArray(1024)

                // Copies in 1024-byte chunks until read returns -1.
                count = input.read(data)
                while (count != -1) {
                    os!!.write(data, 0, count)
                    count = input.read(data)
                }
                // Returns the absolute path of the saved file in filesDir, which getOfflineData
                // stores in place of the URL.
                val mediapath = File(
                        activity?.applicationContext?.filesDir,
                        fileName!!
                ).absolutePath
                return mediapath
            } catch (e: Exception) {
                // On any failure after the output file was opened, the partial file is deleted
                // before the sentinel is returned.
                if (os != null) activity?.applicationContext?.deleteFile(fileName)
            } finally {
                try {
                    input?.close()
                    os?.close()
                } catch (e: IOException) {
                }
                (connection as? HttpURLConnection)?.disconnect()
            }

            // Sentinel string that getOfflineData compares against to fall back to the original
            // URL.
            return "Something went wrong"
        }
    }

    private class MediaProjectionCallback : MediaProjection.Callback() {
        override fun onStop() {

        }
    }

    /**
     * Any exception from shareScreen is printed and not rethrown.
     */
    fun startRecording() {
        try {
            shareScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    var PERMISSIONS: Array<String> = arrayOf(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            RECORD_AUDIO
    )

    private val REQUEST_PERMISSION_KEY = 1
    /**
     * Only resumes playback.
     */
    private fun shareScreen() {
        play()
    }

    private val PERMISSION_CODE = 1
    /**
     * The recorder is stopped before release and then nulled. The virtual display is released only
     * if one exists, and any exception is printed.
     */
    fun stopRecoding() {
        try {
            mMediaRecorder?.stop();
            mMediaRecorder?.release()
            mMediaRecorder = null
            Log.v(TAG, "Recording Stopped");
            mMediaProjection = null
            if (mVirtualDisplay == null) {
                return
            }
            mVirtualDisplay!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private var DISPLAY_WIDTH = 729
    private var DISPLAY_HEIGHT = 1280

    /**
     * Mirrors the screen at the measured size and density onto the recorder's surface. It requires
     * mMediaProjection to be set, or the non-null assertion throws.
     */
    private fun createVirtualDisplay(): VirtualDisplay {
        return mMediaProjection!!.createVirtualDisplay("NewsNulb REcordings",
                DISPLAY_WIDTH, DISPLAY_HEIGHT, mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mMediaRecorder?.surface, null, null);
    }


    /**
     * Video Stored different creating folder in Recoding
     */
    fun getFilePath(): String? {
        // The folder is "Recordings" at the root of external storage. mkdir creates only that one
        // level.
        val directory_Recordings = Environment.getExternalStorageDirectory().toString() + File.separator + "Recordings"
        val isSDPresent = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        if (!isSDPresent) {
            Toast.makeText(requireActivity(), "Failed to get External Storage", Toast.LENGTH_SHORT).show()
            return null
        } else {
            val folder: File = File(directory_Recordings)
            val success = if (!folder.exists()) {
                folder.mkdir()
            } else true
            if (success) {
                // The name carries the current time in milliseconds, for example
                // "capture_1700000000000.mp4", so each recording gets a distinct file.
                val filename = "capture_" + System.currentTimeMillis() + ".mp4"
                filePathUrl = directory_Recordings + File.separator + filename


            } else {
                Toast.makeText(activity, "Failed to create Recordings directory", Toast.LENGTH_SHORT).show()
                return null
            }
        }
        return filePathUrl
    }

    fun initRecorder() {
        val recorder = MediaRecorder()
        // MediaRecorder needs its sources set before the output format, and the encoders, sizes
        // and output file set before prepare. The calls follow that order.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        try {
            // A failure to use the microphone is ignored, so recording continues as video only.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        } catch (ex: Throwable) {
        }
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setVideoFrameRate(30)
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setVideoSize(DISPLAY_WIDTH, DISPLAY_HEIGHT)
        // Video is encoded at 8,000,000 bit/s, and audio at 16 * 44100 = 705,600 bit/s with a
        // sample rate of 44100 Hz.
        recorder.setVideoEncodingBitRate(8 * 1000 * 1000)
        recorder.setAudioEncodingBitRate(16 * 44100)
        recorder.setAudioSamplingRate(44100)
        recorder.setOutputFile(getFilePath())

        try {
            // If prepare fails, the recorder is released and mMediaRecorder keeps its previous
            // value. It is assigned only after a successful prepare.
            recorder.prepare()
        } catch (e: FileNotFoundException) {
            System.out.print("Failed to prepare the media recorder. " + e.message)
            recorder.release()
            return
        } catch (throwable: Throwable) {
            System.out.print("Failed to prepare the media recorder. " + throwable.message)
            recorder.release()
            return
        }
        mMediaRecorder = recorder
    }

    /**
     * Check permissions
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        // Below API 23, or with a null context, the method returns true without checking anything.
        // An empty permission list also yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                // Stops at the first permission that is not granted. A null entry throws
                // NullPointerException.
                if (ActivityCompat.checkSelfPermission(context, permission!!)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }
}
