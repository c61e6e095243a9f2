/*
 * Plays through a list of news items held in audio_Array, indexed by count, using four media
 * players: one main track per item, one voice track per detail slide, and a background track plus
 * a voice-over in the bottom sheet. Each player is prepared asynchronously. A pair of flags
 * decides when it starts: isReadyX is set once preparing finishes, and isPreparedX is set once the
 * user asks to play, so whichever happens second starts playback. A progress animator and a zoom
 * animator run alongside the audio and are started, paused and resumed together with it.
 * Connectivity changes, call state and a time broadcast are wired to the activity across its
 * lifecycle callbacks. getOfflineData downloads an item's remote media into app-private storage
 * and writes a rebuilt item back into audio_Array[count].
 */
package com.nornefen.ui.activities

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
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
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.R
import com.nornefen.databinding.ActivityBookmarkBinding
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.service.GalleryPageService
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.ActivityBookMarkVM
import io.realm.RealmList
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements MediaPlayer.OnPreparedListener for audioPlayer only and DroidListener for
 * connectivity changes. The helper listener and coroutine classes are each built with this
 * activity, so they share its public and internal state.
 */
class BookMarkActivity : BaseActivity(), MediaPlayer.OnPreparedListener, DroidListener {
    /**
     * Index of the slide currently shown from priviewData, recorded by showImage.
     */
    var imgPosition = 0
    /**
     * Progress bar value from 0 to 100. simulateProgress animates from this value to 100, so next,
     * previous and swipe reset it to 0 before a new item starts.
     */
    var progressValue = 0
    /**
     * Main track of the current item. It is created once by initAudioPlayer and later reused
     * through reset in countinueAudioPlayer.
     */
    var audioPlayer: MediaPlayer? = null
    /**
     * Per-slide voice player, whose prepared callback is voiceplayer rather than this activity.
     */
    var audioPlayerDetail: MediaPlayer? = null
    /**
     * Bottom-sheet background track, paired with audioVoiceOverBottom below. Both are created
     * together on the first setDataOnBottomSheet call.
     */
    var audioPlayerBottom: MediaPlayer? = null
    var audioVoiceOverBottom: MediaPlayer? = null
    /**
     * Set when the user has asked for playback. onPrepared only starts audioPlayer while this is
     * true.
     */
    var isPreparedAudio = false
    /**
     * Detail list of the item last passed to showImage.
     */
    var priviewData: RealmList<NewsListDetail>? = null
    var isPreparedDetail = false
    /**
     * Cleared by pause for both bottom-sheet players.
     */
    internal var isPreparedBackground = false
    /**
     * True once audioPlayer has finished preparing its current source. It is cleared before every
     * reset, so playSong never starts a player that is still preparing.
     */
    private var isReadyAudio = false
    /**
     * Cleared whenever audioPlayerDetail is reset in this class, so playSong holds off starting it
     * until it is ready again.
     */
    internal var isReadyDetail = false
    /**
     * Items being played. count indexes into it, nextSong is bounded by its size, and
     * getOfflineData replaces its entry at count.
     */
    lateinit var audio_Array: MutableList<NewsList>
    lateinit var viewModel: ActivityBookMarkVM
    /**
     * Data sources most recently handed to the four players. Each one is read by the matching init
     * or continue method.
     */
    private var audioFileUri: String? = null
    private var audioFileUriDetail: String? = null
    private var audioFileUriBottom: String? = null
    private var voiceOverFileUriBottom: String? = null
    lateinit var binding:
            ActivityBookmarkBinding

    /**
     * Index of the current item in audio_Array. It starts from the "position" extra and is shown
     * 1-based in tvNumber.
     */
    var count = 0
    /**
     * Zoom animation length in milliseconds, computed in showImage and cleared to 0 when changing
     * item.
     */
    var animTime: Long = 0

    /**
     * Forwarded to GalleryPageService as the "isday" extra, together with isBookmark and isWatch.
     */
    var isDay: String? = null
    var isPlay = false
    /**
     * Progress-bar animator built by simulateProgress. It is only started or resumed from
     * playSong.
     */
    var progressAnim: ValueAnimator? = null
    /**
     * Zoom animator on imgHero, built by zoomInZoomOutAnimation and started or resumed from
     * playSong.
     */
    var animator: Animator? = null
    private var isSwipe = false
    /**
     * Behavior of the bottom sheet clBottom, assigned in onCreate before bottomtoup dereferences
     * it.
     */
    var bottomSheetBehavior:
            BottomSheetBehavior<*>? = null
    var isBookmark = false
    var isWatch = false
    var isNext = false
    var isPrevious = false
    var isMute = false

    private var mDroidNet: DroidNet? = null
    /**
     * onInternetConnectivityChanged only builds a new dialog while this is null.
     */
    var internetDialog: Dialog? = null
    /**
     * Last connectivity state reported by DroidNet.
     */
    var ischeckedInternet = false
    /**
     * Prepared listener for audioPlayerDetail, used by both the create path and the reset path.
     */
    private val voiceplayer =
        VoicePlayerListener(this)

    /**
     * Prepared listeners for the bottom-sheet background track and the voice-over player
     * respectively.
     */
    private val backgroundVoice =
        BackgroundVoiceListener(this)

    private val backgroundVoiceOver =
        BackgroundVoiceOverListener(this)

    /**
     * Registered for the "timeShowDialog" action in onResume and unregistered in onPause, so it
     * only receives broadcasts while the activity is in the foreground.
     */
    private val timeBroadCastReceiver =
        TimeBroadCastReceiver(this)

    /**
     * Listens for call-state changes from onCreate until onDestroy switches it to LISTEN_NONE.
     */
    private val phoneStateListener =
        CallStateListener(this)

    /**
     * Second half of the handshake with playSong. If play was pressed before preparing finished,
     * isPreparedAudio is already true and the track starts here. Otherwise it only records
     * readiness and waits for playSong.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        isReadyAudio = true
        if (mp != null) {
            if (isPreparedAudio) {
                mp.start()
            }
        }
    }

    /**
     * Order matters here: binding must exist before the bottom sheet and click listeners are
     * wired, and the extras must be read before the service intent copies the flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookmark)
        viewModel = ViewModelProviders.of(this).get(ActivityBookMarkVM::class.java)
        // DroidNet must be initialised before getInstance is called.
        DroidNet.init(this)
        mDroidNet = DroidNet.getInstance()
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager.listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_CALL_STATE
        )
        // Must run before bottomtoup, which dereferences bottomSheetBehavior with !!.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomdata.clBottom)
        bottomtoup()
        NewsUtils.fullScreen(this)
        // Without extras, count stays 0, the boolean flags stay false and isDay stays null. Those
        // defaults are what get forwarded to the service.
        val bundle = intent.extras
        if (bundle != null) {
            count = bundle.getInt("position")
            isBookmark = bundle.getBoolean("isbookmark")
            isDay = bundle.getString("isday")
            isWatch = bundle.getBoolean("iswatched")
        }
        // The saved locale is applied only when the application exposes a locale manager.
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(this)
        }

        // Hands the bookmark, day and watched flags to GalleryPageService as queued work.
        val bookmarkServiceIntent = Intent(this@BookMarkActivity, GalleryPageService::class.java)
        bookmarkServiceIntent.putExtra("isbookmark", isBookmark)
        bookmarkServiceIntent.putExtra("isday", isDay)
        bookmarkServiceIntent.putExtra("iswatched", isWatch)
        GalleryPageService.enqueueWork(
            this@BookMarkActivity,
            bookmarkServiceIntent
        )

        // Progress is set to "0" before the coroutine starts and before the observer is attached,
        // so the observer's first value is "0".
        viewModel!!.progress.value = "0"
        // Launched in GlobalScope with a reference to this activity, so the scope is not tied to
        // the activity's lifecycle.
        GlobalScope.launch {
            OnCreateCoroutine(this@BookMarkActivity).invokeSuspend()

        }
        // OnCreateObserver receives every value posted to progress, including the "0" and "1"
        // values set in this class.
        viewModel!!.progress.observe(this, OnCreateObserver(this))


        // click listener
        binding!!.ffDrawer.setOnClickListener(CloseClickListener(this))
        binding!!.ll.imgHintbackground.setOnClickListener(ExpandClickListener(this))
        binding!!.bottomdata.imgUp.setOnClickListener(CollapseClickListener(this))
        binding!!.imgShare.setOnClickListener(ShareClickListener(this))

        // The ?. calls inside do nothing while audioPlayerDetail is still null.
        // initDetailAudioPlayer calls completeListener again once it creates the player.
        completeListener()
        playPause()
        swipLeftRight()
        audioMuteUnMute()
    }

    /**
     * Sets progress to "1" for the observer, then shares SHARE_BASE_URL plus id, the tag-stripped
     * and trimmed title, the share text and the download link, each followed by " \n" or "\n". For
     * example, id "42" yields the base URL ending in "42" on the first line.
     */
    internal fun shareNews(id: String?, title: String?) {
        viewModel!!.progress.setValue("1")

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, NewsConstant.SHARE_BASE_URL + id
                    + " \n" + Html.fromHtml(title).trim() + " \n" + resources.getString(
                R.string.tv_share
            ) + "\n" + resources.getString(R.string.downloadlink)
        )
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, "Share image via..."))
    }

    /**
     * Attaches completion and error handling to the detail player. Nothing is attached while that
     * player is null.
     */
    private fun completeListener() {
        audioPlayerDetail?.setOnCompletionListener(CompletionListener(this))
        audioPlayerDetail?.setOnErrorListener(ErrorListener(this))
    }

    /**
     * Returns to the first item and clears progress, stopping both animators and the main and
     * detail players. It does not load that item.
     */
    private fun swipRefresh() {
        isSwipe = true
        progressValue = 0
        binding!!.progressBar.progress = progressValue
        count = 0
        progressAnim?.cancel()
        animator?.cancel()
        audioPlayer?.pause()
        audioPlayerDetail?.pause()

    }

    /**
     * The receiver must be unregistered here because onResume registers it again. Everything is
     * then paused.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(timeBroadCastReceiver)
        pause()
    }

    private fun playPause() {
        binding!!.ll.imgPlay.setOnClickListener(PlayClickListener(this))
        binding!!.ll.imgPause.setOnClickListener(PauseClickListener(this))
        binding!!.ll.imgbackward.setOnClickListener(PreviousClickListener(this))
        binding!!.ll.imgforward.setOnClickListener(ForwardClick(this))

    }

    /**
     * Acts only when there is an earlier item. Example: with count 1 it moves to 0 and dims the
     * backward button to 0.5. The prepared listeners are cleared and the players reset so the old
     * sources cannot start. The ready flags and timings are cleared, and NextSongCoroutine then
     * loads the new current item.
     */
    internal fun previousSong() {
        if (count > 0) {
            count--
            if (count == 0) {
                binding!!.ll.imgbackward.alpha = 0.5f
            }

            audioPlayer?.setOnPreparedListener(null)
            audioPlayerDetail?.setOnPreparedListener(null)

            audioPlayer?.reset()
            audioPlayerDetail?.reset()
            isReadyAudio = false
            isReadyDetail = false

            progressValue = 0
            binding!!.ll.imgforward.alpha = 1f
            progressAnim?.cancel()
            binding!!.progressBar.progress = progressValue
            animator?.cancel()
            animTime = 0

            viewModel!!.progress.setValue("0")
            GlobalScope.launch {
                NextSongCoroutine(this@BookMarkActivity).invokeSuspend()
            }
        }
    }

    /**
     * Swipe handling is attached as a touch listener on the hero image and receives this activity
     * twice.
     */
    private fun swipLeftRight() {

        binding!!.imgHero.setOnTouchListener(
            SwipeListener(this, this)
        )

    }


    private fun audioMuteUnMute() {
        binding!!.ll.imgAudio.setOnClickListener(AudioMuteListener(this))
    }

    /**
     * Mirror of previousSong. Example: with 5 items and count 3, count becomes 4, the forward
     * button dims to 0.5, the backward button is restored to full opacity and the players are
     * reset before NextSongCoroutine runs.
     */
    internal fun nextSong() {
        if (count < audio_Array.size - 1) {
            count++
            if (count == audio_Array.size - 1) {
                binding!!.ll.imgforward.alpha = 0.5f
            }

            audioPlayer?.setOnPreparedListener(null)
            audioPlayerDetail?.setOnPreparedListener(null)

            audioPlayer?.reset()
            audioPlayerDetail?.reset()
            isReadyAudio = false
            isReadyDetail = false

            binding!!.ll.imgbackward.alpha = 1f
            progressValue = 0
            progressAnim?.cancel()
            binding!!.progressBar.progress = progressValue
            animator?.cancel()
            animTime = 0

            viewModel!!.progress.setValue("0")
            GlobalScope.launch {

                NextSongCoroutine(this@BookMarkActivity).invokeSuspend()
            }
        }
    }

    /**
     * newsData must be non-null because of !!. The first detail slide is shown only when details
     * exist. The main player is then created or re-pointed at the item's audioUrl, the number is
     * shown 1-based, and the progress animator is built only when audioTime is present.
     */
    internal fun startSong(newsData: NewsList?, isFirstPlay: Boolean) {

        if (!newsData!!.detail.isNullOrEmpty()) {
            play(0, newsData.detail, isFirstPlay)
        }
        audioFileUri = newsData.audioUrl
        if (audioPlayer == null) {
            initAudioPlayer()
        } else {
            countinueAudioPlayer(audioFileUri)
        }

        binding!!.tvNewsTitle.text =
            NewsUtils.capitalizeSingle(newsData.select_category)
        binding!!.tvNumber.text = (count + 1).toString()
        // audioTime must parse as an Int, otherwise toInt throws NumberFormatException.
        if (!newsData.audioTime.isNullOrEmpty()) {
            simulateProgress(newsData.audioTime!!.toInt())
        }
        textUnderline(newsData.source, newsData.articleUrl)
        // Overwrites the plain title set above with an underlined, bold HTML version.
        binding!!.tvNewsTitle.text =
            Html.fromHtml("<u><b>" + NewsUtils.capitalizeSingle(newsData.select_category) + "</b></u>")
    }

    /**
     * Shows the source as blue, underlined italic text. MoreInfoClick receives both the source and
     * the article URL.
     */
    fun textUnderline(
        tempString: String?,
        url_string: String?
    ) {
        binding!!.tvMoreinfo.text =
            Html.fromHtml("More Info  : <font color='#18b1f6'><u><i>$tempString </i></u></font>")
        binding!!.tvMoreinfo.setOnClickListener(MoreInfoClick(this, tempString, url_string))
    }

    /**
     * image_Position must be a valid index into priviewArray, and the list itself must be non-null
     * because of !!.
     */
    fun play(image_Position: Int, priviewArray: RealmList<NewsListDetail>?, isFirstPlay: Boolean) {
        showImage(
            priviewArray!![image_Position]?.audio_time,
            priviewArray[image_Position]?.text,
            priviewArray[image_Position]?.imageUrl,
            priviewArray[image_Position]?.audioUrl,
            priviewArray,
            image_Position,
            isFirstPlay
        )
    }

    /**
     * Shows one slide and points the detail player at its audio. audio_time must be non-null and
     * numeric. Example: "5" gives animTime = (5 + 2) * 1000 = 7000 ms for the zoom.
     */
    private fun showImage(
        audio_time: String?,
        text: String?,
        imageUrl: String?,
        audioUrl: String?,
        priviewArray: RealmList<NewsListDetail>?,
        image_Position: Int,
        isFirstPlay: Boolean
    ) {
        animTime = (audio_time!!.toLong() + 2) * 1000
        // Loads the bitmap without disk caching and sets it on imgHero once ready. Clearing the
        // load leaves the current image as it is.
        Glide.with(this)
            .asBitmap().load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding!!.imgHero.setImageBitmap(resource)
                }

                override fun onLoadCleared(
                    placeholder: Drawable?
                ) {
                }
            })
        // From API 24 the text is parsed with CSS colours; older versions use the single-argument
        // fromHtml. Both branches animate the text in with tranlte_up and trim the parsed text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val result: Spanned =
                Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            val textInBut =
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.tranlte_up
                )
            binding!!.tvHerotext.startAnimation(textInBut)
            binding!!.tvHerotext
                .text = result.trim()
        } else {
            val result: Spanned = Html.fromHtml(text)

            val textInBut =
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.tranlte_up
                )
            binding!!.tvHerotext.startAnimation(textInBut)
            binding!!.tvHerotext
                .text = result.trim()
        }

        // The first slide creates the detail player, and later slides reset and re-prepare it with
        // the new URL.
        audioFileUriDetail = audioUrl
        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else {
            countinueDetailAudioPlayer(audioFileUriDetail)
        }

        // Built after animTime is set so it gets this slide's duration. It is not started here;
        // playSong starts it.
        zoomInZoomOutAnimation()
        imgPosition = image_Position
        priviewData = priviewArray

    }

    /**
     * Animates progressValue from its current value to 100 over (audio_time + 3) seconds. Example:
     * 10 gives 13000 ms. It is not started here; playSong starts or resumes it.
     */
    private fun simulateProgress(audio_time: Int) {
        progressAnim =
            ValueAnimator.ofInt(progressValue, 100)
        progressAnim!!.addUpdateListener(AnimatorUpdateListener { animation ->
            progressValue = animation.animatedValue as Int
            binding!!.progressBar.progress = progressValue
        })
        progressAnim!!.duration = (audio_time.toLong() + 3) * 1000
    }

    /**
     * Creates audioPlayer only once. With an empty URL the player exists but is never prepared, so
     * isReadyAudio stays false. Only IOException is caught and logged; other exceptions from
     * setDataSource propagate.
     */
    private fun initAudioPlayer() {
        try {
            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()
                audioPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayer!!.setDataSource(audioFileUri)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * MediaPlayer only accepts a new data source from its idle state, hence reset before
     * setDataSource. isReadyAudio is cleared first so playSong cannot start the player
     * mid-prepare. An empty URL leaves the previous source in place.
     */
    private fun countinueAudioPlayer(audioFileUri: String?) {
        try {
            if (audioPlayer != null) {
                audioPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audioFileUri.isNullOrEmpty()) {
                    isReadyAudio = false
                    audioPlayer!!.reset()
                    audioPlayer!!.setDataSource(audioFileUri)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * Same creation pattern as initAudioPlayer, using voiceplayer as the prepared listener.
     * Completion and error listeners are attached once the player exists, even when no URL is set.
     */
    internal fun initDetailAudioPlayer() {
        try {
            if (audioPlayerDetail == null) {
                audioPlayerDetail = MediaPlayer()
                audioPlayerDetail!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audioFileUriDetail.isNullOrEmpty()) {
                    audioPlayerDetail!!.setDataSource(audioFileUriDetail)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
                completeListener()
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * Resets and re-prepares the detail player with a new slide URL, clearing isReadyDetail first.
     * An empty URL leaves the player unchanged.
     */
    internal fun countinueDetailAudioPlayer(audioFileUri: String?) {
        try {
            if (audioPlayerDetail != null) {
                audioPlayerDetail!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audioFileUri.isNullOrEmpty()) {
                    isReadyDetail = false
                    audioPlayerDetail!!.reset()
                    audioPlayerDetail!!.setDataSource(audioFileUri)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * Records that playback is wanted, then starts whichever of the main and detail players are
     * already prepared. The others start from their prepared callbacks. Paused animators are
     * resumed, and animators that have not yet run are started. The play/pause overlay fades out.
     */
    fun playSong() {
        isPlay = true
        if (audioPlayer != null) {
            isPreparedAudio = true
            if (isReadyAudio) audioPlayer!!.start()
        }
        if (audioPlayerDetail != null) {
            isPreparedDetail = true
            if (isReadyDetail) audioPlayerDetail!!.start()
        }
        binding!!.ll.imgPlay.visibility = View.GONE
        binding!!.ll.imgPause.visibility = View.VISIBLE
        val textIn = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        binding!!.ll.clPlaypause.startAnimation(textIn)
        binding!!.ll.clPlaypause.visibility = View.GONE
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
     * Inflates the zoom animator for imgHero with the current animTime. It replaces any previous
     * animator without cancelling it.
     */
    private fun zoomInZoomOutAnimation() {
        animator = AnimatorInflater.loadAnimator(this, R.animator.zoomin)
        animator!!.duration = animTime
        animator!!.setTarget(binding!!.imgHero)
    }

    /**
     * The wanted-playback flags are cleared first so a prepare that finishes later cannot start
     * audio. Each player is paused only while it is playing, and the animators are paused only
     * when the main or detail player was playing. The bottom sheet's icons switch back to play
     * when its pause icon was showing.
     */
    internal fun pause() {
        isPreparedAudio = false
        isPreparedDetail = false
        val textIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_playpause)
        binding!!.ll.clPlaypause.startAnimation(textIn)
        binding!!.ll.clPlaypause.visibility = View.VISIBLE
        isPlay = false
        binding!!.ll.imgPlay.visibility = View.VISIBLE
        binding!!.ll.imgPause.visibility = View.GONE
        if (audioPlayer != null) {
            if (audioPlayer!!.isPlaying) {
                if (animator != null) animator!!.pause()
                isPreparedAudio = false
                isPreparedDetail = false
                audioPlayer!!.pause()
                audioPlayerDetail?.pause()
                if (progressAnim != null) progressAnim!!.pause()
            }
        }
        if (audioPlayerDetail != null) {
            if (audioPlayerDetail!!.isPlaying) {
                isPreparedDetail = false
                if (animator != null) animator!!.pause()
                if (progressAnim != null) progressAnim!!.pause()
                audioPlayerDetail!!.pause()
            }
        }
        if (audioPlayerBottom != null) {
            isPreparedBackground = false
            if (audioPlayerBottom!!.isPlaying) {
                audioPlayerBottom!!.pause()
            }
        }
        if (audioVoiceOverBottom != null) {
            isPreparedBackground = false
            if (audioVoiceOverBottom!!.isPlaying) {
                audioVoiceOverBottom!!.pause()
            }
        }

        if (binding!!.bottomdata.imgPauseBottom.visibility == View.VISIBLE) {
            binding!!.bottomdata.imgPlayBottom.visibility = View.VISIBLE
            binding!!.bottomdata.imgPauseBottom.visibility = View.GONE
        }
    }

    /**
     * The title is replaced only when non-empty, while the background text is always parsed. Both
     * bottom players are created on the first call and reset with the new URLs on later calls.
     */
    fun setDataOnBottomSheet(newsListResult: NewsList?) {
        if (!newsListResult?.title.isNullOrEmpty()) {
            binding!!.bottomdata.tvBottomTitle
                .text = Html.fromHtml(newsListResult?.title)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding!!.bottomdata.tvBottomText
                .text = Html.fromHtml(newsListResult?.backgroundText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        } else {
            binding!!.bottomdata.tvBottomText
                .text = Html.fromHtml(newsListResult?.backgroundText)
        }
        audioFileUriBottom = newsListResult?.audioUrl
        voiceOverFileUriBottom = newsListResult?.backgroundAudioUrl
        if (audioPlayerBottom == null && audioVoiceOverBottom == null) {
            bottomAudioPlayer()
        } else {
            countinuebottomAudioPlayer(audioFileUriBottom, voiceOverFileUriBottom)
        }

        binding!!.bottomdata.imgPlayBottom.setOnClickListener(SetDataPlayClick(this))
        binding!!.bottomdata.imgPauseBottom.setOnClickListener(SetDataPauseClick(this))
    }

    /**
     * Each player is created only if missing and prepared only when its URL is non-empty. An
     * IOException on the first player skips setting up the second.
     */
    private fun bottomAudioPlayer() {
        try {
            if (audioPlayerBottom == null) {
                audioPlayerBottom = MediaPlayer()
                if (!audioFileUriBottom.isNullOrEmpty()) {
                    audioPlayerBottom!!.setDataSource(audioFileUriBottom)
                    audioPlayerBottom!!.setOnPreparedListener(backgroundVoice)
                    audioPlayerBottom!!.prepareAsync()
                }
            }
            if (audioVoiceOverBottom == null) {
                audioVoiceOverBottom = MediaPlayer()
                if (!voiceOverFileUriBottom.isNullOrEmpty()) {
                    audioVoiceOverBottom!!.setDataSource(voiceOverFileUriBottom)
                    audioVoiceOverBottom!!.setOnPreparedListener(backgroundVoiceOver)
                    audioVoiceOverBottom!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * A player whose new URL is empty keeps its previous source. The background track is reset
     * before the voice-over.
     */
    private fun countinuebottomAudioPlayer(audio: String?, voice: String?) {
        try {
            if (audioPlayerBottom != null) {
                if (!audio.isNullOrEmpty()) {
                    audioPlayerBottom!!.reset()
                    audioPlayerBottom!!.setDataSource(audio)
                    audioPlayerBottom!!.setOnPreparedListener(backgroundVoice)
                    audioPlayerBottom!!.prepareAsync()
                }
            }
            if (audioVoiceOverBottom != null) {
                if (!voice.isNullOrEmpty()) {
                    audioVoiceOverBottom!!.reset()
                    audioVoiceOverBottom!!.setDataSource(voice)
                    audioVoiceOverBottom!!.setOnPreparedListener(backgroundVoiceOver)
                    audioVoiceOverBottom!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * Requires bottomSheetBehavior to be assigned, as onCreate does just before calling this.
     */
    fun bottomtoup() {
        bottomSheetBehavior!!.setBottomSheetCallback(BottomSheetCallbackImpl(this))
    }


    //<----- back press function

    override fun onBackPressed() {
        // Empties the item list and finishes the activity without calling the superclass handler.
        audio_Array = ArrayList()
        finish()
    }

    /**
     * Players are paused, then released and nulled. The call-state listener is stopped and the
     * connectivity listener is removed, as onStop already does.
     */
    override fun onDestroy() {

        super.onDestroy()

        // Stops every player and animation before the activity goes away, then releases the players.
        pause()
        audioPlayer?.release()
        audioPlayer = null
        audioPlayerDetail?.release()
        audioPlayerDetail = null
        audioPlayerBottom?.release()
        audioPlayerBottom = null
        audioVoiceOverBottom?.release()
        audioVoiceOverBottom = null
        (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_NONE
        )
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener((this))
    }

    /**
     * Builds a non-cancelable dialog anchored to the bottom with a transparent background. The
     * offline and retry handlers are attached after it is shown.
     */
    private fun showInternetDialog() {


        internetDialog = Dialog(this)
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.window!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btn_ok = internetDialog!!.findViewById<Button>(R.id.btn_offline)
        val tv_retry = internetDialog!!.findViewById<TextView>(R.id.tv_retry)
        internetDialog!!.show()
        btn_ok.setOnClickListener(OfflineClick(this))
        tv_retry.setOnClickListener(RetryClick(this))
    }

    /**
     * Any loss of connectivity pauses playback. The dialog is built only when none exists, and a
     * failure to show it is printed rather than thrown.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        if (!isConnected) {
            pause()
            if (internetDialog == null) {
                try {
                    showInternetDialog()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * The connectivity listener added here is removed again in onStop.
     */
    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause.
        registerReceiver(
            timeBroadCastReceiver,
            IntentFilter("timeShowDialog")
        )
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener((this))
    }


    //<------ offline saved data
    private fun saveImageToInternalStorage(bitmap: Bitmap): Uri {
        // Writes the bitmap as a quality-100 JPEG named by the current time in milliseconds into
        // the external cache directory. It returns a content URI using the authority packageName +
        // ".provider", and an IOException is only printed.
        val applicationContext = this!!.applicationContext
        val cachePath = applicationContext.externalCacheDir
        val file = File(cachePath, System.currentTimeMillis().toString() + ".jpg")

        try {
            FileOutputStream(file).use { stream ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100, stream
                )
                stream.flush()
                stream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return FileProvider.getUriForFile(
            this, applicationContext.packageName + ".provider",
            file
        )
    }

    /**
     * Every URL goes through the same three-way choice. A non-empty URL containing "http" that
     * passes checkData is downloaded. Otherwise an existing offline path is used when
     * getPathOflineFile returns one. Otherwise the original URL is kept, or "" when the URL is
     * null or empty. A "Something went wrong" result from a download falls back to the remote URL
     * when building the stored item.
     */
    suspend fun getOfflineData(newsList: NewsList) {

        var newsListStore: NewsList
        val detailNew = RealmList<NewsListDetail>()
        val detailOld = newsList.detail
        var titleImgStore = ""
        var bgAudioUrlStore = ""
        var audioUrlStore = ""

        // offline audio
        if (!newsList.audioUrl.isNullOrEmpty() && newsList.audioUrl!!.contains("http") && NewsUtils.checkData(
                newsList.audioUrl,
                this
            )
        ) {

            // Runs on Dispatchers.Default because downloadAudio blocks until its download task
            // finishes.
            audioUrlStore = withContext(Dispatchers.Default) {
                downloadAudio(newsList.audioUrl)
            }

        } else if (!newsList.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                newsList.audioUrl, this
            ).isNullOrEmpty()
        ) {
            audioUrlStore = NewsUtils.getPathOflineFile(newsList.audioUrl, this)

        } else {
            if (!newsList.audioUrl.isNullOrEmpty()) {
                audioUrlStore = newsList.audioUrl!!
            }
        }

        // offline image
        if (!newsList.titleImage.isNullOrEmpty() && newsList.titleImage!!.contains("http") && NewsUtils.checkData(
                newsList.titleImage,
                this
            )
        ) {
            // downloadAudio is also used to fetch images, since it copies any URL's bytes to a
            // file.
            titleImgStore = withContext(Dispatchers.Default) {
                downloadAudio(newsList.titleImage)
            }

        } else if (!newsList.titleImage.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                newsList.titleImage, this
            ).isNullOrEmpty()
        ) {
            titleImgStore = NewsUtils.getPathOflineFile(newsList.titleImage, this)
        } else {
            if (!newsList.titleImage.isNullOrEmpty()) {
                titleImgStore = newsList.titleImage!!
            }
        }


        // offline background audio
        if (!newsList.backgroundAudioUrl.isNullOrEmpty() && newsList.backgroundAudioUrl!!.contains("http") && NewsUtils.checkData(
                newsList.backgroundAudioUrl,
                this
            )
        ) {
            bgAudioUrlStore = withContext(Dispatchers.Default) {
                downloadAudio(newsList.backgroundAudioUrl)
            }

        } else if (!newsList.backgroundAudioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                newsList.backgroundAudioUrl, this
            ).isNullOrEmpty()
        ) {
            bgAudioUrlStore = NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl, this)
        } else {
            if (!newsList.backgroundAudioUrl.isNullOrEmpty()) {
                bgAudioUrlStore = newsList.backgroundAudioUrl!!
            }
        }


        // detail data
        if (detailOld != null && detailOld.size > 0) {

            for (detailNewsOld in detailOld) {
                var detailAudioUrlStore = ""
                var detailImageUrlStore = ""

                // offline detail audio
                if (!detailNewsOld.audioUrl.isNullOrEmpty() && detailNewsOld.audioUrl!!.contains("http") && NewsUtils.checkData(
                        detailNewsOld.audioUrl,
                        this
                    )
                ) {

                    detailAudioUrlStore = withContext(Dispatchers.Default) {
                        downloadAudio(detailNewsOld.audioUrl)
                    }

                } else if (!detailNewsOld.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                        detailNewsOld.audioUrl, this
                    ).isNullOrEmpty()
                ) {
                    detailAudioUrlStore =
                        NewsUtils.getPathOflineFile(detailNewsOld.audioUrl, this)
                } else {
                    if (!detailNewsOld.audioUrl.isNullOrEmpty()) {
                        detailAudioUrlStore = detailNewsOld.audioUrl!!
                    }
                }

                // offline detail image
                if (!detailNewsOld.imageUrl.isNullOrEmpty() && detailNewsOld.imageUrl!!.contains("http") && NewsUtils.checkData(
                        detailNewsOld.imageUrl,
                        this
                    )
                ) {
                    detailImageUrlStore = withContext(Dispatchers.Default) {
                        downloadAudio(detailNewsOld.imageUrl)
                    }

                } else if (!detailNewsOld.imageUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                        detailNewsOld.imageUrl, this
                    ).isNullOrEmpty()
                ) {

                    detailImageUrlStore =
                        NewsUtils.getPathOflineFile(detailNewsOld.imageUrl, this)
                } else {
                    if (!detailNewsOld.imageUrl.isNullOrEmpty()) {
                        detailImageUrlStore = detailNewsOld.imageUrl!!
                    }
                }

                // Only the audio and image URLs change. The other slide fields are copied as they
                // are.
                var detailNewsNew = NewsListDetail()


                // a failed download keeps the original remote url
                if (detailAudioUrlStore == "Something went wrong") {
                    detailNewsNew.audioUrl = detailNewsOld.audioUrl
                } else {
                    detailNewsNew.audioUrl = detailAudioUrlStore
                }

                if (detailImageUrlStore == "Something went wrong") {
                    detailNewsNew.imageUrl = detailNewsOld.imageUrl
                } else {
                    detailNewsNew.imageUrl = detailImageUrlStore
                }

                detailNewsNew.audio_time = detailNewsOld.audio_time
                detailNewsNew.contentId = detailNewsOld.contentId
                detailNewsNew.id = detailNewsOld.id
                detailNewsNew.text = detailNewsOld.text

                detailNew.add(detailNewsNew)
            }
        }


        // A new NewsList is built so the stored item carries local paths while every other field
        // is copied from the source item.
        newsListStore = NewsList()

        newsListStore.detail = detailNew
        if (titleImgStore == "Something went wrong") {
            newsListStore.titleImage = newsList.titleImage
        } else {
            newsListStore.titleImage = titleImgStore

        }
        if (audioUrlStore == "Something went wrong") {
            newsListStore.audioUrl = newsList.audioUrl
        } else {
            newsListStore.audioUrl = audioUrlStore

        }
        if (bgAudioUrlStore == "Something went wrong") {
            newsListStore.backgroundAudioUrl = newsList.backgroundAudioUrl
        } else {
            newsListStore.backgroundAudioUrl = bgAudioUrlStore

        }
        newsListStore.title = newsList.title
        newsListStore.approvedBy = newsList.approvedBy
        newsListStore.articleUrl = newsList.articleUrl
        newsListStore.audioTime = newsList.audioTime
        newsListStore.backgroundText = newsList.backgroundText
        newsListStore.categoryId = newsList.categoryId
        newsListStore.contentRank = newsList.contentRank
        newsListStore.id = newsList.id
        newsListStore.isSkip = newsList.isSkip
        newsListStore.lang = newsList.lang
        newsListStore.locationId = newsList.locationId
        newsListStore.uploadedTimestamp = newsList.uploadedTimestamp
        newsListStore.is_bookmarked = newsList.is_bookmarked
        newsListStore.select_category = newsList.select_category
        newsListStore.source = newsList.source

        // count is read only after every download has finished, and the entry at that index is
        // replaced.
        audio_Array[count] = newsListStore
    }

    /**
     * Starts DownloadFile and blocks the calling thread on get() until it finishes. The result is
     * a local file path or the "Something went wrong" sentinel; if get() returns null, the input
     * URL itself is returned.
     */
    suspend fun downloadAudio(
        audioUrl: String?
    ): String{
        val files: AsyncTask<String, String, String> = DownloadFile().execute(audioUrl)
        if (files.get() != null) {
            return files.get()
        } else {
            return  audioUrl!!
        }
    }

    /**
     * Inner class, so it can reach the activity's application context for file output.
     */
    private inner class DownloadFile : AsyncTask<String, String, String>() {
        private var fileName: String? = null
        private var folder: String? = null
        override fun onProgressUpdate(vararg progress: String) {}
        /**
         * f_url[0] is the only URL read. The URLConnection connects first, but the bytes are read
         * through a second, 8192-byte buffered stream opened on the same URL.
         */
        protected override fun doInBackground(vararg f_url: String): String {
            try {
                val url = URL(f_url[0])
                val connection: URLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.connect()
                // getting file length
                val lenghtOfFile = connection.contentLength
                // input stream to read file - with 8k buffer
                val input: InputStream = BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192)
                input.use {
                val timestamp = System.currentTimeMillis()
                //Extract file name from URL
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)

                val output =
                    this@BookMarkActivity!!.applicationContext.openFileOutput(
                        fileName,
                        Context.MODE_PRIVATE
                    )
                output.use {
                // Copies in 1024-byte chunks until read returns -1. This local count shadows the
                // activity's count field.
                val data = ByteArray(1024)
                var count = input.read(data)
                while (count != -1) {
                    output.write(data, 0, count)
                    count = input.read(data)
                }
                }
                }
                // Builds the absolute path in filesDir, which is where openFileOutput wrote the
                // file.
                val imagePath = File(
                    this@BookMarkActivity!!.applicationContext.filesDir,
                    fileName!!
                )
                return imagePath.absolutePath
            } catch (e: Exception) {
                Log.e("Error: ", e.message.toString())
            }
            return "Something went wrong"
        }

        override fun onPostExecute(message: String) {}
    }
}
