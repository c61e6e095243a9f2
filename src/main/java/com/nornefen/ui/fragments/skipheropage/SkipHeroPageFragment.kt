/*
 * Plays one news story as a swipeable slideshow and keeps that playback state in step with the
 * host activity's SkipHeroPageVM. startSong loads a story: it shows the first detail slide, loads
 * the story-level audio into audioPlayer and builds a timed progress bar. play and showImage then
 * move between slides, each with a zoom animation, HTML text and its own narration in
 * audioPlayerDetail. playSong and pause start and stop both players and both animators together
 * and copy their flags into the view model. Playback also pauses on a ringing call and on lost
 * connectivity, and getOfflineData copies the story's media to local files and a Realm record for
 * offline playback.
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
import android.graphics.drawable.Drawable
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
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.AppEventsLogger
import com.nornefen.R
import com.nornefen.databinding.HeropageFragment11Binding
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.service.DeleteDownloadNewsService
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.SkipHeroPageActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.SkipHeroPageVM
import io.realm.Realm
import io.realm.RealmList
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the OnPreparedListener of audioPlayer and as the DroidNet connectivity
 * listener between onResume and onStop.
 */
class SkipHeroPageFragment : Fragment(), MediaPlayer.OnPreparedListener, DroidListener {
    /**
     * Zoom animator on imgHero. zoomInZoomOutAnimation rebuilds it for each slide, playSong starts
     * or resumes it, and pause pauses it.
     */
    internal var animator: Animator? = null
    /**
     * Index into priviewData of the slide on screen. The swipe and rotate handlers work out the
     * next slide from it, and showImage writes it only after a slide has loaded.
     */
    private var imgPosition = 0
    /**
     * Detail list of the current story, set only by showImage. The gesture handlers dereference it
     * with !!, so they rely on at least one slide having been shown.
     */
    private var priviewData: RealmList<NewsListDetail>? = null
    /**
     * Story-level audio source for audioPlayer, taken from NewsList.audioUrl in startSong.
     */
    private var audioFileUri: String? = null
    /**
     * Narration source of the current slide for audioPlayerDetail, set in showImage.
     */
    private var audioFileUriDetail: String? = null
    /**
     * Created once by initAudioPlayer and then reset and reloaded for each story. onPrepared
     * starts it only while isPreparedAudio is true, and onDestroy releases it.
     */
    private var audioPlayer: MediaPlayer? = null
    /**
     * Per-slide narration player, created once and reused for each slide. voiceplayer starts it
     * when preparation ends, but only while isPreparedDetail is true.
     */
    private var audioPlayerDetail: MediaPlayer? = null
    lateinit var binding: HeropageFragment11Binding
    /**
     * Zoom duration in milliseconds, computed in showImage as (audio_time + 2) * 1000.
     */
    var animTime: Long = 0
    internal var logger: AppEventsLogger? = null
    internal var internetDialog: Dialog? = null
    /**
     * Last connectivity value reported to onInternetConnectivityChanged.
     */
    var ischeckedInternet = false

    /**
     * Story number used for display and for the view model's position, after the ad adjustment in
     * onCreate.
     */
    var count = 0
    private var isWatched = false
    /**
     * Current progress bar value, from 0 to 100. simulateProgress starts its animator from this
     * value, so reinitiateFragment resets it to 0 to give the next story a full run.
     */
    internal var progressValue = 0
    internal var progressAnim: ValueAnimator? = null
    /**
     * Taken from the host SkipHeroPageActivity, so every fragment of that activity shares these
     * LiveData values. It stays null if onCreate ran with no activity, and each use is a safe
     * call.
     */
    internal var viewModel: SkipHeroPageVM? = null
    /**
     * isPreparedAudio and isPreparedDetail decide whether a finished prepareAsync starts its
     * player. playSong sets them and pause clears them.
     */
    internal var isPreparedAudio = false
    internal var isPreparedDetail = false
    /**
     * Gates the play button and intializeNewsContent. Nothing in this class sets it to true.
     */
    internal var isContentDownloaded = false
    /**
     * Whether playback is wanted. The gesture handlers pass it on, and the call listener checks it
     * before pausing.
     */
    internal var isPlay = false

    private var mDroidNet: DroidNet? = null
    /**
     * Order matters here: DroidNet must be initialised before getInstance, and viewModel must be
     * fetched before the language and position are written into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // audio_Array is lateinit, so it must be assigned here before anything reads it.
        audio_Array = ArrayList()
        if (activity != null) {
            DroidNet.init(requireActivity())
            mDroidNet = DroidNet.getInstance()
            viewModel = (requireActivity() as SkipHeroPageActivity).viewModel
        }
        viewModel?.language?.value = NewsUtils.getPref("language", requireActivity())

        // Registers phoneStateListener for call-state events. If there is no activity, the cast of
        // the null service fails, and that exception is printed and ignored like any other failure
        // here.
        try {
            val manager =
                activity?.getSystemService(Context.TELEPHONY_SERVICE)
            (manager as TelephonyManager).listen(phoneStateListener, 32)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
        if (arguments != null) {
            // Only the "position" key is read. Arguments built by newInstance hold only ISFIRST,
            // so getInt returns 0 for them.
            count = requireArguments().getInt("position")
        }
        // Removes the ad slots counted before this position using integer division. For example,
        // with adCount 5, position 12 gives 12 - 12 / 5 = 10.
        count = count - count / NewsConstant.adCount
        viewModel?.currentPosition?.value = count
        logger = AppEventsLogger.newLogger(activity as Context?)
    }

    /**
     * Inflates the data-binding layout. initialization must run after binding is assigned, because
     * it writes to binding.imgPlay.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.heropage_fragment11, container, false)
        val view = binding.root
        initialization()
        return view
    }

    /**
     * Resets progress to "0" only when showHeroPageDialog holds an explicit false. A null value
     * leaves progress unchanged.
     */
    fun initialization() {
        if (viewModel?.showHeroPageDialog?.value != null && !viewModel?.showHeroPageDialog?.value!!) {
            viewModel?.progress?.value = "0"
        }
        binding.imgPlay.visibility = View.GONE
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed even if the
     * fragment lives on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imgDrawer.setOnClickListener { profileDialog(requireActivity()) }
        // Mirrors the shared isPlay flag into the view model's prepared flags only, not into this
        // fragment's isPreparedAudio and isPreparedDetail fields.
        viewModel?.isPlay?.observe(viewLifecycleOwner, Observer { aBoolean ->
            if (aBoolean) {
                binding.imgPlay.visibility = View.GONE
                viewModel?.isPreparedAudio?.value = true
                viewModel?.isPreparedDetail?.value = true
            } else {
                viewModel?.isPreparedAudio?.value = false
                viewModel?.isPreparedDetail?.value = false
            }
        })


        // Two observers watch the same LiveData. This one turns a null response into progress "0"
        // and anything else into "1"; the second is registered just below.
        viewModel?.newslistResponse?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                viewModel?.progress?.value = "1"
            } else viewModel?.progress?.value = "0"
        })
        viewModel?.newslistResponse?.observe(viewLifecycleOwner, SkipHeroPageListObserver(this))
        binding.imgHome.setOnClickListener {
            viewModel?.progress?.value = "1"
            viewModel?.REJECT_ID = ""
        }
        // The share button's tags must hold Strings set elsewhere. A missing tag makes the String
        // cast throw.
        binding.imgShare.setOnClickListener {
            viewModel?.progress?.value = "1"
            viewModel?.REJECT_ID = ""
            shareNews(
                binding.imgShare.getTag(R.id.tag_share_hero) as String,
                binding.imgShare.getTag(R.id.tag_share_title) as String
            )
        }
        // The icon is chosen from whatever bookmarkResponse holds right after bookmarkContent
        // returns. If it holds null, the icon is left as it is.
        binding.imgBookmark.setOnClickListener {
            viewModel?.progress?.value = "1"
            val newsId = binding.imgBookmark.getTag(R.id.tag_bookmark) as String
            viewModel?.bookmarkContent(newsId)
            if (viewModel?.bookmarkResponse?.value != null) {
                if (viewModel?.bookmarkResponse?.value?.isBookmarked!!) {
                    binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
                } else binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_unbookmark))
            }
        }
        binding.imgBackground.setOnClickListener { viewModel?.progress?.value = "1" }
        // At this point audioPlayerDetail is normally still null, so completeListener does
        // nothing. initDetailAudioPlayer calls it again once the player exists.
        completeListener()
        playPause()
        swipLeftRight()
    }

    internal var newsListDetail: NewsList? = null
    internal var isPrevious = false
    internal var isNext = false

    /**
     * When the fragment is visible and content is downloaded, this plays at once; when visible but
     * not downloaded, it only records isPlay. When hidden it shows the play icon.
     */
    fun intializeNewsContent(listDetail: NewsList, visible: Boolean) {

        if (visible) {
            if (isContentDownloaded) {
                viewModel?.progress?.value = "1"
                playSong()
            } else {
                isPlay = true
            }
        } else {
            binding.imgPlay.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the prepared listeners before reset, so a prepare still in flight cannot start a
     * player. It then rewinds the progress bar and zoom state to the first slide.
     */
    fun reinitiateFragment() {
        audioPlayer?.setOnPreparedListener(null)
        audioPlayerDetail?.setOnPreparedListener(null)
        audioPlayer?.reset()
        audioPlayerDetail?.reset()
        progressValue = 0
        if (progressAnim != null) {
            progressAnim!!.cancel()
        }
        binding.progressBar.progress = progressValue
        if (animator != null) {
            animator!!.cancel()
        }
        animTime = 0
        imgPosition = 0

        // Re-cache the current news for offline use in the background
        GlobalScope.launch {
            newsListDetail?.let { getOfflineData(it) }
        }
    }

    /**
     * pause does nothing once the fragment has no activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pause()
    }

    /**
     * The shared text is the share base URL plus newsId, then the title with HTML removed and
     * trimmed, then two string resources, each on its own line.
     */
    internal fun shareNews(newsId: String, newsTitle: String) {
        viewModel?.progress?.value = "1"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            NewsConstant.SHARE_BASE_URL + newsId + " \n" + Html.fromHtml(newsTitle).trim() + " \n" + requireActivity().resources.getString(
                R.string.tv_share
            ) + '\n' + requireActivity().resources.getString(R.string.downloadlink)
        )
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, "Share image via..."))
    }

    /**
     * Any playback error returns false, so MediaPlayer then calls the completion listener, which
     * sets progress "1" just as a normal finish does.
     */
    private fun completeListener() {
        audioPlayerDetail?.setOnCompletionListener { viewModel?.progress?.value = "1" }
        audioPlayerDetail?.setOnErrorListener { mp, what, extra -> false }
    }

    /**
     * pause always shows the play icon. The shared isPlay value then decides whether it stays: if
     * the view model still holds true, the icon is hidden again even though playback has stopped.
     */
    override fun onPause() {
        super.onPause()
        pause()
        if (viewModel != null && viewModel?.isPlay?.value != null) {
            if (viewModel?.isPlay?.value!!) {
                binding.imgPlay.visibility = View.GONE
            } else {
                binding.imgPlay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Until isContentDownloaded is true, tapping play only shows a toast.
     */
    private fun playPause() {
        binding.imgPlay.setOnClickListener {
            if (isContentDownloaded) playSong() else Toast.makeText(
                activity,
                "Please wait while we download this news",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Before starting its own players, this pauses whatever players the view model currently
     * holds, which may belong to another fragment. It then stores its own players there so the
     * next caller can pause them.
     */
    fun playSong() {
        isPlay = true
        viewModel?.isPlay?.value = isPlay
        binding.imgPlay.visibility = View.GONE
        if (audioPlayer != null) {
            // Setting the prepared flags before start means a prepareAsync that completes later
            // also starts the player, through onPrepared or voiceplayer.
            isPreparedAudio = true
            viewModel?.isPreparedAudio?.value = isPreparedAudio
            try {
                if (viewModel?.audioPlayer?.value != null && viewModel?.audioPlayer?.value!!.isPlaying) {
                    viewModel?.audioPlayer?.value!!.pause()
                }
            } catch (e: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            audioPlayer!!.start()
            viewModel?.audioPlayer?.value = audioPlayer!!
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
            audioPlayerDetail!!.start()
            viewModel?.audioPlayerDetail?.value = audioPlayerDetail!!
        }
        // A paused animator resumes from where it stopped; otherwise start runs it from the
        // beginning.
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
     * Flags are cleared first, so any prepareAsync still pending will not auto-start. Animators
     * and progressAnim are paused only inside the branches for a player that is actually playing;
     * if neither player is playing, they keep running.
     */
    fun pause() {
        if (activity != null) {
            binding.imgPlay.visibility = View.VISIBLE
            isPlay = false
            isPreparedAudio = false
            isPreparedDetail = false
            viewModel?.isPreparedAudio?.value = isPreparedAudio
            viewModel?.isPreparedDetail?.value = isPreparedDetail
            if (audioPlayer != null) {
                if (audioPlayer!!.isPlaying) {
                    if (animator != null) {
                        animator!!.pause()
                    }
                    isPreparedAudio = false
                    audioPlayer!!.pause()
                    progressAnim?.pause()
                    // Also pauses the view model's player if it is playing, which covers a player
                    // stored there by another fragment.
                    if (viewModel?.audioPlayer?.value != null && viewModel?.audioPlayer?.value!!.isPlaying) {
                        viewModel?.audioPlayer?.value!!.pause()
                    }
                }
            }
            if (audioPlayerDetail != null) {
                if (audioPlayerDetail!!.isPlaying) {
                    isPreparedDetail = false
                    if (animator != null) {
                        animator!!.pause()
                    }
                    progressAnim?.pause()
                    audioPlayerDetail?.pause()
                    if (viewModel?.audioPlayerDetail?.value != null && viewModel?.audioPlayerDetail?.value!!.isPlaying) {
                        viewModel?.audioPlayerDetail?.value!!.pause()
                    }
                }
            }
        }
    }

    /**
     * Installs gesture handlers on three views. Each one steps back on a right swipe and forward
     * on a left swipe, and a left swipe on the last slide sets progress "1". Only bottomView
     * pauses on vertical swipes; tvHerotext only toggles the bottom sheet, and imgHero ignores
     * vertical swipes but handles rotation.
     */
    private fun swipLeftRight() {
        binding.imgHero.setOnTouchListener(object : OnSwipeListener(requireActivity()) {
            override fun onSwipeUp() {
            }

            override fun onSwipeDown() {
            }

            // pause runs before play, so the isPlay passed on is always false by then.
            override fun onSwipeRight() {
                pause()
                if (imgPosition != 0) {
                    play(imgPosition - 1, priviewData!!, isPlay)
                }
            }

            override fun onSwipeLeft() {
                pause()
                val imgArray_count = priviewData!!.size
                if (imgPosition < imgArray_count - 1) {
                    play(imgPosition + 1, priviewData!!, isPlay)
                } else {
                    viewModel?.progress?.value = "1"
                }
            }

            override fun onRotate(rotate: Int) {
                pause()
                val imgArray_count = priviewData!!.size
                // The position wraps to the first image once imgPosition + rotate reaches the
                // list size.
                if (imgArray_count <= imgPosition + rotate) {
                    // This jumps to the first slide rather than wrapping the remainder. For
                    // example, with 4 slides at position 2, a rotate of 1 goes to 3, while a
                    // rotate of 2 or 3 both go to 0.
                    play(0, priviewData!!, isPlay)
                } else play(imgPosition + rotate, priviewData!!, isPlay)
            }
        })
        binding.bottomView.setOnTouchListener(object : OnSwipeListener(requireActivity()) {
            override fun onSwipeRight() {
                pause()
                if (imgPosition != 0) {
                    play(imgPosition - 1, priviewData!!, isPlay)
                }
            }

            override fun onSwipeLeft() {
                pause()
                val imgArray_count = priviewData!!.size
                if (imgPosition < imgArray_count - 1) {
                    play(imgPosition + 1, priviewData!!, isPlay)
                } else {
                    viewModel?.progress?.value = "1"
                }
            }

            override fun onSwipeUp() {
                pause()
                viewModel?.isButtomSheetExpanded()?.value = true
            }

            override fun onSwipeDown() {
                pause()
                viewModel?.isButtomSheetExpanded()?.value = false
            }
        })
        binding.tvHerotext.setOnTouchListener(object : OnSwipeListener(requireActivity()) {
            override fun onSwipeUp() {
                viewModel?.isButtomSheetExpanded()?.value = true
            }

            override fun onSwipeDown() {
                viewModel?.isButtomSheetExpanded()?.value = false
            }

            override fun onSwipeRight() {
                pause()
                if (imgPosition != 0) {
                    play(imgPosition - 1, priviewData!!, isPlay)
                }
            }

            override fun onSwipeLeft() {
                pause()
                val imgArray_count = priviewData!!.size
                if (imgPosition < imgArray_count - 1) {
                    play(imgPosition + 1, priviewData!!, isPlay)
                } else {
                    viewModel?.progress?.value = "1"
                }
            }
        })
    }

    /**
     * listDetail must be non-null, because the !! throws otherwise. The first call creates
     * audioPlayer; later calls reset it and load the new story's audio.
     */
    fun startSong(listDetail: NewsList?, visible: Boolean) {
        val heroHtml = listDetail!!.detail

        if (heroHtml != null && heroHtml.isNotEmpty()) {
            // Only a story with at least one detail item shows a slide. Otherwise priviewData
            // keeps its earlier value.
            play(0, heroHtml, visible)
        }
        audioFileUri = listDetail.audioUrl

        if (audioPlayer == null) {
            initAudioPlayer()
        } else {
            countinueAudioPlayer(audioFileUri)
        }
        // The number shown is 1-based; for example, count 0 displays "1".
        binding.tvNumber.text = (count + 1).toString()
        viewModel?.batterycount?.value = count
        isWatched = true
        val musicTime = listDetail.audioTime
        // The progress animator is built only when audioTime is non-empty. toInt throws on a value
        // that is not a number.
        if (musicTime != null && !musicTime.isEmpty()) {
            simulateProgress(musicTime.toInt())
        }
        textUnderline(listDetail.source, listDetail.articleUrl)
        if (activity != null) {
            // The icon changes only for is_bookmarked 0 or 1. A null or any other value leaves the
            // previous icon.
            if (listDetail.is_bookmarked != null && listDetail.is_bookmarked == 1) {
                binding.imgBookmark.setImageDrawable(requireActivity().resources.getDrawable(R.drawable.ic_bookmark))
            } else if (listDetail.is_bookmarked != null && listDetail.is_bookmarked == 0) {
                binding.imgBookmark.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_unbookmark))
            }
        }
        binding.tvNewsTitle.text = listDetail.select_category
        if (activity != null) {
            binding.tvDate.text =
                NewsUtils.dateParse(listDetail.uploadedTimestamp, requireActivity())
        }
        // Visibility decides the final state: the visible fragment starts both players and
        // animators, and any other fragment is paused.
        if (visible) {
            playSong()
        } else {
            pause()
        }
    }

    /**
     * The "more info" label shows the source name in blue, underlined italics. Tapping it only
     * sets progress "1".
     */
    private fun textUnderline(tempString: String?, url_string: String?) {
        if (activity != null) {
            binding.tvMoreinfo.text =
                Html.fromHtml(requireActivity().resources.getString(R.string.more_info) + " <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>")
        }
        binding.tvMoreinfo.setOnClickListener { viewModel?.progress?.value = "1" }
    }

    lateinit var audio_Array: List<NewsList>
    /**
     * Any failure, including an out-of-range index or an audio_time that is null or not a number,
     * is printed and ignored. Because showImage sets imgPosition last, the position stays
     * unchanged after such a failure.
     */
    private fun play(image_Position: Int, priviewArray: RealmList<NewsListDetail>, visible: Boolean) {
        try {
            val time = priviewArray[image_Position]?.audio_time
            val text = priviewArray[image_Position]?.text
            val image = priviewArray[image_Position]?.imageUrl
            val audio = priviewArray[image_Position]?.audioUrl
            showImage(time, text, image, audio, priviewArray, image_Position, visible)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the narration when preparation finishes, but only while playSong has marked it
     * prepared. Otherwise the player waits in the prepared state until playSong calls start.
     */
    private val voiceplayer = MediaPlayer.OnPreparedListener { mp ->
        if (mp != null && isPreparedDetail) {
            mp.start()
        }
    }

    private fun showImage(
        image_time: String?,
        text: String?,
        image: String?,
        audio_url: String?,
        priviewArray: RealmList<NewsListDetail>,
        image_Position: Int,
        visible: Boolean
    ) {
        // For example, an audio_time of "3" gives (3 + 2) * 1000 = 5000 ms of zoom. A null value
        // throws here, before anything else changes.
        animTime = (image_time!!.toLong() + 2) * 1000
        zoomInZoomOutAnimation()
        if (activity != null) {
            // Any URL containing ".gif" goes through Glide's default load so it can animate. Other
            // images are decoded to a Bitmap with no disk cache, and the progress bar is hidden
            // once that bitmap is ready.
            if (image!!.contains(".gif")) {
                Glide.with(requireActivity()).load(image).into(binding.imgHero)
            } else {

                binding.imgHero.visibility = View.VISIBLE
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            binding.imgHero.setImageBitmap(resource)
                            binding.progressBar.visibility = View.GONE
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                    )
            }
        }


        // On N and above, an empty text hides the text, title, more-info, date and title divider.
        // Below N only the text is set and the visibility of those views is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val textHtml = Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            if (activity != null) {
                val anim = AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
                binding.tvHerotext.startAnimation(anim)
            }
            binding.tvHerotext.text = textHtml.trim()
            if (binding.tvHerotext.text == null || binding.tvHerotext.text.length == 0) {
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
            val textHtml = Html.fromHtml(text)
            val anim = AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(anim)
            binding.tvHerotext.text = textHtml.trim()

        }
        // Narration is loaded for every slide. The first slide creates audioPlayerDetail and later
        // slides reset and reuse it.
        audioFileUriDetail = audio_url
        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else {
            countinueDetailAudioPlayer(audio_url)
        }
        // These are assigned only after the image, text and audio steps have run, so they always
        // describe the slide just loaded.
        imgPosition = image_Position
        priviewData = priviewArray
    }

    /**
     * The animator runs from the current progressValue to 100 over (musicTime + 3) * 1000 ms; for
     * example, 30 gives 33000 ms. It is not started here; playSong starts it.
     */
    private fun simulateProgress(musicTime: Int?) {
        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim!!.addUpdateListener { p1 ->
            if (p1.animatedFraction != 1f) {
                progressValue = p1.animatedValue as Int
            } else {
                progressValue = 0
            }
            binding.progressBar.progress = progressValue
        }
        progressAnim!!.duration = (musicTime!!.toLong() + 3) * 1000
    }

    /**
     * Creates the player only once. With an empty or null URI it stays idle with no source, and a
     * later countinueAudioPlayer call loads one.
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
        } catch (ioe: IOException) {
            Log.e(TAG, ioe.message, ioe)
        }
    }

    /**
     * reset returns the used player to the idle state, which setDataSource requires. An empty URL
     * leaves the earlier source and state untouched.
     */
    private fun countinueAudioPlayer(audio_url: String?) {
        try {
            if (audioPlayer != null) {
                if (audio_url != null && !audio_url.isEmpty()) {
                    audioPlayer!!.reset()
                    audioPlayer!!.setDataSource(audio_url)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (ioe: IOException) {
            Log.e(TAG, ioe.message, ioe)
        }
    }

    /**
     * completeListener is called after the player exists, so the completion and error listeners
     * attach to it even when no source was set.
     */
    private fun initDetailAudioPlayer() {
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
        } catch (ioe: IOException) {
            Log.e(TAG, ioe.message, ioe)
        }
    }

    /**
     * This catches every Exception, not just IOException, so a failure from reset or setDataSource
     * is also logged here.
     */
    private fun countinueDetailAudioPlayer(audio_url: String?) {
        try {
            if (audioPlayerDetail != null) {
                if (audio_url != null && !audio_url.isEmpty()) {
                    audioPlayerDetail!!.reset()
                    audioPlayerDetail!!.setDataSource(audio_url)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
            }
        } catch (ioe: Exception) {
            Log.e(TAG, ioe.message, ioe)
        }
    }

    /**
     * Starts the story audio when preparation ends, but only if playback was asked for in the
     * meantime.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null) {
            if (isPreparedAudio) {
                mp.start()
            }
        }
    }

    /**
     * Loads a fresh animator for each slide with that slide's duration and imgHero as target.
     * Starting it is left to playSong.
     */
    private fun zoomInZoomOutAnimation() {
        if (activity != null) {
            animator =
                AnimatorInflater.loadAnimator(
                    requireActivity(),
                    R.animator.zoomin
                )
            animator!!.duration = animTime
            animator!!.setTarget(binding.imgHero)
        }
    }

    /**
     * Each player is stopped if playing, then released and set to null, so any later call on this
     * fragment skips it.
     */
    override fun onDestroy() {
        super.onDestroy()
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
        // Unregisters both the connectivity listener and the call-state listener that onCreate and
        // onResume registered.
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        try {
            (activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (internetDialog != null) {
            internetDialog!!.dismiss()
        }
    }

    /**
     * The dialog is not cancelable, so only its buttons or onDestroy close it. internetDialog is
     * assigned here and never cleared in this class, so at most one dialog is created per
     * fragment.
     */
    private fun showInternetDialog() {
        if (activity != null) {
            internetDialog = Dialog(requireActivity())
            internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            internetDialog!!.setContentView(R.layout.dialog_internet)
            internetDialog!!.setCancelable(false)
            internetDialog!!.setCanceledOnTouchOutside(false)
            internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
            internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btn_offlineData = internetDialog!!.findViewById<Button>(R.id.btn_offline)
            val tv_retry = internetDialog!!.findViewById<TextView>(R.id.tv_retry)
            internetDialog!!.show()
            btn_offlineData.setOnClickListener {
                viewModel?.progress?.value = "1"
                // NorneFenApplication.offlineData must be set before this button is tapped.
                intializeNewsContent(NorneFenApplication.offlineData!!, isPlay)
                // A player that is playing is stopped, prepared synchronously and started again,
                // which restarts it from the beginning. Any exception is discarded.
                if (audioPlayerDetail != null && audioPlayerDetail!!.isPlaying) {
                    try {
                        audioPlayerDetail!!.stop()
                        audioPlayerDetail!!.prepare()
                        audioPlayerDetail!!.start()
                    } catch (e: Exception) {
                    }
                }
                if (audioPlayer != null && audioPlayer!!.isPlaying) {
                    try {
                        audioPlayer!!.stop()
                        audioPlayer!!.prepare()
                        audioPlayer!!.start()
                    } catch (e: Exception) {
                    }
                }
            }
            // Retry only sets progress "1" and leaves the dialog open.
            tv_retry.setOnClickListener {
                viewModel?.progress?.value = "1"
            }
        }
    }


    /**
     * A disconnect clears the shared isPlay flag, pauses both players and opens the offline dialog
     * the first time. A reconnect only updates ischeckedInternet.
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

    /**
     * Each resume enqueues DeleteDownloadNewsService work and registers for connectivity changes.
     * mDroidNet must have been set in onCreate, since the !! throws if it was not.
     */
    override fun onResume() {
        super.onResume()
        if (NorneFenApplication.isTime && activity != null) {
            NewsUtils.showTimeDialog(requireActivity())
        }
        val intent = Intent(requireActivity(), DeleteDownloadNewsService::class.java)
        DeleteDownloadNewsService.enqueueWork(requireActivity(), intent)
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    /**
     * Matches the registration in onResume, so connectivity callbacks arrive only while the
     * fragment is started.
     */
    override fun onStop() {
        super.onStop()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the external cache, named by the current time
     * in milliseconds. It returns a FileProvider URI with the authority packageName + ".provider",
     * and still returns that URI if the write failed.
     */
    private fun saveImageToInternalStorage(bitmap:Bitmap):Uri{
        val externalFilesDir = requireActivity().applicationContext!!.externalCacheDir
        val file = File(externalFilesDir,System.currentTimeMillis().toString()+".jpg")

        try {
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        }
        catch (e: IOException){
            e.printStackTrace()
        }

        return FileProvider.getUriForFile(requireActivity(), requireActivity().applicationContext.packageName + ".provider", file)
     }


    /**
     * Resolves each media field with the same steps. A URL containing "http" that
     * NewsUtils.checkData accepts is downloaded; otherwise a non-empty NewsUtils.getPathOflineFile
     * result is used; otherwise an empty value becomes "" and anything else is kept as it is. A
     * download failure returns "Something went wrong", and that leads back to the original URL
     * further down.
     */
    internal suspend fun getOfflineData(newsList: NewsList): NewsList {
        var newsListData = newsList
        var audioUrls: String? = ""
        var backgroundImg: String? = ""
        var backgroundAudio: String? = ""
        val audioUrl = newsListData.audioUrl
        if (!audioUrl.isNullOrEmpty() && audioUrl.contains("http") && NewsUtils.checkData(
                audioUrl,
                activity
            )
        ) {
            // withContext moves the blocking wait inside downloadAudio onto a Default-dispatcher
            // thread instead of the calling thread.
            audioUrls = withContext(Dispatchers.Default) {
                downloadAudio(newsListData.audioUrl)
            }
        } else if (!audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                audioUrl,
                activity
            ).isNullOrEmpty()
        ) {
            audioUrls = NewsUtils.getPathOflineFile(audioUrl, activity)
        } else if (audioUrl.isNullOrEmpty()) {
            audioUrls = ""
        } else {
            audioUrls = audioUrl
        }
        // Unlike audioUrl, an empty title image or background audio skips every branch and keeps
        // its initial "".
        val titleImage = newsListData.titleImage
        if (!titleImage.isNullOrEmpty() && titleImage.contains("http") && NewsUtils.checkData(
                titleImage,
                activity
            )
        ) {
            backgroundImg = withContext(Dispatchers.Default) {
                downloadAudio(newsListData.titleImage)
            }
        } else if (!titleImage.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                titleImage,
                activity
            ).isNullOrEmpty()
        ) {
            backgroundImg = NewsUtils.getPathOflineFile(titleImage, activity)
        } else if (!titleImage.isNullOrEmpty()) {
            backgroundImg = titleImage
        }
        val backgroundAudioUrl = newsListData.backgroundAudioUrl
        if (!backgroundAudioUrl.isNullOrEmpty() && backgroundAudioUrl.contains("http") && NewsUtils.checkData(
                backgroundAudioUrl,
                activity
            )
        ) {
            backgroundAudio = withContext(Dispatchers.Default) {
                downloadAudio(newsListData.backgroundAudioUrl)
            }
        } else if (!backgroundAudioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                backgroundAudioUrl,
                activity
            ).isNullOrEmpty()
        ) {
            backgroundAudio = NewsUtils.getPathOflineFile(backgroundAudioUrl, activity)
        } else if (!backgroundAudioUrl.isNullOrEmpty()) {
            backgroundAudio = backgroundAudioUrl
        }
        // Each detail item is rebuilt as a new NewsListDetail holding only its resolved audio and
        // image, audio_time, contentId, id and text.
        val realmListArray = RealmList<NewsListDetail>()
        var audio: String?
        var image: String?
        if (newsListData.detail != null && newsListData.detail!!.size > 0) {
            for (newsListDetail in newsListData.detail!!) {
                val audiourl = newsListDetail.audioUrl
                audio = if (!audiourl.isNullOrEmpty() && audiourl.contains("http") && NewsUtils.checkData(
                        audiourl,
                        activity
                    )
                ) {
                    withContext(Dispatchers.Default) {
                        downloadAudio(newsListDetail.audioUrl)
                    }
                } else if (!audiourl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                        audiourl,
                        activity
                    ).isNullOrEmpty()
                ) {
                    NewsUtils.getPathOflineFile(audiourl, activity)
                } else if (audiourl.isNullOrEmpty()) {
                    ""
                } else {
                    audiourl
                }
                val imgurl = newsListDetail.imageUrl
                image = if (!imgurl.isNullOrEmpty() && imgurl.contains("http") && NewsUtils.checkData(
                        imgurl,
                        activity
                    )
                ) {
                    withContext(Dispatchers.Default) {
                        downloadAudio(newsListDetail.imageUrl)
                    }
                } else if (!imgurl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                        imgurl,
                        activity
                    ).isNullOrEmpty()
                ) {
                    NewsUtils.getPathOflineFile(imgurl, activity)
                } else if (imgurl.isNullOrEmpty()) {
                    ""
                } else {
                    imgurl
                }
                val nwlistDetail = NewsListDetail()
                if (audio == "Something went wrong") {
                    nwlistDetail.audioUrl = newsListDetail.audioUrl
                } else {
                    nwlistDetail.audioUrl = audio
                }
                if (image == "Something went wrong") {
                    nwlistDetail.imageUrl = newsListDetail.imageUrl
                } else {
                    nwlistDetail.imageUrl = image
                }
                nwlistDetail.audio_time = newsListDetail.audio_time
                nwlistDetail.contentId = newsListDetail.contentId
                nwlistDetail.id = newsListDetail.id
                nwlistDetail.text = newsListDetail.text
                realmListArray.add(nwlistDetail)
            }
        }
        // A new NewsList is built field by field, so the Realm write never touches the newsList
        // that was passed in.
        val newsListObj = NewsList()
        newsListObj.detail = realmListArray
        if (backgroundImg == "Something went wrong") {
            newsListObj.titleImage = newsListData.titleImage
        } else {
            newsListObj.titleImage = backgroundImg
        }
        if (audioUrls == "Something went wrong") {
            newsListObj.audioUrl = newsListData.audioUrl
        } else {
            newsListObj.audioUrl = audioUrls
        }
        if (backgroundAudio == "Something went wrong") {
            newsListObj.backgroundAudioUrl = newsListData.backgroundAudioUrl
        } else {
            newsListObj.backgroundAudioUrl = backgroundAudio
        }
        newsListObj.title = newsListData.title
        newsListObj.approvedBy = newsListData.approvedBy
        newsListObj.articleUrl = newsListData.articleUrl
        newsListObj.audioTime = newsListData.audioTime
        newsListObj.backgroundText = newsListData.backgroundText
        newsListObj.categoryId = newsListData.categoryId
        newsListObj.contentRank = newsListData.contentRank
        newsListObj.id = newsListData.id
        newsListObj.isSkip = newsListData.isSkip
        newsListObj.lang = newsListData.lang
        newsListObj.locationId = newsListData.locationId
        newsListObj.uploadedTimestamp = newsListData.uploadedTimestamp
        newsListObj.is_bookmarked = newsListData.is_bookmarked
        newsListObj.select_category = newsListData.select_category
        newsListObj.source = newsListData.source
        // NorneFenApplication.heropageNews must be non-null. use closes the Realm instance once
        // the transaction has finished.
        val config = NorneFenApplication.heropageNews!!
        Realm.getInstance(config).use { it.executeTransaction { realm -> realm.insertOrUpdate(newsListObj) } }
        newsListData = newsListObj
        // This is the object the offline button in showInternetDialog reads through
        // NorneFenApplication.offlineData.
        NorneFenApplication.offlineData = newsListObj
        return newsListData
    }


    /**
     * Used for images as well as audio. It runs DownloadFile and blocks on get until the download
     * finishes or fails, then returns either a local path or the failure string. The original URL
     * is returned only when get yields null.
     */
    private suspend fun downloadAudio(audioUrl: String?): String {
        var audiUrl = ""
        val files = DownloadFile().execute(audioUrl)
        if (files.get() != null) {
            audiUrl = files.get()
            return audiUrl
        }
        return audioUrl!!
    }

    /**
     * An inner class, so doInBackground can reach the fragment's activity to open private files.
     */
    private inner class DownloadFile() : AsyncTask<String?, String?, String>() {
        private var fileName: String? = null
        private var folder: String?= null

        /**
         * Copies the response body in 1024-byte chunks into an app-private file named after the
         * URL's last path segment, then returns its absolute path. Both streams are closed in
         * finally. Any exception, including a null outputStream once the activity is gone, ends in
         * the failure string.
         */
        protected override fun doInBackground(vararg f_url: String?): String? {
            var count: Int
            var input: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = URL(f_url[0])
                val connection = url.openConnection()
                connection.connect()
                val lenghtOfFile = connection.contentLength
                input = BufferedInputStream(url.openStream(), 8192)
                val data = ByteArray(1024)
                // For example, a URL ending in /media/clip.mp3 gives "clip.mp3". Two URLs with the
                // same last segment write to the same file.
                fileName = f_url[0]!!.substring(f_url[0]!!.lastIndexOf('/') + 1, f_url[0]!!.length)

                outputStream =
                    if (activity != null && activity?.applicationContext != null) activity?.applicationContext?.openFileOutput(
                        fileName,
                        Context.MODE_PRIVATE
                    ) else null
                while (input.read(data).also { count = it } != -1) {
                    outputStream!!.write(data, 0, count)
                }
                val pdfUrl =
                    File(activity?.applicationContext?.filesDir, fileName!!).absolutePath
                return pdfUrl
            } catch (e: Exception) {
            } finally {
                try {
                    input?.close()
                } catch (e: IOException) {
                }
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                }
            }
            return "Something went wrong"
        }

        protected override fun onProgressUpdate(vararg progress: String?) {
        }

        override fun onPostExecute(message: String) {
        }
    }

    /**
     * Every row except close dismisses the dialog and then opens MainActivity with its own key
     * through setFragment.
     */
    private fun profileDialog(mContext: Context) {

        val profileDialog = Dialog(mContext)
        profileDialog.setContentView(R.layout.skipnavigationdrawer_dialog)
        profileDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        profileDialog.show()

        val img_close: ImageView = profileDialog.findViewById(R.id.img_close)
        val rl_language: RelativeLayout = profileDialog.findViewById(R.id.rl_language)
        val rl_contentType: RelativeLayout = profileDialog.findViewById(R.id.rl_contentType)
        val rl_privacy_policy: RelativeLayout = profileDialog.findViewById(R.id.rl_privacyPolicy)
        val rl_aboutUs: RelativeLayout = profileDialog.findViewById(R.id.rl_aboutus)
        val rl_logout: RelativeLayout = profileDialog.findViewById(R.id.rl_logout)


        img_close.setOnClickListener { profileDialog.dismiss() }
        rl_language.setOnClickListener {
            profileDialog.dismiss()
            setFragment("language")
        }
        rl_contentType.setOnClickListener {
            profileDialog.dismiss()
            setFragment("content")
        }
        rl_privacy_policy.setOnClickListener {
            profileDialog.dismiss()
            setFragment("privacy")
        }
        rl_aboutUs.setOnClickListener {
            profileDialog.dismiss()
            setFragment("about")
        }
        rl_logout.setOnClickListener {
            profileDialog.dismiss()
            setFragment("logout")
        }


    }

    /**
     * The key chosen in profileDialog goes to MainActivity as "mainactivity", together with the
     * view model's userResponse as "userdetail". A null value passes through the Serializable?
     * cast.
     */
    internal fun setFragment(fragment: String) {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", fragment)
        intent.putExtra("userdetail", viewModel?.userResponse?.value as Serializable?)
        startActivity(intent)
        NewsUtils.transitionActivityStart(
            requireActivity()
        )
    }

    companion object {
        const val ISFIRST = "isfirst"
        val TAG: String = "hero page from Fragment"
        /**
         * Stores only ISFIRST, so onCreate finds no "position" entry in these arguments.
         */
        fun newInstance(isfirst: Boolean): SkipHeroPageFragment {
            val args = Bundle()
            args.putBoolean(ISFIRST, isfirst)
            val fragment = SkipHeroPageFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Created when the fragment is constructed, so it already exists when onCreate registers it.
     * Only a ringing call has an effect: it pauses and clears the shared isPlay flag, and only
     * while playback is wanted.
     */
    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> if (isPlay) {
                    viewModel?.isPlay?.value = false
                    pause()
                }
                TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE -> {
                }
                else -> {
                }
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }
}
