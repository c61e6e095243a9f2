/*
 * Plays one topic news story as a slideshow, using two MediaPlayers: one for the whole story's
 * narration and one for the current slide. It also runs a zoom animator on the hero image and a
 * progress-bar animator. startSong fills the views, prepares both players asynchronously and then
 * calls playSong or pause. A player starts only when two flags are set: one records that playback
 * was asked for and one records that preparation has finished, whichever happens last. Play state,
 * progress and the currently active players are shared with the host TopicPageActivity's
 * ActivityBookMarkVM, so pages can pause each other's audio. Connectivity changes arrive through
 * DroidNet between onResume and onStop, and call-state changes arrive between onCreate and
 * onDestroy. getOfflineData writes a local-path copy of a story into audio_Array at count.
 */
package com.nornefen.ui.fragments.library

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.appevents.AppEventsLogger
import com.nornefen.R
import com.nornefen.databinding.BookmarknewsFragmentBinding
import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult
import com.nornefen.ui.activities.TopicPageActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.ActivityBookMarkVM

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL

import kotlinx.coroutines.withContext

/**
 * Receives MediaPlayer preparation callbacks for the main narration player and DroidNet
 * connectivity callbacks. Its page index is read from the "position" argument.
 */
class TopicNewsFragment : Fragment(), MediaPlayer.OnPreparedListener, DroidListener {

    /**
     * Source of the main narration player; it is set from the story's audioUrl in startSong.
     */
    private var audioFileUri: String? = null
    /**
     * Source of the per-slide player; showImage sets it before the detail player is created or
     * reloaded.
     */
    private var audioFileUriDetail: String? = null
    var audioPlayer: MediaPlayer? = null
    /**
     * Zero-based page index of this story. It is shown one-based and is also the slot that
     * getOfflineData writes in audio_Array.
     */
    var count: Int = 0
    var isPlay: Boolean = false
    /**
     * Slide list and index last passed to showImage, kept so the slideshow position can be read
     * later.
     */
    var priviewData: ArrayList<TopicNewsListDetail>? = null
    /**
     * Zoom animation length in milliseconds, derived from the slide's audio time in showImage.
     */
    var animTime: Long = 0
    var imgPosition: Int = 0
    var audioPlayerDetail: MediaPlayer? = null
    /**
     * Set when playback of the main player is requested; cleared by pause. onPrepared starts the
     * player only while this is true.
     */
    private var isPreparedAudio: Boolean = false
    /**
     * Set when the main player finishes asynchronous preparation; cleared whenever the player is
     * reset.
     */
    private var isAudioReady: Boolean = false
    var isPreparedDetail: Boolean = false
    internal var isDetailReady: Boolean = false
    var animator: Animator? = null
    var ischeckedInternet: Boolean = false
    var isNext: Boolean = false
    var isPrevious: Boolean = false
    lateinit var audio_Array: ArrayList<TopicNewsListResult>
    var progressAnim: ValueAnimator? = null
    /**
     * Start value for the progress animator; it animates from here up to 100.
     */
    var progressValue: Int = 0
    var internetDialog: Dialog? = null
    var isWatched: Boolean = false
    lateinit var binding: BookmarknewsFragmentBinding
    var logger: AppEventsLogger? = null
    internal var newsListDetail: TopicNewsListResult? = null
    private var isContentDownloaded = false
    var viewModel: ActivityBookMarkVM? = null
    /**
     * Prepared listener for the detail player only. The main player uses this fragment's own
     * onPrepared, so the two readiness flag pairs stay separate.
     */
    private val voiceplayer = VoicePlayerPreparedListener(this@TopicNewsFragment)
    private var mDroidNet: DroidNet? = null
    /**
     * Registered for call-state events in onCreate and unregistered in onDestroy.
     */
    private val phoneStateListener = TopicNewsFragmentPhoneStateListener1(this)
    /**
     * Preparation finishes asynchronously. If playSong already asked to play (isPreparedAudio),
     * playback starts here; otherwise isAudioReady lets a later playSong start it directly.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        isAudioReady = true
        if (mediaPlayer != null && isPreparedAudio) {
            mediaPlayer.start()
        }
    }

    /**
     * The cast below throws unless the host is a TopicPageActivity, whose view model this fragment
     * shares.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DroidNet is initialised before its instance is read; mDroidNet is later dereferenced
        // with !! in onResume and onStop.
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.instance
        audio_Array = ArrayList()
        val activity = requireActivity() as TopicPageActivity
        viewModel = activity.viewModel
        //Get reference of the TelephonyManager
        val tm = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        //Starts listening for PhoneState changes
        tm?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)

        if (NorneFenApplication.localeManager != null)
            NorneFenApplication.localeManager!!.setLocale(requireActivity())

        // newInstance supplies an empty Bundle, so getInt falls back to 0 and the first page is
        // assumed.
        if (arguments != null) {
            count = requireArguments().getInt("position")
        }

        // Publishes this page's index to the shared view model.
        viewModel?.currentPosition?.value = count

        logger = AppEventsLogger.newLogger(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so every later method that touches views depends on this inflation
        // having run.
        binding = DataBindingUtil.inflate(inflater, R.layout.bookmarknews_fragment, container, false)
        val view = binding.root
        initialization(view)
        return view
    }

    fun initialization(view: View) {
        binding.imgPlay.visibility = View.GONE
    }

    /**
     * Wires click and touch handlers and LiveData observers; the observers follow the view
     * lifecycle, not the fragment's.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.imgDrawer.setOnClickListener(DrawerClickListener(this))
        // This observer is tied to the view's lifecycle, so it is removed at onDestroyView.
        viewModel?.watchTime?.observe(viewLifecycleOwner, WatchTimeObserver(this))
        binding.imgBookmark.setOnClickListener(BookmarkClickListener(this))
        binding.imgHome.setOnClickListener(HomeClickListener(this))
        viewModel?.isPlay?.observe(viewLifecycleOwner, PlayObserver(this))
        viewModel?.topicNewsResponse?.observe(viewLifecycleOwner, TopicNewsObserver(this))
        binding.imgShare.setOnClickListener(TopicNewsFragmentOnActivityCreated7(this))
        binding.imgBackground.setOnClickListener(TopicNewsFragmentOnActivityCreated8(this))
        // The detail player is normally still null here, so this call attaches nothing;
        // initDetailAudioPlayer repeats it after creating the player.
        completeListener()
        playPause()
        swipLeftRight()
    }

    /**
     * Every branch marks progress as "1". A visible page with downloaded content plays at once; a
     * visible page without it only sets isPlay; a hidden page shows the play button.
     */
    fun intializeNewsContent(newsListDetail: TopicNewsListResult, isVisible: Boolean) {

        if (isVisible) {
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

    /**
     * Stops audio and animation once the views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pause()
    }

    /**
     * The shared text is the base share URL plus the news id, then the title with its HTML markup
     * removed and trimmed, then the localised share line and the download link, each on its own
     * line. For example, id 42 gives the base URL followed by 42.
     */
    internal fun shareNews(newsId: String, title: String) {
        viewModel?.progress?.value = "1"
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, NewsConstant.SHARE_BASE_URL + newsId + " \n" + Html.fromHtml(title).trim() + " \n" + requireActivity().resources.getString(
            R.string.tv_share
        ) + '\n'.toString() + requireActivity().resources.getString(R.string.downloadlink))
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, "Share image via..."))
    }

    /**
     * Returns the page to its initial state before a story is reloaded.
     */
    fun reinitiateFragment() {
        // Prepared listeners are detached before reset so that a preparation still in progress
        // cannot start playback on a page that is being reinitialised.
        audioPlayer?.setOnPreparedListener(null)
        audioPlayerDetail?.setOnPreparedListener(null)
        // reset puts each player back into the idle state, where setDataSource may be called
        // again; each readiness flag is cleared with it.
        audioPlayer?.reset()
        isAudioReady = false
        audioPlayerDetail?.reset()
        isDetailReady = false
        progressValue = 0
        progressAnim?.cancel()
        binding.progressBar.progress = progressValue
        animator?.cancel()
        animTime = 0
        imgPosition = 0
        isPlay = false
    }

    /**
     * Completion and error handling for the per-slide player. This does nothing while that player
     * is null.
     */
    private fun completeListener() {
        audioPlayerDetail?.setOnCompletionListener(CompletionListener(this))
        audioPlayerDetail?.setOnErrorListener(ErrorListener(this))
    }

    /**
     * pause() always shows the play button. The button is then set again from the shared isPlay,
     * which pause itself does not change, so the icon follows the view model's state.
     */
    override fun onPause() {
        super.onPause()
        pause()
        if (viewModel?.isPlay?.value != null) {
            if (viewModel?.isPlay?.value!!) {
                binding.imgPlay.visibility = View.GONE
            } else {
                binding.imgPlay.visibility = View.VISIBLE
            }
        }
    }

    private fun playPause() {
        binding.imgPlay.setOnClickListener(TopicNewsFragmentPlayPause1(this))
    }

    /**
     * Marks this page as playing, pauses any player another page left in the view model, then
     * starts its own players if they are prepared and publishes them to the view model.
     */
    fun playSong() {
        isPlay = true
        viewModel?.isPlay?.value = isPlay
        binding.imgPlay.visibility = View.GONE
        if (audioPlayer != null) {
            isPreparedAudio = true
            viewModel?.isPreparedAudio?.value = isPreparedAudio
            try {
                // The view model holds the most recently started player, which may belong to
                // another page; it is paused so that only one narration plays at a time.
                if (viewModel?.audioPlayer?.value != null && viewModel?.audioPlayer?.value!!.isPlaying) {
                    viewModel?.audioPlayer?.value!!.pause()
                }
            } catch (e: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }

            // If preparation has not finished, onPrepared starts the player later, because
            // isPreparedAudio is now true.
            if (isAudioReady) {
                audioPlayer!!.start()
            }
            viewModel?.audioPlayer?.value = audioPlayer
        }
        if (audioPlayerDetail != null) {
            isPreparedDetail = true
            viewModel?.isPreparedDetail?.value = isPreparedDetail
            try {
                if (viewModel?.audioPlayerDetail?.value != null && viewModel?.audioPlayerDetail?.value!!.isPlaying) {
                    viewModel?.audioPlayerDetail?.value!!.pause()
                }
            } catch (e: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            // The detail player is started here only once isDetailReady is set; until then it
            // stays stopped.
            if (isDetailReady) {
                audioPlayerDetail!!.start()
            }
            viewModel?.audioPlayerDetail?.value = audioPlayerDetail
        }
        // resume continues a paused animator from where it stopped, whereas start plays it from
        // the beginning.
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
     * Does nothing while detached, because the views and the view model belong to the host
     * activity.
     */
    internal fun pause() {
        if (activity != null) {
            binding.imgPlay.visibility = View.VISIBLE
            isPlay = false
            // The requested-play flags are cleared before anything else, so a preparation that
            // completes later will not start audio on its own.
            isPreparedAudio = false
            isPreparedDetail = false
            viewModel?.isPreparedAudio?.value = isPreparedAudio
            viewModel?.isPreparedDetail?.value = isPreparedDetail
            // Animators are paused only when a player was actually playing, so pausing an idle
            // page leaves them as they are.
            if (audioPlayer != null && audioPlayer!!.isPlaying) {
                if (animator != null) {
                    animator!!.pause()
                }
                isPreparedAudio = false
                audioPlayer!!.pause()
                // progressAnim stays null when the story has no audio time.
                progressAnim?.pause()
            }
            if (audioPlayerDetail != null && audioPlayerDetail!!.isPlaying) {
                isPreparedDetail = false
                if (animator != null) {
                    animator!!.pause()
                }
                progressAnim?.pause()
                if (audioPlayerDetail != null) {
                    audioPlayerDetail!!.pause()
                }
            }
        }
    }

    /**
     * The same swipe handling is attached to the hero image, the bottom area and the hero text,
     * each with the host activity.
     */
    private fun swipLeftRight() {
        binding.imgHero.setOnTouchListener(TopicNewsFragmentSwipLeftRight1(this, requireActivity()))
        binding.bottomView.setOnTouchListener(TopicNewsFragmentSwipLeftRight2(this, requireActivity()))
        binding.tvHerotext.setOnTouchListener(SwipLeftRightListener3(this, requireActivity()))
    }

    /**
     * Loads a story into the page: first slide, main narration, page number, progress, source
     * link, bookmark icon and date, then plays or pauses depending on whether the page is visible.
     */
    fun startSong(newsList: TopicNewsListResult, isVisible: Boolean) {
        val priviewArray = newsList.detail
        if (priviewArray != null && priviewArray.isNotEmpty()) {
            // The first slide is shown only when the story has slides; this also prepares the
            // slide's own audio.
            play(0, priviewArray, isVisible)
        }
        audioFileUri = newsList.audioUrl
        // The first story creates the main player; later stories reset and reload the existing
        // one.
        if (audioPlayer == null) {
            initAudioPlayer()
        } else if (audioPlayer != null) {
            countinueAudioPlayer(audioFileUri)
        }
        isWatched = true
        // The page number is shown one-based; for example, count 0 displays "1".
        binding.tvNumber.text = (count + 1).toString()
        // audioTime is read as whole seconds; a non-numeric value makes parseInt throw. The
        // animator is created here but only started by playSong.
        if (newsList.audioTime != null && newsList.audioTime!!.isNotEmpty()) {
            simulateProgress(Integer.parseInt(newsList.audioTime!!))
        }
        textUnderline(newsList.source, newsList.articleUrl)
        // A value of 1 means bookmarked and any other value means not bookmarked; null leaves the
        // icon unchanged.
        if (newsList.is_bookmarked != null) {
            if (newsList.is_bookmarked == 1) {
                binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
            } else {
                binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_unbookmark))
            }
        }
        binding.tvNewsTitle.text = newsList.select_category
        binding.tvDate.text = NewsUtils.dateParse(newsList.uploadedTimestamp, requireActivity())

        // playSong runs after the players and animators are set up, so it can start or resume
        // them.
        if (isVisible) {
            playSong()
        } else {
            pause()
        }

    }

    /**
     * Shows the localised "more info" label followed by the source name in underlined italics and
     * attaches its click handler.
     */
    private fun textUnderline(tempString: String?, url_string: String?) {
        if (activity != null) {
            binding.tvMoreinfo.text =
                Html.fromHtml(requireActivity().resources.getString(R.string.more_info) + " <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>")
            binding.tvMoreinfo.setOnClickListener(TextUnderlineClickListener(this))
        }
    }

    /**
     * Shows the slide at image_Position. The list must be non-null and the index in range, or this
     * throws.
     */
    internal fun play(image_Position: Int, priviewArray: ArrayList<TopicNewsListDetail>?, isVisible: Boolean) {
        showImage(priviewArray!![image_Position].audio_time,
            priviewArray[image_Position].text,
            priviewArray[image_Position].imageUrl,
            priviewArray[image_Position].audioUrl,
            priviewArray,
            image_Position,
            isVisible)
    }

    /**
     * Shows one slide: the zoom timing, the image, the text with its visibility, and the per-slide
     * audio. It then records the slide list and index.
     */
    private fun showImage(
        time: String?,
        text: String?,
        image: String?,
        audio: String?,
        priviewArray: ArrayList<TopicNewsListDetail>,
        image_Position: Int,
        isVisible: Boolean,
    ) {
        // The slide's audio time is in seconds, with two seconds added and converted to
        // milliseconds. For example, "5" gives 7000. A null or non-numeric value throws here.
        animTime = (time!!.toLong() + 2) * 1000
        // This must follow the animTime assignment, because the new animator takes its duration
        // from it.
        zoomInZoomOutAnimation()
        if (activity != null) {
            // URLs containing ".gif" are loaded straight into the view so Glide can animate them.
            // Other images are loaded as bitmaps without disk caching into a custom target.
            if (image!!.contains(".gif")) {
                Glide.with(requireActivity())
                    .load(image)
                    .into(binding.imgHero)
            } else {
                binding.imgHero.visibility = View.VISIBLE
                Glide.with(requireActivity()).asBitmap().load(image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(TopicNewsFragmentShowImage1(this@TopicNewsFragment))
            }
            // On API 24 and above, CSS colours in the slide HTML are honoured, and empty slide
            // text hides the title, date, more-info and divider views. Below API 24 the text is
            // set without changing visibility.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val tempString: Spanned = Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                val animFadeIn = AnimationUtils.loadAnimation(
                    requireActivity(), R.anim.tranlte_up
                )
                binding.tvHerotext.startAnimation(animFadeIn)
                binding.tvHerotext.text = tempString.trim()
                if (binding.tvHerotext.text == null || binding.tvHerotext.text.isEmpty()) {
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
                val tempString: Spanned = Html.fromHtml(text)
                val animFadeIn = AnimationUtils.loadAnimation(
                    requireActivity(), R.anim.tranlte_up
                )
                binding.tvHerotext.startAnimation(animFadeIn)
                binding.tvHerotext.text = tempString.trim()
            }
        }
        // Unlike the view updates above, the slide audio is loaded even when the fragment is
        // detached.
        audioFileUriDetail = audio
        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else {

            countinueDetailAudioPlayer(audioFileUriDetail)
        }
        imgPosition = image_Position
        priviewData = priviewArray
    }

    /**
     * Prepares, but does not start, a bar animation from progressValue to 100 lasting the story's
     * seconds plus three. For example, 10 seconds gives 13000 ms.
     */
    private fun simulateProgress(time: Int) {
        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim!!.addUpdateListener(TopicNewsFragmentSimulateProgress1(this))
        val duration = (time.toLong() + 3) * 1000
        progressAnim!!.duration = duration.toLong()
    }

    /**
     * Creates the main player once. An empty or null URI leaves it idle and never prepared, so
     * isAudioReady stays false and playSong never starts it.
     */
    private fun initAudioPlayer() {
        try {
            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()
                if (audioFileUri != null && !audioFileUri!!.isEmpty()) {
                    audioPlayer!!.setDataSource(audioFileUri!!)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here; other exceptions from setDataSource reach the
            // caller.
            Log.e(TAG, e.message, e)
        }

    }

    /**
     * Reuses the main player for a new source. An empty URI leaves the previous source in place.
     */
    private  fun  countinueAudioPlayer(audioFileUri: String?) {
        try {
            if (audioPlayer != null) {
                if (audioFileUri != null && !audioFileUri.isEmpty()) {
                    // setDataSource is only valid in the idle state, so reset comes first.
                    // isAudioReady is cleared so playSong waits for the new preparation.
                    audioPlayer!!.reset()
                    isAudioReady = false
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
     * Creates the per-slide player once and prepares it through voiceplayer, then attaches
     * completion and error handling to the new instance.
     */
    internal fun initDetailAudioPlayer() {
        try {
            if (audioPlayerDetail == null) {
                audioPlayerDetail = MediaPlayer()

                if (audioFileUriDetail != null && !audioFileUriDetail!!.isEmpty()) {
                    audioPlayerDetail!!.setDataSource(audioFileUriDetail!!)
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
     * Per-slide counterpart of countinueAudioPlayer: reset, clear isDetailReady, then
     * asynchronously prepare the new slide's audio.
     */
    internal fun countinueDetailAudioPlayer(audioFileUri: String?) {
        try {
            if (audioPlayerDetail != null) {
                if (audioFileUri != null && !audioFileUri.isEmpty()) {
                    audioPlayerDetail!!.reset()
                    isDetailReady = false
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
     * Each call loads a fresh zoom animator on the hero image, using the current animTime as its
     * duration; playSong starts or resumes it.
     */
    private fun zoomInZoomOutAnimation() {
        if (activity != null) {
            animator = AnimatorInflater.loadAnimator(requireActivity(), R.animator.zoomin)
            animator!!.duration = animTime
            animator!!.setTarget(binding.imgHero)
        }
    }

    /**
     * Both audio players are stopped and released here.
     */
    override fun onDestroy() {
        // LISTEN_NONE removes the call-state listener registered in onCreate.
        super.onDestroy()
        (activity?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        if (audioPlayer != null) {
            if (audioPlayer!!.isPlaying) {
                audioPlayer!!.stop()
            }
            audioPlayer!!.release()
            audioPlayer = null
        }
        if (audioPlayerDetail != null) {
            if (audioPlayerDetail!!.isPlaying) {
                audioPlayerDetail!!.stop()
            }
            audioPlayerDetail!!.release()
            audioPlayerDetail = null
        }
        // Unregistered again in case onStop did not run. An open offline dialog is dismissed so it
        // does not outlive the fragment.
        DroidNet.instance!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null)
            internetDialog!!.dismiss()
    }

    /**
     * A non-cancellable, bottom-aligned dialog with a transparent background. findViewById uses
     * !!, so the layout must contain both ids.
     */
    private fun showInternetDialog() {
        if (activity != null) {
            internetDialog = Dialog(requireActivity())
            internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            internetDialog!!.setContentView(R.layout.dialog_internet)
            internetDialog!!.setCancelable(false)
            internetDialog!!.setCanceledOnTouchOutside(false)
            internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
            internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
            val view = internetDialog!!.findViewById<Button>(R.id.btn_offline)!!
            val view1 = internetDialog!!.findViewById<TextView>(R.id.tv_retry)!!
            internetDialog!!.show()

            view.setOnClickListener(TopicNewsFragmentShowInternetDialog1(this))
            view1.setOnClickListener(TopicNewsFragmentShowInternetDialog2(this))
        }

    }

    /**
     * The connection state is recorded each time. On disconnect, the shared play state is cleared
     * and audio paused; reconnecting changes nothing else here.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        if (!isConnected) {
            viewModel?.isPlay?.value = false
            pause()
            // A dialog is created only while internetDialog is null, so a dialog already held is
            // not shown a second time.
            if (internetDialog == null) {
                try {
                    showInternetDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Connectivity callbacks arrive only between onResume and onStop.
     */
    override fun onResume() {
        super.onResume()
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     * Writes the bitmap as a full-quality JPEG to the external cache, named after the current time
     * in milliseconds, and returns a FileProvider content URI for it.
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap): Uri {
        val directory =
            File(requireActivity().applicationContext.externalCacheDir, "${System.currentTimeMillis()}.jpg")
        try {
            val outputStream = FileOutputStream(directory)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The authority is the package name plus ".provider". The URI is returned even if writing
        // failed.
        return FileProvider.getUriForFile(
            requireActivity(),
            requireActivity().applicationContext.packageName + ".provider",
            directory
        )
    }

    /**
     * Builds a copy of the story in which each media URL is replaced by a local file where
     * possible, and stores it in audio_Array at count. audio_Array must already hold an element at
     * that index, or set throws.
     */
    internal suspend fun getOfflineData(
        newsList: TopicNewsListResult,
    ) {
        var backgroundAudioFile = ""
        var audioFile = ""
        var titleFile = ""
        val newData = newsList
        // Each media field follows the same three-way choice. If it contains "http" and
        // NewsUtils.checkData accepts it, a download task runs on Dispatchers.Default. Otherwise a
        // non-empty path from NewsUtils.getPathOflineFile is used, or else the URL as given. A
        // null or empty URL stays "".
        if (newsList.audioUrl != null && !newsList.audioUrl!!.isEmpty() && newsList.audioUrl!!.contains("http")
            && NewsUtils.checkData(newsList.audioUrl, requireContext())
        ) {
            withContext(kotlinx.coroutines.Dispatchers.Default) {
                audioFile = offlineAudioTask(this@TopicNewsFragment, newsList)
            }
        } else if (newsList.audioUrl != null && !newsList.audioUrl!!.isEmpty() && !NewsUtils.getPathOflineFile(
                newsList.audioUrl, requireActivity()
            ).isNullOrEmpty()
        ) {
            audioFile = NewsUtils.getPathOflineFile(newsList.audioUrl, requireActivity());
        } else if (newsList.audioUrl != null && !newsList.audioUrl!!.isEmpty()) {
            audioFile = newsList.audioUrl!!;
        }
        if (newsList.titleImage != null && !newsList.titleImage!!.isEmpty() && newsList.titleImage!!.contains(
                "http"
            ) && NewsUtils.checkData(newsList.titleImage, requireContext())
        ) {
            withContext(kotlinx.coroutines.Dispatchers.Default) {
                titleFile = offlineTitleImageTask(this@TopicNewsFragment, newData)
            }
        } else if (newsList.titleImage != null && !newsList.titleImage!!.isEmpty() && !NewsUtils.getPathOflineFile(
                newsList.titleImage, requireActivity()
            ).isNullOrEmpty()
        ) {
            titleFile = NewsUtils.getPathOflineFile(newsList.titleImage, requireActivity());
        } else if (newsList.titleImage != null && !newsList.titleImage!!.isEmpty()) {
            titleFile = newsList.titleImage!!;
        }
        if (newsList.backgroundAudioUrl != null && !newsList.backgroundAudioUrl!!.isEmpty() && newsList.backgroundAudioUrl!!.contains(
                "http"
            ) && NewsUtils.checkData(newsList.backgroundAudioUrl, requireContext())
        ) {
            withContext(kotlinx.coroutines.Dispatchers.Default) {
                backgroundAudioFile =
                    offlineBackgroundAudioTask(this@TopicNewsFragment, newData)
            }
        } else if (newsList.backgroundAudioUrl != null && !newsList.backgroundAudioUrl!!.isEmpty() && !NewsUtils.getPathOflineFile(
                newsList.backgroundAudioUrl, requireActivity()
            ).isNullOrEmpty()
        ) {
            backgroundAudioFile =
                NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl, requireActivity());
        } else if (newsList.backgroundAudioUrl != null && !newsList.backgroundAudioUrl!!.isEmpty()) {
            backgroundAudioFile = newsList.backgroundAudioUrl!!;
        }
        // Slides are processed one after another, and each download finishes before the next one
        // begins.
        val detailArray = ArrayList<TopicNewsListDetail>()
        if (newsList.detail != null && newsList.detail!!.size > 0) {
            for (og in newsList.detail!!) {
                var imageFile = ""
                var audioDetailFile = ""
                if (og.audioUrl != null && !og.audioUrl!!.isEmpty() && og.audioUrl!!.contains(
                        "http"
                    ) && NewsUtils.checkData(og.audioUrl, requireContext())
                ) {
                    withContext(kotlinx.coroutines.Dispatchers.Default) {
                        audioDetailFile =
                            offlineDetailAudioTask(this@TopicNewsFragment, og)
                    }
                } else if (og.audioUrl != null && !og.audioUrl!!.isEmpty() && !NewsUtils.getPathOflineFile(
                        og.audioUrl, requireActivity()
                    ).isNullOrEmpty()
                ) {
                    audioDetailFile = NewsUtils.getPathOflineFile(og.audioUrl, requireActivity());
                } else if (og.audioUrl != null && !og.audioUrl!!.isEmpty()) {
                    audioDetailFile = og.audioUrl!!;
                }
                if (og.imageUrl != null && !og.imageUrl!!.isEmpty() && og.imageUrl!!.contains("http")
                    && NewsUtils.checkData(og.imageUrl, requireContext())
                ) {
                    withContext(kotlinx.coroutines.Dispatchers.Default) {
                        imageFile = offlineDetailImageTask(this@TopicNewsFragment, og)
                    }
                } else if (og.imageUrl != null && !og.imageUrl!!.isEmpty() && !NewsUtils.getPathOflineFile(
                        og.imageUrl, requireActivity()
                    ).isNullOrEmpty()
                ) {
                    imageFile = NewsUtils.getPathOflineFile(og.imageUrl, requireActivity());
                } else if (og.imageUrl != null && !og.imageUrl!!.isEmpty()) {
                    imageFile = og.imageUrl!!;
                }
                // Inside the loop, newsList names the new slide copy and shadows the story
                // parameter.
                val newsList = TopicNewsListDetail()
                // A task result equal to "Something went wrong" means the download failed, so the
                // original remote URL is kept instead.
                if (audioDetailFile == "Something went wrong") {
                    newsList.audioUrl = og.audioUrl
                } else {
                    newsList.audioUrl = audioDetailFile
                }
                if (imageFile == "Something went wrong") {
                    newsList.imageUrl = og.imageUrl
                } else {
                    newsList.imageUrl = imageFile;
                }
                newsList.audio_time = og.audio_time
                newsList.contentId = og.contentId
                newsList.id = og.id
                newsList.text = og.text
                detailArray.add(newsList)
            }
        }

        // Only the three media fields can differ from the source story; all other fields are
        // copied unchanged.
        val newNewsList = TopicNewsListResult()
        newNewsList.detail = detailArray
        if (titleFile == "Something went wrong") {
            newNewsList.titleImage = newsList.titleImage
        } else {
            newNewsList.titleImage = titleFile
        }
        if (audioFile == "Something went wrong") {
            newNewsList.audioUrl = newsList.audioUrl
        } else {
            newNewsList.audioUrl = audioFile
        }
        if (backgroundAudioFile == "Something went wrong") {
            newNewsList.backgroundAudioUrl = newsList.backgroundAudioUrl
        } else {
            newNewsList.backgroundAudioUrl = backgroundAudioFile
        }
        newNewsList.title = newsList.title
        newNewsList.approvedBy = newsList.approvedBy
        newNewsList.articleUrl = newsList.articleUrl
        newNewsList.audioTime = newsList.audioTime
        newNewsList.backgroundText = newsList.backgroundText
        newNewsList.categoryId = newsList.categoryId
        newNewsList.contentRank = newsList.contentRank
        newNewsList.id = newsList.id
        newNewsList.isSkip = newsList.isSkip
        newNewsList.lang = newsList.lang
        newNewsList.locationId = newsList.locationId
        newNewsList.uploadedTimestamp = newsList.uploadedTimestamp
        newNewsList.is_bookmarked = newsList.is_bookmarked
        newNewsList.select_category = newsList.select_category
        newNewsList.source = newsList.source
        audio_Array.set(count, newNewsList)
    }

    /**
     * Runs DownloadFile and blocks the calling thread on get() until it finishes. It returns the
     * saved file's path, the failure text, or the input URL if the task produced null.
     */
    suspend fun downloadAudio(audioUrl: String?): String {
        val downloadFile = DownloadFile().execute(audioUrl)
        if (downloadFile.get() != null) {
            return downloadFile.get()!!
        }
        return audioUrl!!
    }

    /**
     * Downloads a single URL into the app's private files directory.
     */
    private inner class DownloadFile : AsyncTask<String, String, String>() {

        override fun onProgressUpdate(vararg values: String?) {
        }

        override fun onPostExecute(message: String?) {}

        private var folder: String? = null
        private var fileName: String? = null

        /**
         * The local count shadows the fragment's page index and only holds the bytes read per
         * chunk.
         */
        override fun doInBackground(vararg f_url: String): String? {
            var count: Int
            try {
                val url = URL(f_url[0])
                val connection = url.openConnection()
                connection.connect()
                val lenghtOfFile = connection.contentLength

                // input stream to read file - with 8k buffer
                val input = BufferedInputStream(url.openStream(), 8192)
                input.use {
                    val timestamp = System.currentTimeMillis()
                    // The file is named after the URL's last path segment; for example, a URL
                    // ending in /clip.mp3 saves as clip.mp3. MODE_PRIVATE replaces any existing
                    // file of that name.
                    fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)
                    val output: OutputStream? =
                        requireActivity().applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)
                    output.use {
                        val data = ByteArray(1024)

                        // Copies the file in 1024-byte chunks until read returns -1 at end of
                        // stream.
                        count = input.read(data)

                        while (count != -1) {
                            output!!.write(data, 0, count)
                            count = input.read(data)
                        }
                    }
                }
                // Returns an absolute path under filesDir, which getOfflineData stores in place of
                // the remote URL.
                return File(requireActivity().applicationContext?.filesDir, fileName!!).absolutePath
            } catch (e: Exception) {
                Log.e("Error: ", e.message.toString())

                // Any failure, including requireActivity throwing after detach, returns this text,
                // which callers compare against to fall back to the remote URL.
                return "Something went wrong"
            }

        }

    }

    companion object {
        val TAG = "bookmark news Fragment"
        /**
         * The arguments are empty, so onCreate reads position 0.
         */
        fun newInstance(): TopicNewsFragment {
            val myFragment = TopicNewsFragment()
            val args = Bundle()
            myFragment.arguments = args
            return myFragment
        }
    }
}
