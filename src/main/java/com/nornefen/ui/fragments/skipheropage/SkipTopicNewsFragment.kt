/*
 * Shows one news item as a hero image with a zoom animation and an HTML caption, while two
 * MediaPlayers run together: audioPlayerDetail plays the current detail entry's audio and
 * audioPlayer plays the item's own audioUrl, with a progress bar driven by a ValueAnimator.
 * startSong loads an item: play and showImage handle the first detail entry, then it loads the
 * main audio and builds the progress animator, and it ends in playSong or pause, which start or
 * pause both players and both animators as a group. Playback flags and the last started players
 * are mirrored into the hosting activity's SkipActivityBookMarkVM, so starting here first pauses
 * whatever players that view model holds. Losing connectivity routes into pause and shows a
 * blocking dialog. getOfflineData rewrites an item's URLs to local paths and stores the copy in
 * audio_Array at this page's position.
 */
package com.nornefen.ui.fragments.skipheropage

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.R
import com.nornefen.databinding.BookmarknewsFragmentBinding
import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult
import com.nornefen.ui.activities.SkipTopicPageActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.SkipActivityBookMarkVM

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SkipTopicNewsFragment : Fragment(), MediaPlayer.OnPreparedListener, DroidListener {

    /**
     * Items for the pager, indexed by count; getOfflineData overwrites the slot at count, so the
     * list must already hold at least count + 1 entries.
     */
    lateinit var audio_Array: ArrayList<TopicNewsListResult>
    /**
     * Index into priviewData of the detail entry now on screen; showImage sets it and
     * reinitiateFragment resets it to 0.
     */
    internal var imgPosition: Int = 0
    internal var priviewData: ArrayList<TopicNewsListDetail>? = null
    /**
     * Local play flag; playSong sets it to true, and pause and reinitiateFragment clear it.
     */
    internal var isPlay: Boolean = false
    /**
     * Gates onPrepared: the main player starts after an asynchronous prepare only while this is
     * true, so a prepare that finishes after a pause stays silent.
     */
    internal var isPreparedAudio = false
    internal var isPreparedDetail = false
    private var audioPlayer: MediaPlayer? = null
    private var audioPlayerDetail: MediaPlayer? = null
    internal var newsListDetail: TopicNewsListResult? = null
    /**
     * Prepared listener for the detail player only, while the main player uses this fragment's own
     * onPrepared.
     */
    private val voiceplayer: MediaPlayer.OnPreparedListener = VoicePlayerListener(this)
    internal var isNext = false
    internal var isPrevious = false
    var count = 0
    /**
     * Start value of the next progress animator; reinitiateFragment sets it back to 0 and also
     * writes it to the progress bar.
     */
    internal var progressValue = 0
    lateinit var binding: BookmarknewsFragmentBinding
    internal var animator: Animator? = null
    /**
     * Duration in milliseconds for the zoom animator, computed in showImage from the detail
     * entry's audio time.
     */
    var animTime: Long = 0
    internal var progressAnim: ValueAnimator? = null
    private var audioFileUri: String? = null
    private var audioFileUriDetail: String? = null
    private var isWatched = false
    internal var viewModel: SkipActivityBookMarkVM? = null
    var ischeckedInternet = false
    private var mDroidNet: DroidNet? = null
    internal var internetDialog: Dialog? = null
    /**
     * Read by intializeNewsContent to choose between starting playback at once and only marking
     * isPlay.
     */
    internal var isContentDownloaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DroidNet.init must run before getInstance, or mDroidNet would not be set up for the
        // listener calls in onResume and onStop.
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        audio_Array = ArrayList()
        // The cast fails if the fragment is hosted by any activity other than
        // SkipTopicPageActivity. The next statement registers phoneStateListener for call-state
        // changes, and onDestroy unregisters it with LISTEN_NONE.
        viewModel = (requireActivity() as SkipTopicPageActivity).viewModel
        (activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        if (NorneFenApplication.localeManager != null)
            NorneFenApplication.localeManager!!.setLocale(requireActivity())

        // A missing "position" key yields 0, which is what newInstance produces, because it passes
        // an empty bundle.
        if (arguments != null) count = requireArguments().getInt("position")
        if (viewModel != null && viewModel != null) {
            viewModel!!.currentPosition?.setValue(count)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bookmarknews_fragment, container, false
        )
        // initialization must run after binding is assigned, because it reads views from the
        // binding.
        val view = binding.root
        initialization(view)
        return view
    }

    fun initialization(view: View) {
        binding.imgPlay.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All listeners and observers are wired here, after the view exists. The observers use
        // viewLifecycleOwner, so they stop when the view is destroyed even though the fragment
        // lives on.
        binding.imgDrawer.setOnClickListener(DrawerClickListener(this))
        binding.imgBookmark.setOnClickListener(BookmarkClickListener(this))
        binding.imgHome.setOnClickListener(HomeClickListener(this))
        viewModel?.isPlay?.observe(viewLifecycleOwner, PlayObserver(this)
        )
        viewModel?.topicNewsResponse?.observe(viewLifecycleOwner, AudioListObserver(this))
        binding.imgShare.setOnClickListener(ShareButtonClickListener(this))
        binding.imgBackground.setOnClickListener(BackgroundClickListener(this))
        // At this point the detail player is normally still null, so this call attaches nothing;
        // initDetailAudioPlayer calls completeListener again right after it creates the player.
        completeListener()
        playPause()
        swipLeftRight()
    }

    /**
     * Sets the view model's progress to "1" on every branch. When playback is wanted but content
     * is not yet downloaded, it only sets isPlay, and nothing starts until playSong is called from
     * elsewhere.
     */
    fun intializeNewsContent(newsListDetail: TopicNewsListResult, isPlaying: Boolean) {
        if (isPlaying) {
            if (isContentDownloaded) {
                viewModel?.progress?.value = "1"
                playSong()
            } else {
                viewModel?.progress?.value = "1"
                isPlay = true
            }
        } else {
            binding.imgPlay.visibility = View.VISIBLE
            viewModel?.progress?.value = "1"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pauses audio and animators when the view goes away; the players themselves are released
        // only in onDestroy.
        pause()
    }

    /**
     * Initialized during construction, so it is already non-null when onCreate registers it and
     * when onDestroy unregisters it.
     */
    private val phoneStateListener: PhoneStateListener = PhoneStateCallListener(this)

    internal fun shareNews(newsId: String?, nwsTitle: String?) {
        viewModel?.progress?.value = "1"
        val share = Intent(Intent.ACTION_SEND)
        // The text is built as the base share URL plus the id, then the title with HTML tags
        // stripped by fromHtml and trimmed, then the share string and the download link, separated
        // by newlines.
        share.putExtra(
            Intent.EXTRA_TEXT,
            (NewsConstant.SHARE_BASE_URL
                    + newsId
                    + " " + "\n"
                    + Html.fromHtml(nwsTitle).trim()
                    + " " + "\n"
                    + requireActivity().resources.getString(R.string.tv_share) + "\n"
                    + requireActivity().resources.getString(R.string.downloadlink))
        )
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, "Share image via..."))
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Called only for audioPlayer, since the detail player uses voiceplayer instead.
        if (mp != null) if (isPreparedAudio) mp.start()
    }

    /**
     * Prepared listeners are cleared and both players reset, so an earlier prepareAsync cannot
     * start either one. The players are kept rather than released, so the countinue methods can
     * reload them later with new sources.
     */
    fun reinitiateFragment() {
        if (audioPlayer != null) audioPlayer!!.setOnPreparedListener(null)
        if (audioPlayerDetail != null) audioPlayerDetail!!.setOnPreparedListener(null)
        if (audioPlayer != null) audioPlayer!!.reset()
        if (audioPlayerDetail != null) audioPlayerDetail!!.reset()
        progressValue = 0
        // The progress animator is cancelled and the bar forced to 0 so the next item starts from
        // an empty bar.
        if (progressAnim != null) progressAnim!!.cancel()
        binding.progressBar.progress = progressValue

        if (animator != null) animator!!.cancel()
        animTime = 0
        imgPosition = 0
        isPlay = false
        // The rest of the reload runs in the ReinitiateFragment block on GlobalScope, which is not
        // tied to this fragment's lifecycle.
        GlobalScope.launch(block = ReinitiateFragment(this))
    }

    private fun completeListener() {
        // Attaches nothing while the detail player is null.
        if (audioPlayerDetail != null) audioPlayerDetail!!.setOnCompletionListener(CompletionListener(this))
        if (audioPlayerDetail != null) audioPlayerDetail!!.setOnErrorListener(ErrorListener(this))
    }

    override fun onPause() {
        super.onPause()
        pause()
        if (viewModel?.isPlay?.value != null) {
            // pause has just shown the play button; it is hidden again if the shared view model
            // still reports playing.
            if (viewModel?.isPlay?.value!!) binding.imgPlay.visibility = View.GONE
            else binding.imgPlay.visibility = View.VISIBLE
        }
    }

    private fun playPause() {
        binding.imgPlay.setOnClickListener(PlayPauseClickListener(this))
    }

    /**
     * Starts both players and both animators together. Before starting each player, it pauses the
     * player of the same role stored in the view model, which may belong to another fragment of
     * the same activity, and then stores its own player there.
     */
    fun playSong() {
        isPlay = true
        viewModel?.isPlay?.value = isPlay
        binding.imgPlay.visibility = View.GONE
        if (audioPlayer != null) {
            // The flag is set before start so that a prepare finishing later still lets onPrepared
            // start the main player.
            isPreparedAudio = true
            viewModel?.isPreparedAudio?.value = isPreparedAudio
            try {
                if (viewModel?.audioPlayer?.value != null) {
                    // Any exception from the shared player's state query or pause is logged and
                    // ignored, so starting this fragment's own player still goes ahead.
                    if (viewModel?.audioPlayer?.value!!.isPlaying) viewModel?.audioPlayer?.value!!.pause()
                }
            } catch (e: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            audioPlayer!!.start()
            viewModel?.audioPlayer?.value = audioPlayer
        }
        if (audioPlayerDetail != null) {
            isPreparedDetail = true
            viewModel?.isPreparedDetail?.value = isPreparedDetail
            try {
                if (viewModel?.audioPlayerDetail?.value != null) {
                    if (viewModel?.audioPlayerDetail?.value!!.isPlaying) viewModel?.audioPlayerDetail?.value?.pause()
                }
            } catch (e: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            audioPlayerDetail!!.start()
            viewModel?.audioPlayerDetail?.value = audioPlayerDetail
        }

        if (animator != null) {
            // A paused animator resumes where it stopped; one never started, or cancelled, starts
            // from the beginning.
            if (animator!!.isPaused)
                animator!!.resume()
            else
                animator!!.start()
        }
        if (progressAnim != null) {
            if (progressAnim!!.isPaused)
                progressAnim!!.resume()
            else
                progressAnim!!.start()
        }
    }

    /**
     * Does nothing once the fragment is detached. The prepared flags are cleared locally and in
     * the view model before the players are paused, so an asynchronous prepare completing
     * afterwards does not start playback.
     */
    internal fun pause() {
        if (activity != null) {
            binding.imgPlay.visibility = View.VISIBLE

            isPlay = false
            isPreparedAudio = false
            isPreparedDetail = false

            viewModel?.isPreparedAudio?.value = isPreparedAudio
            viewModel?.isPreparedDetail?.value = isPreparedDetail
            // Animators are paused only if one of the players is actually playing; otherwise they
            // keep whatever state they had.
            if (audioPlayer != null && audioPlayer!!.isPlaying) {
                if (animator != null) animator!!.pause()
                isPreparedAudio = false
                isPreparedDetail = false
                audioPlayer!!.pause()
                if (audioPlayerDetail != null) audioPlayerDetail!!.pause()
                progressAnim?.pause()
            }
            if (audioPlayerDetail != null && audioPlayerDetail!!.isPlaying) {
                isPreparedDetail = false
                if (animator != null) animator!!.pause()
                progressAnim?.pause()
                if (audioPlayerDetail != null) audioPlayerDetail!!.pause()
            }
        }
    }

    private fun swipLeftRight() {
        // The hero image, the bottom bar and the caption each get their own swipe listener.
        binding.imgHero.setOnTouchListener(SwipeTouchListener1(this, requireActivity()))
        binding.bottomView.setOnTouchListener(SwipeTouchListener2(this, requireActivity()))
        binding.tvHerotext.setOnTouchListener(SwipeTouchListener3(this, requireActivity()))
    }

    /**
     * Order matters here. play/showImage sets animTime and builds the zoom animator, the main
     * player and the progress animator are set up next, and only then does playSong or pause act
     * on all of them. A null item throws at once.
     */
    fun startSong(newsListDetail: TopicNewsListResult?, isPlaying: Boolean) {
        // Only the detail entry at index 0 is shown here, and the step is skipped when detail is
        // null or empty.
        if (newsListDetail!!.detail.isNullOrEmpty().not()) {
            play(
                0, newsListDetail.detail,
                isPlaying
            )
        }

        audioFileUri = newsListDetail.audioUrl
        // The first call creates and prepares the main player; later calls reset and reload the
        // same player.
        if (audioPlayer == null) {
            initAudioPlayer()
        } else if (audioPlayer != null) {
            countinueAudioPlayer(audioFileUri)
        }

        isWatched = true
        // The on-screen number is 1-based: count 0 shows "1".
        binding.tvNumber.text = (count + 1).toString()
        if (!newsListDetail.audioTime
                .isNullOrEmpty()
        ) simulateProgress(newsListDetail.audioTime!!.toInt())
        textUnderline(newsListDetail.source, newsListDetail.articleUrl)
        // The icon is left as it is when is_bookmarked is null; 1 shows the bookmarked icon and
        // any other value shows the unbookmarked one.
        if (newsListDetail.is_bookmarked != null) {
            if (newsListDetail.is_bookmarked != null && newsListDetail.is_bookmarked == 1) binding.imgBookmark.setImageDrawable(
                resources.getDrawable(R.drawable.ic_bookmark)
            )
            else binding.imgBookmark.setImageDrawable(
                resources.getDrawable(R.drawable.ic_unbookmark)
            )
        }
        binding.tvNewsTitle.text = newsListDetail.select_category
        binding.tvDate.text =
            (NewsUtils.dateParse(newsListDetail.uploadedTimestamp, requireActivity()))

        if (isPlaying) playSong() else pause()
    }

    private fun textUnderline(tempString: String?, urlString: String?) {
        // The source name is wrapped in a colored, underlined, italic font tag after the localized
        // "more info" label.
        binding.tvMoreinfo.text = Html.fromHtml(
            requireActivity().resources.getString(R.string.more_info) + " <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>")
        binding.tvMoreinfo.setOnClickListener(MoreInfoClickListener(this))
    }

    /**
     * imageArray must be non-null and imagePosition within its bounds, or this throws before
     * anything is shown.
     */
    internal fun play(imagePosition: Int, imageArray: ArrayList<TopicNewsListDetail>?, isPlaying: Boolean) {
        showImage(
            imageArray!![imagePosition].getAudio_time(),
            imageArray[imagePosition].getText(),
            imageArray[imagePosition].getImageUrl(),
            imageArray[imagePosition].getAudioUrl(),
            imageArray,
            imagePosition,
            isPlaying
        )
    }

    private fun showImage(
        time: String?, Text: String?, image: String?, audio: String?,
        imageArray: ArrayList<TopicNewsListDetail>, imgPosition: Int, isPlaying: Boolean
    ) {
        // Adds 2 seconds to the entry's audio time; for example "5" gives 7000 ms. A null or
        // non-numeric time throws.
        animTime = (time!!.toLong() + 2) * 1000
        // Builds the zoom animator only; it is started later by playSong.
        zoomInZoomOutAnimation()
        // URLs containing ".gif" are loaded straight into the hero view so the animation plays.
        // Other images go through HeroImageTarget as bitmaps with disk caching turned off.
        if (image!!.contains(".gif")) {
            Glide.with(requireActivity())
                .load(image)
                .into(binding.imgHero)
        } else {
            binding.imgHero.visibility = View.VISIBLE
            Glide.with(requireActivity()).asBitmap()
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(HeroImageTarget(this))
        }


        // On API 24 and later, CSS colors in the caption are honored, and an empty caption hides
        // the caption, title, more-info link, date and divider. On older versions only the text is
        // set and visibility is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val text = Html.fromHtml(Text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            val slide_down: Animation =
                AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(slide_down)
            binding.tvHerotext.text = text.trim()
            if (binding.tvHerotext.text.isNullOrEmpty() || binding.tvHerotext.text.length == 0) {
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

        } else { // forversions < 24
            val text = Html.fromHtml(Text)
            val slide_down: Animation =
                AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(slide_down)
            binding.tvHerotext.text = text.trim()
        }

        audioFileUriDetail = audio
        // Same create-or-reload pattern as the main player: the first entry creates the detail
        // player, and later entries reset and reuse it.
        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else if (audioPlayerDetail != null) {
            countinueDetailAudioPlayer(audioFileUriDetail)
        }

        // Records the shown index and list so that later code can move to the neighbouring entry.
        this.imgPosition = imgPosition
        priviewData = imageArray
    }

    private fun simulateProgress(audioRunTime: Int) {
        // Runs from progressValue to 100 and is not started here; playSong starts or resumes it.
        // For example, an audio run time of 10 gives a duration of 13000 ms.
        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim!!.addUpdateListener(SimulateProgressUpdateListener(this))
        progressAnim!!.duration = (audioRunTime.toLong() + 3) * 1000
    }

    /**
     * The player is created even when the URI is null or empty, but it is then left without a
     * source and not prepared, so onPrepared never fires for it. Only IOException is caught here.
     */
    private fun initAudioPlayer() {
        try {
            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()
                if (audioFileUri != null && audioFileUri!!.isNotEmpty()) {
                    audioPlayer!!.setDataSource(audioFileUri)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    private fun countinueAudioPlayer(contentUrl: String?) {
        try {
            if (audioPlayer != null) {
                if (null != contentUrl && contentUrl.isNotEmpty()) {
                    // reset returns the player to the idle state that setDataSource requires. A
                    // null or empty URL leaves the player untouched, still holding its previous
                    // source.
                    audioPlayer!!.reset()
                    audioPlayer!!.setDataSource(contentUrl)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    private fun initDetailAudioPlayer() {
        try {
            if (audioPlayerDetail == null) {
                // completeListener is called right after creation, so the completion and error
                // listeners are attached even when there is no source yet.
                audioPlayerDetail = MediaPlayer()
                if (audioFileUriDetail != null && audioFileUriDetail!!.isNotEmpty()) {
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
     * Also called from outside this class to load another detail entry's audio into the same
     * player.
     */
    internal fun countinueDetailAudioPlayer(contentUrl: String?) {
        try {
            if (audioPlayerDetail != null) {
                if (null != contentUrl && contentUrl.isNotEmpty()) {
                    audioPlayerDetail!!.reset()
                    audioPlayerDetail!!.setDataSource(contentUrl)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    private fun zoomInZoomOutAnimation() {
        // Skipped when detached, since loading the animator needs the activity. animator then
        // keeps its previous value.
        if (activity != null) {
            animator = AnimatorInflater.loadAnimator(requireActivity(), R.animator.zoomin)
            animator!!.duration = animTime
            animator!!.setTarget(binding.imgHero)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        if (audioPlayer != null) {
            // stop is called only on a playing player, then both players are released and nulled,
            // so no later call reuses a released instance.
            if (audioPlayer!!.isPlaying) audioPlayer!!.stop()
            audioPlayer!!.release()
            audioPlayer = null
        }
        if (audioPlayerDetail != null) {
            if (audioPlayerDetail!!.isPlaying) audioPlayerDetail!!.stop()
            audioPlayerDetail!!.release()
            audioPlayerDetail = null
        }
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null) internetDialog!!.dismiss()
    }

    /**
     * The dialog cannot be dismissed by the back button or by an outside touch, sits at the bottom
     * of the screen with a transparent background, and offers only its two buttons.
     */
    private fun showInternetDialog() {
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnOffline: Button = internetDialog!!.findViewById<View>(R.id.btn_offline) as Button
        val tvRetry: TextView = internetDialog!!.findViewById<View>(R.id.tv_retry) as TextView
        internetDialog!!.show()
        btnOffline.setOnClickListener(InternetDialogOkListener(this))
        tvRetry.setOnClickListener(InternetDialogRetryListener(this))
    }

    /**
     * Only a loss of connectivity acts: it clears the shared play flag, pauses, and shows the
     * dialog if none exists yet. Failures while showing it, such as a detached fragment making
     * requireActivity throw, are printed and swallowed.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        if (!isConnected) {
            viewModel?.isPlay?.value = false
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
        // Registered while resumed and removed in onStop; onDestroy removes it again.
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }

    private fun saveImageToInternalStorage(bitmapImage: Bitmap): Uri {
        val dir = requireActivity().applicationContext.externalCacheDir
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        try {
            // Get the file output stream
            val stream: OutputStream = FileOutputStream(file)

            // Compress bitmap
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)

            // Flush the stream
            stream.flush()

            // Close stream
            stream.close()
        } catch (e: IOException) { // Catch the exception
            e.printStackTrace()
        }
        // Return the saved image Uri
        return FileProvider.getUriForFile(requireActivity(),
            requireActivity().applicationContext.packageName + ".provider", file)
    }

    /**
     * Resolves five locations per item: audio, title image, background audio, and each detail's
     * audio and image. A location that is non-empty, contains "http" and passes
     * NewsUtils.checkData goes through its task on Dispatchers.Default. An empty one becomes "".
     * Any other uses NewsUtils.getPathOflineFile, falling back to the original value when that
     * path is null or empty.
     */
    internal suspend fun getOfflineData(newsListResult: TopicNewsListResult) {
        val offlineAudioURL: String =
            if (newsListResult.audioUrl.isNullOrEmpty()
                    .not() && newsListResult.audioUrl!!
                    .contains("http") && NewsUtils.checkData(newsListResult.audioUrl!!, requireActivity())
            ) {
                withContext(Dispatchers.Default, OfflineAudioTask(this, newsListResult))
            } else {
                if (newsListResult.audioUrl
                        .isNullOrEmpty()
                ) ""
                else {
                    NewsUtils.getPathOflineFile(
                        newsListResult.audioUrl!!,
                        requireActivity()
                    ).takeUnless { it.isNullOrEmpty() } ?: if (newsListResult.audioUrl.isNullOrEmpty().not())
                        newsListResult.audioUrl!!
                    else ""
                }
            }
        val offlineTitleImage: String =
            if (newsListResult.titleImage.isNullOrEmpty().not() && newsListResult.titleImage!!
                    .contains("http") && NewsUtils.checkData(newsListResult.titleImage!!, requireActivity())
            ) {
                withContext(Dispatchers.Default, OfflineTitleImageTask(this, newsListResult))
            } else {
                if (newsListResult.titleImage
                        .isNullOrEmpty()
                ) ""
                else {
                    NewsUtils.getPathOflineFile(
                        newsListResult.titleImage!!,
                        requireActivity()
                    ).takeUnless { it.isNullOrEmpty() } ?: if (newsListResult.titleImage.isNullOrEmpty().not())
                        newsListResult.titleImage!!
                    else ""
                }
            }
        val offlineAudioImage: String =
            if (newsListResult.backgroundAudioUrl.isNullOrEmpty().not() && newsListResult.backgroundAudioUrl!!
                    .contains("http") && NewsUtils.checkData(newsListResult.backgroundAudioUrl!!, requireActivity())
            ) {
                withContext(Dispatchers.Default, OfflineBackgroundTask(this, newsListResult))
            } else {
                if (newsListResult.backgroundAudioUrl.isNullOrEmpty()) ""
                else {
                    NewsUtils.getPathOflineFile(
                        newsListResult.backgroundAudioUrl!!,
                        requireActivity()
                    ).takeUnless { it.isNullOrEmpty() } ?: if (newsListResult.backgroundAudioUrl.isNullOrEmpty().not())
                        newsListResult.backgroundAudioUrl!!
                    else ""
                }
            }

        // A null or empty detail list leaves details empty, so the stored copy has no detail
        // entries.
        val details = ArrayList<TopicNewsListDetail>()
        if (newsListResult.detail != null && newsListResult.detail!!.size > 0) {
            newsListResult.detail?.let {
                for (detail in it) {
                    // offlineTimeImage receives the detail's audio location and offlineAudioTime
                    // receives its image location.
                    val offlineTimeImage: String =
                        if (detail.getAudioUrl().isNullOrEmpty().not() && detail.getAudioUrl()!!
                                .contains("http") && NewsUtils.checkData(detail.getAudioUrl()!!,
                                requireActivity())
                        ) {
                            withContext(Dispatchers.Default, OfflineDetailAudioTask(this, detail))
                        } else {
                            if (detail.getAudioUrl()
                                    .isNullOrEmpty()
                            ) ""
                            else {
                                NewsUtils.getPathOflineFile(
                                    detail.getAudioUrl()!!,
                                    requireActivity()
                                ).takeUnless { path -> path.isNullOrEmpty() } ?: if (detail.getAudioUrl().isNullOrEmpty().not())
                                    detail.getAudioUrl()!!
                                else ""

                            }
                        }
                    val offlineAudioTime: String =
                        if (detail.getImageUrl().isNullOrEmpty()
                                .not() && detail.getImageUrl()!!
                                .contains("http") && NewsUtils.checkData(detail.getImageUrl()!!, requireActivity())
                        ) {
                            withContext(Dispatchers.Default, OfflineDetailImageTask(this, detail))
                        } else {
                            if (detail.getImageUrl()
                                    .isNullOrEmpty()
                            ) ""
                            else {
                                NewsUtils.getPathOflineFile(
                                    detail.getImageUrl()!!,
                                    requireActivity()
                                ).takeUnless { path -> path.isNullOrEmpty() } ?: if (detail.getImageUrl().isNullOrEmpty().not())
                                    detail.getImageUrl()!!
                                else ""
                            }
                        }

                    val newsListDetail = TopicNewsListDetail()
                    // "Something went wrong" is the text DownloadFile returns on failure; a task
                    // result equal to it falls back to the original URL instead of being stored as
                    // a path.
                    if (offlineTimeImage == "Something went wrong")
                        newsListDetail.setAudioUrl(detail.getAudioUrl())
                    else
                        newsListDetail.setAudioUrl(offlineTimeImage)

                    if (offlineAudioTime == "Something went wrong")
                        newsListDetail.setImageUrl(detail.getImageUrl())
                    else
                        newsListDetail.setImageUrl(offlineAudioTime)

                    newsListDetail.setAudio_time(detail.getAudio_time())
                    newsListDetail.setContentId(detail.getContentId())
                    newsListDetail.setId(detail.getId())
                    newsListDetail.setText(detail.getText())
                    details.add(newsListDetail)
                }
            }
        }

        val response = TopicNewsListResult()
        response.detail = details
        if (offlineTitleImage == "Something went wrong")
            response.titleImage = newsListResult.titleImage
        else
            response.titleImage = offlineTitleImage

        if (offlineAudioURL == "Something went wrong")
            response.audioUrl = newsListResult.audioUrl
        else
            response.audioUrl = offlineAudioURL

        if (offlineAudioImage == "Something went wrong")
            response.backgroundAudioUrl = newsListResult.backgroundAudioUrl
        else
            response.backgroundAudioUrl = offlineAudioImage

        response.title = newsListResult.title
        response.approvedBy = newsListResult.approvedBy
        response.articleUrl = newsListResult.articleUrl
        response.audioTime = newsListResult.audioTime
        response.backgroundText = newsListResult.backgroundText
        response.categoryId = newsListResult.categoryId
        response.contentRank = newsListResult.contentRank
        response.id = newsListResult.id
        response.isSkip = newsListResult.isSkip
        response.lang = newsListResult.lang
        response.locationId = newsListResult.locationId
        response.uploadedTimestamp = newsListResult.uploadedTimestamp
        response.is_bookmarked = newsListResult.is_bookmarked
        response.select_category = newsListResult.select_category
        response.source = newsListResult.source
        // ArrayList.set throws if count is outside the current list size.
        audio_Array[count] = response
    }

    /**
     * Blocks the calling thread on AsyncTask.get until the download finishes. It returns the saved
     * path, or the failure text when doInBackground fails, and falls back to audioUrl only when
     * get yields null.
     */
    internal suspend fun downloadAudio(audioUrl: String?): String {
        val downloadFile = DownloadFile().execute(audioUrl)
        if (downloadFile.get() != null) {
            return downloadFile.get()
        }
        return audioUrl!!
    }

    private inner class DownloadFile : AsyncTask<String?, String?, String>() {
        private var folder: String? = null
        private var fileName: String? = null

        override fun doInBackground(vararg f_url: String?): String {
            try {
                val url = URL(f_url[0])
                val connection: URLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.connect()

                // getting file length
                val lengthOfFile: Int = connection.contentLength

                // input stream to read file - with 8k buffer
                val input: InputStream = FirebasePerfUrlConnection.openStream(url)

                val input1 = BufferedInputStream(
                    input,
                    8192
                )
                input1.use {
                    val timestamp = (System.currentTimeMillis())
                    fileName = f_url[0]!!.substring(f_url[0]!!.lastIndexOf('/') + 1, f_url[0]!!.length)
                    val output = requireActivity().applicationContext
                        .openFileOutput(
                            fileName,
                            Context.MODE_PRIVATE
                        )

                    output.use {
                        val data = ByteArray(1024)
                        var count: Int = -1
                        // read returns -1 at end of stream; each pass writes exactly the count
                        // bytes just read.
                        while ((input1.read(data).also { count = it }) != -1) {
                            // writing data to file
                            output!!.write(data, 0, count)
                        }
                    }
                }

                val file = File(
                    requireActivity().applicationContext.filesDir,
                    fileName!!
                )
                // The path is rebuilt from filesDir and fileName, which is where openFileOutput
                // wrote the data.
                return file.absolutePath
            } catch (e: java.lang.Exception) {
                Log.e("Error: ", e.message.toString())
                return "Something went wrong"
            }
        }

        override fun onProgressUpdate(vararg progress: String?) {
        }

        override fun onPostExecute(message: String) {

        }

    }

    companion object {
        val TAG: String = "bookmark news Fragment"

        /**
         * The bundle is empty, so onCreate reads position 0 unless the caller adds "position"
         * before the fragment is created.
         */
        fun newInstance(): SkipTopicNewsFragment {
            val fragment = SkipTopicNewsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


}
