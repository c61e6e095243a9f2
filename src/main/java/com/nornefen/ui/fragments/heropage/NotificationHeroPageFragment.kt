/*
 * Plays one news item as a timed slide show with narration inside a fragment hosted by
 * NotificationHeroPageActivity, sharing that activity's HeroPageVM for tokens, user details, play
 * state and the players in use. startSong fills the header views, prepares the item's main audio
 * in audioPlayer, builds a progress animator and calls play(0, ...), which sends the first slide
 * through showImage; showImage loads the slide's image and text, sets the zoom animator's duration
 * and prepares that slide's narration in audioPlayerDetail. playSong and pause start and stop both
 * players and both animators together, and copy their flags into the view model. Listeners and
 * observers are attached in onActivityCreated, the connectivity listener is added in onResume and
 * removed in onStop, and onDestroy releases both players. getOfflineData downloads media through
 * DownloadFile and saves a local copy of the item in Realm.
 */
package com.nornefen.ui.fragments.heropage

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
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
import android.view.animation.Animation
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
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.R
import com.nornefen.databinding.HeropageFragment11Binding
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.service.DeleteDownloadNewsService
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.NotificationHeroPageActivity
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
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.URL
import java.net.URLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationHeroPageFragment : Fragment(), MediaPlayer.OnPreparedListener, DroidListener {

    lateinit var newsListDetail: NewsList
    /**
     * Page position read from the "position" argument; it is shown to the user as count + 1.
     */
    var count = 0
    /**
     * Index of the slide currently shown; showImage sets it.
     */
    var imgPosition = 0
    /**
     * Zoom animation length in milliseconds, set by showImage to (slide audio_time + 2) * 1000.
     */
    var animTime: Long = 0
    /**
     * Start value of the progress animator; reinitiateFragment resets it to 0.
     */
    var progressValue = 0
    var isPlay = false
    var isWatched = false
    var isPrevious = false
    var isNext = false
    var isContentDownloaded = false
    var audioPlayer: MediaPlayer? = null
    var audioPlayerDetail: MediaPlayer? = null
    /**
     * Gates onPrepared: playSong sets it and pause clears it, so audio that finishes preparing
     * while paused does not start by itself.
     */
    var isPreparedAudio = false
    var isPreparedDetail = false
    lateinit var audio_Array: List<NewsList>
    /**
     * Slide list of the current item; showImage stores it after every slide.
     */
    lateinit var priviewData: RealmList<NewsListDetail>
    var animator: Animator? = null
    var progressAnim: ValueAnimator? = null
    private var mDroidNet: DroidNet? = null

    var logger: AppEventsLogger? = null
    /**
     * Prepared listener for audioPlayerDetail only. audioPlayer uses this fragment's own
     * onPrepared, so the two players can be gated separately.
     */
    private val voiceplayer = VoicePlayerListener(this)
    /**
     * Called when the asynchronous prepareAsync of audioPlayer completes; it starts playback only
     * if isPreparedAudio is still true at that moment.
     */
    override fun onPrepared(p: MediaPlayer?) {
        if (p != null && isPreparedAudio)
            p.start()
    }

    /**
     * Registered for the "updateData" action in onCreateView and unregistered in onDestroy.
     */
    private val broadCastReceiver = NotificationBroadcastReceiver(this)

    /**
     * Any state other than idle, such as ringing or an active call, pauses both players.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            if (state != TelephonyManager.CALL_STATE_IDLE) pause()
            super.onCallStateChanged(state, phoneNumber)
        }
    }

    companion object {
        const val ISFIRST = "isfirst"
        private const val TAG = "hero page from Fragment"
        /**
         * Builds a HeroPageFragment whose arguments hold isFirst under the ISFIRST key.
         */
        fun newInstance(isFirst: Boolean): HeroPageFragment {
            val args = Bundle()
            args.putBoolean(ISFIRST, isFirst)
            val fragment = HeroPageFragment()
            fragment.arguments = args
            return fragment
        }

        fun getTAG(): String {
            return Companion.TAG
        }
    }

    lateinit var binding: HeropageFragment11Binding

    var viewModel: HeroPageVM? = null

    /**
     * The view model comes from casting the host activity, so this fragment can only run inside
     * NotificationHeroPageActivity. If the "position" key is missing, getInt returns 0 and count
     * stays 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audio_Array = ArrayList()
        if (activity != null) {
            DroidNet.init(requireActivity())
            mDroidNet = DroidNet.getInstance()
            viewModel = (requireActivity() as NotificationHeroPageActivity)?.viewModel
            viewModel?.token?.value = NewsUtils.getToken(requireActivity())

        }
        // This line runs outside the activity check above, and requireActivity throws
        // IllegalStateException when the fragment has no activity.
        viewModel?.language?.value = NewsUtils.getPref("language", requireActivity())

        // listen for call state changes while audio is playing
        try {
            (activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        } catch (e: Exception) {
            // The cast throws when getSystemService gives null, for example with no activity, so
            // the exception is caught here and call tracking is simply skipped.
            e.printStackTrace()
        }

        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
        if (arguments != null) {
            // The value goes into currentPosition right after this, so the view model knows which
            // page is showing.
            count = requireArguments().getInt("position")
        }
        viewModel?.currentPosition?.value = count
        // Initialize the AppEventsLogger class
        logger = AppEventsLogger.newLogger(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.heropage_fragment11,
            container,
            false
        )
        val view: View = binding.root
        initialization()
        // Registering the receiver in onCreateView while unregistering it in onDestroy means that
        // recreating the view alone registers it again.
        requireActivity().registerReceiver(broadCastReceiver, IntentFilter("updateData"))
        return view
    }

    /**
     * Resets progress to "0" only when showHeroPageDialog is explicitly false, and asks for user
     * details. It then passes the stored "npscount" to the view model and increments it. For
     * example, a stored 4 is passed on and 5 is written back; with nothing stored and count 2, the
     * value 3 is written.
     */
    fun initialization() {
        if (viewModel?.showHeroPageDialog?.value != null && !viewModel?.showHeroPageDialog?.value!!) {
            viewModel?.progress?.value = "0"
        }
        viewModel?.getUserDetail()
        val prefCount = NewsUtils.getPrefCount("npscount", requireActivity())
        viewModel?.npsShowCount?.value = prefCount
        if (prefCount != null) {
            NewsUtils.putPrefCount("npscount", prefCount + 1, requireActivity())
        } else {
            NewsUtils.putPrefCount("npscount", count + 1, requireActivity())
        }
        binding.imgPlay.visibility = View.GONE
    }

    /**
     * completeListener does nothing here if audioPlayerDetail has not been created yet, so
     * initDetailAudioPlayer calls it again after it creates the player.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imgDrawer.setOnClickListener(DrawerClickListener(this))

        viewModel?.isPlay?.observe(viewLifecycleOwner, PlayObserver(this))

        viewModel?.newslist?.observe(viewLifecycleOwner, NewsListObserver(this))
        binding.imgHome.setOnClickListener(HomeClickListener(this))
        binding.imgShare.setOnClickListener(ShareClickListener(this))
        // This observer is bound to the view, so it is removed together with this fragment's
        // view.
        viewModel?.watchTime?.observe(viewLifecycleOwner, WatchTimeObserver(this))
        binding.imgBookmark.setOnClickListener(BookmarkClickListener(this))
        binding.imgBackground.setOnClickListener(BackgroundClickListener(this))
        completeListener()
        playPause()
        swipLeftRight()
    }


    /**
     * With playAudio false, only the play button is shown. With true, playback starts at once if
     * the content is already downloaded; otherwise only isPlay is set.
     */
    fun intializeNewsContent(newsListDetail: NewsList, playAudio: Boolean) {
        if (!playAudio) {
            binding.imgPlay.visibility = View.VISIBLE
        } else {
            if (isContentDownloaded) {
                viewModel?.progress?.value = "1"
                playSong()
            } else {
                isPlay = true
            }
        }
    }

    /**
     * Detaches prepared listeners before reset so an earlier prepare cannot start audio after the
     * switch. It rewinds the progress and zoom state, then runs loadOfflineDetail on GlobalScope,
     * which is not tied to this fragment's lifecycle.
     */
    fun reinitiateFragment() {
        if (audioPlayer != null) audioPlayer!!.setOnPreparedListener(null)
        if (audioPlayerDetail != null) audioPlayerDetail!!.setOnPreparedListener(null)
        if (audioPlayer != null) audioPlayer!!.reset()
        if (audioPlayerDetail != null) audioPlayerDetail!!.reset()
        progressValue = 0
        if (progressAnim != null) progressAnim!!.cancel()
        binding.progressBar.progress = progressValue
        if (animator != null) animator!!.cancel()
        animTime = 0
        imgPosition = 0
        GlobalScope.launch {
            this@NotificationHeroPageFragment.loadOfflineDetail()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        pause()
    }

    /**
     * Logs a bookmark content-view event, then copies every listed field into a fresh NewsList
     * that carries the given bookMark value. The copy is written through BookmarkTransaction. use
     * closes the Realm instance once the transaction ends. logger is set in onCreate, which must
     * have run first.
     */
    internal fun savedBookmark(newsList: NewsList, bookMark: Int) {
        val params = Bundle()
        params.putString("fb_content_type", "Bookmark")
        params.putString("fb_content", newsList.title)
        logger!!.logEvent("fb_mobile_content_view", params)
        val newsList1 = NewsList()
        newsList1.detail = newsList.detail
        newsList1.titleImage = newsList.titleImage
        newsList1.audioUrl = newsList.audioUrl
        newsList1.backgroundAudioUrl = newsList.backgroundAudioUrl
        newsList1.title = newsList.title
        newsList1.approvedBy = newsList.approvedBy
        newsList1.articleUrl = newsList.articleUrl
        newsList1.audioTime = newsList.audioTime
        newsList1.backgroundText = newsList.backgroundText
        newsList1.categoryId = newsList.categoryId
        newsList1.contentRank = newsList.contentRank
        newsList1.id = newsList.id
        newsList1.isSkip = newsList.isSkip
        newsList1.lang = newsList.lang
        newsList1.locationId = newsList.locationId
        newsList1.uploadedTimestamp = newsList.uploadedTimestamp
        newsList1.is_bookmarked = bookMark
        newsList1.select_category = newsList.select_category
        newsList1.source = newsList.source
        Realm.getInstance(NorneFenApplication.heropageNews!!)
            .use { it.executeTransaction(BookmarkTransaction(newsList1)) }
    }


    /**
     * The share text is the base share URL plus newsId, then the title with HTML stripped and
     * trimmed, then the share string and the download-link string, each on its own line.
     */
    internal fun shareNews(newsId: String, title: String) {
        viewModel?.progress?.value = "1"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            NewsConstant.SHARE_BASE_URL + newsId + " \n" + Html.fromHtml(title)
                .trim() + " \n" + requireActivity().resources.getString(R.string.tv_share) + "\n" + requireActivity().resources.getString(
                R.string.downloadlink
            )
        )
        sharingIntent.setType("text/plain")
        startActivity(Intent.createChooser(sharingIntent, "Share image via..."))
    }

    /**
     * Attaches completion and error handlers only when audioPlayerDetail exists.
     */
    private fun completeListener() {
        if (audioPlayerDetail != null) audioPlayerDetail!!.setOnCompletionListener(
            CompletionListener(this))

        if (audioPlayerDetail != null) {
            audioPlayerDetail!!.setOnErrorListener(ErrorListener(this))
        }
    }

    /**
     * pause always shows the play button, but this override then sets it from the view model's
     * isPlay, which pause does not change. For example, a true isPlay hides the button again.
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
        binding.imgPlay.setOnClickListener(PlayPauseClickListener(this))
    }


    /**
     * Before starting this page's players, it pauses any player the view model still holds from
     * another page, then stores this page's players there so the next page can pause them in turn.
     * Paused animators are resumed; others start from the beginning.
     */
    fun playSong() {
        isPlay = true
        viewModel?.isPlay?.value = isPlay
        binding.imgPlay.visibility = View.GONE
        if (audioPlayer != null) {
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
            viewModel?.audioPlayer?.value = audioPlayer
        }
        if (audioPlayerDetail != null) {
            isPreparedDetail = true
            viewModel?.isPreparedDetail?.value = isPreparedDetail
            try {
                if ((viewModel?.audioPlayerDetail?.value) != null && viewModel?.audioPlayerDetail?.value!!.isPlaying) {
                    viewModel?.audioPlayerDetail?.value!!.pause()
                }
            } catch (e: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            audioPlayerDetail!!.start()
            viewModel?.audioPlayerDetail?.value = audioPlayerDetail
        }
        if (animator != null) {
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
     * Checks for an activity because binding and the view model are touched. The prepared flags
     * are cleared before pausing so a prepare that completes later does not restart playback.
     * Animators are paused only while a player is actually playing.
     */
    internal fun pause() {
        if (activity != null) {
            binding.imgPlay.visibility = View.VISIBLE
            isPlay = false
            isPreparedAudio = false
            isPreparedDetail = false
            viewModel?.isPreparedAudio?.value = isPreparedAudio
            viewModel?.isPreparedDetail?.value = isPreparedDetail
            if (audioPlayer != null && audioPlayer!!.isPlaying) {
                if (animator != null)
                    animator!!.pause()
                isPreparedAudio = false
                isPreparedDetail = false
                audioPlayer!!.pause()
                if (audioPlayerDetail != null)
                    audioPlayerDetail!!.pause()
                // progressAnim exists only if simulateProgress has run, which needs a non-empty
                // audioTime.
                progressAnim?.pause()
            }
            if (audioPlayerDetail != null && audioPlayerDetail!!.isPlaying) {
                isPreparedDetail = false
                if (animator != null)
                    animator!!.pause()
                // The same applies: progressAnim may not have been created by
                // simulateProgress.
                progressAnim?.pause()
                if (audioPlayerDetail != null)
                    audioPlayerDetail!!.pause()
            }
        }
    }

    /**
     * All three areas take the same swipe gestures, so the user can swipe on the image, the bottom
     * bar or the text.
     */
    private fun swipLeftRight() {
        binding.imgHero.setOnTouchListener(SwipLeftRightListener1(this, requireActivity()))
        binding.bottomView.setOnTouchListener(SwipLeftRightListener2(this, requireActivity()))
        binding.tvHerotext.setOnTouchListener(SwipLeftRightListener3(this, requireActivity()))
    }

    private var audioFileUri: String? = null
    private var audioFileUriDetail: String? = null

    /**
     * The first slide is shown through play(0, ...) before audioFileUri is set. The main player is
     * created the first time and reset with the new track after that. The progress animator is
     * built only when audioTime is non-empty, and toInt throws on text that is not numeric. A
     * bookmark value of 1 shows the filled icon, 0 the outline icon, and null leaves the icon
     * unchanged.
     */
    fun startSong(newsList: NewsList, isContentDownloaded: Boolean) {
        if (!newsList.detail.isNullOrEmpty()) {
            play(0, newsList.detail, isContentDownloaded)
        }
        audioFileUri = newsList.audioUrl
        if (audioPlayer == null) initAudioPlayer() else countinueAudioPlayer(audioFileUri)
        binding.tvNumber.text = (count + 1).toString()
        viewModel?.batterycount?.value = count
        isWatched = true
        val time = newsList.audioTime

        if (time != null && !time.isEmpty()) {
            simulateProgress(time.toInt())
        }
        textUnderline(newsList.source, newsList.articleUrl)
        if (activity != null) {
            if (newsList.is_bookmarked !=null && newsList.is_bookmarked==1)
                binding.imgBookmark.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.ic_bookmark))
            else if (newsList.is_bookmarked !=null && newsList.is_bookmarked==0)
                binding.imgBookmark.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_unbookmark))
        }
        binding.tvNewsTitle.text = newsList.select_category
        if (activity != null) binding.tvDate.text = NewsUtils.dateParse(newsList.uploadedTimestamp, requireActivity())
        if (isContentDownloaded) playSong(
        ) else {
            pause()
        }
    }

    /**
     * Shows the "more info" label followed by the source in colored, underlined italic HTML, and
     * sets MoreInfoClickListener to handle taps.
     */
    private fun textUnderline(tempString: String?, url_string: String?) {
        if (activity != null)
        binding.tvMoreinfo.text = Html.fromHtml(
            requireActivity().resources.getString(R.string.more_info) + " " + "<font color='#18b1f6'><u><i>" + tempString + " </i></u></font>",
        )
        binding.tvMoreinfo.setOnClickListener(MoreInfoClickListener(this))
    }

    /**
     * priviewArray must be non-null and image_Position must be in range, or the first access
     * throws.
     */
    internal fun play(
        image_Position: Int,
        priviewArray: RealmList<NewsListDetail>?,
        playAudio: Boolean
    ) {
        showImage(
            priviewArray!![image_Position]?.audio_time, priviewArray[image_Position]?.text,
            priviewArray[image_Position]?.imageUrl, priviewArray[image_Position]?.audioUrl,
            priviewArray,
            image_Position, playAudio
        )

    }

    /**
     * Derives animTime from the slide's time; for example, "3" gives (3 + 2) * 1000 = 5000 ms, and
     * a null time throws. GIFs are loaded straight into imgHero so Glide animates them. Other
     * images are loaded as bitmaps with disk caching off into GlideImageTarget. On API 24 and
     * above, empty text hides the title block; on older versions visibility is left as it was.
     * Finally it reloads the narration player and records the slide index and list.
     */
    private fun showImage(
        time: String?,
        text: String?,
        image: String?,
        audio: String?,
        priviewArray: RealmList<NewsListDetail>,
        image_Position: Int,
        playAudio: Boolean
    ) {
        animTime = (time!!.toLong() + 2) * 1000
        zoomInZoomOutAnimation()
        if (activity != null && image != null) {
            if (image.contains(".gif")) {
                Glide.with(requireActivity()).load(image).into(binding.imgHero)
            } else {
                binding.imgHero.visibility = View.VISIBLE
                Glide.with(requireActivity()).asBitmap().load(image).diskCacheStrategy(
                    DiskCacheStrategy.NONE
                ).into(GlideImageTarget(this))
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val styledText = Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            if (activity != null) {
                val slideUp: Animation = AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
                binding.tvHerotext.startAnimation(slideUp)
            }
            binding.tvHerotext.setText(styledText.trim())
            val text = binding.tvHerotext.text
            if (text.isNullOrEmpty()) {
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
            val styledText = Html.fromHtml(text)
            val slideUp: Animation = AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(slideUp)
            binding.tvHerotext.setText(styledText.trim())

        }
        audioFileUriDetail = audio
        if (audioPlayerDetail == null) initDetailAudioPlayer() else countinueDetailAudioPlayer(audio)
        imgPosition = image_Position
        priviewData = priviewArray
    }

    /**
     * Animates from progressValue to 100 over (time + 3) seconds; for example, 60 gives 63000 ms.
     * It is not started here; playSong starts or resumes it.
     */
    private fun simulateProgress(time: Int) {
        progressAnim = ValueAnimator.ofInt(progressValue, 100).apply {
            addUpdateListener(ProgressUpdateListener(this@NotificationHeroPageFragment))
        }
        progressAnim!!.duration = (time.toLong() + 3) * 1000
    }

    /**
     * When audioFileUri is empty, the player is created without a data source, and a later
     * startSong goes through countinueAudioPlayer instead.
     */
    private fun initAudioPlayer() {
        try {
            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()
                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayer!!.setDataSource(audioFileUri!!)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * reset returns the MediaPlayer to its idle state, the only state in which setDataSource is
     * allowed. An empty audioUri keeps the previous track loaded.
     */
    private fun countinueAudioPlayer(audioUri: String?) {
        try {
            if (audioPlayer != null) {
                if (!audioUri.isNullOrEmpty()) {
                    audioPlayer!!.reset()
                    audioPlayer!!.setDataSource(audioUri)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Creates the narration player once, points it at audioFileUriDetail with voiceplayer as its
     * prepared listener, and attaches the completion and error handlers.
     */
    internal fun initDetailAudioPlayer() {
        try {
            if (audioPlayerDetail == null) {
                audioPlayerDetail = MediaPlayer()
                if (!audioFileUriDetail.isNullOrEmpty()) {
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
     * Catches all exceptions, not only IOException, so an IllegalStateException from the player is
     * logged as well.
     */
    internal fun countinueDetailAudioPlayer(audioUri: String?) {
        try {
            if (audioPlayerDetail != null) {
                if (!audioUri.isNullOrEmpty()) {
                    audioPlayerDetail!!.reset()
                    audioPlayerDetail!!.setDataSource(audioUri)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e);
        }
    }

    /**
     * Loads a fresh zoom animator for each slide with the current animTime and imgHero as its
     * target. playSong starts it.
     */
    private fun zoomInZoomOutAnimation() {
        if(activity==null)return
        animator = AnimatorInflater.loadAnimator(requireActivity(), R.animator.zoomin)
        animator!!.duration = animTime
        animator!!.setTarget(binding.imgHero)
    }

    /**
     * The super-admin row is visible only when the stored user type is "1". The contact line shows
     * the email, or the phone number when the email is empty. The avatar shows the first character
     * of the name, or of the app name when the name is empty.
     */
    internal fun profileDialog(context: Context) {
        val profileDialog = Dialog(context)
        profileDialog.setContentView(R.layout.navigationdrawer_dialog)
        profileDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        profileDialog.show()
        val imgClose = profileDialog.findViewById<ImageView>(R.id.img_close)
        val rlPrefrence = profileDialog.findViewById<RelativeLayout>(R.id.rl_prefrence)
        val rlLanguage = profileDialog.findViewById<RelativeLayout>(R.id.rl_language)
        val rLocation = profileDialog.findViewById<RelativeLayout>(R.id.rl_location)
        val rlContentType = profileDialog.findViewById<RelativeLayout>(R.id.rl_contentType)
        val rlMembership = profileDialog.findViewById<RelativeLayout>(R.id.rl_membership)
        val rlFeedback = profileDialog.findViewById<RelativeLayout>(R.id.rl_feedback)
        val rlPrivacyPolicy = profileDialog.findViewById<RelativeLayout>(R.id.rl_privacyPolicy)
        val rlAboutus = profileDialog.findViewById<RelativeLayout>(R.id.rl_aboutus)
        val rlLogout = profileDialog.findViewById<RelativeLayout>(R.id.rl_logout)
        val rlAdvertise = profileDialog.findViewById<RelativeLayout>(R.id.rl_advertisewithus)
        val rlWorkWithUs = profileDialog.findViewById<RelativeLayout>(R.id.rl_workwithus)
        val rlSuperAdmin = profileDialog.findViewById<RelativeLayout>(R.id.rl_superAdmin)
        val clProfile = profileDialog.findViewById<ConstraintLayout>(R.id.cl_profile)
        val tvName = profileDialog.findViewById<TextView>(R.id.tv_name)
        val tvname_logo = profileDialog.findViewById<TextView>(R.id.name_circle)
        val tvEmail = profileDialog.findViewById<TextView>(R.id.tv_email)
        if (activity != null) {
            if (NewsUtils.getUserType(requireActivity()) == "1")
                rlSuperAdmin.visibility = View.VISIBLE
            else rlSuperAdmin.visibility = View.GONE
        }
        if (viewModel?.userResponse?.value != null && viewModel?.userResponse?.value?.result != null && !viewModel?.userResponse?.value?.result.isNullOrEmpty()) {
            tvName.text = viewModel?.userResponse?.value?.result!![0].name
            if (!viewModel?.userResponse?.value?.result!![0].email.isNullOrEmpty()) tvEmail.text =
                viewModel?.userResponse?.value?.result!![0].email else if (!viewModel?.userResponse?.value?.result!![0].phoneNo.isNullOrEmpty()) tvEmail.text =
                viewModel?.userResponse?.value?.result!![0].phoneNo
            tvname_logo.text =  if (!viewModel?.userResponse?.value?.result!![0].name.isNullOrEmpty()) viewModel?.userResponse?.value?.result!![0].name!![0].toString() else activity?.resources?.getString(
                R.string.app_name
            )!![0].toString()
        }
        imgClose.setOnClickListener(ProfileCloseListener(profileDialog))

        rlPrefrence.setOnClickListener(PreferenceClickListener(this, profileDialog))

        rlLanguage.setOnClickListener(LanguageClickListener(this, profileDialog))

        rLocation.setOnClickListener(LocationClickListener(this, profileDialog))
        rlContentType.setOnClickListener(ContentTypeClickListener(this, profileDialog))
        rlMembership.setOnClickListener(MembershipClickListener(context, profileDialog))
        rlFeedback.setOnClickListener(FeedbackClickListener(this, profileDialog))

        rlPrivacyPolicy.setOnClickListener(PrivacyClickListener(this, profileDialog))

        rlAboutus.setOnClickListener(AboutClickListener(this, profileDialog))

        clProfile.setOnClickListener(ProfileCardClickListener(this, profileDialog))

        rlWorkWithUs.setOnClickListener(WorkWithUsClickListener(this, profileDialog))
        rlAdvertise.setOnClickListener(AdvertiseClickListener(this, profileDialog))
        rlLogout.setOnClickListener(LogoutClickListener(this, profileDialog))
        rlSuperAdmin.setOnClickListener(SuperAdminClickListener(this,profileDialog))

    }

    /**
     * The user response is cast to Serializable for the extra, so a value of any other type throws
     * ClassCastException.
     */
    internal fun setFragment(from: String) {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", from)
        intent.putExtra("userdetail", viewModel?.userResponse?.value as Serializable?)
        startActivity(intent)
        requireActivity().let { NewsUtils.transitionActivityStart(it) }
    }

    fun update() {
        viewModel?.getUserDetail()
    }

    /**
     * Stops audioPlayer only while it is playing, then releases both players and clears the
     * fields. It also turns off call tracking, unregisters the receiver and the connectivity
     * listener, and dismisses the internet dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (audioPlayer != null) {
            if (audioPlayer!!.isPlaying) audioPlayer!!.stop()
            audioPlayer!!.release()
            audioPlayer = null
        }
        if (audioPlayerDetail != null) {
            audioPlayerDetail!!.release()
            audioPlayerDetail = null
        }
        try {
            (activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_NONE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (activity != null) requireActivity().unregisterReceiver(broadCastReceiver)
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        if (internetDialog != null) internetDialog!!.dismiss()
    }

    /**
     * Once this field is set, a new disconnection shows no second dialog while the field still
     * holds a dialog.
     */
    internal var internetDialog: Dialog? = null
    /**
     * The dialog cannot be cancelled by back or by an outside tap, so it closes only through its
     * offline or retry actions.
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
            val btnOffline = internetDialog!!.findViewById<Button>(R.id.btn_offline)
            val tvRetry = internetDialog!!.findViewById<TextView>(R.id.tv_retry)
            internetDialog!!.show()
            btnOffline.setOnClickListener(OfflineClickListener(this))
            tvRetry.setOnClickListener(RetryClickListener(this))
        }
    }

    var ischeckedInternet = false
    /**
     * A disconnection marks playback as stopped in the view model, pauses audio and shows the
     * dialog. Reconnection only records the flag.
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
     * The cleanup service for downloaded news is queued on every resume. The connectivity listener
     * added here is removed in onStop, and mDroidNet is set only if onCreate had an activity.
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

    override fun onStop() {
        super.onStop()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named by the current time into the app's external
     * cache directory. It returns a FileProvider URI whose authority is the package name plus
     * ".provider". An IOException is only printed, and the URI is still returned.
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap): Uri {
        val dir = requireActivity().applicationContext.externalCacheDir

        val file = File(dir, System.currentTimeMillis().toString() + ".jpg");
        try {
            val stream: OutputStream = FileOutputStream(file)

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

            stream.flush()

            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val savedImageURI = FileProvider.getUriForFile(
            requireActivity(), requireActivity().applicationContext
                .packageName + ".provider", file
        )
        return savedImageURI
    }


    /**
     * Each media field follows the same order. An http URL for which NewsUtils.checkData is true
     * is downloaded on the Default dispatcher. Otherwise an existing local path is used, and if
     * there is none the original value is kept. An empty field stays ""; for example, a null
     * audioUrl is stored as "". The rebuilt item is saved through OfflineTransaction and returned.
     */
    internal suspend fun getOfflineData(newsList: NewsList): NewsList? {
        var audioUri:String?=""
        var imgUri:String?=""
        var backGroundUri:String?=""
        if (!newsList.audioUrl.isNullOrEmpty()) {
            if (newsList.audioUrl!!.contains("http") && NewsUtils.checkData(
                    newsList.audioUrl,
                    activity
                )
            ) {
                withContext(Dispatchers.Default) {
                    audioUri = offlineAudioUrl(newsList)
                }
            } else if (!NewsUtils.getPathOflineFile(newsList.audioUrl, activity)
                    .isNullOrEmpty()
            ) audioUri =
                NewsUtils.getPathOflineFile(newsList.audioUrl, activity) else  audioUri = if (newsList.audioUrl.isNullOrEmpty()) "" else newsList.audioUrl
        }

        if (!newsList.titleImage.isNullOrEmpty()) {
            if (newsList.titleImage!!.contains("http") && NewsUtils.checkData(
                    newsList.titleImage, activity
                )
            ) {
                withContext(Dispatchers.Default) {
                    imgUri = offlineTitleImage(newsList)
                }
            } else {
                if (NewsUtils.getPathOflineFile(newsList.titleImage, activity).isNullOrEmpty()) {
                    imgUri =
                        if (newsList.titleImage.isNullOrEmpty()) "" else newsList.titleImage
                } else {
                    imgUri =
                        NewsUtils.getPathOflineFile(newsList.titleImage, activity)
                }
            }
        }



        if (!newsList.backgroundAudioUrl.isNullOrEmpty()) {
            if (newsList.backgroundAudioUrl!!.contains("http") && NewsUtils.checkData(
                    newsList.backgroundAudioUrl,
                    activity
                )
            ) {
                withContext(Dispatchers.Default) {
                    backGroundUri = offlineBackgroundAudio(newsList)
                }
            } else {
                if (NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl, activity).isNullOrEmpty()) {
                    backGroundUri =
                        if (newsList.backgroundAudioUrl.isNullOrEmpty()) "" else newsList.backgroundAudioUrl
                } else {
                    backGroundUri =
                        NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl, activity)
                }
            }
        }

        // Builds new detail rows with the same resolution rules, so the item keeps its slide
        // order.
        val realmList = RealmList<NewsListDetail>()
        if (newsList.detail != null && newsList.detail!!.size > 0) {
            for (detail in newsList.detail!!) {
                var audioUriDetails:String?=null
                var imgUriDetails:String?=null
                if (!detail.audioUrl.isNullOrEmpty() && detail.audioUrl!!.contains("http") && NewsUtils.checkData(
                        detail.audioUrl,
                        activity
                    )
                ) {
                    withContext(Dispatchers.Default) {
                        audioUriDetails = offlineDetailAudio(detail)
                    }
                } else if (!detail.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(detail.audioUrl, activity)
                        .isNullOrEmpty()
                ) {
                    audioUriDetails =
                        NewsUtils.getPathOflineFile(detail.audioUrl, activity)
                } else {
                    audioUriDetails = if (detail.audioUrl.isNullOrEmpty()) "" else detail.audioUrl
                }


                if (!detail.imageUrl.isNullOrEmpty() && detail.imageUrl!!.contains("http") && NewsUtils.checkData(
                        detail.imageUrl,
                        activity
                    )
                ) {
                    withContext(Dispatchers.Default) {
                        imgUriDetails = offlineDetailImage(detail)
                    }
                } else if (!detail.imageUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(detail.imageUrl, activity)
                        .isNullOrEmpty()
                ) {
                    imgUriDetails = NewsUtils.getPathOflineFile(detail.imageUrl, activity)
                } else {
                    imgUriDetails =
                        if (detail.imageUrl.isNullOrEmpty()) "" else detail.imageUrl
                }
                val detail1 = NewsListDetail()
                // "Something went wrong" is the string DownloadFile returns on failure; in that
                // case the original remote URL is kept.
                if (audioUriDetails == "Something went wrong")
                    detail1.audioUrl = detail.audioUrl else detail1.audioUrl = audioUriDetails
                if (imgUriDetails == "Something went wrong")
                    detail1.imageUrl = detail.imageUrl else detail1.imageUrl = imgUriDetails
                detail1.audio_time = detail.audio_time
                detail1.contentId = detail.contentId
                detail1.id = detail.id
                detail1.text = detail.text
                realmList.add(detail1)
            }
        }
        val newsList1 = NewsList()
        newsList1.detail = realmList
        if (imgUri == "Something went wrong")
            newsList1.titleImage = newsList.titleImage else newsList1.titleImage = imgUri

        if (audioUri == "Something went wrong")
            newsList1.audioUrl = newsList.audioUrl else newsList1.audioUrl = audioUri
        if (backGroundUri == "Something went wrong")
            newsList1.backgroundAudioUrl = newsList.backgroundAudioUrl else newsList1.backgroundAudioUrl = backGroundUri
        newsList1.title = newsList.title
        newsList1.approvedBy = newsList.approvedBy
        newsList1.articleUrl = newsList.articleUrl
        newsList1.audioTime = newsList.audioTime
        newsList1.backgroundText = newsList.backgroundText
        newsList1.categoryId = newsList.categoryId
        newsList1.contentRank = newsList.contentRank
        newsList1.id = newsList.id
        newsList1.isSkip = newsList.isSkip
        newsList1.lang = newsList.lang
        newsList1.locationId = newsList.locationId
        newsList1.uploadedTimestamp = newsList.uploadedTimestamp
        newsList1.is_bookmarked = newsList.is_bookmarked
        newsList1.select_category = newsList.select_category
        newsList1.source = newsList.source
        Realm.getInstance(NorneFenApplication.heropageNews!!)
            .use { it.executeTransaction(OfflineTransaction(newsList1)) }
        return newsList1
    }

    /**
     * AsyncTask.get blocks the calling thread until doInBackground finishes. The result is the
     * local file path, or the failure string.
     */
    internal suspend fun downloadAudio(audioUrl:String?):String {
        val data = DownloadFile().execute(audioUrl)
        return if (data.get() != null)
            data.get() else audioUrl!!
    }

    /**
     * Each task downloads one URL into the app's private files directory and returns its absolute
     * path.
     */
    private inner class DownloadFile : AsyncTask<String, String, String>() {
        private var fileName: String? = null
        private val folder: String? = null
        override fun onProgressUpdate(vararg progress: String) {
        }

        override fun onPostExecute(message: String) {
        }

        override fun doInBackground(vararg f_url: String): String {
            return try {
                // Only the first argument is used.
                val url = URL(f_url[0])
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.connect()
                val lengthOfFile = connection.contentLength
                val input: InputStream = BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192)
                input.use {
                    val timestamp = System.currentTimeMillis()
                    // The file name is the text after the last '/', so a URL ending in
                    // /media/clip.mp3 is saved as clip.mp3 and replaces any earlier file of that
                    // name.
                    fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)
                    val output: FileOutputStream? =
                        activity?.applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)
                    output.use {
                        val data = ByteArray(1024)
                        var count: Int
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while (input.read(data).also { count = it } != -1) {
                            output!!.write(data, 0, count)
                        }
                    }
                }


                val uri = File(
                    activity?.applicationContext?.filesDir, fileName!!
                )
                uri.absolutePath
            } catch (e: Exception) {
                "Something went wrong"
            }
        }
    }

    /**
     * The dialog cannot be cancelled; "yes" runs LogoutYesListener for this fragment, and "no"
     * runs LogoutNoListener.
     */
    internal fun logoutAlertDialog(context: Context) {
        val builder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(context.resources.getString(R.string.tv_logout))
        builder.setCancelable(false)
        builder.setPositiveButton(context.resources.getString(R.string.tv_yes), LogoutYesListener(this))
            .setNegativeButton(context.resources.getString(R.string.tv_no), LogoutNoListener())
        val dialog = builder.create()
        dialog.show()
    }

}
