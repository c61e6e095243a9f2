/*
 * Plays downloaded news stories offline as a slideshow: each story from the local Realm store has
 * its own audio track and a list of slides, and each slide has an image, text and a narration
 * clip, while a bottom sheet shows background text with two more tracks. startSong loads a story
 * by handing its first slide to play and showImage and by reloading the main MediaPlayer, and
 * setDataOnBottomSheet reloads the two bottom-sheet players. Each player is prepared
 * asynchronously, and it starts only when two flags are true: a ready flag set by its prepared
 * listener and a wanted flag set by playSong, so whichever event comes second starts it. When a
 * slide's narration completes, completeListener moves to the next slide, then to the next story,
 * and after the last story it goes back to the first one in a paused state. pause clears the
 * wanted flags and pauses every player and animator; it runs from the pause button, onPause,
 * onDestroy and an incoming call.
 */
package com.nornefen.ui.activities

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornefen.R
import com.nornefen.databinding.ActivityBookmarkBinding
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.ActivityBookMarkVM

import io.realm.Realm
import io.realm.RealmList

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Implements MediaPlayer.OnPreparedListener itself, so the activity serves as the prepared
 * listener of the main story player, audioPlayer.
 */
class OffilePlayActivity : BaseActivity(), MediaPlayer.OnPreparedListener {

    lateinit var viewModel: ActivityBookMarkVM
    lateinit var binding: ActivityBookmarkBinding
    private var isTopic: Boolean = false

    //Main Player
    private var audioFileUri: String? = null
    /**
     * Plays the story-level audioUrl; initAudioPlayer creates it once, and countinueAudioPlayer
     * resets and reuses it for every later story.
     */
    private var audioPlayer: MediaPlayer? = null
    /**
     * Set by playSong and cleared by pause; it says the user wants audioPlayer running, so
     * onPrepared starts the player as soon as preparation finishes.
     */
    private var isPreparedAudio = false
    /**
     * Set in onPrepared and cleared when a new source is loaded; playSong starts audioPlayer only
     * when this is true, because start is not allowed on an unprepared MediaPlayer.
     */
    private var isReadyAudio = false
    /**
     * The same ready flag for audioPlayerDetail, set in voiceplayer and cleared in
     * countinueDetailAudioPlayer.
     */
    private var isReadyDetail = false
    private var isSwipe = false
    /**
     * Index of the current story in audio_Array; it starts from the "position" extra, and
     * nextSong, previousSong and the completion listener keep it within 0..audio_Array.size-1.
     */
    var count = 0
    internal var isNext = false
    internal var isPrevious = false

    /**
     * Slides of the current story; imgPosition holds the index of the slide on screen, and
     * showImage stores both so the completion listener knows which slide comes next.
     */
    private var priviewData: RealmList<NewsListDetail>? = null
    private var imgPosition = 0
    /**
     * Wanted flag for the slide narration player, paired with isReadyDetail.
     */
    private var isPreparedDetail = false
    /**
     * Wanted flag for the two bottom-sheet players; their prepared listeners start them only while
     * it is true, and every pause path clears it.
     */
    private var isPreparedBackground = false
    /**
     * Progress bar value from 0 to 100, driven by progressAnim; it goes back to 0 whenever the
     * story changes, so the next animator starts from the beginning.
     */
    private var progressValue = 0
    private var progressAnim: ValueAnimator? = null
    /**
     * Zoom animation on the hero image; zoomInZoomOutAnimation rebuilds it for every slide.
     */
    private var animator: Animator? = null
    internal var isPlay = false
    private var isBookmark = false
    private var isMute = false

    /**
     * Duration in milliseconds of the current slide's zoom animation, computed in showImage as
     * (slide audio_time + 2) * 1000.
     */
    var animTime: Long = 0L

    /**
     * Plays the narration of the current slide; its completion drives the advance through slides
     * and stories.
     */
    private var audioPlayerDetail: MediaPlayer? = null
    private var audioFileUriDetail: String? = null

    //BottomSheet Background
    internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Bottom-sheet players: audioPlayerBottom loads the story's audioUrl, audioVoiceOverBottom
     * loads its backgroundAudioUrl, and the bottom play button starts the two together.
     */
    private var audioPlayerBottom: MediaPlayer? = null
    private var audioVoiceOverBottom: MediaPlayer? = null
    private var audioFileUriBottom: String? = null
    private var voiceOverFileUriBottom: String? = null
    /**
     * Offline stories in the current language, newest first; count indexes this list.
     */
    lateinit var audio_Array: List<NewsList>

    /**
     * Listener when audio is ready to play.
     *
     * @param player
     */
    private val voiceplayer = MediaPlayer.OnPreparedListener { player ->

        if (player != null) {
            isReadyDetail = true
            // Posting "1" here triggers the progress observer set up in onCreate once the slide
            // audio is ready.
            viewModel.progress.value = "1"
            // Starts only if playSong has already asked for playback; otherwise playSong starts
            // the player later because isReadyDetail is now true. The zoom animator restarts for
            // each slide, while a paused progress animator resumes, so the bar keeps going across
            // the slides of one story.
            if (isPreparedDetail) {
                player.start()
                animator!!.start()
                if (progressAnim?.isPaused == true) {
                    progressAnim?.resume()
                } else {
                    progressAnim?.start()
                }
            }
        }
    }

    // Listener when bottomSheet Audio ready to play
    private val backgroundVoice = MediaPlayer.OnPreparedListener { player ->
        if (player != null) {
            // Starts only while isPreparedBackground is set, that is after the bottom play button
            // was pressed and before any pause; otherwise the prepared track stays idle.
            if (isPreparedBackground) player.start()
        }
    }

    private val backgroundVoiceOver = MediaPlayer.OnPreparedListener { player ->
        if (player != null) {
            if (isPreparedBackground) player.start()
        }
    }

    /**
     * Check if the call is received
     */
    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {

            // Only the ringing state pauses; when the call ends nothing resumes, and the user has
            // to press play again.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                pause()
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }

    /**
     * Listener when audio is ready to play.
     *
     * @param player
     */
    override fun onPrepared(player: MediaPlayer?) {
        // Marks the player ready before checking the wanted flag, so a later playSong call can
        // still start it.
        isReadyAudio = true
        if (player != null && isPreparedAudio) {
            player.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookmark)
        viewModel = ViewModelProviders.of(this).get(ActivityBookMarkVM::class.java)
        // The saved language decides which downloaded stories are shown, through the filter below.
        viewModel.lang.value = NewsUtils.getPref("language", this)
        val mgr = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Registered here and unregistered with LISTEN_NONE in onDestroy, so incoming calls pause
        // playback while the activity exists.
        mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomdata.clBottom)

        // bottomtoup dereferences bottomSheetBehavior, so it must run after the behavior is
        // obtained above.
        bottomtoup()

        NewsUtils.fullScreen(this)


        intent.extras?.let {
            // Index into the filtered list built below; it stays 0 when the extra is absent.
            count = it.getInt("position")

        }

        NorneFenApplication.localeManager?.setLocale(this)

        // copyFromRealm returns unmanaged copies, filtered to the current language and newest first
        // as the offline list shows them. count indexes this list, so the "position" extra must be
        // within it.
        val realm = Realm.getInstance(NorneFenApplication.downloadNews!!)
        val finalItems = realm.copyFromRealm(realm.where(NewsList::class.java).findAll())
        realm.close()
        audio_Array = finalItems.filter {
            it.lang == viewModel.lang.value
        }.sortedByDescending { it.final_submit_date }

        // With no stories in this language nothing is loaded, and all players stay null.
        if (audio_Array.isNotEmpty()) {
            startSong(audio_Array[count], false)
            setDataOnBottomSheet(audio_Array[count])
        }

        // Any value posted to progress goes to NewsUtils.showDialog; voiceplayer and shareNews
        // post "1", and story changes post "0".
        viewModel.progress.observe(this, Observer { progress ->
            progress?.let {
                NewsUtils.showDialog(this, it)
            }

        })

        binding.ffDrawer.setOnClickListener {
            finish()
        }
        // Opening the background sheet first pauses the main story, so only one set of tracks
        // plays.
        binding.ll.imgHintbackground.setOnClickListener {
            pause()
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.bottomdata.imgUp.setOnClickListener {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.imgShare.setOnClickListener(OffilePlayShareClickListener(this))
        // Attaches the slide completion listener; it has an effect only if startSong above created
        // audioPlayerDetail.
        completeListener()
        playPause()
        swipLeftRight()
        audioMuteUnMute()


    }

    /**
     * sharing news
     */
    fun shareNews(newsId: String?, title: String?) {
        // Builds plain text from SHARE_BASE_URL followed by the news id, then the title with its
        // HTML tags removed by Html.fromHtml, then two string resources, and offers it through the
        // system chooser.
        viewModel.progress.value = "1"
        val share = Intent(Intent.ACTION_SEND)
        var message = NewsConstant.SHARE_BASE_URL + newsId + " \n"
        message += Html.fromHtml(title).trim().toString() + " \n" + resources.getString(R.string.tv_share) + '\n' + resources.getString(
            R.string.downloadlink
        )
        share.putExtra(Intent.EXTRA_TEXT, message)
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, "Share image via..."))
    }

    /***
     *
     * Detail and main player Complete Listener */
    private fun completeListener() {
        // Advances when a slide's narration ends: to the next slide while one remains, otherwise
        // to the next story, and after the last story back to the first story, paused. Example
        // with 3 slides: finishing index 1 plays index 2; finishing index 2 (2 + 1 == 3) moves to
        // the next story.
        audioPlayerDetail?.setOnCompletionListener { player ->
            if (player != null) {
                // Paused rather than cancelled, so the next slide of the same story resumes the
                // bar where it stopped.
                progressAnim?.pause()

                if ((imgPosition + 1) < priviewData!!.size) {
                    play(imgPosition + 1, priviewData, true)
                } else if ((imgPosition + 1) == priviewData!!.size) {
                    if (count < audio_Array.size - 1) {
                        count++
                        if (count == audio_Array.size - 1) {
                            // When the advance lands on the final story, the main player is
                            // stopped and marked not ready before startSong reloads it.
                            if (audioPlayer!!.isPlaying()) {
                                audioPlayer!!.stop()
                                isReadyAudio = false
                            }
                        }

                        // The new story's bar starts at 0, and startSong then builds a fresh
                        // progressAnim from this value.
                        progressValue = 0
                        binding.ll.imgbackward.alpha = 1f
                        binding.progressBar.progress = progressValue
                        startSong(audio_Array[count], true)
                        setDataOnBottomSheet(audio_Array[count])
                    } else {
                        // End of the list: clearing the wanted flags makes the players load the
                        // first story without starting, and the play button shows again.
                        binding.ll.clPlaypause.visibility = View.VISIBLE
                        binding.ll.imgPlay.visibility = View.VISIBLE
                        binding.ll.imgPause.visibility = View.GONE
                        isPreparedAudio = false
                        isPreparedDetail = false
                        progressValue = 0
                        count = 0

                        binding.progressBar.progress = progressValue
                        binding.tvNumber.text = (count + 1).toString()
                        // Clearing the prepared listeners keeps any pending preparation of the
                        // finished story from starting playback; startSong sets them again for
                        // each non-empty new source.
                        audioPlayer!!.setOnPreparedListener(null)
                        audioPlayerDetail!!.setOnPreparedListener(null)
                        audioPlayerBottom?.setOnPreparedListener(null)
                        audioVoiceOverBottom?.setOnPreparedListener(null)
                        startSong(audio_Array[0], false)
                        setDataOnBottomSheet(audio_Array[0])
                    }
                }

            }
        }
    }

    /**
     * Swip the news
     */
    private fun swipRefresh() {
        isSwipe = true
        progressValue = 0
        binding.progressBar.progress = progressValue
        count = 0
        progressAnim?.cancel()
        animator?.cancel()
        audioPlayer?.pause()
        audioPlayerDetail?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // pause also stops the animators; release then frees all four MediaPlayers.
        pause()
        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        audioPlayer?.release()
        audioPlayerDetail?.release()
        audioPlayerBottom?.release()
        audioVoiceOverBottom?.release()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the activity pauses every track and clears the wanted flags.
        pause()
    }

    /**
     * play and pause functionality
     */
    private fun playPause() {
        binding.ll.imgPlay.setOnClickListener {
            playSong()
        }

        binding.ll.imgPause.setOnClickListener {
            pause()
        }
        binding.ll.imgbackward.setOnClickListener(PreviousSongClickListener(this))
        binding.ll.imgforward.setOnClickListener(NextSongClickListener(this))

    }

    /**
     * Moves back one story unless already on the first; the back button dims to 0.5 alpha on
     * reaching index 0, and the forward button is restored. The progress and zoom animators are
     * cancelled and the bar reset, so the new story starts from zero.
     */
    fun previousSong() {
        if (count > 0) {
            count--
            if (count == 0)
                binding.ll.imgbackward.alpha = 0.5f

            viewModel.progress.value = "0"
            progressValue = 0
            binding.ll.imgforward.alpha = 1f

            progressAnim?.cancel()
            binding.progressBar.progress = progressValue
            animator?.cancel()
            animTime = 0L

            // Old prepared listeners are removed before reloading, and startSong sets them again
            // for non-empty sources. Whether playback continues depends on isPreparedAudio and
            // isPreparedDetail, which this method leaves as they were.
            if (audioPlayer!!.isPlaying()) {
                audioPlayer!!.setOnPreparedListener(null)
                audioPlayerDetail!!.setOnPreparedListener(null)
                startSong(audio_Array[count], true)
            } else {
                audioPlayer!!.setOnPreparedListener(null)
                audioPlayerDetail!!.setOnPreparedListener(null)
                startSong(audio_Array[count], false)
            }

            audioPlayerBottom?.setOnPreparedListener(null)
            audioVoiceOverBottom?.setOnPreparedListener(null)
            setDataOnBottomSheet(audio_Array[count])
        }

    }

    fun nextSong() {

        // Mirrors previousSong: it does nothing on the last story and dims the forward button when
        // the new index is the last. Example with 5 stories: from count 3 it moves to 4 and sets
        // the forward alpha to 0.5.
        if (count < audio_Array.size - 1) {

            count++
            if (count == audio_Array.size - 1) {
                binding.ll.imgforward.alpha = 0.5f
            }

            viewModel.progress.value = "0"
            binding.ll.imgbackward.alpha = 1f
            progressValue = 0
            progressAnim?.cancel()
            binding.progressBar.progress = progressValue
            animator?.cancel()
            animTime = 0L
            if (audioPlayer!!.isPlaying()) {
                audioPlayer!!.setOnPreparedListener(null)
                audioPlayerDetail!!.setOnPreparedListener(null)
                startSong(audio_Array[count], true)
            } else {
                audioPlayer!!.setOnPreparedListener(null)
                audioPlayerDetail!!.setOnPreparedListener(null)
                startSong(audio_Array[count], false)
            }
            audioPlayerBottom?.setOnPreparedListener(null)
            audioVoiceOverBottom?.setOnPreparedListener(null)
            setDataOnBottomSheet(audio_Array[count])
        }

    }

    /**
     * Play Songs
     */
    fun playSong() {
        // Fades out the play overlay, then sets each wanted flag and starts a player at once only
        // if it is already prepared; otherwise the player's prepared listener starts it.
        isPlay = true

        binding.ll.imgPlay.visibility = View.GONE
        binding.ll.imgPause.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        binding.ll.clPlaypause.startAnimation(anim)
        binding.ll.clPlaypause.visibility = View.GONE

        val data = audioPlayer
        if (data != null) {
            isPreparedAudio = true
            if (isReadyAudio) data.start()
        }

        val data1 = audioPlayerDetail
        if (data1 != null) {
            isPreparedDetail = true
            if (isReadyDetail) data1.start()
        }

        // A paused animator resumes, so the zoom and progress continue from where pause left them;
        // otherwise the animator starts from the beginning.
        val anim1 = animator
        if (anim1 != null) {
            if (anim1.isPaused) {
                anim1.resume()
            } else {
                anim1.start()
            }
        }

        val progress = progressAnim
        if (progress != null) {
            if (progress.isPaused) {
                progress.resume()
            } else {
                progress.start()
            }
        }
    }

    /**
     * Pause the songs
     */
    fun pause() {
        // Shows the play overlay and clears the wanted flags first, so a preparation still running
        // does not start playback afterwards.
        val anim = AnimationUtils.loadAnimation(this, R.anim.fade_in_playpause)

        binding.ll.clPlaypause.startAnimation(anim)
        binding.ll.clPlaypause.visibility = View.VISIBLE
        binding.ll.imgPlay.visibility = View.VISIBLE
        binding.ll.imgPause.visibility = View.GONE
        isPlay = false
        isPreparedAudio = false
        isPreparedDetail = false

        // Animators pause only when a player is actually playing; when neither player is playing,
        // they keep their current state.
        val player = audioPlayer
        if (player != null) {
            val isPlay = player.isPlaying
            if (isPlay) {
                animator?.pause()
                isPreparedAudio = false
                isPreparedDetail = false

                audioPlayer?.pause()
                audioPlayerDetail?.pause()
                progressAnim?.pause()
            }
        }
        val playerDetail = audioPlayerDetail
        if (playerDetail != null) {

            val isPlay = playerDetail.isPlaying
            if (isPlay) {
                isPreparedDetail = false
                animator?.pause()
                progressAnim?.pause()
                audioPlayerDetail?.pause()
            }
        }

        // The bottom-sheet tracks pause as well, and the sheet's play button comes back.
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

        if (binding.bottomdata.imgPauseBottom.visibility == View.VISIBLE) {
            binding.bottomdata.imgPlayBottom.visibility = View.VISIBLE
            binding.bottomdata.imgPauseBottom.visibility = View.GONE
        }

    }

    /**
     * implementing swip left and right
     */
    private fun swipLeftRight() {


        // Swipe handling on the hero image is handed to OffilePlaySwipeListener.
        binding.imgHero.setOnTouchListener(OffilePlaySwipeListener(this, this))

    }

    /**
     * Setting Mute and UnMute for songs
     */
    private fun audioMuteUnMute() {

        // Mute sets the volume of the main and slide players to 0, and unmute sets it back to 1;
        // the bottom-sheet players are not affected.
        binding.ll.imgAudio.setOnClickListener {

            if (!isMute) {
                binding.ll.imgAudio.setImageDrawable(resources.getDrawable(R.drawable.ic_mute))
                audioPlayer?.setVolume(0f, 0f)
                audioPlayerDetail?.setVolume(0f, 0f)
                isMute = true

            } else {
                binding.ll.imgAudio.setImageDrawable(resources.getDrawable(R.drawable.ic_unmute))
                audioPlayer?.setVolume(1f, 1f)
                audioPlayerDetail?.setVolume(1f, 1f)
                isMute = false
            }

        }


    }

    /**
     * Player audio Downloaded
     */
    private fun startSong(newsListDetail: NewsList?, autoPlay: Boolean) {

        // Loads one story. The first slide goes to play only if the story has slides. The main
        // player is created on first use, or else reset and reloaded. The counter shows count + 1,
        // and a progress animator is built from audioTime read as whole seconds. The title is set
        // twice, and the second assignment, underlined and bold, is the one that remains.
        newsListDetail!!.let {

            if (!it.detail.isNullOrEmpty()) {
                it.let { detail ->
                    detail.detail?.let { it2 ->
                        run {
                            play(0, it2, autoPlay)
                        }
                    }
                }

            }

            audioFileUri = it.audioUrl

            if (audioPlayer == null) {
                initAudioPlayer()
            } else {
                countinueAudioPlayer(audioFileUri)
            }

            binding.tvNewsTitle.text = NewsUtils.capitalizeSingle(it.select_category)
            /**tvNumber title*/
            binding.tvNumber.text = (count + 1).toString()
            if (!it.audioTime.isNullOrEmpty()) {
                val audioTime: String = it.audioTime!!
                simulateProgress(audioTime.toInt())
            }

            textUnderline(it.source, it.articleUrl)
            binding.tvNewsTitle.text =
                Html.fromHtml("<u><b>" + NewsUtils.capitalizeSingle(it.select_category) + "</b></u>")
        }
    }

    /**
     * Setting underline for specific text
     */
    fun textUnderline(tempString: String?, urlString: String?) {
        // Shows the source name underlined in a fixed color; a click opens MainActivity with
        // extras naming the more-info screen, the title and the article URL.
        binding.tvMoreinfo.setText(Html.fromHtml("More Info  : " + "<font color='#18b1f6'><u><i>" + tempString + " </i></u></font>"))

        binding.tvMoreinfo.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("mainactivity", "moreinfofragment")
            intent.putExtra("moreinfotitle", tempString)
            intent.putExtra("moreinfourl", urlString)
            intent.putExtra("isfinish", true)
            startActivity(intent)
        }
    }

    fun play(image_Position: Int, priviewArray: RealmList<NewsListDetail>?, autoPlay: Boolean) {
        // image_Position must be a valid index into priviewArray, and the slide's audio_time must
        // be present, because showImage requires it.
        val time = priviewArray!![image_Position]?.audio_time
        val text = priviewArray[image_Position]?.text
        val image = priviewArray[image_Position]?.imageUrl
        val audio = priviewArray[image_Position]?.audioUrl
        showImage(time, text, image, audio, priviewArray, image_Position, autoPlay)
    }

    /*
     * Display images*/
    private fun showImage(
        time: String?,
        text: String?,
        image: String?,
        audio: String?,
        priviewArray: RealmList<NewsListDetail>,
        image_Position: Int,
        autoPlay: Boolean
    ) {
        // audio_time is in seconds; two seconds are added and the sum is converted to
        // milliseconds, so "5" gives 7000 ms for the zoom animation built below.
        animTime = (time!!.toLong() + 2) * 1000

        // Disk caching is off, so every slide image is fetched from its source; the fade-in runs
        // once the bitmap arrives, independently of the audio.
        Glide.with(this)
            .asBitmap()
            .load(image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.imgHero.setImageDrawable(placeholder)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val anim = AnimationUtils.loadAnimation(
                        this@OffilePlayActivity,
                        R.anim.fade_in
                    )
                    binding.imgHero.startAnimation(anim)
                    binding.imgHero.setImageBitmap(resource)
                }

            })

        // From API 24, the CSS-color option keeps inline colors in the slide HTML; older versions
        // use the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val spanned = Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            val anim3 = AnimationUtils.loadAnimation(this, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(anim3)

            binding.tvHerotext.text = spanned.trim()
        } else {

            val spanned = Html.fromHtml(text)

            val anim3 = AnimationUtils.loadAnimation(this, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(anim3)
            binding.tvHerotext.text = spanned.trim()
        }

        // Reuses the slide player through a reset when it exists; the first slide ever shown
        // creates it.
        audioFileUriDetail = audio
        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else {
            countinueDetailAudioPlayer(audioFileUriDetail)
        }
        // Built after animTime is set, because its duration is read from animTime; voiceplayer or
        // playSong starts it later.
        zoomInZoomOutAnimation()
        // Stored last; the completion listener reads these to choose the next slide.
        imgPosition = image_Position
        priviewData = priviewArray

    }

    private fun simulateProgress(time: Int) {

        // Creates the animator without starting it; voiceplayer or playSong starts it. It runs
        // from the current progressValue to 100 over the audio length plus 3 seconds, so audioTime
        // 12 gives (12 + 3) * 1000 = 15000 ms.
        progressAnim = ValueAnimator.ofInt(progressValue, 100).apply {
            addUpdateListener { animation ->
                progressValue = animation.animatedValue as Int
                binding.progressBar.progress = progressValue
            }
            duration = (time.toLong() + 3) * 1000
        }
    }

    /*
     * Init the audio player with the eventListener*/
    private fun initAudioPlayer() {
        try {
            // Creates the player only once; if the story has no audioUrl, the player stays idle
            // and onPrepared never fires.
            if (audioPlayer == null) {

                audioPlayer = MediaPlayer()
                val data = audioPlayer
                data?.let { player ->
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    if (!audioFileUri.isNullOrEmpty()) {
                        player.setDataSource(audioFileUri!!)
                        player.setOnPreparedListener(this)
                        player.prepareAsync()

                    }
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }

    }

    private fun countinueAudioPlayer(audio: String?) {

        try {
            audioPlayer?.let { player ->
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audio.isNullOrEmpty()) {
                    // reset returns a used player to the idle state that setDataSource requires,
                    // and clearing isReadyAudio keeps playSong from starting it before the new
                    // source is prepared. With an empty audio, the previous source stays loaded.
                    player.reset()
                    isReadyAudio = false
                    player.setDataSource(audio)
                    player.setOnPreparedListener(this)
                    player.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /*
     *Init the audio player with the eventListener*/
    private fun initDetailAudioPlayer() {
        try {
            if (audioPlayerDetail == null) {
                audioPlayerDetail = MediaPlayer()
                val data = audioPlayerDetail
                data?.let { player ->
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    if (!audioFileUriDetail.isNullOrEmpty()) {

                        player.setDataSource(audioFileUriDetail!!)
                        player.setOnPreparedListener(voiceplayer)
                        player.prepareAsync()
                    }
                    // Attached here because completeListener does nothing while audioPlayerDetail
                    // is null.
                    completeListener()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    private fun countinueDetailAudioPlayer(audio: String?) {

        try {
            audioPlayerDetail?.let { player ->
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audio.isNullOrEmpty()) {
                    player.reset()
                    isReadyDetail = false
                    player.setDataSource(audio)
                    player.setOnPreparedListener(voiceplayer)
                    player.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * AnimaTe
     */
    private fun zoomInZoomOutAnimation() {

        // Each slide gets a new animator that replaces the field, and pause and playSong act on
        // whichever one is current.
        animator = AnimatorInflater.loadAnimator(this, R.animator.zoomin).apply {
            duration = animTime
            setTarget(binding.imgHero)
        }

    }

    /**
     * Show Bottom SheetData
     */
    private fun setDataOnBottomSheet(newsListResult: NewsList?) {


        // The title is replaced only when non-empty, so an empty title leaves the previous story's
        // title on screen.
        newsListResult?.title?.let {
            if (!it.isNullOrEmpty()) {
                binding.bottomdata.tvBottomTitle!!.text = Html.fromHtml(it)
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.bottomdata.tvBottomText.text =
                Html.fromHtml(
                    newsListResult?.backgroundText,
                    Html.FROM_HTML_OPTION_USE_CSS_COLORS
                )

        } else {
            binding.bottomdata.tvBottomText.text = Html.fromHtml(newsListResult?.backgroundText)
        }

        audioFileUriBottom = newsListResult?.audioUrl
        voiceOverFileUriBottom = newsListResult?.backgroundAudioUrl

        // Both players are created together the first time; after that, both are reset and
        // reloaded.
        if (audioPlayerBottom == null && audioVoiceOverBottom == null) {
            bottomAudioPlayer()
        } else {
            countinuebottomAudioPlayer(audioFileUriBottom, voiceOverFileUriBottom)
        }


        // These listeners are set again on every story change, replacing the previous ones. Play
        // starts the two tracks together only when both players exist.
        binding.bottomdata.imgPlayBottom.setOnClickListener {
            binding.bottomdata.imgPlayBottom.visibility = View.GONE
            binding.bottomdata.imgPauseBottom.visibility = View.VISIBLE
            if (audioPlayerBottom != null && audioVoiceOverBottom != null) {
                isPreparedBackground = true
                audioPlayerBottom!!.start()
                audioVoiceOverBottom!!.start()

            }
        }
        // Pause clears isPreparedBackground, so a preparation that finishes later does not restart
        // the tracks.
        binding.bottomdata.imgPauseBottom.setOnClickListener {
            binding.bottomdata.imgPlayBottom.visibility = View.VISIBLE
            binding.bottomdata.imgPauseBottom.visibility = View.GONE
            val data = audioPlayerBottom
            if (data != null) {
                val isPlay = data.isPlaying
                if (isPlay) {
                    isPreparedBackground = false
                    audioPlayerBottom?.pause()
                }
            }
            val dataBack = audioVoiceOverBottom
            if (dataBack != null) {
                val isPlayBack = dataBack.isPlaying
                if (isPlayBack) {
                    isPreparedBackground = false
                    audioVoiceOverBottom?.pause()
                }
            }

        }
    }

    /**
     * play bottom shets audio
     */
    private fun bottomAudioPlayer() {
        try {
            // Each player gets its source only if its URL is non-empty; with an empty URL the
            // player exists but never prepares.
            if (audioPlayerBottom == null) {
                audioPlayerBottom = MediaPlayer()
                val data = audioPlayerBottom

                data?.let { player ->
                    if (!audioFileUriBottom.isNullOrEmpty()) {
                        player.setDataSource(audioFileUriBottom!!)
                        player.setOnPreparedListener(backgroundVoice)
                        player.prepareAsync()
                    }
                }
            }
            if (audioVoiceOverBottom == null) {
                audioVoiceOverBottom = MediaPlayer()
                val data1 = audioVoiceOverBottom
                data1?.let { player ->
                    if (!voiceOverFileUriBottom.isNullOrEmpty()) {
                        player.setDataSource(voiceOverFileUriBottom!!)
                        player.setOnPreparedListener(backgroundVoiceOver)
                        player.prepareAsync()
                    }
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * Reloads both tracks after a reset; a track with an empty URL keeps its previous source.
     */
    private fun countinuebottomAudioPlayer(audio: String?, voiceOver: String?) {

        try {
            audioPlayerBottom?.let { player ->
                if (!audio.isNullOrEmpty()) {
                    player.reset()
                    player.setDataSource(audio)
                    player.setOnPreparedListener(backgroundVoice)
                    player.prepareAsync()
                }
            }

            audioVoiceOverBottom?.let { player ->
                if (!voiceOver.isNullOrEmpty()) {
                    player.reset()
                    player.setDataSource(voiceOver)
                    player.setOnPreparedListener(backgroundVoiceOver)
                    player.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * implementing bottomsheet callback
     */
    fun bottomtoup() {

        // Collapsing or expanding the sheet pauses both background tracks, and expanding also
        // switches the sheet's button back to play. The other states are only logged.
        bottomSheetBehavior!!.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {


                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED ->{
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
                        Log.e("Bottom Sheet Behaviour", "STATE_COLLAPSED")
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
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
                        if (binding.bottomdata.imgPauseBottom.visibility == View.VISIBLE) {
                            binding.bottomdata.imgPlayBottom.visibility = View.VISIBLE
                            binding.bottomdata.imgPauseBottom.visibility = View.GONE
                        }
                        Log.e("Bottom Sheet Behaviour", "STATE_EXPANDED")
                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {
                        Log.e("Bottom Sheet Behaviour", "STATE_DRAGGING")
                    }

                    BottomSheetBehavior.STATE_SETTLING ->{
                        Log.e("Bottom Sheet Behaviour", "STATE_SETTLING")
                    }

                    BottomSheetBehavior.STATE_HIDDEN ->
                        Log.e("Bottom Sheet Behaviour", "STATE_HIDDEN")
                    else -> Log.d("bottomsheet-", "STATE_SETTLING")
                }
            }


        })
    }

    /**
     * Convert bidmap to  Uri
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap): Uri {
        val contextWrapper = ContextWrapper(applicationContext)
        val directory: File? = applicationContext.externalCacheDir

        val myPath = File(directory, System.currentTimeMillis().toString() + ".jpg")

        try {
            val fos: OutputStream = FileOutputStream(myPath)
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            myPath
        )
    }

    /**
     * Closes the activity directly; onPause and onDestroy then pause and release the players.
     */
    override fun onBackPressed() {
        finish()
    }
}
