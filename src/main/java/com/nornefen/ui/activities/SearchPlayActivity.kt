/*
 * Plays one news item as a main audio track plus a narrated detail track, over a zooming image,
 * captions and a progress value. onCreate reads the item from the intent extras. A coroutine then
 * runs getOfflineData, which rewrites each remote URL to a local file path where it can, and
 * startSong builds both MediaPlayers and the visuals from that copy. A track starts only when two
 * flags are both true: a "wanted" flag (isPreparedAudio/isPreparedDetail, set by playSong) and a
 * "ready" flag (isReadyAudio/isReadyDetail, set by the prepared callbacks), so neither call order
 * loses a start. pause clears the wanted flags and is called from taps, onPause, connectivity loss
 * and onDestroy.
 */
package com.nornefen.ui.activities

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornefen.R
import com.nornefen.databinding.ActivitySearchBinding
import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.ActivitySearchVM
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the OnPreparedListener of the main player and as the DroidNet listener that reacts to
 * connectivity changes; the detail player uses the separate voiceplayer listener.
 */
@SuppressLint("SetTextI18n", "Range")
class SearchPlayActivity : BaseActivity(), MediaPlayer.OnPreparedListener, DroidListener {
    /**
     * Source of the detail player; showImage sets it just before initDetailAudioPlayer reads it,
     * so the order of those two steps matters.
     */
    private var audioFileUriDetail: String? = null
    lateinit var binding: ActivitySearchBinding
    private var audioPlayer: MediaPlayer? = null
    private var audioPlayerDetail: MediaPlayer? = null
    /**
     * Wanted flag for the main track: true after playSong and cleared by pause, so onPrepared
     * starts the player only if the user still wants playback when preparation finishes.
     */
    private var isPreparedAudio: Boolean = false
    /**
     * Same wanted flag as isPreparedAudio, but for the detail track and checked by voiceplayer.
     */
    internal var isPreparedDetail: Boolean = false
    /**
     * Ready flag for the main track: set in onPrepared and cleared before every reset, so playSong
     * never calls start on a player that is still preparing.
     */
    private var isReadyAudio: Boolean = false
    private var isReadyDetail: Boolean = false
    /**
     * Main track source read by initAudioPlayer; startSong sets it from the item's audioUrl.
     */
    private var audioFileUri: String? = null
    /**
     * The item being played; getOfflineData replaces it with a copy whose URLs may point at local
     * files.
     */
    var audio_Array: TopicNewsListResult? = null
    private var priviewData: ArrayList<TopicNewsListDetail>? = null
    /**
     * tvNumber shows count + 1, so the value 0 displays "1".
     */
    var count = 0
    internal var isNext: Boolean = false
    internal var isPrevious: Boolean = false
    private var imgPosition: Int = 0
    private var isWatched: Boolean = false
    internal var animator: Animator? = null
    /**
     * Duration of the zoom animation in milliseconds, computed in showImage as (audio_time + 2) *
     * 1000; for example "5" gives 7000.
     */
    var animTime: Long = 0
    internal var internetDialog: Dialog? = null
    var ischeckedInternet: Boolean = false
    private var mDroidNet: DroidNet? = null
    internal var progressAnim: ValueAnimator? = null
    /**
     * Current value of progressAnim, kept so that a new animator built by simulateProgress
     * continues from it rather than from 0.
     */
    internal var progressValue: Int = 0
    lateinit var viewModel: ActivitySearchVM
    /**
     * Prepared callback of the detail player: it records readiness and starts playback only if
     * playSong already asked for it.
     */
    private val voiceplayer = MediaPlayer.OnPreparedListener { mp ->
        isReadyDetail = true
        mp?.let {
            if (isPreparedDetail) {
                mp.start()
            }
        }
    }
    internal var isPlay: Boolean = false

    /**
     * Registered in onCreate and unregistered in onDestroy with LISTEN_NONE; it receives this
     * activity.
     */
    private val phoneStateListener: SearchPlayPhoneStateListener = SearchPlayPhoneStateListener(this)

    /**
     * Prepared callback of the main player, with the same handshake: if playSong ran first,
     * isPreparedAudio is true and playback starts here; otherwise playSong starts the player later
     * because isReadyAudio is now true.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        isReadyAudio = true
        mp?.let {
            if (isPreparedAudio) {
                mp.start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        // DroidNet must be initialised before getInstance, which onResume and onStop also rely on.
        DroidNet.init(this)
        mDroidNet = DroidNet.getInstance()
        viewModel = ViewModelProviders.of(this).get(ActivitySearchVM::class.java)
        viewModel.token.value = NewsUtils.getToken(this)
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // Registers for call-state changes through SearchPlayPhoneStateListener.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        NewsUtils.fullScreen(this)
        // The item arrives as a Serializable extra under "newsdata"; without extras audio_Array
        // stays null and the coroutine below shows the failure message.
        if (intent.extras != null) {
            audio_Array = intent.extras!!.getSerializable("newsdata") as TopicNewsListResult
        }
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(this)
        }
        binding.imgPlay.visibility = View.VISIBLE
        // Progress "0" hides the loader and "1" shows it, per the observer below.
        viewModel.progress.value = "0"
        // Files are resolved or downloaded on the IO dispatcher, then the UI work switches to
        // Main. startSong must run only after getOfflineData has replaced audio_Array, so that it
        // uses the local paths.
        GlobalScope.launch {
            audio_Array?.let {
                withContext(Dispatchers.IO) {
                    getOfflineData(it)
                }
            }
            withContext(Dispatchers.Main) {
                viewModel.progress.value = "1"
                if (audio_Array != null) {
                    startSong(audio_Array!!, true)
                } else {
                    NewsUtils.messageFailer(this@SearchPlayActivity)
                }
            }
        }
        // Any value other than "1", including null, hides the loader.
        viewModel.progress.observe(this, Observer {
            if (it == "1") {
                binding.pbLoader.visibility = View.VISIBLE
            } else {
                binding.pbLoader.visibility = View.GONE
            }
        })
        binding.imgHome.setOnClickListener {
            // pause is posted to the main thread, so it runs after finish has been requested.
            GlobalScope.launch(Dispatchers.Main) {
                pause()
            }
            startActivity(Intent(this@SearchPlayActivity, MainActivity::class.java))
            finish()
        }
        // The bookmark request passes the item id and two "1" values to watchTimeCall; the reply
        // arrives through the watchTime observer below, which updates the icon.
        binding.imgBookmark.setOnClickListener { pause();viewModel.watchTimeCall(audio_Array!!.id.toString(), "" + 1, "1") }

        // The reply is parsed as JSON, and the icon changes only when its message exactly matches
        // one of the two strings. A reply without a message, or with any other text, shows the
        // failure message. A non-JSON string throws from the JSONObject constructor.
        viewModel.watchTime.observe(this, Observer { it ->
            if (it != null) {
                val watchResponseObj = JSONObject(it)
                var message = ""
                if (watchResponseObj.has("message")) {
                    message = watchResponseObj.getString("message")
                }
                viewModel.progress.value = "0"
                when (message) {
                    "News is bookmarked !" -> {
                        binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
                    }
                    "News is unbookmarked !" -> {
                        binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_unbookmark))
                    }
                    else -> {
                        NewsUtils.messageFailer(this)
                    }
                }
            }
        })
        binding.imgShare.setOnClickListener {
            pause()
            // Both the id and backgroundText are force-unwrapped, so a missing item or a missing
            // text throws here.
            shareNews(audio_Array!!.id.toString(), audio_Array!!.backgroundText!!)
        }
        binding.ffDrawer.setOnClickListener {
            pause()
        }
        binding.imgBackground.setOnClickListener {
            pause()
        }
        // Listeners attach only when audioPlayerDetail already exists; initDetailAudioPlayer calls
        // this again right after creating the player.
        completeListener()
        playPause()
        swipLeftRight()
    }

    /**
     * The shared text is SHARE_BASE_URL plus the id, then the title with its HTML tags removed and
     * trimmed, then two string resources, each on its own line.
     */
    internal fun shareNews(newsId: String, title: String?) {
        viewModel.progress.value = "1"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, NewsConstant.SHARE_BASE_URL + newsId + " \n" + Html.fromHtml(title).trim() + " \n" + resources.getString(R.string.tv_share) + '\n' + resources.getString(R.string.downloadlink))
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, "Share image via..."))
        viewModel.progress.value = "0"
    }


    /**
     * Returning true from the error listener marks the error as handled, so MediaPlayer does not
     * go on to call the completion listener.
     */
    private fun completeListener() {
        audioPlayerDetail?.setOnCompletionListener {
        }
        audioPlayerDetail?.setOnErrorListener { mp, what, extra ->
            return@setOnErrorListener true
        }
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    /**
     * For each player that exists, it sets the wanted flag and pauses any other player the view
     * model holds. It starts this player only if it is already prepared; otherwise the prepared
     * callback starts it. It then stores this player in the view model.
     */
    fun playSong() {
        isPlay = true
        binding.imgPlay.visibility = View.GONE
        if (audioPlayer != null) {
            isPreparedAudio = true
            try {
                // Exceptions here, such as calling isPlaying on a released player, are logged so
                // that this activity's own playback still proceeds.
                if (viewModel.audioPlayer.value != null && viewModel.audioPlayer.value!!.isPlaying) {
                    viewModel.audioPlayer.value!!.pause()
                }
            } catch (ex: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            if (isReadyAudio) audioPlayer!!.start()
            viewModel.audioPlayer.value = audioPlayer
        }
        if (audioPlayerDetail != null) {
            isPreparedDetail = true
            try {
                if (viewModel.audioPlayerDetail.value != null && viewModel.audioPlayerDetail.value!!.isPlaying) {
                    viewModel.audioPlayerDetail.value!!.pause()
                }
            } catch (ex: Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }
            if (isReadyDetail) audioPlayerDetail?.start()
            viewModel.audioPlayerDetail.value = audioPlayerDetail
        }
        // A paused animator is resumed so the zoom and progress continue from where they stopped;
        // otherwise they start from the beginning.
        animator?.let {
            if (it.isPaused) {
                it.resume()
            } else {
                it.start()
            }
        }
        progressAnim?.let {
            if (it.isPaused) {
                it.resume()
            } else {
                it.start()
            }
        }
    }

    /**
     * The wanted flags are cleared before anything else, so a preparation that finishes after
     * pause does not start playback.
     */
    internal fun pause() {
        isPlay = false
        binding.imgPlay.visibility = View.VISIBLE
        isPreparedAudio = false
        isPreparedDetail = false
        if (audioPlayer != null) {
            // Pausing applies only to players that are currently playing; calling pause on one
            // that is not yet prepared would put MediaPlayer into an error state.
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
                audioPlayerDetail!!.pause()
            }
        }

    }

    private fun playPause() {
    }

    private fun swipLeftRight() {
        binding.imgHero.setOnTouchListener(SearchPlaySwipeTouchListener(this@SearchPlayActivity, this))
    }

    /**
     * Shows the first detail entry through play(0, ...). It then points the main player at the
     * item's audio, building the player on the first call and resetting it on later calls. Finally
     * it sets the bookmark icon, the title, the counter, the progress animator and the More Info
     * link. A null item throws at the force-unwrap.
     */
    internal fun startSong(newsListDetail: TopicNewsListResult?, internet: Boolean) {
        if (!newsListDetail!!.detail.isNullOrEmpty()) {
            play(0, newsListDetail.detail, internet)
        }
        audioFileUri = newsListDetail.audioUrl

        if (audioPlayer == null) {
            initAudioPlayer()
        } else {
            countinueAudioPlayer(audioFileUri)
        }
        isWatched = true
        // A null is_bookmarked leaves the current icon unchanged; 1 shows the bookmarked icon and
        // any other value shows the unbookmarked one.
        if (newsListDetail.is_bookmarked != null) {
            if (newsListDetail.is_bookmarked == 1) {
                binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
            } else {
                binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_unbookmark))
            }
        }
        binding.tvNewsTitle.text = NewsUtils.capitalizeSingle(newsListDetail.select_category)
        binding.tvNumber.text = (count + 1).toString()

        // audioTime must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException for anything else.
        if (!newsListDetail.audioTime.isNullOrEmpty()) {
            simulateProgress(Integer.parseInt(newsListDetail.audioTime!!))
        }
        textUnderline(newsListDetail.source, newsListDetail.articleUrl)
        // This replaces the plain title set above with a bold, underlined version of the same
        // category text.
        binding.tvNewsTitle.text = Html.fromHtml("<u><b>" + NewsUtils.capitalizeSingle(newsListDetail.select_category) + "</b></u>")
    }

    /**
     * The source name is shown as an underlined italic link. Tapping it does nothing for a null or
     * empty URL; otherwise it opens the URL in a Custom Tab restricted to the Chrome package.
     */
    fun textUnderline(tempString: String?, url_string: String?) {
        binding.tvMoreinfo.text = Html.fromHtml("More Info  : <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>")
        binding.tvMoreinfo.setOnClickListener {
            if (!url_string.isNullOrEmpty()) {
                val urlBuilder = CustomTabsIntent.Builder()
                val customTabsIntent = urlBuilder.build()
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(this@SearchPlayActivity, Uri.parse(url_string))
            }
        }
    }

    /**
     * image_Position must be a valid index and priviewArray must be non-null, or this throws.
     */
    fun play(image_Position: Int, priviewArray: ArrayList<TopicNewsListDetail>?, internet: Boolean) {
        showImage(priviewArray!![image_Position].audio_time, priviewArray[image_Position].text, priviewArray[image_Position].imageUrl, priviewArray[image_Position].audioUrl, priviewArray, image_Position, internet)
    }

    /**
     * Shows one detail entry: the image, the caption and the narration track. It also builds a
     * zoom animator whose length follows the entry's audio_time; playSong starts that animator,
     * not this method.
     */
    private fun showImage(time: String?, text: String?, image: String?, audio: String?, priviewArray: ArrayList<TopicNewsListDetail>, image_Position: Int, internet: Boolean) {
        // audio_time must parse as a Long; for example "3" gives (3 + 2) * 1000 = 5000 ms.
        animTime = (time!!.toLong() + 2) * 1000
        // Disk caching is off, so every call loads the image from its source, which may already be
        // a local path written by getOfflineData.
        Glide.with(this).asBitmap().load(image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            binding.imgHero.setImageBitmap(resource)
                        }

                    }
                })

        // From API 24 the CSS colour option lets inline colour styles in the caption HTML take
        // effect; older versions use the single-argument form.
        val tagsData: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        } else {
            Html.fromHtml(text)
        }
        val blink: Animation = AnimationUtils.loadAnimation(this, R.anim.tranlte_up)
        binding.tvHerotext.startAnimation(blink)
        binding.tvHerotext.text = tagsData.trim()

        audioFileUriDetail = audio

        if (audioPlayerDetail == null) {
            initDetailAudioPlayer()
        } else {
            countinueDetailAudioPlayer(audio)
        }

        zoomInZoomOutAnimation()
        // Records which entry and list were shown last.
        imgPosition = image_Position
        priviewData = priviewArray
    }


    /**
     * Builds, but does not start, an animator that moves progressValue from its current value up
     * to 100 over (time + 3) seconds; for example 10 gives 13000 ms. playSong starts or resumes
     * it.
     */
    private fun simulateProgress(time: Int) {
        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim?.addUpdateListener { animation -> progressValue = animation.animatedValue as Int }
        progressAnim?.duration = (time.toLong() + 3) * 1000
    }

    /**
     * Creates the main player only once. With a null or empty URI the player is created but never
     * prepared, so isReadyAudio stays false and playSong never starts it. Only IOException from
     * setDataSource is caught and logged.
     */
    private fun initAudioPlayer() {
        try {
            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()
                audioPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayer?.setDataSource(audioFileUri!!)
                    audioPlayer?.setOnPreparedListener(this)
                    audioPlayer?.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * reset returns the player to the Idle state, which setDataSource requires. isReadyAudio is
     * cleared first so that playSong waits for the new onPrepared instead of starting a player
     * that is being re-prepared. An empty source leaves the previous source in place.
     */
    private fun countinueAudioPlayer(audio: String?) {
        try {
            if (audioPlayer != null) {
                audioPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audio.isNullOrEmpty()) {
                    isReadyAudio = false
                    audioPlayer?.reset()
                    audioPlayer?.setDataSource(audio)
                    audioPlayer?.setOnPreparedListener(this)
                    audioPlayer?.prepareAsync()
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * Same as initAudioPlayer, but for the detail track, the audioFileUriDetail field and the
     * voiceplayer callback; it also attaches the completion and error listeners once the player
     * exists.
     */
    internal fun initDetailAudioPlayer() {
        try {
            if (audioPlayerDetail == null) {
                audioPlayerDetail = MediaPlayer()
                audioPlayerDetail?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                if (!audioFileUriDetail.isNullOrEmpty()) {
                    audioPlayerDetail?.setDataSource(audioFileUriDetail!!)
                    audioPlayerDetail?.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail?.prepareAsync()
                }
                completeListener()
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }

    /**
     * Reuses the detail player for a new source, following the same reset, set source and
     * prepareAsync order as countinueAudioPlayer, with isReadyDetail cleared beforehand.
     */
    internal fun countinueDetailAudioPlayer(audio: String?) {
        try {
            if (audioPlayerDetail != null) {
                audioPlayerDetail?.apply {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    if (!audio.isNullOrEmpty()) {
                        isReadyDetail = false
                        reset()
                        setDataSource(audio)
                        setOnPreparedListener(voiceplayer)
                        prepareAsync()
                    }
                }
            }
        } catch (e: IOException) {
            Log.e("TAG", e.message, e)
        }
    }


    private fun zoomInZoomOutAnimation() {
        // Every call replaces the animator reference, so pause and resume act only on the most
        // recent animator.
        animator = AnimatorInflater.loadAnimator(this, R.animator.zoomin).apply {
            duration = animTime
            setTarget(binding.imgHero)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Pauses and releases both players and also removes the connectivity listener, covering cases
     * where onStop did not run.
     */
    override fun onDestroy() {
        super.onDestroy()
        pause()
        // The references are set to null after release so that later pause or playSong calls skip
        // them instead of touching released players.
        audioPlayer?.release()
        audioPlayer = null
        audioPlayerDetail?.release()
        audioPlayerDetail = null
        (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)

    }

    /**
     * Builds a bottom-aligned dialog that cannot be dismissed by the user. "Offline" marks the
     * state as checked, pauses and closes the dialog. "Retry" acts only once ischeckedInternet is
     * true, which the offline button or a later connected callback sets, and then returns to
     * MainActivity.
     */
    private fun showInternetDialog() {
        internetDialog = Dialog(this)
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        val window = internetDialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnOffline = internetDialog!!.findViewById(R.id.btn_offline) as Button
        val tvRetry = internetDialog!!.findViewById(R.id.tv_retry) as TextView
        internetDialog!!.show()
        btnOffline.setOnClickListener {
            ischeckedInternet = true
            pause()
            internetDialog!!.dismiss()
        }
        tvRetry.setOnClickListener {
            if (ischeckedInternet) {
                internetDialog!!.dismiss()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * On loss of connectivity it pauses and shows the dialog, but only while internetDialog is
     * still null; any exception while building the dialog is printed rather than thrown.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        if (!ischeckedInternet) {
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
        // Added in onResume and removed in onStop, so callbacks arrive only while the activity is
        // visible.
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named after the current time in milliseconds into
     * the external cache directory, and returns a content Uri through the FileProvider authority
     * packageName + ".provider". If writing fails, the exception is printed and the Uri is still
     * returned.
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap): Uri {

        // Initialize a new file instance to save bitmap object
        var file = applicationContext.externalCacheDir
        file = File(file, System.currentTimeMillis().toString() + ".jpg")

        try {
            val stream: OutputStream = FileOutputStream(file)

            // Compress bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

            // Flush the stream
            stream.flush()
            // Close stream
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Return the saved bitmap uri
        return FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                file)

    }

    /**
     * Resolves each URL of the item with the same three-way choice. A URL that contains "http" and
     * passes NewsUtils.checkData is downloaded. Otherwise a non-empty path from getPathOflineFile
     * is used. Otherwise the URL is kept as is. A download that returns the "Something went wrong"
     * sentinel falls back to the original URL. The result is a new item assigned to audio_Array;
     * newsList must not be null.
     */
    suspend internal fun getOfflineData(newsList: TopicNewsListResult?) {
        var imageTitleOffline: String? = ""
        var AudioUrlOffline: String? = ""
        var BackGroundAudioOffline: String? = ""
        val DetailList = ArrayList<TopicNewsListDetail>()
        if (!newsList!!.audioUrl.isNullOrEmpty() && newsList.audioUrl!!.contains("http") && NewsUtils.checkData(newsList.audioUrl!!, this)) {
            // downloadAudio blocks its thread until the download finishes, so it runs on the
            // Default dispatcher.
            AudioUrlOffline = withContext(Dispatchers.Default) { downloadAudio(newsList.audioUrl) }
        } else if (!newsList.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(newsList.audioUrl!!, this).isNullOrEmpty()) {
            AudioUrlOffline = NewsUtils.getPathOflineFile(newsList.audioUrl!!, this)
        } else if (!newsList.audioUrl.isNullOrEmpty()) {
            AudioUrlOffline = newsList.audioUrl
        }
        if (!newsList.titleImage.isNullOrEmpty() && newsList.titleImage!!.contains("http") && NewsUtils.checkData(newsList.titleImage!!, this)) {
            imageTitleOffline = withContext(Dispatchers.Default) { downloadAudio(newsList.titleImage) }
        } else if (!newsList.titleImage.isNullOrEmpty() && !NewsUtils.getPathOflineFile(newsList.titleImage!!, this).isNullOrEmpty()) {
            imageTitleOffline = NewsUtils.getPathOflineFile(newsList.titleImage!!, this)
        } else if (!newsList.titleImage.isNullOrEmpty()) {
            imageTitleOffline = newsList.titleImage
        }
        if (!newsList.backgroundAudioUrl.isNullOrEmpty() && newsList.backgroundAudioUrl!!.contains("http") && NewsUtils.checkData(newsList.backgroundAudioUrl!!, this)) {
            BackGroundAudioOffline = withContext(Dispatchers.Default) { downloadAudio(newsList.backgroundAudioUrl) }
        } else if (!newsList.backgroundAudioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl!!, this).isNullOrEmpty()) {
            BackGroundAudioOffline = NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl!!, this)
        } else if (!newsList.backgroundAudioUrl.isNullOrEmpty()) {
            BackGroundAudioOffline = newsList.backgroundAudioUrl
        }

        // Each detail entry keeps only audio_time, contentId, id and text plus the resolved URLs;
        // other fields are left at their defaults.
        if (!newsList.detail.isNullOrEmpty()) {
            for (detail in newsList.detail!!) {
                var audioFiles: String? = ""
                var imageFiles: String? = ""


                if (!detail.audioUrl.isNullOrEmpty() && detail.audioUrl!!.contains("http") && NewsUtils.checkData(detail.audioUrl!!, this)) {
                    audioFiles = withContext(Dispatchers.Default) { downloadAudio(detail.audioUrl) }
                } else if (!detail.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(detail.audioUrl!!, this).isNullOrEmpty()) {
                    audioFiles = NewsUtils.getPathOflineFile(detail.audioUrl!!, this)
                } else if (!detail.audioUrl.isNullOrEmpty()) {
                    audioFiles = detail.audioUrl!!
                }
                if (!detail.imageUrl.isNullOrEmpty() && detail.imageUrl!!.contains("http") && NewsUtils.checkData(detail.imageUrl!!, this)) {
                    imageFiles = withContext(Dispatchers.Default) { downloadAudio(detail.imageUrl) }
                } else if (!detail.imageUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(detail.imageUrl!!, this).isNullOrEmpty()) {
                    imageFiles = NewsUtils.getPathOflineFile(detail.imageUrl!!, this)
                } else if (!detail.imageUrl.isNullOrEmpty()) {
                    imageFiles = detail.imageUrl!!
                }

                val detailitem = TopicNewsListDetail()
                // The sentinel from DownloadFile means the download failed, so the remote URL is
                // kept.
                if (audioFiles == "Something went wrong") {
                    detailitem.audioUrl = detail.audioUrl
                } else {
                    detailitem.audioUrl = audioFiles
                }
                if (imageFiles == "Something went wrong") {
                    detailitem.imageUrl = detail.imageUrl
                } else {
                    detailitem.imageUrl = imageFiles
                }
                detailitem.audio_time = detail.audio_time
                detailitem.contentId = detail.contentId
                detailitem.id = detail.id
                detailitem.text = detail.text
                DetailList.add(detailitem)
            }

        }

        // Only the fields copied below carry over to the new item; any others keep the defaults of
        // TopicNewsListResult.
        val data = TopicNewsListResult()
        data.detail = DetailList
        if (imageTitleOffline == "Something went wrong") {
            data.titleImage = newsList.titleImage
        } else {
            data.titleImage = imageTitleOffline
        }

        if (AudioUrlOffline == "Something went wrong") {
            data.audioUrl = newsList.audioUrl
        } else {
            data.audioUrl = AudioUrlOffline
        }
        if (BackGroundAudioOffline == "Something went wrong") {
            data.backgroundAudioUrl = newsList.backgroundAudioUrl
        } else {
            data.backgroundAudioUrl = BackGroundAudioOffline
        }
        data.title = newsList.title
        data.approvedBy = newsList.approvedBy
        data.articleUrl = newsList.articleUrl
        data.audioTime = newsList.audioTime
        data.backgroundText = newsList.backgroundText
        data.categoryId = newsList.categoryId
        data.contentRank = newsList.contentRank
        data.id = newsList.id
        data.isSkip = newsList.isSkip
        data.lang = newsList.lang
        data.locationId = newsList.locationId
        data.uploadedTimestamp = newsList.uploadedTimestamp
        data.is_bookmarked = newsList.is_bookmarked
        data.select_category = newsList.select_category
        data.source = newsList.source
        // This runs on the IO dispatcher; onCreate reads audio_Array on Main only after this
        // method has returned.
        audio_Array = data
    }

    /**
     * Downloads the first URL into app-private storage and returns the file's absolute path, or
     * "Something went wrong" if any exception occurs.
     */
    private inner class DownloadFile : AsyncTask<String?, String?, String>() {
        private lateinit var fileName: String
        private lateinit var folder: String
        override fun doInBackground(vararg f_url: String?): String {
            var count: Int
            try {
                val url = URL(f_url[0])
                val connection = url.openConnection()
                connection.connect()
                val lenghtOfFile = connection.contentLength

                // download the file
                val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                // Both streams are closed by use, even when the copy throws.
                input.use {
                val timestamp = System.currentTimeMillis()

                // Output stream
                fileName = f_url[0]!!.substring(f_url[0]!!.lastIndexOf('/') + 1, f_url[0]!!.length)
                val output = applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)

                output.use {
                val data = ByteArray(1024)
                // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
                // stream.
                while (input.read(data).also { count = it } != -1) {
                    // writing data to file
                    output!!.write(data, 0, count)
                }
                }
                }

                // openFileOutput writes into filesDir, so this path points at the file just
                // written.
                val gcDir = File(applicationContext.filesDir, fileName).absolutePath

                return gcDir

            } catch (ex: Exception) {
                Log.e("Error: ", ex.message.toString())
            }
            return "Something went wrong"
        }


        protected override fun onPostExecute(message: String) {
        }

        protected override fun onProgressUpdate(vararg progress: String?) {
        }

    }

    /**
     * Runs DownloadFile and waits on get() for its result: the local path, or the sentinel that
     * the callers in getOfflineData check for. A null result falls back to the input URL.
     */
    internal suspend fun downloadAudio(audioUrl: String?): String {
        val download = DownloadFile().execute(audioUrl)

        return if (download.get() != null) {
            download.get()!!
        } else {
            audioUrl!!
        }
    }
}
