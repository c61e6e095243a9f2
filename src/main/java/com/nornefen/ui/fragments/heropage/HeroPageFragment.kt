/*
 * Runs one page of a swipeable audio story player. The page plays an item-level narration in one
 * MediaPlayer and a per-slide track in a second one, while a zoom animator and a progress
 * ValueAnimator run beside them. Playback state is mirrored into the HeroPageVM owned by
 * HeroPageActivity, so pages can pause each other's players. startSong loads an item and its first
 * slide through play and showImage, and playSong and pause start or suspend both players and both
 * animators together. getOfflineData copies an item's remote media into app-private files and
 * stores the rewritten item in Realm. Helper listener objects that hold this fragment are attached
 * in onActivityCreated or reinitiateFragment and detached in onStop and onDestroy.
 */
package com.nornefen.ui.fragments.heropage

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.R
import com.nornefen.databinding.HeropageFragment11Binding
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.model.NewsListResult
import com.nornefen.service.DeleteDownloadNewsService
import com.nornefen.ui.activities.HeroPageActivity
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.HeroPageVM

import io.realm.Realm
import io.realm.RealmList

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.InputStream
import java.io.Serializable
import java.net.URL
import java.net.URLConnection
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements MediaPlayer.OnPreparedListener for audioPlayer only, since the detail player gets
 * voiceplayer as its prepared listener, and implements DroidListener to get connectivity changes
 * between onResume and onStop.
 */
class HeroPageFragment : Fragment(), MediaPlayer.OnPreparedListener, DroidListener {

    lateinit var audio_Array: List<NewsList>
    /**
     * Plays the item's audioUrl. It is created lazily by initAudioPlayer, reused through reset in
     * countinueAudioPlayer, and released and nulled in onDestroy.
     */
    internal var audioPlayer:MediaPlayer? =null
    /**
     * Plays the current slide's audioUrl. showImage creates or re-sources it for every slide, and
     * onDestroy releases it.
     */
    internal var audioPlayerDetail:MediaPlayer? =null
    /**
     * Runs from progressValue to 100 over the item's audio time plus three seconds.
     * simulateProgress builds it and playSong starts or resumes it.
     */
    internal var progressAnim:ValueAnimator? = null
    /**
     * Starting value for the next progress animator. reinitiateFragment resets it to 0 and also
     * pushes that 0 into the progress bar.
     */
    internal var progressValue:Int = 0
    /**
     * Zoom animator on imgHero that zoomInZoomOutAnimation rebuilds for each slide. Its duration
     * is animTime.
     */
    internal var animator: Animator? = null
    /**
     * Zoom duration in milliseconds, computed in showImage as (slide seconds + 2) * 1000.
     */
    var animTime:Long = 0
    /**
     * Set true by playSong and false by pause. intializeNewsContent also sets it true without
     * playing when the content is not yet downloaded.
     */
    internal var isPlay = false
    /**
     * Gate read by onPrepared. It is true only after playSong and cleared by pause, so a track
     * that finishes preparing while paused does not start on its own.
     */
    internal var isPreparedAudio = false
    internal var isPreparedDetail = false
    /**
     * Slide list last rendered by showImage, stored together with imgPosition once the slide is on
     * screen.
     */
    internal var priviewData:RealmList<NewsListDetail>? = null
    /**
     * Index of the slide last rendered by showImage. reinitiateFragment resets it to 0.
     */
    internal var imgPosition:Int = 0
    private var audioFileUri: String? = null
    private var audioFileUriDetail: String? = null
    /**
     * Page position after onCreate removes the ad slots. startSong shows it 1-based in tvNumber.
     */
    var count: Int = 0
    internal var isWatched = false
    /**
     * Source of id and polls for the result built in getOfflineData, which dereferences it with
     * !!. It must therefore be set before that call.
     */
    internal var newsListDetail: NewsListResult? = null
    internal var isPrevious: Boolean = false
    internal var isNext: Boolean = false
    internal var logger: AppEventsLogger? = null
    /**
     * Decides in intializeNewsContent whether a play request starts audio at once or only records
     * isPlay.
     */
    internal var isContentDownloaded: Boolean = false
    /**
     * onInternetConnectivityChanged builds a dialog only while this is null. onDestroy dismisses
     * it.
     */
    internal var internetDialog: Dialog? = null

    lateinit var binding: HeropageFragment11Binding
    internal var viewModel: HeroPageVM? = null
    /**
     * Prepared listener passed to audioPlayerDetail in both initDetailAudioPlayer and
     * countinueDetailAudioPlayer.
     */
    private val voiceplayer = VoicePlayer(this)
    /**
     * Registered for the "updateData" action in onCreateView and unregistered in onDestroy.
     */
    private val broadCastReceiver = BroadCastReceiver(this)
    /**
     * Registered for call-state changes in onCreate and set to LISTEN_NONE in onDestroy.
     */
    private val phoneStateListener = PhoneListener(this)
    // The listeners and observers the screen sets by name
    private val DrawerClick = HeroPageDrawerClickListener(this)
    private val HomeClick = HeroPageLibraryClickListener(this)
    private val ShareClick = HeroPageShareClickListener(this)
    private val BookmarkClick = HeroPageBookmarkClickListener(this)
    private val BackgroundClick = HeroPageBackgroundClickListener(this)
    private val MoreInfoClick = HeroPageTextUnderlineClickListener(this)
    private val PlayPauseClick = HeroPagePlayPauseListener(this)
    private val PlayObserver = HeroPagePlayObserver(this)
    private val NewsListObserver = HeroPageListObserver<Any>(this)
    private val WatchTimeObserver = HeroPageWatchObserver<Any>(this)
    private val CompletionListener = HeroPageCompletionListener(this)
    private val ErrorListener = HeroPageErrorListener(this)
    private val InternetRetry1 = InternetDialogOfflineListener(this)
    private val InternetRetry2 = InternetDialogRetryListener(this)
    private val LogoutYes = HeroPageLogoutYes(this)

    /**
     * Taken from DroidNet only when onCreate has an activity. onResume and onStop dereference it
     * with !!.
     */
    private var mDroidNet: DroidNet? = null
    /**
     * Last connectivity value reported to onInternetConnectivityChanged.
     */
    var ischeckedInternet: Boolean = false

    /**
     * Fires when audioPlayer finishes prepareAsync. The track starts only if playSong has already
     * set isPreparedAudio, so preparing a new source while paused leaves it idle until the next
     * playSong.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        if (null != mp && isPreparedAudio) {
            mp.start()
        }
    }

    /**
     * Connects to the activity's shared HeroPageVM, stores token and language there, and turns the
     * raw page index into a content position. The index includes ad slots, and the converted
     * position is published as currentPosition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audio_Array = ArrayList()
        if (activity != null) {
            DroidNet.init(requireActivity())
            mDroidNet = DroidNet.getInstance()
            viewModel = (requireActivity() as HeroPageActivity).viewModel
            viewModel?.token?.value = NewsUtils.getToken(requireActivity())
        }
        viewModel?.language?.value = NewsUtils.getPref("language",requireActivity())
        try {
            // When activity is null the cast of null to TelephonyManager throws, and the catch
            // below prints it instead of failing onCreate.
            val manager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (NorneFenApplication.localeManager != null) NorneFenApplication.localeManager?.setLocale(requireActivity())
            // With no "position" argument the count stays 0. The Bundle default is also 0 when
            // arguments exist but lack the key.
            if (arguments != null) count = requireArguments().getInt("position")

            // Runs whether or not arguments were present, and removes one slot for every adCount
            // positions using integer division. For example, with an adCount of 5, raw position 12
            // becomes 12 - 12/5 = 12 - 2 = 10, and raw 4 stays 4 - 0 = 4.
            count = count - count/NewsConstant.adCount
        viewModel?.currentPosition?.value = count

        // Used with !! by savedBookmark to log bookmark events.
        logger = AppEventsLogger.newLogger(activity)
    }

    /**
     * Inflates the data-bound layout and registers the receiver each time a view is created. Only
     * onDestroy unregisters it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.heropage_fragment11, container, false)
        val rootView = binding.root
        initialization()
        requireActivity().registerReceiver(broadCastReceiver, IntentFilter("updateData"))
        return rootView
    }

    /**
     * Resets the progress flag, requests user details, and bumps the stored "npscount" counter
     * that the view model also receives.
     */
    fun initialization() {
        // Writes "0" to progress only when showHeroPageDialog holds an explicit false. A null or
        // true value leaves progress alone.
        if (null != viewModel && null != viewModel?.showHeroPageDialog?.value && null != viewModel?.showHeroPageDialog?.value && !viewModel?.showHeroPageDialog?.value!!) viewModel?.progress?.value = "0"
        viewModel?.getUserDetail()

        // The value read here is published before the increment. A stored 3 shows as 3 in
        // npsShowCount and is saved back as 4.
        val value = NewsUtils.getPrefCount("npscount", requireActivity())
        viewModel?.npsShowCount?.value = value

        if(value!=null){
            NewsUtils.putPrefCount("npscount",value+1,requireActivity())
        }else{
            // With no stored counter the page position seeds it, so a page at count 2 stores 3.
            NewsUtils.putPrefCount("npscount",count+1,requireActivity())
        }
        // The play button stays hidden until pause or intializeNewsContent with a false flag shows
        // it.
        binding.imgPlay.visibility = View.GONE
    }

    /**
     * Wires click listeners, observers and swipe handlers once the view exists. reinitiateFragment
     * repeats the same wiring for a reloaded page.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imgDrawer.setOnClickListener(DrawerClick)

        viewModel?.isPlay?.observe(viewLifecycleOwner, PlayObserver)
        viewModel?.newslistResponse?.observe(viewLifecycleOwner ,NewsListObserver)

        binding.imgHome.setOnClickListener(HomeClick)
        binding.imgShare.setOnClickListener(ShareClick)
        // Observed with the view lifecycle as owner, so this observer goes away with the fragment's view.
        viewModel?.watchTime?.observe(viewLifecycleOwner, WatchTimeObserver)
        binding.imgBookmark.setOnClickListener (BookmarkClick)
        binding.imgBackground.setOnClickListener (BackgroundClick)

        // Attaches nothing while audioPlayerDetail is still null. initDetailAudioPlayer calls it
        // again once that player exists.
        completeListener()
        playPause()
        swipLeftRight()
    }

    /**
     * Handles three cases. A true flag with downloaded content sets progress to "1" and plays at
     * once. A true flag without downloaded content only marks isPlay. A false flag shows the play
     * button so the user starts playback.
     */
    fun intializeNewsContent(newsListDetail: NewsListResult, flag: Boolean) {
        if (flag) {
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
     * Gives the image, bottom bar and text view their own touch handlers. Each handler gets this
     * fragment and the activity.
     */
    private fun swipLeftRight() {
        binding.imgHero.setOnTouchListener(SwipeHero(this, requireActivity()))
        binding.bottomView.setOnTouchListener(SwipeBottom(this, requireActivity()))
        binding.tvHerotext.setOnTouchListener(SwipeText(this, requireActivity()))
    }

    /**
     * Loads one item into the page. First it renders slide 0, which also sources the detail
     * player, then it sources the item audio, counter, progress animator, source link, bookmark
     * icon, category and date. It finishes by playing or pausing according to flag. newsListDetail
     * must be non-null because it is dereferenced with !!.
     */
    fun startSong(newsListDetail: NewsList?, flag: Boolean) {
        if (newsListDetail!!.detail != null && !newsListDetail.detail!!.isEmpty()) {
            play(0, newsListDetail.detail, flag)
        }
        audioFileUri = newsListDetail.audioUrl

        if (null == audioPlayer) {
            initAudioPlayer()
        } else {
            // An existing player is reset and re-sourced instead of recreated, so the same
            // MediaPlayer instance serves every item on this page.
            countinueAudioPlayer(audioFileUri)
        }
        // count is 0-based, so position 4 shows "5". batterycount gets the 0-based value.
        val value = count + 1
        binding.tvNumber.text = value.toString()
        viewModel?.batterycount?.value = count
        isWatched = true
        val time = newsListDetail.audioTime
        // audioTime must parse as an integer. "30" gives a progress animation of (30 + 3) * 1000 =
        // 33000 ms, and a null or empty value skips the progress setup.
        if (time != null && !time.isEmpty()) {
            simulateProgress(Integer.parseInt(time))
        }
        textUnderline(newsListDetail.source,newsListDetail.articleUrl)

        if (activity!=null) {
            // A flag of 1 shows the filled icon and 0 the empty one. A null flag leaves whatever
            // icon was already shown.
            if (newsListDetail.is_bookmarked !=null && newsListDetail.is_bookmarked == 1) {
                binding.imgBookmark.setImageDrawable(requireActivity().resources.getDrawable(R.drawable.ic_bookmark));
            } else {
                if (newsListDetail.is_bookmarked !=null && newsListDetail.is_bookmarked == 0) {
                    binding.imgBookmark.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_unbookmark));
                }
            }
        }
        binding.tvNewsTitle.text=newsListDetail.select_category
        if (activity!=null){
            binding.tvDate.text =  NewsUtils.dateParse(newsListDetail.uploadedTimestamp, requireActivity())
        }

        if(flag){
            playSong()
        }else{
            pause()
        }
    }


    /**
     * Builds the "more info" label as localized text followed by the source name in colored,
     * underlined italics, using HTML markup. The click listener is attached even when there is no
     * activity to format the text.
     */
    private fun textUnderline(tempString:String?,url_string:String?) {
        if(activity!=null){
            binding.tvMoreinfo.text = Html.fromHtml(requireActivity().resources.getString(R.string.more_info) +" <font color='#18b1f6'><u><i>"+ tempString + " </i></u></font>")
        }
        binding.tvMoreinfo.setOnClickListener (MoreInfoClick)
    }

    /**
     * Unpacks one slide for showImage. priviewArray must be non-null and image_Position in range,
     * since the list is dereferenced with !! and indexed directly.
     */
    internal fun play(image_Position:Int, priviewArray:RealmList<NewsListDetail>?,flag: Boolean) {
        showImage(priviewArray!![image_Position]?.audio_time, priviewArray[image_Position]?.text,
                priviewArray[image_Position]?.imageUrl,
                priviewArray[image_Position]?.audioUrl,
                priviewArray,image_Position,flag)
    }

    /**
     * Renders one slide and makes the detail player point at its audio. It then records the list
     * and index as the current slide.
     */
    private fun showImage(time: String?, imgText: String?, imgUri: String?, audioUri: String?,
                          priviewArray: RealmList<NewsListDetail>, image_Position: Int,flag: Boolean) {

        // time must be a numeric string of seconds, because toLong runs on it after !!. A slide of
        // "8" seconds gives a zoom of (8 + 2) * 1000 = 10000 ms.
        animTime = (time!!.toLong()+2)*1000
        // Only builds the animator. playSong is what starts or resumes it.
        zoomInZoomOutAnimation()
        if (activity != null && imgUri != null) {
            // URLs containing ".gif" load straight into the view so they animate. Other images
            // load as bitmaps without disk caching and go through GlideTarget.
            if (imgUri.contains(".gif")) {
                Glide.with(requireActivity())
                        .load(imgUri)
                        .into(binding.imgHero)
            } else {
                binding.imgHero.visibility = View.VISIBLE
                Glide.with(requireActivity()).asBitmap()
                        .load(imgUri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(GlideTarget(this))
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //show formatted html text
            val tempText = Html.fromHtml(imgText, Html.FROM_HTML_OPTION_USE_CSS_COLORS);
            if (activity != null) {
                val animationUp =
                        AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
                binding.tvHerotext.startAnimation(animationUp)
            }
            binding.tvHerotext.text = tempText.trim()

            // On this branch the whole text block, made of text, title, link, date and divider, is
            // hidden when the trimmed HTML text is empty. The older-API branch below never changes
            // these visibilities.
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
            //show formatted html text
            val tempText = Html.fromHtml(imgText);
            val animationUp =
                    AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(animationUp)
            binding.tvHerotext.text = tempText.trim()
        }
        audioFileUriDetail = audioUri
        // The first slide creates the detail player. Later slides reset and re-source the same
        // instance.
        if (null == audioPlayerDetail) {
            initDetailAudioPlayer()
        } else {
            countinueDetailAudioPlayer(audioFileUriDetail)
        }
        imgPosition = image_Position
        priviewData = priviewArray
    }

    /**
     * Builds the progress animator with a duration of the item's seconds plus three, but does not
     * start it. playSong does that. Each call replaces the previous animator reference.
     */
    private fun simulateProgress(time: Int) {

        progressAnim = ValueAnimator.ofInt(progressValue,100)
        if (null != progressAnim) {
            progressAnim!!.addUpdateListener( ProgressUpdate(this))
            progressAnim!!.duration = (time.toLong()+3) * 1000
        }
    }

    /**
     * Creates audioPlayer on first use. With an empty URI the player is left unsourced and
     * unprepared until countinueAudioPlayer gives it a source. Only IOException is caught here.
     */
    private fun initAudioPlayer() {
        try {
            if (null == audioPlayer) {
                audioPlayer = MediaPlayer()

                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayer!!.setDataSource(audioFileUri)
                    audioPlayer!!.setOnPreparedListener(this@HeroPageFragment)
                    audioPlayer!!.prepareAsync()
                }
            }

        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * reset returns the player to its idle state so setDataSource is allowed again. An empty URI
     * leaves the old track in place.
     */
    private fun countinueAudioPlayer(audio_URI: String?) {
        try {
            if (null != audioPlayer) {
                if (!audio_URI.isNullOrEmpty()) {
                    audioPlayer!!.reset()
                    audioPlayer!!.setDataSource(audio_URI)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Creates the detail player on first use and wires voiceplayer, the completion listener and
     * the error listener. An empty URI leaves it unsourced.
     */
    internal fun initDetailAudioPlayer() {
        try {
            if (null == audioPlayerDetail) {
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

    private fun completeListener() {
        audioPlayerDetail?.setOnCompletionListener (CompletionListener)
        audioPlayerDetail?.setOnErrorListener ( ErrorListener)
    }

    /**
     * Same re-sourcing as countinueAudioPlayer but for the slide track. Here any Exception is
     * caught, not only IOException.
     */
    internal fun countinueDetailAudioPlayer(audio_URI: String?) {
        try {
            if (null != audioPlayerDetail) {
                if (!audio_URI.isNullOrEmpty()) {
                    audioPlayerDetail!!.reset()
                    audioPlayerDetail!!.setDataSource(audio_URI)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Loads a fresh zoom animator sized to animTime and targeted at imgHero. Without an activity
     * the previous animator is kept.
     */
    private fun zoomInZoomOutAnimation() {
        if (activity != null) {
            animator = AnimatorInflater.loadAnimator(requireActivity(), R.animator.zoomin)
            animator?.duration = animTime
            animator?.setTarget(binding.imgHero)
        }
    }

    private fun playPause() {
        binding.imgPlay.setOnClickListener ( PlayPauseClick)
    }

    /**
     * Starts both players and both animators. Before starting a player it pauses whichever player
     * the shared view model currently holds, which may belong to another page, and then publishes
     * its own in that slot.
     */
    fun playSong() {
        isPlay = true
        viewModel?.isPlay?.value = true
        binding.imgPlay.visibility = View.GONE
        if (null != audioPlayer) {
            isPreparedAudio = true
            viewModel?.isPreparedAudio?.value = isPreparedAudio

            try {
                // The shared player may already be released elsewhere, so any exception from
                // isPlaying or pause is logged and playback continues.
                if(viewModel?.audioPlayer?.value!=null && viewModel?.audioPlayer?.value!!.isPlaying) {
                    viewModel?.audioPlayer?.value!!.pause()
                }
            }catch (e: Exception){
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            audioPlayer!!.start()
            viewModel?.audioPlayer?.value = audioPlayer
        }

        if (null != audioPlayerDetail) {
            isPreparedDetail = true
            viewModel?.isPreparedDetail?.value = isPreparedDetail
            try {
                if(viewModel?.audioPlayerDetail?.value!=null && viewModel?.audioPlayerDetail?.value!!.isPlaying) {
                    viewModel?.audioPlayerDetail?.value!!.pause()
                }
            }catch (e: Exception){
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            audioPlayerDetail!!.start()
            viewModel?.audioPlayerDetail?.value = audioPlayerDetail
        }

        // Paused animators are resumed so they keep their elapsed position. Otherwise they start
        // from the beginning.
        if (null != animator) {
            if (animator?.isPaused == true) {
                animator?.resume()
            } else {
                animator?.start()
            }
        }

        if (null != progressAnim) {
            if (progressAnim?.isPaused == true) {
                progressAnim?.resume()
            } else {
                progressAnim?.start()
            }
        }
    }

    /**
     * Suspends both players and both animators and clears the prepared flags. The flags are
     * cleared first so a prepare that completes later does not restart audio through onPrepared.
     * Nothing happens at all when the fragment has no activity.
     */
    internal fun pause() {
        if (activity != null) {
            binding.imgPlay.visibility = View.VISIBLE
            isPlay = false
            isPreparedAudio = false
            isPreparedDetail = false
            viewModel?.isPreparedAudio?.value = false
            viewModel?.isPreparedDetail?.value = false

            // The detail player is also paused here when the item audio is playing. The block
            // below covers the detail player playing on its own.
            if (null != audioPlayer) {
                if (audioPlayer!!.isPlaying) {
                    animator?.pause()
                    isPreparedAudio = false
                    isPreparedDetail = false
                    audioPlayer!!.pause()
                    audioPlayerDetail?.pause()
                    progressAnim?.pause()
                }

            }
            if (null != audioPlayerDetail) {
                if (audioPlayerDetail!!.isPlaying) {
                    isPreparedDetail = false
                    animator?.pause()
                    progressAnim?.pause()
                    audioPlayerDetail!!.pause()
                }
            }

        }
    }

    /**
     * After pause has shown the play button, its visibility is set from the shared isPlay value.
     * pause never changes that value, so the icon follows what the view model last recorded.
     */
    override fun onPause() {
        super.onPause()
        pause()
        if (null != viewModel && null != viewModel?.isPlay?.value && null != viewModel?.isPlay?.value) {
            if (viewModel?.isPlay?.value == true)
                binding.imgPlay.visibility = View.GONE
            else
                binding.imgPlay.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the time dialog when the application flag asks for it, queues
     * DeleteDownloadNewsService work on every resume, and subscribes to connectivity changes until
     * onStop.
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
     * Reloads this page from the serialized "list" argument. It clears prepared listeners before
     * reset so no pending prepare fires into the old state, and zeroes the progress bar and both
     * animations. Listeners are then rewired and the item's media stored offline on the main
     * thread.
     */
    fun reinitiateFragment() {
        audioPlayer?.setOnPreparedListener(null)
        audioPlayerDetail?.setOnPreparedListener(null)
        audioPlayer?.reset()
        audioPlayerDetail?.reset()
        progressValue = 0
        progressAnim?.cancel()
        binding.progressBar.progress = progressValue
        animator?.cancel()

        animTime = 0
        imgPosition = 0
        GlobalScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    if (activity != null) {
                        // A missing or wrong "list" argument fails this cast. The exception is
                        // caught and printed below, and the page is left reset.
                        val data = arguments?.getSerializable("list") as NewsListResult
                        intializeNewsContent(data,false)
                        binding.imgDrawer.setOnClickListener (DrawerClick)

                        // LiveData skips a repeat observe of the same observer with the same
                        // owner, so repeating this wiring does not double the callbacks.
                        viewModel?.isPlay?.observe(viewLifecycleOwner, PlayObserver)
                        viewModel?.newslistResponse?.observe(viewLifecycleOwner, NewsListObserver)

                        binding.imgHome.setOnClickListener(HomeClick)
                        binding.imgShare.setOnClickListener(ShareClick)
                        viewModel?.watchTime?.observe(viewLifecycleOwner, WatchTimeObserver)
                        binding.imgBookmark.setOnClickListener (BookmarkClick)
                        binding.imgBackground.setOnClickListener (BackgroundClick)
                        completeListener()
                        playPause()
                        swipLeftRight()
                        // getOfflineData is a suspend call here. The downloads themselves move to
                        // Dispatchers.Default, and the Realm write runs back on the main thread.
                        getOfflineData(data.news!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Sets progress and heropageDialog to "1" before the view goes away, then pauses playback.
     */
    override fun onDestroyView() {
        viewModel?.progress?.value = "1"
        viewModel?.heropageDialog?.value = "1"
        super.onDestroyView()
        pause()
    }

    /**
     * Logs a viewed-content event of type "Bookmark" with the title. It then copies the item field
     * by field into a new NewsList whose is_bookmarked is replaced by flag. copyToRealmOrUpdate
     * inserts it or overwrites the stored row with the same primary key, and the Realm instance is
     * closed even when the transaction throws.
     */
    internal fun savedBookmark(newsList: NewsList, flag: Int) {
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Bookmark")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, newsList.title)
        logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

        val _newsData = NewsList()
        _newsData.detail = newsList.detail
        _newsData.titleImage = newsList.titleImage
        _newsData.audioUrl = newsList.audioUrl
        _newsData.backgroundAudioUrl = newsList.backgroundAudioUrl
        _newsData.title = newsList.title
        _newsData.approvedBy = newsList.approvedBy
        _newsData.articleUrl = newsList.articleUrl
        _newsData.audioTime = newsList.audioTime
        _newsData.backgroundText = newsList.backgroundText
        _newsData.categoryId = newsList.categoryId
        _newsData.contentRank = newsList.contentRank
        _newsData.id = newsList.id
        _newsData.isSkip = newsList.isSkip
        _newsData.lang = newsList.lang
        _newsData.locationId = newsList.locationId
        _newsData.uploadedTimestamp = newsList.uploadedTimestamp
        _newsData.is_bookmarked = flag
        _newsData.select_category = newsList.select_category
        _newsData.source = newsList.source

        val _realm = Realm.getInstance(NorneFenApplication.heropageNews!!)
        try {
            _realm.executeTransaction { realm -> realm.copyToRealmOrUpdate(_newsData) }
        } finally {
            _realm.close()
        }

    }

    /**
     * Shares plain text made of the share base URL plus newsId, the title with HTML markup
     * stripped, and two localized lines, each on its own line. progress is set to "1" first.
     */
    internal fun shareNews(newsId:String,title:String) {
        viewModel?.progress?.value = "1"
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, NewsConstant.SHARE_BASE_URL+newsId +" \n"+Html.fromHtml(title).trim()+" \n"+requireActivity().resources.getString(R.string.tv_share)+"\n" +requireActivity().resources.getString(R.string.downloadlink))
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent,"Share image via..."))
    }

    /**
     * Shows the profile and navigation dialog. Each row gets a listener that receives the dialog,
     * and most also receive this fragment.
     */
    internal fun profileDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.navigationdrawer_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val rlPrefrence = dialog.findViewById<RelativeLayout>(R.id.rl_prefrence)
        val rlLanguage = dialog.findViewById<RelativeLayout>(R.id.rl_language)
        val rlLocation = dialog.findViewById<RelativeLayout>(R.id.rl_location)
        val rlContentType = dialog.findViewById<RelativeLayout>(R.id.rl_contentType)
        val rlMembership = dialog.findViewById<RelativeLayout>(R.id.rl_membership)
        val rlFeedback = dialog.findViewById<RelativeLayout>(R.id.rl_feedback)
        val rlPrivacyPolicy = dialog.findViewById<RelativeLayout>(R.id.rl_privacyPolicy)
        val rlAboutus = dialog.findViewById<RelativeLayout>(R.id.rl_aboutus)
        val rlLogout = dialog.findViewById<RelativeLayout>(R.id.rl_logout)
        val rlAdvertisewithus = dialog.findViewById<RelativeLayout>(R.id.rl_advertisewithus)
        val rlWorkwithus = dialog.findViewById<RelativeLayout>(R.id.rl_workwithus)
        val rlSuperadmin = dialog.findViewById<RelativeLayout>(R.id.rl_superAdmin)
        val clProfile = dialog.findViewById<ConstraintLayout>(R.id.cl_profile)
        val tvName = dialog.findViewById<TextView>(R.id.tv_name)
        val nameCircle = dialog.findViewById<TextView>(R.id.name_circle)
        val tvEmail = dialog.findViewById<TextView>(R.id.tv_email)

        if (activity != null) {
            // The super-admin row is visible only when the stored user type is exactly "1".
            if (NewsUtils.getUserType(requireActivity()) == "1") {
                rlSuperadmin.visibility = View.VISIBLE
            } else {
                rlSuperadmin.visibility = View.GONE
            }
        }

        // Fills name and contact from the first user result. Email is preferred and the phone
        // number is used when email is empty. For a user named "Ann" the circle shows "A", and
        // with no name it shows the first character of the app name.
        if (viewModel?.userResponse?.value != null) {
            if (!viewModel?.userResponse?.value!!.result.isNullOrEmpty()) {
                tvName.text = viewModel?.userResponse?.value!!.result!![0].name
                if (!viewModel?.userResponse?.value!!.result!![0].email.isNullOrEmpty()) {
                    tvEmail.text = viewModel?.userResponse?.value!!.result!![0].email
                } else if (!viewModel?.userResponse?.value!!.result!![0].phoneNo.isNullOrEmpty()) {
                    tvEmail.text = viewModel?.userResponse?.value!!.result!![0].phoneNo
                }
                // first letter of the user name, or of the app name when there is none
                val firstLetter = if (!viewModel!!.userResponse.value!!.result!![0].name.isNullOrEmpty()) {
                    viewModel!!.userResponse.value!!.result!![0].name!![0]
                } else {
                    activity?.resources?.getString(R.string.app_name)!![0]
                }
                nameCircle.text = firstLetter.toString()
            }
        }

        imgClose.setOnClickListener(CloseClick(dialog))
        rlPrefrence.setOnClickListener(PreferenceClick(this, dialog))
        rlLanguage.setOnClickListener(LanguageClick(this, dialog))
        rlLocation.setOnClickListener(LocationClick(this, dialog))
        rlContentType.setOnClickListener(ContentTypeClick(this, dialog))
        rlMembership.setOnClickListener(MembershipClick(context, dialog))
        rlFeedback.setOnClickListener(FeedbackClick(this, dialog))
        rlPrivacyPolicy.setOnClickListener(PrivacyPolicyClick(this, dialog))
        rlAboutus.setOnClickListener(AboutUsClick(this, dialog))
        clProfile.setOnClickListener(ProfileClick(this, dialog))
        rlWorkwithus.setOnClickListener(WorkWithUsClick(this, dialog))
        rlAdvertisewithus.setOnClickListener(AdvertiseClick(this, dialog))
        rlLogout.setOnClickListener(LogoutClick(this, dialog))
        rlSuperadmin.setOnClickListener(SuperAdminClick(this, dialog))
    }

    /**
     * Opens MainActivity with the requested screen name under "mainactivity" and the cached user
     * response under "userdetail". A null user response passes as null, and the custom transition
     * is then applied.
     */
    internal fun setFragment(fragmentName: String?) {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", fragmentName)
        intent.putExtra("userdetail", viewModel?.userResponse?.value as Serializable?)
        startActivity(intent)
        NewsUtils.transitionActivityStart(requireActivity())
    }

    fun update() {
        viewModel?.getUserDetail()
    }

    /**
     * Stops any playing player, then releases both players and nulls them so the instances are not
     * reused. It also ends call-state listening, unregisters the receiver while an activity is
     * still attached, drops the connectivity listener and dismisses any internet dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != audioPlayer) {
            if (audioPlayer!!.isPlaying) {
                audioPlayer!!.stop()
            }
            audioPlayer!!.release()
            audioPlayer = null
        }
        if (null != audioPlayerDetail) {
            if (audioPlayerDetail!!.isPlaying) {
                audioPlayerDetail!!.stop()
            }
            audioPlayerDetail!!.release()
            audioPlayerDetail = null
        }
        try {
            val manager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (activity != null) {
            requireActivity().unregisterReceiver(broadCastReceiver)
        }
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null) {
            internetDialog!!.dismiss()
        }
    }

    /**
     * Balances the listener added in onResume, so connectivity changes are ignored while the page
     * is not visible.
     */
    override fun onStop() {
        super.onStop()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     * Builds a bottom-aligned, untitled dialog with a transparent background that back and outside
     * touches cannot dismiss. Its two buttons are the only way out, through InternetRetry1 and
     * InternetRetry2.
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
            val btnOffline = internetDialog!!.findViewById<View>(R.id.btn_offline) as Button
            val tvRetry = internetDialog!!.findViewById<View>(R.id.tv_retry) as TextView
            internetDialog!!.show()
            btnOffline.setOnClickListener (InternetRetry1)
            tvRetry.setOnClickListener (InternetRetry2)
        }
    }

    /**
     * On loss of connectivity it records isPlay false in the view model and pauses locally. It
     * builds the dialog only when none exists yet, and exceptions from building it are printed.
     * Regaining connectivity only updates ischeckedInternet.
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

    private fun saveImageToInternalStorage(bitmap: Bitmap): Uri {
        val file = File(requireActivity().applicationContext!!.externalCacheDir, System.currentTimeMillis().toString() + ".jpg")
        try {
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val savedImageURI = FileProvider.getUriForFile(requireActivity(),
                requireActivity().applicationContext.packageName + ".provider", file)
        return savedImageURI
    }

    /**
     * Produces an offline copy of one item. Every media URL goes through the same three-way
     * choice. A remote URL accepted by checkData is downloaded. Otherwise an existing offline path
     * is used when NewsUtils knows one, and failing that the original value, or "" for null, is
     * kept. The copy is wrapped with newsListDetail's id and polls, saved in one Realm
     * transaction, and returned.
     */
    internal suspend fun getOfflineData(newsData: NewsList): NewsListResult {

        val audio_url = if (!newsData.audioUrl.isNullOrEmpty() && newsData.audioUrl!!.contains("http")
                && NewsUtils.checkData(newsData.audioUrl, activity)) {
            withContext(Dispatchers.Default) { downloadAudio(newsData.audioUrl) }
        } else if (!newsData.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(newsData.audioUrl, activity).isNullOrEmpty()) {//getting offline path
            NewsUtils.getPathOflineFile(newsData.audioUrl, activity)
        } else newsData.audioUrl ?: ""

        val title_Img = if (!newsData.titleImage.isNullOrEmpty() && newsData.titleImage!!.contains("http")
                && NewsUtils.checkData(newsData.titleImage, activity)) {
            withContext(Dispatchers.Default) { downloadAudio(newsData.titleImage) }
        } else if (!newsData.titleImage.isNullOrEmpty() && !NewsUtils.getPathOflineFile(newsData.titleImage, activity).isNullOrEmpty()) {
            NewsUtils.getPathOflineFile(newsData.titleImage, activity)
        } else newsData.titleImage ?: ""

        val background = if (!newsData.backgroundAudioUrl.isNullOrEmpty() && newsData.backgroundAudioUrl!!.contains("http")
                && NewsUtils.checkData(newsData.backgroundAudioUrl, activity)) {
            withContext(Dispatchers.Default) { downloadAudio(newsData.backgroundAudioUrl) }
        } else if (!newsData.backgroundAudioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(newsData.backgroundAudioUrl, activity).isNullOrEmpty()) {
            NewsUtils.getPathOflineFile(newsData.backgroundAudioUrl, activity)
        } else newsData.backgroundAudioUrl ?: ""

        val _detailData = RealmList<NewsListDetail>()
        if (newsData.detail != null && newsData.detail!!.size > 0) {
            for (detail in newsData.detail!!) {
                // Each detail is downloaded one after another, so a slide's audio and image finish
                // before the next slide starts.
                val audioDetail = if (!detail.audioUrl.isNullOrEmpty() && detail.audioUrl!!.contains("http")
                        && NewsUtils.checkData(detail.audioUrl, activity)) {
                    withContext(Dispatchers.Default) { downloadAudio(detail.audioUrl) }
                } else if (!detail.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(detail.audioUrl, activity).isNullOrEmpty()) {
                    NewsUtils.getPathOflineFile(detail.audioUrl, activity)
                } else detail.audioUrl ?: ""

                val imageDetail = if (!detail.imageUrl.isNullOrEmpty() && detail.imageUrl!!.contains("http")
                        && NewsUtils.checkData(detail.imageUrl, activity)) {
                    withContext(Dispatchers.Default) { downloadAudio(detail.imageUrl) }
                } else if (!detail.imageUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(detail.imageUrl, activity).isNullOrEmpty()) {
                    NewsUtils.getPathOflineFile(detail.imageUrl, activity)
                } else detail.imageUrl ?: ""

                val _detail = NewsListDetail()
                // "Something went wrong" is DownloadFile's failure result. When a download fails,
                // the original remote URL is stored instead of that text.
                if(audioDetail?.equals("Something went wrong")==true)
                    _detail.audioUrl = detail.audioUrl
                else _detail.audioUrl = audioDetail
                if(imageDetail?.equals("Something went wrong")==true) _detail.imageUrl = detail.imageUrl
                else        _detail.imageUrl = imageDetail
                _detail.audio_time = detail.audio_time
                _detail.contentId = detail.contentId
                _detail.id = detail.id
                _detail.text = detail.text
                _detailData.add(_detail)
            }

        }

        // Only the three media fields are rewritten. Every other field is copied unchanged from
        // the incoming item.
        val data = NewsList()
        data.detail = _detailData
        if(title_Img?.equals("Something went wrong")==true) data.titleImage = newsData.titleImage
        else data.titleImage = title_Img

        if(audio_url?.equals("Something went wrong")==true) data.audioUrl = newsData.audioUrl
        else data.audioUrl = audio_url

        if(background?.equals("Something went wrong")==true) data.backgroundAudioUrl = newsData.backgroundAudioUrl
        else data.backgroundAudioUrl = background
        data.title = newsData.title
        data.approvedBy = newsData.approvedBy
        data.articleUrl = newsData.articleUrl
        data.audioTime = newsData.audioTime
        data.backgroundText = newsData.backgroundText
        data.categoryId = newsData.categoryId
        data.contentRank = newsData.contentRank
        data.id = newsData.id
        data.isSkip = newsData.isSkip
        data.lang = newsData.lang
        data.locationId = newsData.locationId
        data.uploadedTimestamp = newsData.uploadedTimestamp
        data.is_bookmarked = newsData.is_bookmarked
        data.select_category = newsData.select_category
        data.source = newsData.source

        val data1 = NewsListResult()
        data1.id = newsListDetail!!.id
        data1.polls = newsListDetail!!.polls
        data1.news = data

        // The Realm instance is opened and closed on the calling thread, and OfflineSave receives
        // the whole wrapped result to write in the transaction.
        val _realm = Realm.getInstance(NorneFenApplication.heropageNews!!)
        try {
            _realm.executeTransaction(OfflineSave(data1))
        } finally {
            _realm.close()
        }

        return data1

    }

   /**
    * Used for audio and for images alike. It runs a DownloadFile task and blocks the current
    * coroutine thread on get() until the file is written. The result is the local absolute path or
    * the "Something went wrong" text. Exceptions from the task or the wait propagate to the
    * caller.
    */
   internal suspend fun downloadAudio(audioUrl: String?): String {
        return try {
            val localPath = DownloadFile().execute(audioUrl).get()
            if (localPath != null) {
                localPath
            } else audioUrl!!
        } catch (e: Exception) {
            throw e
        }
    }
    /**
     * Copies one URL's bytes into an app-private file named after the URL's last path segment. A
     * URL ending in /media/clip.mp3 is saved as clip.mp3, so two URLs with the same last segment
     * share one file and the later download overwrites it. Any failure returns the "Something went
     * wrong" text instead of a path.
     */
    private inner class DownloadFile :
            AsyncTask<String?, String?, String?>() {
        private var folder: String? = null
        private var fileName: String? = null
        override fun doInBackground(vararg f_url: String?): String {
            try {
                val url = URL(f_url[0])
                val conection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                conection.connect()
                // getting file length
                val lenghtOfFile = conection.contentLength

                // input stream to read file - with 8k buffer
                val input: InputStream =
                    FirebasePerfUrlConnection.openStream(url)

                val buffer = BufferedInputStream(input, 8192)

                val timestamp = System.currentTimeMillis()
                fileName = f_url[0]?.substring(f_url[0]!!.lastIndexOf('/') + 1, f_url[0]!!.length)

                // Output stream to write file
                val output =  activity?.applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)

                // Copies in 1024-byte chunks until read returns -1, writing only the count
                // actually read each time.
                val data = ByteArray(1024)
                var count: Int
                try {
                    while (buffer.read(data).also { count = it } != -1) {
                        // writing data to file
                        output!!.write(data, 0, count)
                    }
                } finally {
                    // Both streams are closed even if a write throws. That exception then falls
                    // through to the failure text.
                    output?.close()
                    buffer.close()
                }

                // The returned path is the file openFileOutput wrote, resolved against the app's
                // files directory.
                return File(activity?.applicationContext?.filesDir, fileName!!).absolutePath
            } catch (e: Exception) {
            }
            return "Something went wrong"
        }

        override fun onProgressUpdate(vararg progress: String?) {
        }

        override fun onPostExecute(message: String?) {
        }
    }
    /**
     * Asks for logout confirmation in a dialog that cannot be cancelled by back or outside touch.
     * "Yes" launches LogoutYes as a GlobalScope coroutine, and "No" only closes the dialog.
     */
    internal fun logoutAlertDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(context.resources.getString(R.string.tv_logout))
        builder.setCancelable(false)
        builder.setPositiveButton(context.resources.getString(R.string.tv_yes)) { _, _ ->
            GlobalScope.launch(block = LogoutYes)
        }
                .setNegativeButton(context.resources.getString(R.string.tv_no)){ _, _ ->

                }

        val alertDialog = builder.create()
        alertDialog.show()
    }


    companion object {
        val TAG = "hero page from Fragment"

        /**
         * Stores only the ISFIRST flag. onCreate then finds no "position" key and reads the
         * default 0, and reinitiateFragment would find no "list" entry.
         */
        fun newInstance(isFirst: Boolean): HeroPageFragment {
            val args = Bundle()
            args.putBoolean(ISFIRST, isFirst)
            val fr = HeroPageFragment()
            fr.arguments = args
            return fr
        }
        const val ISFIRST = "isfirst"
    }

}
