/*
 * Plays a sequence of topic news items, each with a main audio track, a list of detail images with
 * their own narration, and a bottom sheet holding background text and two more audio tracks. Each
 * of the four MediaPlayers prepares asynchronously. A player starts when both "play requested" (an
 * isPrepared flag set by playSong) and "prepared" (an isReady flag or a prepare callback) are
 * true, so whichever happens second starts it. Call-state changes, connectivity loss, the
 * "timeShowDialog" broadcast, onPause and onDestroy all stop playback through pause(). The current
 * item is audio_Array[count], which nextSong and previousSong move after resetting players and
 * animations, and getOfflineData can swap an entry for a copy that points at local files.
 */
package com.nornefen.ui.activities

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.R
import com.nornefen.databinding.ActivityBookmarkBinding
import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult
import com.nornefen.service.TopicPageService
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.ActivityBookMarkVM

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is itself the prepared listener of audioPlayer and the connectivity listener for
 * DroidNet. Many members are internal so that the listener objects built with this activity can
 * read and change its playback state.
 */
class TopicActivity : BaseActivity(), MediaPlayer.OnPreparedListener, DroidListener {
    internal var isDay: String? = null
    internal var isTopic: Boolean = false
    /**
     * Plays the main news audio from audioFileUri. Its prepared callback is this activity's
     * onPrepared.
     */
    internal var audioPlayer: MediaPlayer? = null
    /**
     * Plays the narration of the current detail image from audioFileUriDetail. It uses the
     * voiceplayer callback, and completeListener gives it completion and error listeners.
     */
    internal var audioPlayerDetail: MediaPlayer? = null
    /**
     * The two bottom-sheet players share the single isPreparedBackground flag. A pause of either
     * clears it for both.
     */
    internal var audioPlayerBottom: MediaPlayer? = null
    internal var audioVoiceOverBottom: MediaPlayer? = null
    private var audioFileUri: String? = null
    private var audioFileUriDetail: String? = null
    private var audioFileUriBottom: String? = null
    private var voiceOverFileUriBottom: String? = null
    /**
     * Milliseconds for the image zoom animator, computed in showImage as (audio_time + 2) * 1000.
     * For example, an audio_time of "5" gives 7000. Navigation resets it to 0.
     */
    var animTime: Long = 0
    lateinit var binding: ActivityBookmarkBinding
    internal var animator: Animator? = null
    /**
     * Only assigned from the intent extras in onCreate. Any read before that throws, because it is
     * lateinit.
     */
    lateinit var audio_Array: ArrayList<TopicNewsListResult>
    /**
     * Index and detail list last passed to showImage, kept so other code can continue from the
     * image being shown.
     */
    internal var imgPosition: Int = 0
    internal var priviewData: ArrayList<TopicNewsListDetail>? = null
    internal var progressAnim: ValueAnimator? = null
    /**
     * Start value of the progress animation on the 0..100 scale of the progress bar. It is reset
     * to 0 on every navigation.
     */
    internal var progressValue: Int = 0
    /**
     * The isPrepared flags record that the user asked for playback. playSong sets them and pause
     * clears them, and the prepare callbacks start a player only while its flag is true.
     */
    internal var isPreparedAudio: Boolean = false
    internal var isPreparedDetail: Boolean = false
    internal var isPreparedBackground: Boolean = false
    /**
     * The isReady flags record that a player finished preparing. They are set in the prepare
     * callbacks and cleared just before each reset, so playSong never calls start on a player that
     * is still preparing.
     */
    private var isReadyAudio: Boolean = false
    private var isReadyDetail: Boolean = false
    internal var isPlay: Boolean = false
    private var isBookmark: Boolean = false
    /**
     * Index of the current item in audio_Array. nextSong and previousSong keep it within
     * 0..size-1.
     */
    var count: Int = 0
    internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var ischeckedInternet: Boolean = false
    private var mDroidNet: DroidNet? = null
    private var isSwipe: Boolean = false
    internal var isPrevious: Boolean = false
    internal var isNext: Boolean = false
    internal var isWatched: Boolean = false
    internal var isMute: Boolean = false
    private var isWatch: Boolean = false
    internal var internetDialog: Dialog? = null


    /**
     * Always records readiness, but starts playback only if playSong already asked for it.
     * Otherwise playSong starts the player later, because isReadyAudio is now true.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        isReadyAudio = true
        if (mp != null && isPreparedAudio) {
            mp.start()
        }
    }

    /**
     * Same pattern as onPrepared, applied to the detail narration player.
     */
    private val voiceplayer = MediaPlayer.OnPreparedListener { mp ->
        isReadyDetail = true
        if (mp != null && isPreparedDetail) {
            mp.start()
        }
    }

    /**
     * Starts the bottom player only while background playback is wanted. No ready flag is recorded
     * here, unlike the two callbacks above.
     */
    private val backgroundVoice = MediaPlayer.OnPreparedListener { mp ->
        if (mp != null && isPreparedBackground) {
            mp.start()
        }
    }

    private val backgroundVoiceOver = MediaPlayer.OnPreparedListener { mp ->
        if (mp != null && isPreparedBackground) {
            mp.start()
        }
    }

    /**
     * Any broadcast with the "timeShowDialog" action pauses everything. It is registered in
     * onResume and unregistered in onPause.
     */
    private val timeBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            pause()
        }
    }

    /**
     * Pauses playback when a call rings or goes off-hook. The isInitialized check avoids an
     * UninitializedPropertyAccessException if a callback arrives before viewModel is assigned.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                //Incoming call: Pause music
                if (::viewModel.isInitialized) {
                    // "1" is the progress value shareNews sets before opening the chooser, so a
                    // call arriving in that state does not trigger pause.
                    if (viewModel.progress.value != "1") {
                        pause()
                    }
                }

            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                //A call is dialing, active or on hold
                if (::viewModel.isInitialized) {
                    if (viewModel.progress.value != "1") {
                        pause()
                    }
                }
            }
            super.onCallStateChanged(state, phoneNumber)
        }
    }

    lateinit var viewModel: ActivityBookMarkVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before BottomSheetBehavior.from reads binding.bottomdata.clBottom
        // a few lines below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookmark)
        viewModel = ViewModelProviders.of(this).get(ActivityBookMarkVM::class.java)
        viewModel?.token?.setValue(NewsUtils.getToken(this))
        // DroidNet must be initialised before getInstance. The listener itself is added in
        // onResume and removed in onStop and onDestroy.
        DroidNet.init(this)
        mDroidNet = DroidNet.getInstance()
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The call-state listener registered here is unregistered in onDestroy with LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomdata.clBottom)
        bottomtoup()
        NewsUtils.fullScreen(this)
        // The work intent below reads audio_Array, so the extras must supply "dayone" before that
        // point. "position" becomes the starting index.
        if (intent.extras != null) {
            val bundle = intent.extras
            count = bundle!!.getInt("position")
            isTopic = bundle.getBoolean("istopic")
            isDay = bundle.getString("isday")
            // Unchecked cast: a serializable of another type fails with ClassCastException here,
            // and wrong element types fail only when read.
            audio_Array = bundle.getSerializable("dayone") as ArrayList<TopicNewsListResult>
        }
        NorneFenApplication.localeManager?.setLocale(this)

        val workIntent = Intent(this@TopicActivity, TopicPageService::class.java)
        workIntent.putExtra("istopic", isTopic)
        workIntent.putExtra("isday", isDay)
        workIntent.putExtra("dayone", audio_Array)
        // Hands the same flags and item list to TopicPageService as queued background work.
        TopicPageService.enqueueWork(this@TopicActivity, workIntent)
        // Progress starts at "0" before the observers below are attached, so the first value they
        // see is "0".
        viewModel?.progress?.setValue("0")
        GlobalScope.launch {
            onCreateCoroutine()
        }
        viewModel?.watchTime?.observe(this, TopicOnCreateWatchObserver(this))
        viewModel?.progress?.observe(this, TopicOnCreateErrorObserver(this))
        binding.ffDrawer.setOnClickListener(TopicOnCreateCloseListener(this))

        binding.ll.imgHintbackground.setOnClickListener(TopicOnCreatePauseListener(this))

        binding.bottomdata.imgUp.setOnClickListener(TopicOnCreateCollapseListener(this))

        binding.imgShare.setOnClickListener(TopicOnCreateShareListener(this))

        // While audioPlayerDetail is still null this call does nothing. initDetailAudioPlayer
        // calls it again right after creating the player.
        completeListener()
        playPause()
        swipLeftRight()
        audioMuteUnMute()
    }

    /**
     * Sets progress to "1" first, so a phone call while the chooser is open does not trigger
     * pause. For newsId "42" and title "<b>Hi</b>", the text starts with SHARE_BASE_URL + "42 \nHi
     * \n", followed by the two string resources. fromHtml removes the markup from the title.
     */
    internal fun shareNews(newsId: String, title: String?) {
        //Condition to check for click open share popup
        viewModel.progress.setValue("1")
        val sharingIntent = Intent(Intent.ACTION_SEND)
        //Share popup to share the news link to external apps
        val shareBody = NewsConstant.SHARE_BASE_URL + newsId + " \n" + Html.fromHtml(title)
            .toString().trim() + " \n" + resources.getString(R.string.tv_share) + '\n' + resources.getString(R.string.downloadlink)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, "Share image via..."))
    }

    /**
     * Attaches completion and error handling to the detail narration player, if it exists.
     */
    private fun completeListener() {
        audioPlayerDetail?.setOnCompletionListener(AudioCompletionListener(this))

        audioPlayerDetail?.setOnErrorListener(AudioErrorListener(this))
    }



    /**
     * Returns to the first item by zeroing count and progress and cancelling both animations.
     * Players are paused but not reset, so their sources stay loaded.
     */
    private fun swipRefresh() {
        isSwipe = true
        progressValue = 0
        binding.progressBar.setProgress(progressValue)
        count = 0

        if (progressAnim != null) {
            progressAnim!!.cancel()
        }
        if (animator != null) {
            animator!!.cancel()
        }

        if (audioPlayer != null) {
            audioPlayer!!.pause()
        }
        if (audioPlayerDetail != null) {
            audioPlayerDetail!!.pause()
        }
    }

    /**
     * Must stay paired with registerReceiver in onResume, because unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(timeBroadCastReceiver)
        pause()
    }

    private fun playPause() {
        binding.ll.imgPlay.setOnClickListener(TopicPlayListener(this))

        binding.ll.imgPause.setOnClickListener(TopicPauseListener(this))

        binding.ll.imgbackward.setOnClickListener(TopicPreviousListener(this))

        binding.ll.imgforward.setOnClickListener(TopicNextListener(this))
    }


    /**
     * Does nothing at the first item. Example: moving from count 1 to 0 dims the backward button
     * to half alpha, and the forward button always becomes fully opaque again.
     */
    internal fun previousSong() {
        //Condition to check for skip to previous news
        if (count > 0) {
            --count
            //Condition to make backward button half visible when user not able to click
            if (count == 0) {

                binding.ll.imgbackward.setAlpha(.5f)
            }
            /*Remove listeners, reset the players, set the progress=0, cancel progressbar animation, cancel image zoom in zoom out animation*/
            audioPlayer?.setOnPreparedListener(null)
            audioPlayerDetail?.setOnPreparedListener(null)
            audioPlayer?.reset()
            audioPlayerDetail?.reset()
            isReadyAudio = false
            isReadyDetail = false
            progressValue = 0
            binding.ll.imgforward.setAlpha(1f)
            progressAnim?.cancel()

            binding.progressBar.setProgress(progressValue)
            animator?.cancel()
            animTime = 0
            viewModel?.progress?.value = "0"
            GlobalScope.launch {
                previousSongCoroutine()
            }
        }
    }


    /**
     * Does nothing at the last item. With 3 items, moving from count 1 to 2 equals size - 1 and
     * dims the forward button. An empty list gives size - 1 = -1, so the guard fails.
     */
    internal fun nextSong() {
        //Condition to check for skip to next news
        if (count < audio_Array.size - 1) {
            ++count
            //Condition to make forward button half visible when user not able to click
            if (count == audio_Array.size - 1) {
                binding.ll.imgforward.setAlpha(.5f)
            }
            /*Remove listeners, reset the players, set the progress=0, cancel progressbar animation, cancel image zoom in zoom out animation*/
            audioPlayer?.setOnPreparedListener(null)
            audioPlayerDetail?.setOnPreparedListener(null)
            audioPlayer?.reset()
            audioPlayerDetail?.reset()
            isReadyAudio = false
            isReadyDetail = false
            binding.ll.imgbackward.setAlpha(1f)
            progressValue = 0
            progressAnim?.cancel()

            binding.progressBar.setProgress(progressValue)
            animator?.cancel()
            animTime = 0
            viewModel?.progress?.value = "0"
            GlobalScope.launch {
                nextSongCoroutine()
            }
        }
    }

    /**
     * Sets the isPrepared flags, so a player still preparing starts in its callback, and starts at
     * once any player already ready. Animators that were paused resume where they stopped, and
     * others start from the beginning.
     */
    fun playSong() {

        isPlay = true
        binding.ll.imgPlay.visibility = View.GONE
        binding.ll.imgPause.visibility = View.VISIBLE
        val animFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        binding.ll.clPlaypause.startAnimation(animFadeOut)
        binding.ll.clPlaypause.visibility = View.GONE
        if (audioPlayer != null) {
            isPreparedAudio = true
            if (isReadyAudio) audioPlayer!!.start()
        }

        if (audioPlayerDetail != null) {
            isPreparedDetail = true
            if (isReadyDetail) audioPlayerDetail!!.start()
        }

        if (animator != null) {
            if (animator!!.isPaused()) {
                animator!!.resume()
            } else {
                animator!!.start()
            }
        }
        if (progressAnim != null) {
            if (progressAnim!!.isPaused()) {
                progressAnim!!.resume()
            } else {
                progressAnim?.start()
            }
        }
    }

    /**
     * Clears the play-request flags first, so a prepare that finishes after this call cannot start
     * audio.
     */
    internal fun pause() {
        //Condition to pause the audio
        val animFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_in_playpause)
        binding.ll.clPlaypause.startAnimation(animFadeOut)
        binding.ll.clPlaypause.visibility = View.VISIBLE
        binding.ll.imgPlay.visibility = View.VISIBLE
        binding.ll.imgPause.visibility = View.GONE
        isPlay = false
        isPreparedAudio = false
        isPreparedDetail = false
        // Taken when the main audio is playing. It pauses the detail player and both animations
        // together with it.
        if (audioPlayer != null && audioPlayer!!.isPlaying) {
            if (animator != null) {
                animator!!.pause()
            }

            val player = audioPlayer
            if (player != null) {
                isPreparedAudio = false
                isPreparedDetail = false
                player.pause()
            }
            audioPlayerDetail?.pause()
            // progressAnim is created by simulateProgress only when audioTime is non-empty, so it
            // may still be null here.
            progressAnim?.pause()
        }

        // Covers the case where only the detail narration is playing, for example when the main
        // player is missing or has finished.
        if (audioPlayerDetail != null && audioPlayerDetail!!.isPlaying) {
            isPreparedDetail = false
            if (animator != null)
                animator!!.pause()
            progressAnim?.pause()
            audioPlayerDetail!!.pause()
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
        // The bottom-sheet play and pause buttons are swapped only when the pause button is
        // currently shown, which keeps them consistent with the now-paused bottom players.
        if (binding.bottomdata.imgPauseBottom.visibility == View.VISIBLE) {
            binding.bottomdata.imgPlayBottom.visibility = View.VISIBLE
            binding.bottomdata.imgPauseBottom.visibility = View.GONE
        }
    }

    private fun swipLeftRight() {
        binding.imgHero.setOnTouchListener(
            SwipeTouchListener(this, this)
        )
    }

    private fun audioMuteUnMute() {
        binding.ll.imgAudio.setOnClickListener(AudioToggleListener(this))
    }

    /* Starts the news audio together with its first detail image and updates the title texts */
    internal fun startSong(newsListDetail: TopicNewsListResult?, iswatch: Boolean) {
        // Throws on a null item. A non-empty detail list shows its first entry through play(0,
        // ...).
        newsListDetail!!.detail?.let {
            if (!it.isEmpty()) {
                play(
                    0,
                    newsListDetail.detail!!, iswatch
                )
            }
        }
        audioFileUri = newsListDetail.audioUrl
        // The first call creates and prepares the main player. Later calls reset the existing
        // player to the new URL.
        if (audioPlayer == null) {
            initAudioPlayer()
        } else {
            countinueAudioPlayer(audioFileUri)
        }
        binding.tvNewsTitle.text = NewsUtils.capitalizeSingle(newsListDetail.select_category)
        isWatched = true
        // Shown number is 1-based: count 0 displays "1".
        binding.tvNumber.text = (count + 1).toString()
        // The progress animator is only rebuilt when audioTime is present. toInt throws
        // NumberFormatException for a non-numeric value.
        if (!newsListDetail.audioTime.isNullOrEmpty()) {
            simulateProgress(newsListDetail.audioTime!!.toInt())
        }
        textUnderline(newsListDetail.source, newsListDetail.articleUrl)
        // Overwrites the plain title set above with an underlined bold version.
        binding.tvNewsTitle.text =
            Html.fromHtml("<u>" + "<b>" + NewsUtils.capitalizeSingle(newsListDetail.select_category) + "</b>" + "</u>")
    }

    /**
     * Renders "More Info" followed by the source in coloured, underlined italics. The click
     * listener receives both the source text and the article URL.
     */
    fun textUnderline(tempString: String?, url_string: String?) {
        binding.tvMoreinfo.text =
            Html.fromHtml("More Info " + " : <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>")
        binding.tvMoreinfo.setOnClickListener(MoreInfoClickListener(this, tempString, url_string))
    }

    //Detail Function which play the audio as the voice begin of image
    fun play(image_Position: Int, priviewArray: ArrayList<TopicNewsListDetail>?, isWatch: Boolean) {
        // All values come from the same index. A null list or an index outside 0..size-1 throws.
        showImage(
            priviewArray!!.get(image_Position).audio_time,
            priviewArray.get(image_Position).text,
            priviewArray.get(image_Position).imageUrl,
            priviewArray.get(image_Position).audioUrl,
            priviewArray,
            image_Position, isWatch
        )

    }

    private fun showImage(
        time: String?,
        text: String?,
        image: String?,
        audio: String?, priviewArray: ArrayList<TopicNewsListDetail>,
        image_Position: Int,
        isWatch: Boolean
    ) {
        // A null time throws, and a non-numeric one throws NumberFormatException. The two extra
        // seconds make the zoom last longer than the narration. For example, "3" gives 5000 ms.
        animTime = (time!!.toLong() + 2) * 1000
        // Loads the image with no disk cache, so every showImage call fetches it again.
        // HeroImageTarget receives the bitmap.
        Glide.with(this@TopicActivity).asBitmap().load(image)
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(HeroImageTarget(this@TopicActivity))
        val text_data: Spanned
        // From API 24 the CSS-colour flag makes inline CSS colours in the text take effect. Older
        // versions use the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text_data = Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            val tranlateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(tranlateUpAnimation)
            binding.tvHerotext.setText(text_data.trim())
        } else {
            text_data = Html.fromHtml(text)
            val tranlateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(tranlateUpAnimation)
            binding.tvHerotext.setText(text_data.trim())
        }

        // The first detail creates the narration player. Later ones reset it to the new URL.
        audioFileUriDetail = audio
        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else
            countinueDetailAudioPlayer(audioFileUriDetail)
        // Must run after animTime is computed above, because the new animator takes that value as
        // its duration.
        zoomInZoomOutAnimation()
        imgPosition = image_Position
        priviewData = priviewArray
    }

    /*The following function progress the progress bar animation for the song to last according to the given time value*/
    private fun simulateProgress(time: Int) {
        // Animates from the current progressValue to 100 over (time + 3) seconds. For example,
        // time 10 gives 13000 ms. The animator is only built here, and playSong starts it.
        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim!!.addUpdateListener(ProgressUpdateListener(this))
        progressAnim!!.duration = (time + 3).toLong() * 1000
    }

    /* The Function which run on create which put the news source  url into the player*/
    private fun initAudioPlayer() {
        // Creates the player only once. With an empty URL the player exists but is never prepared,
        // so onPrepared does not fire until countinueAudioPlayer gives it a source. Only
        // IOException is caught here.
        try {
            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()
                audioPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayer!!.setDataSource(audioFileUri!!)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }

        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }

    }

    /**
     * reset returns the player to the idle state that setDataSource requires. isReadyAudio is
     * cleared before it, so playSong will not call start during the new prepare. An empty URL
     * leaves the previous source in place.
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

    /*The Function which run on create which put the voice begin of image source  url into the player*/
    internal fun initDetailAudioPlayer() {
        // Mirrors initAudioPlayer for the narration player, and then attaches the completion and
        // error listeners now that the player exists.
        try {
            if (audioPlayerDetail == null) {
                audioPlayerDetail = MediaPlayer()
                audioPlayerDetail!!.setAudioStreamType(AudioManager.STREAM_MUSIC)

                if (!audioFileUriDetail.isNullOrEmpty()) {
                    audioPlayerDetail!!.setDataSource(audioFileUriDetail!!)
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
     * Same reset-and-prepare sequence as countinueAudioPlayer, using the voiceplayer callback and
     * the isReadyDetail flag.
     */
    internal fun countinueDetailAudioPlayer(audioFileUriDetail: String?) {
        try {
            if (audioPlayerDetail != null) {
                audioPlayerDetail!!.setAudioStreamType(AudioManager.STREAM_MUSIC)

                if (!audioFileUriDetail.isNullOrEmpty()) {
                    isReadyDetail = false
                    audioPlayerDetail!!.reset()
                    audioPlayerDetail!!.setDataSource(audioFileUriDetail)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }


    }


    /**
     * Builds a fresh zoom animator on the hero image for each detail, lasting animTime. It is not
     * started here, and navigation cancels the previous one.
     */
    private fun zoomInZoomOutAnimation() {
        animator = AnimatorInflater.loadAnimator(this, R.animator.zoomin)
        animator!!.duration = animTime
        animator!!.setTarget(binding.imgHero)
    }

    /*--------------------Functions on bottomsheet------------------------*/
    internal fun setDataOnBottomSheet(newsListResult: TopicNewsListResult?) {
        if (!newsListResult?.title.isNullOrEmpty()) {
            binding.bottomdata.tvBottomTitle.text = Html.fromHtml(newsListResult?.title)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.bottomdata.tvBottomText.setText(
                Html.fromHtml(
                    newsListResult?.backgroundText,
                    Html.FROM_HTML_OPTION_USE_CSS_COLORS
                )
            )
        } else {
            binding.bottomdata.tvBottomText.setText(Html.fromHtml(newsListResult?.backgroundText))
        }

        audioFileUriBottom = newsListResult?.audioUrl
        voiceOverFileUriBottom = newsListResult?.backgroundAudioUrl
        // Both players are created together the first time. After that, each one is reset to its
        // new URL.
        if (audioPlayerBottom == null && audioVoiceOverBottom == null) {
            bottomAudioPlayer()
        } else {
            countinuebottomAudioPlayer(audioFileUriBottom, voiceOverFileUriBottom)
        }
        binding.bottomdata.imgPlayBottom.setOnClickListener(PlayBottomClickListener(this))
        binding.bottomdata.imgPauseBottom.setOnClickListener(PauseBottomClickListener(this))
    }

    /**
     * Each player is created only if null. It is prepared only when its URL is non-empty, and its
     * callback starts it only if background playback was requested.
     */
    private fun bottomAudioPlayer() {
        try {
            if (audioPlayerBottom == null) {
                audioPlayerBottom = MediaPlayer()
                if (!audioFileUriBottom.isNullOrEmpty()) {
                    audioPlayerBottom!!.setDataSource(audioFileUriBottom!!)
                    audioPlayerBottom!!.setOnPreparedListener(backgroundVoice)
                    audioPlayerBottom!!.prepareAsync()
                }
            }
            if (audioVoiceOverBottom == null) {
                audioVoiceOverBottom = MediaPlayer()

                if (!voiceOverFileUriBottom.isNullOrEmpty()) {
                    audioVoiceOverBottom!!.setDataSource(voiceOverFileUriBottom!!)
                    audioVoiceOverBottom!!.setOnPreparedListener(backgroundVoiceOver)
                    audioVoiceOverBottom!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * Each player is reset and re-prepared only when its new URL is non-empty. Otherwise it keeps
     * its previous source.
     */
    private fun countinuebottomAudioPlayer(audioFileUriBottom: String?, backgroundAudio: String?) {
        try {
            if (audioPlayerBottom != null) {
                if (!audioFileUriBottom.isNullOrEmpty()) {
                    audioPlayerBottom!!.reset()
                    audioPlayerBottom!!.setDataSource(audioFileUriBottom)
                    audioPlayerBottom!!.setOnPreparedListener(backgroundVoice)
                    audioPlayerBottom!!.prepareAsync()
                }
            }
            if (audioVoiceOverBottom != null) {
                if (!backgroundAudio.isNullOrEmpty()) {
                    audioVoiceOverBottom!!.reset()
                    audioVoiceOverBottom!!.setDataSource(backgroundAudio)
                    audioVoiceOverBottom!!.setOnPreparedListener(backgroundVoiceOver)
                    audioVoiceOverBottom!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * Depends on bottomSheetBehavior already being set in onCreate, and throws otherwise.
     */
    fun bottomtoup() {
        bottomSheetBehavior!!.setBottomSheetCallback(BottomSheetStateListener(this))
    }

    override fun onBackPressed() {
        finish()

    }

    /**
     * pause runs before the players are released. Each player is then nulled, so the null checks
     * elsewhere skip it afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()

        pause()
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        audioPlayer?.release()
        audioPlayer = null
        audioPlayerDetail?.release()
        audioPlayerDetail = null
        audioPlayerBottom?.release()
        audioPlayerBottom = null
        audioVoiceOverBottom?.release()
        audioVoiceOverBottom = null

    }


    /*-----------------------Interface for showing the popup when no internet is available---------------*/
    private fun showInternetDialog() {
        internetDialog = Dialog(this)
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        internetDialog!!.getWindow()!!.setGravity(Gravity.BOTTOM)
        internetDialog!!.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val btnOffline = internetDialog!!.findViewById<View>(R.id.btn_offline) as Button
        val tvRetry = internetDialog!!.findViewById<View>(R.id.tv_retry) as TextView
        internetDialog!!.show()
        btnOffline.setOnClickListener(OfflineButtonClickListener(this))
        tvRetry.setOnClickListener(RetryClickListener(this))
    }

    /**
     * Loss of connectivity always pauses, and a dialog is created only if none exists yet.
     * Exceptions while showing it are printed rather than thrown.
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
        // The receiver is added here and removed in onPause, the connectivity listener in onStop.
        registerReceiver(timeBroadCastReceiver, IntentFilter("timeShowDialog"))
        // mDroidNet was set in onCreate, which runs before onResume.
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under a millisecond-timestamp name and returns a
     * content URI. The authority packageName + ".provider" must match a FileProvider declared for
     * the app. If writing fails, the URI of the incomplete file is still returned.
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap): Uri {
        // Get the external cache directory
        val path = applicationContext.externalCacheDir

        // Create a file to save the image
        val file = File(path, "${System.currentTimeMillis()}.jpg")

        try {
            // Get the file output stream
            val stream: OutputStream = FileOutputStream(file)

            // Compress bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

            // Flush the stream
            stream.flush()

            // Close stream
            stream.close()
        } catch (e: IOException) { // Catch the exception
            e.printStackTrace()
        }

        // Return the saved image path to uri
        return FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            file
        )
    }

    /*
    * Resolves offline copies of the news images and audios and replaces the current news item with them.
    * */
    internal suspend fun getOfflineData(newsList: TopicNewsListResult) {
        var audioFileString: String? = ""
        var audioImageString: String? = ""
        var backgroundAudioString: String? = ""

        // The `as Boolean` cast is non-null because isNullOrEmpty is checked first.
        if (!newsList.audioUrl.isNullOrEmpty() && newsList.audioUrl?.contains("http") as Boolean && NewsUtils.checkData(
                newsList.audioUrl,
                this@TopicActivity
            )
        ) {
            audioFileString = withContext(Dispatchers.Default) {
                offlineAudioUrl(this@TopicActivity, newsList)
            }

        } else if (!newsList.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                newsList.audioUrl,
                this@TopicActivity
            ).isNullOrEmpty()
        ) {
            audioFileString = NewsUtils.getPathOflineFile(newsList.audioUrl, this@TopicActivity)
        } else if (newsList.audioUrl.isNullOrEmpty()) {
            audioFileString = ""
        } else {
            audioFileString = newsList.audioUrl
        }
        if (!newsList.titleImage.isNullOrEmpty() && newsList.titleImage?.contains("http") as Boolean && NewsUtils.checkData(
                newsList.titleImage,
                this@TopicActivity
            )
        ) {
            audioImageString = withContext(Dispatchers.Default) {
                offlineTitleImage(this@TopicActivity, newsList)
            }

        } else if (!newsList.titleImage.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                newsList.titleImage,
                this@TopicActivity
            ).isNullOrEmpty()
        ) {
            audioImageString = NewsUtils.getPathOflineFile(newsList.titleImage, this@TopicActivity)
        } else if (!newsList.titleImage.isNullOrEmpty()) {
            audioImageString = newsList.titleImage
        }
        if (!newsList.backgroundAudioUrl.isNullOrEmpty() && newsList.backgroundAudioUrl?.contains(
                "http"
            ) as Boolean && NewsUtils.checkData(newsList.backgroundAudioUrl, this@TopicActivity)
        ) {
            backgroundAudioString = withContext(Dispatchers.Default) {
                offlineBackgroundAudio(this@TopicActivity, newsList)
            }

        } else if (!newsList.backgroundAudioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                newsList.backgroundAudioUrl,
                this@TopicActivity
            ).isNullOrEmpty()
        ) {
            backgroundAudioString =
                NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl, this@TopicActivity)
        } else if (!newsList.backgroundAudioUrl.isNullOrEmpty()) {
            backgroundAudioString = newsList.backgroundAudioUrl
        }
        var data: TopicNewsListDetail

        val arrayList = ArrayList<TopicNewsListDetail>()
        // Builds a new detail list instead of editing the originals. Each entry copies audio_time,
        // contentId, id and text and takes the resolved audio and image locations.
        newsList?.detail?.forEach { detail ->
            var detailAudioFileString: String? = ""
            var imageFileString: String? = ""
            if (!detail.audioUrl.isNullOrEmpty() && detail.audioUrl!!.contains("http") && NewsUtils.checkData(
                    detail.audioUrl,
                    this@TopicActivity
                )
            ) {
                detailAudioFileString = withContext(Dispatchers.Default) {
                    offlineDetailAudio(this@TopicActivity, detail)
                }


            } else if (!detail.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                    detail.audioUrl,
                    this@TopicActivity
                ).isNullOrEmpty()
            ) {
                detailAudioFileString = NewsUtils.getPathOflineFile(
                    detail.audioUrl,
                    this@TopicActivity
                )
            } else if (!detail.audioUrl.isNullOrEmpty()) {
                detailAudioFileString = detail.audioUrl
            }

            if (!detail.imageUrl.isNullOrEmpty() && detail.imageUrl!!.contains("http") && NewsUtils.checkData(
                    detail.imageUrl,
                    this@TopicActivity
                )
            ) {
                imageFileString = withContext(Dispatchers.Default) {
                    getOfflineDataCoroutine(detail)
                }

            } else if (!detail.imageUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(
                    detail.imageUrl,
                    this@TopicActivity
                ).isNullOrEmpty()
            ) {
                imageFileString = NewsUtils.getPathOflineFile(detail.imageUrl, this@TopicActivity)
            } else if (!detail.imageUrl.isNullOrEmpty()) {
                imageFileString = detail.imageUrl
            }



            data = TopicNewsListDetail()
            // "Something went wrong" is the failure text DownloadFile returns. In that case the
            // original remote URL is kept.
            if (detailAudioFileString.equals("Something went wrong")) {
                data.audioUrl = (detail.audioUrl)
            } else {
                data.audioUrl = (detailAudioFileString)
            }
            if (imageFileString.equals("Something went wrong")) {
                data.imageUrl = (detail.imageUrl)
            } else {
                data.imageUrl = (imageFileString)
            }
            data.audio_time = (detail.audio_time)
            data.contentId = (detail.contentId)
            data.id = (detail.id)
            data.text = (detail.text)

            arrayList.add(data)



        }
        // The replacement item copies every field shown from newsList and swaps in only the
        // resolved title image, audio and background audio locations.
        val newsListResult = TopicNewsListResult()
        newsListResult.detail = (arrayList)
        if (audioImageString.equals("Something went wrong")) {
            newsListResult.titleImage = (newsList.titleImage)
        } else {
            newsListResult.titleImage = (audioImageString)
        }
        if (audioFileString.equals("Something went wrong")) {
            newsListResult.audioUrl = (newsList.audioUrl)
        } else {
            newsListResult.audioUrl = (audioFileString)
        }
        if (backgroundAudioString.equals("Something went wrong")) {
            newsListResult.backgroundAudioUrl = (newsList.backgroundAudioUrl)
        } else {
            newsListResult.backgroundAudioUrl = (backgroundAudioString)
        }
        newsListResult.title = (newsList.title)
        newsListResult.approvedBy = (newsList.approvedBy)
        newsListResult.articleUrl = (newsList.articleUrl)
        newsListResult.audioTime = (newsList.audioTime)
        newsListResult.backgroundText = (newsList.backgroundText)
        newsListResult.categoryId = (newsList.categoryId)
        newsListResult.contentRank = (newsList.contentRank)
        newsListResult.id = (newsList.id)
        newsListResult.isSkip = (newsList.isSkip)
        newsListResult.lang = (newsList.lang)
        newsListResult.locationId = (newsList.locationId)
        newsListResult.uploadedTimestamp = (newsList.uploadedTimestamp)
        newsListResult.is_bookmarked = (newsList.is_bookmarked)
        newsListResult.select_category = (newsList.select_category)
        newsListResult.source = (newsList.source)
        // The slot replaced is the one holding newsList once every download above has finished.
        // The original list entry is swapped for the new object, not edited in place.
        val index = audio_Array.indexOf(newsList)
        // indexOf returns -1 when no equal entry remains, and then the resolved item is discarded.
        if (index >= 0) {
            audio_Array[index] = newsListResult!!
        }


    }

    /*
    * Downloads the given file into the app's files directory and returns its absolute path.
    * */
    private inner class DownloadFile : AsyncTask<String, String, String>() {
        private var fileName: String? = null
        private var folder: String? = null

        override fun doInBackground(vararg f_url: String): String? {
            var count: Int
            try {
                val url = URL(f_url[0])
                // The connection is instrumented for Firebase Performance monitoring. The bytes
                // themselves are read from a second stream opened below.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.connect()

                // Get file length
                val lengthOfFile = connection.getContentLength()

                // input stream to read file - with 8k buffer
                val input = BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192)
                // use closes the input, and the inner use closes the output, even when the return
                // or an exception leaves the block.
                input.use {

                    // Output stream to write file in the app's internal storage
                    fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)


                    val output = applicationContext.openFileOutput(fileName, Context.MODE_PRIVATE)
                    output.use {

                        // Copies in 1024-byte chunks until read returns -1 at end of stream,
                        // writing only the count actually read each time.
                        val data = ByteArray(1024)

                        count = input.read(data)
                        while (count != -1) {
                            // writing data to file
                            output!!.write(data, 0, count)
                            count = input.read(data)
                        }

                        return File(applicationContext.filesDir, fileName!!).absolutePath
                    }
                }

            } catch (e: Exception) {
                Log.e("Error: ", e.message.toString())
            }

            // Reached after any caught exception, such as a bad URL or a network or file error.
            // Callers compare against this exact text.
            return "Something went wrong"
        }

        override fun onProgressUpdate(vararg progress: String) {
        }

        override fun onPostExecute(message: String) {
        }
    }
    /**
     * get() blocks the calling thread until doInBackground finishes, then returns either the
     * absolute local path or the failure text. Repeated get() calls return the same stored result.
     */
    internal suspend fun downloadAudio(audioUrl: String?) : String {
        val asyncObj = DownloadFile().execute(audioUrl)
        return if (asyncObj.get()!=null )
            asyncObj.get()
        else
            audioUrl!!
    }
}
