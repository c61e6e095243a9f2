/*
 * Plays one offline article, picked from the shared view model's list by the position argument, as
 * a timed slideshow: each slide shows an image and HTML text while its narration plays on
 * audioPlayerDetail, and the article's own audio plays alongside on audioPlayer. Data arrives
 * through the newslistResponse observer, which calls startSong. startSong loads slide 0 through
 * play and showImage, prepares both players, builds the zoom and progress animators, then plays or
 * pauses. A player starts only once its prepared listener has fired and playSong has set the
 * matching isPrepared flag, so whichever of the two happens second triggers the start. Play state
 * is mirrored into OfflineActivityVM, so pages sharing it can pause each other's players and
 * restore the play button.
 */
package com.nornefen.ui.fragments.offlinedata

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R
import com.nornefen.databinding.BookmarknewsFragmentBinding
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.OfflinePageActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.OfflineActivityVM

import io.realm.RealmList

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Acts as the prepared listener for audioPlayer through onPrepared; the slide player uses
 * voiceplayer instead.
 */
class OfflineNewsFragment : Fragment(), MediaPlayer.OnPreparedListener {
    /**
     * Article-level audio, created once and reused for later articles by reset in
     * countinueAudioPlayer.
     */
    private var audioPlayer: MediaPlayer? = null
    /**
     * Narration for the current slide, re-prepared for every slide in showImage; its completion
     * drives slide and article changes.
     */
    private var audioPlayerDetail: MediaPlayer? = null
    private var audioFileUri: String? = null
    private var audioFileUriDetail: String? = null
    lateinit var binding: BookmarknewsFragmentBinding
    /**
     * Play-intent flags: set by playSong, cleared by pause, and read by the prepared listeners to
     * decide whether to start as soon as preparation ends.
     */
    private var isPreparedDetail = false
    private var isPreparedAudio = false
    /**
     * Set only by the prepared listeners and cleared before each reset, so playSong never starts a
     * player that is still preparing.
     */
    private var audioReady = false
    private var detailReady = false
    /**
     * Index of the shown slide and the slide list it comes from; showImage sets them after
     * requesting preparation, and the completion listener reads them to pick the next step.
     */
    private var imgPosition = 0
    private var priviewData: RealmList<NewsListDetail>? = null
    /**
     * Zoom length in milliseconds for the current slide, derived in showImage from the slide time.
     */
    var animTime: Long = 0
    private var animator: Animator? = null
    private var progressAnim: ValueAnimator? = null
    /**
     * Last progress bar value; simulateProgress animates from it to 100, and reinitiateFragment
     * and the article-change path reset it to 0.
     */
    private var progressValue = 0
    var isPlay = false
    /**
     * Articles taken from the view model's list; count indexes into it for the texts and links of
     * the click handlers.
     */
    lateinit var audio_Array: List<NewsList>
    private var newsListDetail: NewsList? = null
    /**
     * Position of this page's article, read from the "position" argument.
     */
    var count = 0
    var isNext = false
    var isPrevious = false
    var viewModel: OfflineActivityVM? = null
     /**
      * Marks the article player ready and starts it at once only if playSong already ran for this
      * article; otherwise playSong starts it later, because audioReady is now true.
      */
     override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null) audioReady = true
        if (mp != null && isPreparedAudio) {
            mp.start()
        }
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audio_Array = ArrayList()
        // The host must be OfflinePageActivity; any other host makes this cast throw.
        viewModel = (requireActivity() as OfflinePageActivity).viewModel
        try {
            // Registers the ringing-call pause; with no activity attached, the cast of null throws
            // and the catch only prints the trace.
            val telephonyManager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
        if (arguments != null) {
            // newInstance supplies an empty bundle, so getInt falls back to 0 and the first
            // article is used.
            count = requireArguments().getInt("position")
        }
        // Publishes this page's index to the shared view model.
        viewModel!!.currentPosition.value = count
    }

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.bookmarknews_fragment, container, false)
        val view = binding.root
        // The play button starts hidden; the isPlay observer and pause show it later.
        initialization(view)
        return view
    }

    /**
     * Reaches the button through binding.
     */
    fun initialization(view: View) {
        val imgPlay = binding.imgPlay
        imgPlay.visibility = View.GONE
    }

     override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Closing clears the shared play flag and pauses both players before finishing the
        // activity.
        binding.imgDrawer.setOnClickListener {
            viewModel!!.isPlay.value = false
            pause()
            requireActivity().finish()
        }
        // The play button is visible exactly when the shared flag is false; a null flag value
        // throws because of the !! read.
        viewModel!!.isPlay.observe(viewLifecycleOwner, Observer { aBoolean ->
            if (viewModel!!.isPlay.value!!) {
                binding.imgPlay.visibility = View.GONE
            } else {
                binding.imgPlay.visibility = View.VISIBLE
            }
        })
        // Runs whenever the shared list is published, and again when the view becomes active if a
        // list is already held. count must be a valid index into it; a null or empty list leaves
        // the page unset.
        viewModel!!.newslistResponse.observe(viewLifecycleOwner, Observer { newsLists: List<NewsList?>? ->
            if (newsLists != null) {
                if (newsLists.isNotEmpty()) {
                    audio_Array = newsLists as List<NewsList>
                    viewModel!!.progress.value = "1"
                    // Restores play intent from the view model, so the prepared listeners act on
                    // the choice last recorded by any page.
                    isPreparedAudio = viewModel!!.isPreparedAudio.value!!
                    isPreparedDetail = viewModel!!.isPreparedDetail.value!!
                    newsListDetail = newsLists[count]
                    // isPlay is false unless playSong already ran on this page, so a first load
                    // ends paused with the play button shown.
                    this.startSong(newsLists[count], isPlay)
                    binding.imgHero.isEnabled = true
                    viewModel!!.progress.value = "1"
                }
            }
        })
        // Share handling is delegated to ImageShareClickListener, which receives this fragment.
        binding.imgShare.setOnClickListener(ImageShareClickListener(this))
        binding.imgBackground.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(requireActivity(), MainActivity::class.java)
                intent.putExtra("mainactivity", "herobackgroundpage")
                // Reads the article at count, so the background page gets this article's title,
                // background text and title image, not the current slide's.
                intent.putExtra("moreinfotitle", audio_Array[count].title)
                intent.putExtra("moreinfourl", audio_Array[count].backgroundText)
                intent.putExtra("moreinfotitleicon", audio_Array[count].titleImage)
                startActivity(intent)
                NewsUtils.transitionActivityStart(requireActivity())
            }
        })
        // Takes effect only if audioPlayerDetail already exists; on first creation,
        // initDetailAudioPlayer makes the same call once the player is built.
        completeListener()
        playPause()
        swipLeftRight()
    }

    /**
     * With playing true, starts both players through playSong; otherwise only shows the play
     * button.
     */
    fun intializeNewsContent(newsListDetail: NewsList, playing: Boolean) {
        if (playing) {
            viewModel!!.progress.value = "1"
            playSong()
        } else {
            binding.imgPlay.visibility = View.VISIBLE
            viewModel!!.progress.value = "1"
        }
    }

     /**
      * Pausing on view teardown stops audio with the page; the players themselves are released
      * only in onDestroy.
      */
     override fun onDestroyView() {
        super.onDestroyView()
        pause()
    }

    /**
     * Builds plain share text: base URL plus id, the title with HTML tags stripped and trimmed,
     * then the share text and download link resources, each on its own line. For example, id 42
     * puts SHARE_BASE_URL followed by 42 on the first line.
     */
    fun shareNews(newsId: String?, newsTitle :String?) {
        viewModel?.progress?.value = "1"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, NewsConstant.SHARE_BASE_URL + newsId + " \n" + Html.fromHtml(
                newsTitle).trim() + " \n" + requireActivity().resources.getString(R.string.tv_share) + '\n' + requireActivity().resources.getString(
                        R.string.downloadlink
                )
        )
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, "Share image via..."))
    }

    /**
     * Reloads the current article from slide 0, paused: listeners are detached, both players
     * reset, ready flags, progress and zoom cleared, then startSong rebuilds everything. Each
     * player gets its prepared listener back only when its new URL is non-empty.
     */
    fun reinitiateFragment() {
        if (null != audioPlayer) audioPlayer?.setOnPreparedListener(null)
        if (null != audioPlayerDetail) audioPlayerDetail?.setOnPreparedListener(null)
        audioPlayer?.reset()
        audioPlayerDetail?.reset()
        audioReady = false
        detailReady = false
        progressValue = 0
        progressAnim?.cancel()
        binding.progressBar.progress = progressValue
        animator?.cancel()
        animTime = 0
        imgPosition = 0
        // Forces a paused reload: startSong below ends in pause, which also clears the shared
        // isPrepared flags.
        isPlay = false
        viewModel!!.progress.value = "1"
        // These values hold only until pause at the end of startSong clears them, so preparation
        // finishing afterwards does not auto-start.
        isPreparedAudio = viewModel!!.isPreparedAudio.value!!
        isPreparedDetail = viewModel!!.isPreparedDetail.value!!
        startSong(newsListDetail, isPlay)
        binding.imgHero.isEnabled = true
        viewModel!!.progress.value = "1"
    }

    /**
     * Each completed slide advances to the next slide. After the last slide, the view model's
     * viewPagerCount moves the pager to the next article's page and this page reloads its own
     * article. On the last article the same article is reloaded.
     */
    private fun completeListener() {
        // Example with 3 slides: completions at positions 0 and 1 load slides 1 and 2, and
        // completion at 2 equals the size and takes the article branch.
        audioPlayerDetail?.setOnCompletionListener { mp: MediaPlayer? ->
            if (mp != null) {
                // Progress stops between slides; voiceplayer resumes it when the next narration
                // starts, but only while isPreparedDetail is true.
                progressAnim?.pause()
                if (imgPosition + 1 < priviewData!!.size) {
                    // The next slide's narration starts by itself only if isPreparedDetail is
                    // still true when voiceplayer fires.
                    play(imgPosition + 1, priviewData!!, true)
                } else if (imgPosition + 1 == priviewData!!.size) {
                    if (count < audio_Array.size - 1) {
                        // When the next article is the last in the list, the article audio is
                        // stopped; audioPlayer exists here because startSong always creates it.
                        if (count + 1 == audio_Array.size - 1) {
                            if (audioPlayer!!.isPlaying) {
                                audioPlayer!!.stop()
                            }
                        }
                        progressValue = 0
                        binding.progressBar.progress = progressValue
                        // The pager moves through the view model to count + 1, while this page's
                        // own count stays unchanged for the reload.
                        viewModel!!.viewPagerCount.value = count + 1
                        reinitiateFragment()
                    } else {
                        reinitiateFragment()
                    }
                }
            }
        }
        // Returning false lets MediaPlayer call the completion listener after an error, so a slide
        // that cannot be played is skipped instead of reloaded.
        audioPlayerDetail?.setOnErrorListener { _, _, _ ->
            false
        }
    }

     /**
      * pause leaves the shared isPlay untouched, so the button is set again from it: hidden if the
      * last recorded choice was play.
      */
     override fun onPause() {
        super.onPause()
        pause()
        if (null != viewModel!!.isPlay.value) {
            // A null shared flag leaves the button as pause set it, visible.
            if (viewModel!!.isPlay.value!!) binding.imgPlay.visibility = View.GONE else binding.imgPlay.visibility =
                View.VISIBLE
        }
    }

     private fun playPause() {
        binding.imgPlay.setOnClickListener {
            playSong()
        }
    }

    /**
     * Records play intent locally and in the view model. For each player it pauses the one another
     * page last stored in the view model, starts this one only if already prepared, and stores
     * this one in its place. A player still preparing is started later by its prepared listener,
     * because isPrepared is now true.
     */
    fun playSong() {
        isPlay = true
        viewModel!!.isPlay.value = isPlay
        binding.imgPlay.visibility = View.GONE
        if (audioPlayer != null) {
            isPreparedAudio = true
            viewModel!!.isPreparedAudio.value = isPreparedAudio
            try {
                // A stored player may belong to a destroyed page and already be released, so
                // isPlaying can throw; the catch logs and playback continues.
                if (viewModel!!.audioPlayer.value != null) if (viewModel!!.audioPlayer.value!!.isPlaying) viewModel!!.audioPlayer.value!!.pause()
            } catch (e: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            if (audioReady) audioPlayer!!.start()
            viewModel!!.audioPlayer.value = audioPlayer // store
        }
        if (audioPlayerDetail != null) {
            isPreparedDetail = true
            viewModel!!.isPreparedDetail.value = isPreparedDetail
            try {
                if (viewModel!!.audioPlayerDetail.value != null) if (viewModel!!.audioPlayerDetail.value!!.isPlaying) viewModel!!.audioPlayerDetail.value!!.pause()
            } catch (e: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            if (detailReady) audioPlayerDetail!!.start()
            viewModel!!.audioPlayerDetail.value = audioPlayerDetail // store
        }
        // Animators resume from where pause left them, or start fresh after showImage or
        // simulateProgress replaced them.
        if (animator != null) {
            if (animator!!.isPaused) animator!!.resume() else animator!!.start()
        }
        if (progressAnim != null) {
            if (progressAnim!!.isPaused) progressAnim!!.resume() else progressAnim!!.start()
        }
    }

    /**
     * Does nothing while detached from an activity.
     */
    fun pause() {
        if (activity != null) {
            binding.imgPlay.visibility = View.VISIBLE
            isPlay = false
            isPreparedAudio = false
            isPreparedDetail = false
            // Play intent is cleared in the view model first, so a player still preparing does not
            // start when its prepared listener fires.
            viewModel!!.isPreparedAudio.value = isPreparedAudio
            viewModel!!.isPreparedDetail.value = isPreparedDetail
            if (audioPlayer != null) {
                if (audioPlayer!!.isPlaying) {
                    animator?.pause()
                    isPreparedAudio = false
                    isPreparedDetail = false
                    audioPlayer!!.pause()
                    audioPlayerDetail?.pause()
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
      * Each touch area gets its own listener class, built with this fragment and the activity.
      */
     private fun swipLeftRight() {
        binding.imgHero.setOnTouchListener(
                SwipLeftRightListener1(
                        this, requireActivity()
                )
        )
        binding.bottomView.setOnTouchListener(
                SwipLeftRightListener2(
                        this,
                        requireActivity()
                )
        )
        binding.tvHerotext.setOnTouchListener(
                SwipLeftRightListener3(
                        this,
                        requireActivity()
                )
        )
    }

    /**
     * Sets up a whole article: slide 0, article audio, progress animator, source link, bookmark
     * icon, category and date, then plays or pauses. newsListDetail must be non-null. The slides
     * are set up before the final playSong or pause, so the zoom animator and slide player they
     * act on already exist.
     */
    fun startSong(newsListDetail: NewsList?, playing: Boolean) {
        val jsonArray = newsListDetail!!.detail
        if (jsonArray != null) {
            // With no slides, the zoom animator, the slide player's source and priviewData keep
            // their previous values.
            if (jsonArray.isNotEmpty()) play(0, jsonArray, playing)
        }
        audioFileUri = newsListDetail.audioUrl
        // The article player is created on the first article only and later re-prepared through
        // reset.
        if (audioPlayer == null) {
            initAudioPlayer()
        } else if (audioPlayer != null) {
            countinueAudioPlayer(audioFileUri)
        }
        // Shows a 1-based number: count 0 displays 1.
        binding.tvNumber.text = "${count + 1}"
        val audioTime = newsListDetail.audioTime
        if (audioTime != null) {
            // audioTime must be a whole-number string; 12 gives a 15-second progress run.
            if (audioTime.isNotEmpty()) simulateProgress(audioTime.toInt())
        }
        textUnderline(newsListDetail.source, newsListDetail.articleUrl)
        // A null is_bookmarked, or any value other than 0 or 1, leaves the icon unchanged.
        if (newsListDetail.is_bookmarked != null && newsListDetail.is_bookmarked == 1) {
            binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
        } else if (newsListDetail.is_bookmarked != null && newsListDetail.is_bookmarked == 0) {
            binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_unbookmark))
        }
        binding.tvNewsTitle.text = newsListDetail.select_category
        binding.tvDate.text = NewsUtils.dateParse(newsListDetail.uploadedTimestamp, requireActivity())
        if (playing) {
            playSong()
        } else {
            pause()
        }
    }

    /**
     * Shows the source name underlined, italic and tinted after the more-info label. Tapping it
     * clears the shared play flag, pauses, and opens the article URL page in MainActivity with
     * data read from audio_Array[count] at click time.
     */
    private fun textUnderline(tempString: String?, url_string: String?) {
        binding.tvMoreinfo.text = Html.fromHtml(
            requireActivity().resources
                .getString(R.string.more_info)
                    + " <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>"
        )
        binding.tvMoreinfo.setOnClickListener {
            viewModel!!.isPlay.value = false
            pause()
            val intent1 = Intent(requireActivity(), MainActivity::class.java)
            intent1.putExtra("mainactivity", "heropageurl")
            intent1.putExtra("moreinfotitle", audio_Array[count].source)
            intent1.putExtra("moreinfourl", audio_Array[count].articleUrl)
            startActivity(intent1)
            NewsUtils.transitionActivtyfinish(requireActivity())
        }
    }

    /**
     * Reads one slide's time, text, image and audio; positon must be a valid index into
     * priviewArray.
     */
    private fun play(positon: Int, priviewArray: RealmList<NewsListDetail>, play: Boolean) {
        val time = priviewArray[positon]?.audio_time
        val text = priviewArray[positon]?.text
        val image = priviewArray[positon]?.imageUrl
        showImage(time, text, image, priviewArray[positon]?.audioUrl, priviewArray, positon, play)
    }

    private fun showImage(
        time: String?,
        text: String?,
        image: String?,
        audio: String?,
        priviewArray: RealmList<NewsListDetail>,
        positon: Int,
        play: Boolean
    ) {
        // The zoom lasts two seconds longer than the slide time: time 5 gives 7000 ms. time must
        // be a non-null number and image must be non-null.
        animTime = (time!!.toLong() + 2) * 1000
        zoomInZoomOutAnimation()
        // GIF URLs load straight into the view so they can animate; other images load as uncached
        // bitmaps that fade in when ready.
        if (image!!.contains(".gif")) {
            Glide.with(requireActivity()).load(image).into(binding.imgHero)
        } else {
            binding.imgHero.visibility = View.VISIBLE
            Glide.with(requireActivity()).asBitmap().load(image).diskCacheStrategy(
                    DiskCacheStrategy.NONE
            ).into(
                    object :
                        CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            viewModel!!.progress.value = "1"
                            // The load can finish after the fragment detaches; the bitmap is then
                            // not shown.
                            if (activity != null) {
                                val animation = AnimationUtils.loadAnimation(
                                        activity,
                                        R.anim.fade_in
                                )
                                binding.imgHero.startAnimation(animation)
                                binding.imgHero.setImageBitmap(resource)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.imgHero.setImageDrawable(placeholder)
                        }
                    }
            )
        }
        // On API 24 and up, CSS colors in the HTML are kept, and empty slide text hides the text,
        // category, more-info, date and title divider. Below that, visibility is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val sp: Spanned = Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            val animation1 = AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(animation1)
            binding.tvHerotext.text = sp.trim()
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
            val sp: Spanned = Html.fromHtml(text)
            val animation1 = AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(animation1)
            binding.tvHerotext.text = sp.trim()
        }
        // Slide narration is re-prepared for every slide; the player itself is created on the
        // first slide only.
        audioFileUriDetail = audio
        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else if (audioPlayerDetail != null) {
            countinueDetailAudioPlayer(audioFileUriDetail)
        }
        // Stored after preparation is requested; the completion listener reads both to decide the
        // next step.
        imgPosition = positon
        priviewData = priviewArray
    }

    /**
     * Builds, but does not start, the progress run from the current value to 100 over the audio
     * time plus three seconds: audioTime 12 from 0 gives 15000 ms. playSong or voiceplayer starts
     * it.
     */
    private fun simulateProgress(audioTime: Int) {
        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim!!.addUpdateListener { animation ->
            progressValue = animation.animatedValue as Int
            binding.progressBar.progress = progressValue
        }
        progressAnim!!.duration = (audioTime.toLong() + 3) * 1000
    }

    /**
     * Creates the article player once. With an empty URL it has no source and is never prepared,
     * so audioReady stays false. Only IOException is caught.
     */
    private fun initAudioPlayer() {
        try {
            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()
                if (!TextUtils.isEmpty(audioFileUri)) {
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
     * reset returns the player to its idle state, which setDataSource requires, and audioReady is
     * cleared so playSong cannot start it mid-preparation. An empty URL keeps the previous source
     * and ready flag.
     */
    private fun countinueAudioPlayer(audioUrl: String?) {
        try {
            if (audioPlayer != null) {
                if (!TextUtils.isEmpty(audioUrl)) {
                    audioReady = false
                    audioPlayer!!.reset()
                    audioPlayer!!.setDataSource(audioUrl)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Creates the slide player like initAudioPlayer, but with voiceplayer as its prepared
     * listener, and attaches the completion and error listeners right after creation.
     */
    private fun initDetailAudioPlayer() {
        try {
            if (audioPlayerDetail == null) {
                audioPlayerDetail = MediaPlayer()
                if (!TextUtils.isEmpty(audioFileUriDetail)) {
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
     * Re-prepares the slide player for a new slide. detailReady is cleared before reset, and an
     * empty URL keeps the previous source.
     */
    private fun countinueDetailAudioPlayer(audioUrl: String?) {
        try {
            if (audioPlayerDetail != null) {
                if (!TextUtils.isEmpty(audioUrl)) {
                    detailReady = false
                    audioPlayerDetail!!.reset()
                    audioPlayerDetail!!.setDataSource(audioUrl)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Loads a fresh zoom animator on the hero image for the current slide; voiceplayer or playSong
     * starts it.
     */
    private fun zoomInZoomOutAnimation() {
        animator = AnimatorInflater.loadAnimator(
                requireActivity(),
                R.animator.zoomin
        )
        animator!!.duration = animTime
        animator?.setTarget(binding.imgHero)
    }

    /**
     * Marks the slide player ready and, when playback is wanted, starts narration, the zoom from
     * its beginning, and progress from where it paused. animator is set in showImage before
     * preparation begins, so it exists here.
     */
    private val voiceplayer: MediaPlayer.OnPreparedListener =
        MediaPlayer.OnPreparedListener { mp ->
            if (mp != null) {
                viewModel!!.progress.value = "1"
                detailReady = true
                if (isPreparedDetail) {
                    mp.start()
                    animator!!.start()
                    progressAnim?.let { if (it.isPaused) it.resume() else it.start() }
                }
            }
        }

     /**
      * Stops and releases both players, then unregisters the call listener.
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
        // As in onCreate, a missing activity makes the cast throw, and the catch only prints it.
        try {
            val telephonyManager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG, named by the current time in milliseconds, into
     * the external cache directory. It returns a FileProvider URI whose authority is the package
     * name plus ".provider". A write failure is only printed, and the URI is still returned.
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap): Uri {
        val cachePath = File(
                requireActivity().applicationContext.externalCacheDir,
                System.currentTimeMillis().toString() + ".jpg"
        )
        try {
            val stream = FileOutputStream(cachePath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return FileProvider.getUriForFile(
                requireActivity(),
                requireActivity().applicationContext
                    .packageName + ".provider", cachePath
        )
    }

    /**
     * Only a ringing call acts: it clears the shared play flag and pauses; other call states
     * change nothing.
     */
    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                viewModel!!.isPlay.value = false
                pause()
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }

    companion object {
        val TAG = "bookmark news Fragment"
        /**
         * The arguments carry no position, so such a fragment opens the first article.
         */
        fun newInstance(): OfflineNewsFragment {
            val args = Bundle()
            val fragment = OfflineNewsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
