/*
 * Shows one full-screen story page of a topic news feed and plays its audio through two
 * MediaPlayers kept in the shared ActivityBookMarkVM: audioPlayer for the story and
 * audioPlayerDetail for the story's parts. bind fills the page from the view model's list at
 * layoutPosition, wires the click and touch listeners, then plays or pauses according to the
 * shared isPlay flag. changeNews swaps in a story's parts and reloads both players. When a part
 * finishes, the completion listener moves imgPosition forward, redraws the image and text and
 * loads that part's audio; after the last part it asks the host for the next story. Players only
 * start once prepared if isPreparedAudio or isPreparedDetail was set by playSong and not cleared
 * by pause, and setOnClickListener must be called before any handler that dereferences the
 * listener with !!.
 */
package com.nornefen.ui.adapter.topic_page

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.nornefen.R
import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.activities.TopicPage1Activity
import com.nornefen.ui.fragments.skipheropage.SkipHeroPageFragment
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.ActivityBookMarkVM

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * The holder is itself the prepared listener of audioPlayer; priviewData holds the parts of the
 * current story, indexed by imgPosition.
 */
class TopicNewsViewHolder(view: View, viewModel: ActivityBookMarkVM?, priviewData: List<TopicNewsListDetail>) : RecyclerView.ViewHolder(view),
    MediaPlayer.OnPreparedListener {
    lateinit var audio_Array: List<TopicNewsListResult>
    internal var isPrevious = false
    internal var isNext = false
    /**
     * Read by onPrepared: audioPlayer starts after prepareAsync only while this is true, so a
     * player that finishes preparing while the page is paused stays silent.
     */
    private var isPreparedAudio = false
    /**
     * The same gate for audioPlayerDetail, read by voiceplayer.
     */
    private var isPreparedDetail = false
    internal val viewModel: ActivityBookMarkVM?
    private var imgPosition = 0
    /**
     * Set through setOnClickListener; the drawer, home and play paths dereference it with !!, so
     * it has to be set first.
     */
    private var mOnClickListener: OnClickListener? = null
    private var priviewData: List<TopicNewsListDetail>

    /**
     * Created again on every bind with the item view's context.
     */
    internal var logger: AppEventsLogger? = null
    /**
     * Moves progressBar from 0 to 100 over the story's audio time; rebuilt by simulateProgress and
     * started or resumed only by voiceplayer and playSong.
     */
    private var progressAnim: ValueAnimator? = null

    /**
     * Zoom animation on img_hero, rebuilt by each showImage with animTime as its duration.
     */
    private var animator: Animator? = null
    var newsDetails: TopicNewsListResult? = null
    /**
     * Milliseconds, worked out in showImage as (audio_time + 2) * 1000; for an audio_time of "10"
     * that is 12000.
     */
    var animTime: Long = 0
    init {
        this.viewModel = viewModel
        this.priviewData = priviewData

    }

    /**
     * Prepared listener of the detail player. It starts the part only when isPreparedDetail is
     * set, then starts or resumes the progress and zoom animations so they run in step with the
     * part's audio.
     */
    private val voiceplayer =
        MediaPlayer.OnPreparedListener { player ->
            if (player != null && isPreparedDetail) {
                viewModel?.progress?.value = "1"
                Log.d("start_voice_voiceplayer", "Start")
                player.start()
                if (progressAnim != null) {
                    if (progressAnim!!.isPaused) {
                        progressAnim!!.resume()
                    } else {
                        progressAnim!!.start()
                    }
                }
                if (animator != null) {
                    if (animator!!.isPaused) {
                        animator!!.resume()
                    } else {
                        animator!!.start()
                    }
                }
            }
        }

    /**
     * The item is read at layoutPosition, not at the position argument; the argument is only
     * logged and used for the number label.
     */
    fun bind(position: Int) {
        if (position == layoutPosition) {
            Log.e("position", "equal")
        } else {
            Log.e("position", "un-equal")
        }
        // If the list or the item is null, nothing on the page is bound.
        val result = viewModel?.topicNewsResponse?.value?.get(layoutPosition)
        result?.let {
            logger = AppEventsLogger.newLogger(itemView.context)
            // Throws a NullPointerException when the item has no title.
            Log.d("bind", it.title!!)
            newsDetails = it
            // Only the first part is drawn here, since setNewsData always reads index 0.
            if (!it.detail.isNullOrEmpty()) {
                setNewsData(report = it.detail)
            }

            // The label is 1-based: position 0 shows "1".
            itemView.findViewById<TextView>(R.id.tv_Number).text = "${position + 1}"
            // audioTime must be a whole number; toInt throws NumberFormatException otherwise. With
            // "7", the progress bar runs for (7 + 3) seconds.
            if (!it.audioTime.isNullOrEmpty()){
                simulateProgress(it.audioTime!!.toInt())
            }
            textUnderline(it.source, it.articleUrl, it)
            if (itemView != null && itemView.context != null) {
                // 1 shows the filled icon and 0 the outline; any other value leaves the icon as it
                // is.
                if (it.is_bookmarked == 1) {
                    itemView.findViewById<ImageView>(R.id.img_bookmark).setImageDrawable(itemView.context.getDrawable(R.drawable.ic_bookmark))
                } else if (it.is_bookmarked ==  0) {
                    itemView.findViewById<ImageView>(R.id.img_bookmark).setImageDrawable(itemView.context.getDrawable(R.drawable.ic_unbookmark))
                }
            }
            itemView.findViewById<TextView>(R.id.tv_newsTitle).text = it.select_category

            if (itemView.context != null) {
                itemView.findViewById<TextView>(R.id.tv_date).text =
                    NewsUtils.dateParse(it.uploadedTimestamp, itemView.context)
            }
            // Both buttons stop playback as well as calling the host.
            itemView.findViewById<ImageView>(R.id.img_drawer).setOnClickListener { pause(); mOnClickListener!!.onProfileDialog() }
            itemView.findViewById<ImageView>(R.id.img_home).setOnClickListener { mOnClickListener!!.onHome(); pause() }
            itemView.findViewById<ImageView>(R.id.img_share).setOnClickListener(ShareClickListener(this, it))
            itemView.findViewById<ImageView>(R.id.img_bookmark).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    pause()
                    // A token equal to BEARER followed by the text "null", which is what
                    // concatenating a null gives, counts as not logged in; then only the login
                    // dialog is shown.
                    if (TopicPage1Activity.token == NewsConstant.BEARER+null){
                        NewsUtils.loginAlertDialog(itemView.context)
                    }else{
                        // Request the opposite of the current bookmark state
                        if (it.is_bookmarked == 1) {

                            mOnClickListener?.onIsBookmarked(layoutPosition, 0)
                        } else {
                            mOnClickListener?.onIsBookmarked(layoutPosition, 1)
                        }

                        // The icon is redrawn from is_bookmarked, which this handler does not
                        // change.
                        if (it.is_bookmarked ==  1) {
                            itemView.findViewById<ImageView>(R.id.img_bookmark).setImageDrawable(itemView.context.getDrawable(R.drawable.ic_bookmark))
                        } else if (it.is_bookmarked ==  0) {
                            itemView.findViewById<ImageView>(R.id.img_bookmark).setImageDrawable(itemView.context.getDrawable(R.drawable.ic_unbookmark))
                        }
                    }}
            })

            // Logs a viewed-content event with the title stripped of HTML, then opens MainActivity
            // on the background page with the title, the background text and the title image.
            itemView.findViewById<ImageView>(R.id.imgBackground).setOnClickListener { _ ->

                val title: Spanned = Html.fromHtml(it.title)
                val params = Bundle()
                params.putString("fb_content_type", "Background story")
                params.putString("fb_content", title.toString())
                logger?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

                val intent = Intent(itemView.context, MainActivity::class.java)
                intent.putExtra("mainactivity", "herobackgroundpage")
                intent.putExtra("moreinfotitle", it.title)
                intent.putExtra("moreinfourl", it.backgroundText)
                intent.putExtra("moreinfotitleicon", it.titleImage)
                itemView.context.startActivity(intent)
                // The context must be a FragmentActivity, or this cast throws ClassCastException.
                NewsUtils.transitionActivityStart(itemView.context as FragmentActivity)

            }
            // playSong sets isPlay again itself; setting it here first is harmless.
            itemView.findViewById<ImageView>(R.id.imgPlay).setOnClickListener {
                viewModel?.isPlay?.value = true
                playSong()
            }
            swipLeftRight()
            // isPlay lives in the shared view model, so a page bound while audio is on keeps
            // playing; the progress value is reset to "0" before starting.
            if (viewModel?.isPlay?.value == true) {
                viewModel?.progress?.value = "0"
                playSong()
            } else {
                pause()
            }
        }
    }

    /**
     * Each of the three touch listeners gets this holder and the context, so gestures on the
     * image, the bottom strip or the text can act on this page.
     */
    private fun swipLeftRight() {
        itemView.findViewById<ImageView>(R.id.img_hero).setOnTouchListener(SwipLeftRightTouchListener(this, itemView.context))
        itemView.findViewById<View>(R.id.bottomView).setOnTouchListener(BottomViewTouchListener(this, itemView.context))
        itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).setOnTouchListener(HeroTextTouchListener(this, itemView.context))
    }

    companion object {

        /**
         * Inflates bookmarknews_fragment and gives it MATCH_PARENT in both directions so each item
         * fills the list like a page. A null priviewData throws here because of !!.
         */
        fun create(
            parent: ViewGroup,
            viewModel: ActivityBookMarkVM?,
            priviewData: List<TopicNewsListDetail>?
        ): TopicNewsViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.bookmarknews_fragment, parent, false)
            val params = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.layoutParams = params
            return TopicNewsViewHolder(view, viewModel, priviewData!!)
        }
    }

    /**
     * Reuses an existing audioPlayer: it is reset, given a new source and prepared asynchronously,
     * and onPrepared starts it only if isPreparedAudio is set. Nothing happens when there is no
     * player or the audio is null or empty.
     */
    private fun countinueAudioPlayer(audio_old: String?) {
        var audio = audio_old

        try {

            if (viewModel?.audioPlayer?.value != null) {
                if (!audio.isNullOrEmpty()) {
                    viewModel.audioPlayer?.value!!.reset()
                    // A local copy from getPathOflineFile wins. Otherwise a remote URL that passes
                    // checkData starts a background DownloadFile, while the player still streams
                    // from the URL this time.
                    if (!audio.isNullOrEmpty() && NewsUtils.getPathOflineFile(audio, TopicPage1Activity.activity).isNotEmpty()) {
                        audio = NewsUtils.getPathOflineFile(audio, TopicPage1Activity.activity)
                    } else {
                        if (!audio.isNullOrEmpty() && audio.contains("http") && NewsUtils.checkData(
                                audio,
                                TopicPage1Activity.activity
                            )
                        ) {
                            DownloadFile().execute(audio)
                        } else if (!audio.isNullOrEmpty()) {

                        }
                    }
                    // Only IOException is caught below; any other exception from the player
                    // propagates to the caller.
                    viewModel.audioPlayer?.value?.setDataSource(audio)
                    viewModel.audioPlayer?.value!!.setOnPreparedListener(this)
                    viewModel.audioPlayer?.value!!.prepareAsync()
                }

            }

        } catch (e: IOException) {
            Log.e(SkipHeroPageFragment.TAG, e.message, e)
        }

    }

    /**
     * Shows the first part. An empty list throws IndexOutOfBoundsException, and a null audio_time
     * throws in showImage; both are caught and printed, leaving the views unchanged.
     */
    private fun setNewsData(report: List<TopicNewsListDetail>?) {
        try {

            val audio_time = if (report!=null && report?.get(0)!=null)report?.get(0)?.audio_time else null
            val txt = report?.get(0)?.text
            val image_old = report?.get(0)?.imageUrl
            showImage(audio_time, txt, image_old)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as setNewsData but for the part at imgPosition; used when a part's audio completes.
     */
    private fun updateNewsData(report: List<TopicNewsListDetail>?) {
        try {
            val audio_time = if (report!=null && report?.get(imgPosition)!=null)report?.get(imgPosition)?.audio_time else null
            val txt = if (report!=null && report?.get(imgPosition)!=null)report?.get(imgPosition)?.text else null
            val image_old = report?.get(imgPosition)?.imageUrl
            showImage(audio_time, txt, image_old)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * audio_time must be non-null and numeric, or !! and toLong throw to the caller's catch. The
     * zoom animator is built before the image loads, and its duration is the audio time plus two
     * seconds.
     */
    private fun showImage(audio_time: String?, txt: String?, image_old: String?) {
        var image = image_old

        val audio = (audio_time!!.toLong()+2)*1000
        animTime = audio
        zoomInZoomOutAnimation()
        // Prefer an offline copy, otherwise start downloading a remote one
        if (!image.isNullOrEmpty() && !NewsUtils.getPathOflineFile(image, TopicPage1Activity.activity).isNullOrEmpty()) {
            image = NewsUtils.getPathOflineFile(image, TopicPage1Activity.activity)
        } else if (!image.isNullOrEmpty() && image.contains("http") && NewsUtils.checkData(image, TopicPage1Activity.activity)) {
            DownloadFile().execute(image)
        } else if (image.isNullOrEmpty()) {
            image = null
        }

        if (itemView != null && itemView.context != null) {
            // A null image and GIFs go through Glide's default path, so GIFs keep animating and a
            // missing image clears the view. Other images load as a bitmap with a fade-in.
            if (image == null || image.contains(".gif")) {
                Glide.with(itemView.context).load(image).into(itemView.findViewById<ImageView>(R.id.img_hero))
            } else {

                itemView.findViewById<ImageView>(R.id.img_hero).visibility = View.VISIBLE
                // Caching is switched off on disk, so this bitmap is fetched again on each bind.
                Glide.with(itemView.context).asBitmap().load(image).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Progress becomes "1" once the bitmap has arrived, just before the
                            // fade-in.
                            viewModel?.progress?.value = "1"
                            if (itemView.context != null) {

                                val aniSlideUp: Animation = AnimationUtils.loadAnimation(itemView.context, R.anim.fade_in)
                                itemView.findViewById<ImageView>(R.id.img_hero).startAnimation(aniSlideUp)
                                itemView.findViewById<ImageView>(R.id.img_hero).setImageBitmap(resource)

                            }

                        }

                        // When Glide clears the request, the view shows the placeholder instead of
                        // a recycled bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            itemView.findViewById<ImageView>(R.id.img_hero).setImageDrawable(placeholder)
                        }

                    })
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // The text is trimmed before it is set, so HTML that renders only whitespace counts as
            // empty below.
            val text = Html.fromHtml(txt, 256)
            if (itemView.context != null) {
                val aniSlideUp = AnimationUtils.loadAnimation(itemView.context, R.anim.tranlte_up)
                itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).startAnimation(aniSlideUp)
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).text = text.trim()
            // Empty text hides the text, the title, the more-info link, the date and the divider,
            // and non-empty text shows them all; below API 24 visibility is not touched.
            if (itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).text == null || itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).text.isEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_newsTitle).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_moreinfo).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_date).visibility = View.GONE
                itemView.findViewById<View>(R.id.viewTitle).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_newsTitle).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_moreinfo).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_date).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.viewTitle).visibility = View.VISIBLE
            }
        } else {
            val text = Html.fromHtml(txt)
            val aniSlideUp = AnimationUtils.loadAnimation(itemView.context, R.anim.tranlte_up)
            itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).startAnimation(aniSlideUp)
            itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).text = text.trim()
        }

    }

    /**
     * The story player starts only while isPreparedAudio is true, which playSong sets and pause
     * clears.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null && isPreparedAudio) {
            Log.d("media", "start")
            mp.start()
        }

    }

    /**
     * Sets the bar to 0 and builds a new 0 to 100 animator without starting it. With time 7 the
     * duration is (7 + 3) * 1000 = 10000 ms. A null time throws because of !!.
     */
    private fun simulateProgress(time: Int?) {
        var progressValue = 0
        itemView.findViewById<ProgressBar>(R.id.progressBar).progress = progressValue
        if (progressAnim != null) {
            // Drops the old animator's listeners so it no longer writes to this progress bar.
            progressAnim!!.removeAllUpdateListeners()
        }

        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim!!.addUpdateListener { animation ->
            Log.e("progressValue_listener", progressValue.toString())
            progressValue = animation.animatedValue as Int
            itemView.findViewById<ProgressBar>(R.id.progressBar).progress = progressValue
        }
        progressAnim!!.setDuration((time!!.toLong()+3) * 1000)
    }

    /**
     * Creates audioPlayer only when the shared view model holds none, picks the source the same
     * way as countinueAudioPlayer and prepares it asynchronously.
     */
    private fun initAudioPlayer(newsList: TopicNewsListResult) {
        try {
            if (viewModel?.audioPlayer?.value == null) {
                viewModel?.audioPlayer?.value = MediaPlayer()
                var audio = newsList.audioUrl
                if (!audio.isNullOrEmpty() && !NewsUtils.getPathOflineFile(audio, TopicPage1Activity.activity)
                        .isNullOrEmpty()
                ) {
                    audio = NewsUtils.getPathOflineFile(audio, TopicPage1Activity.activity)
                } else {
                    if (!audio.isNullOrEmpty() && audio.contains("http") && NewsUtils.checkData(
                            audio,
                            TopicPage1Activity.activity
                        )
                    ) {
                        DownloadFile().execute(audio)
                    } else if (audio?.isEmpty() == true) {

                    }
                }
                viewModel?.audioPlayer?.value?.setDataSource(audio)
                viewModel?.audioPlayer?.value?.setOnPreparedListener(this)
                viewModel?.audioPlayer?.value?.prepareAsync()
            }

        } catch (e: IOException) {
            Log.e(SkipHeroPageFragment.TAG, e.message, e)
        }

    }


    // Downloads a remote file into app-private storage and returns its local path
    private inner class DownloadFile : AsyncTask<String, String, String>() {
        private var fileName: String? = null
        private var folder: String? = null
        override fun onPostExecute(message: String) {

        }

        override fun onProgressUpdate(vararg progress: String) {
        }

        /**
         * Opens the URL, copies the body in 1 KB chunks into an app-private file named after the
         * URL's last path segment, and returns that file's absolute path in filesDir. Any
         * exception, including a missing activity, returns the fixed text "Something went wrong"
         * instead of a path. Both streams are closed in finally.
         */
        override fun doInBackground(vararg f_url: String): String {
            var inputStream1: BufferedInputStream? = null
            var out: FileOutputStream? = null
            try {
                val url = URL(f_url[0])
                val connection = url.openConnection()
                connection.connect()

                val lenghtOfFile = connection.contentLength
                val inputStream = url.openStream()
                inputStream1 = BufferedInputStream(inputStream, 8192)

                val pdfFile = System.currentTimeMillis()
                // Everything after the last '/' is the file name: a path ending in
                // "/clips/intro.mp3" gives "intro.mp3".
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)

                // MODE_PRIVATE replaces any file already saved under the same name.
                out = TopicPage1Activity.activity?.applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)
                val data = ByteArray(1024)
                var count = inputStream1.read(data)
                while (count != -1) {
                    out!!.write(data, 0, count)
                    count = inputStream1.read(data)
                }
                val dir = TopicPage1Activity.activity?.applicationContext?.filesDir
                return File(dir, fileName!!).absolutePath
            } catch (e: Exception) {
                return "Something went wrong"
            } finally {
                try { inputStream1?.close() } catch (e: IOException) {}
                try { out?.close() } catch (e: IOException) {}
            }
        }
    }


    /**
     * Builds the zoom-in animator for img_hero with duration animTime but does not start it;
     * voiceplayer and playSong start or resume it. Each call replaces the reference held in
     * animator.
     */
    private fun zoomInZoomOutAnimation() {
        if (itemView.context != null) {
            animator = AnimatorInflater.loadAnimator(itemView.context, R.animator.zoomin) as Animator
            animator!!.setDuration(animTime)
            animator!!.setTarget(itemView.findViewById<ImageView>(R.id.img_hero))
        }
    }

    /**
     * Installs the completion and error handlers on the detail player and is called again on every
     * load. With three parts, completions move imgPosition from 0 to 1 and from 1 to 2; at 2, 2 +
     * 1 equals 3, so the index goes back to 0 and onNextNews is called. progressAnim must already
     * exist, or !! throws when a part ends.
     */
    private fun completeListener() {
        viewModel?.audioPlayerDetail?.value!!.setOnCompletionListener { player ->
            if (player != null) {
                progressAnim!!.pause()
                // Move on to the next part of this story, or to the next story after the last part
                if (imgPosition + 1 < priviewData.size) {
                    imgPosition++
                    updateNewsData(priviewData)
                    detailAudioPlayer()
                } else if (imgPosition + 1 == priviewData.size) {
                    imgPosition = 0
                    mOnClickListener?.onNextNews(layoutPosition)
                }
            }
        }
        // Returning false lets MediaPlayer fire the completion listener after an error, so a part
        // that cannot be played is skipped instead of reloaded.
        viewModel?.audioPlayerDetail?.value!!.setOnErrorListener { _, _, _ ->
            false
        }
    }
    /**
     * Creates audioPlayerDetail only when none exists, loads the part's audio with the same source
     * choice as the story player, uses voiceplayer for preparation and attaches the completion
     * handling.
     */
    private fun initDetailAudioPlayer(audio_old: String?) {
        var audio = audio_old
        try {

            if (viewModel?.audioPlayerDetail?.value == null) {
                viewModel?.audioPlayerDetail?.value = MediaPlayer()

                if (!audio.isNullOrEmpty() && NewsUtils.getPathOflineFile(audio, TopicPage1Activity.activity).isNotEmpty()) {
                    audio = NewsUtils.getPathOflineFile(audio, TopicPage1Activity.activity)
                } else {
                    if (!audio.isNullOrEmpty() && audio.contains("http") && NewsUtils.checkData(
                            audio,
                            TopicPage1Activity.activity
                        )
                    ) {
                        DownloadFile().execute(audio)

                    } else if (!audio.isNullOrEmpty()) {


                    }
                }
                viewModel?.audioPlayerDetail?.value!!.setDataSource(audio)
                viewModel?.audioPlayerDetail?.value!!.setOnPreparedListener(voiceplayer)
                viewModel?.audioPlayerDetail?.value!!.prepareAsync()


                completeListener()

            }

        } catch (e: IOException) {
            Log.e(SkipHeroPageFragment.TAG, e.message, e)
        }

    }
    /**
     * Resets the existing detail player and loads the next part's audio into it. A null or empty
     * audio leaves the player as it was. Unlike the creating paths, this catches every Exception.
     */
    private fun countinueDetailAudioPlayer(audio_old: String?) {


        var audio = audio_old

        try {
            if (viewModel?.audioPlayerDetail?.value != null) {
                if (!audio.isNullOrEmpty()) {
                    viewModel.audioPlayerDetail?.value!!.reset()
                    if (!audio.isNullOrEmpty() && NewsUtils.getPathOflineFile(audio, TopicPage1Activity.activity).isNotEmpty()) {
                        audio = NewsUtils.getPathOflineFile(audio, TopicPage1Activity.activity)
                    } else {
                        if (!audio.isNullOrEmpty() && audio.contains("http") && NewsUtils.checkData(
                                audio,
                                TopicPage1Activity.activity
                            )
                        ) {
                            DownloadFile().execute(audio)

                        } else if (!audio.isNullOrEmpty()) {


                        }
                    }

                    viewModel.audioPlayerDetail?.value!!.setDataSource(audio)
                    viewModel.audioPlayerDetail?.value!!.setOnPreparedListener(voiceplayer)
                    viewModel.audioPlayerDetail?.value!!.prepareAsync()
                    Log.d("details_play_uri", "${getPosition()} $audio")
                    completeListener()
                }

            }
        } catch (e: Exception) {
            Log.e(SkipHeroPageFragment.TAG, e.message, e)
        }
    }
    /**
     * Chooses between creating and reusing the detail player; on creation it also restarts at the
     * first part. An empty priviewData throws IndexOutOfBoundsException here, and nothing in this
     * method catches it.
     */
    private fun detailAudioPlayer() {
        if (viewModel?.audioPlayerDetail?.value == null) {
            imgPosition = 0
            initDetailAudioPlayer(priviewData[imgPosition].audioUrl)

        } else if (viewModel?.audioPlayerDetail?.value != null) {
            countinueDetailAudioPlayer(priviewData[imgPosition].audioUrl)
        }

    }
    /**
     * The label is the more_info string followed by the source in blue, underlined italics. A
     * click logs a viewed-content event and opens MainActivity on the page URL view with the
     * item's source and articleUrl.
     */
    private fun textUnderline(tempString: String?, url_string: String?, news: TopicNewsListResult) {
        if (itemView.context != null) {
            itemView.findViewById<TextView>(R.id.tv_moreinfo).text = Html.fromHtml(
                itemView.context.resources.getString(R.string.more_info) + " <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>"
            )
        }
        itemView.findViewById<TextView>(R.id.tv_moreinfo).setOnClickListener {

            val params = Bundle()
            params.putString("fb_content_type", "Link")
            params.putString("fb_content", news.source)
            logger?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            val intent = Intent(itemView.context, MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", news.source)
            intent.putExtra("moreinfourl", news.articleUrl)
            itemView.context.startActivity(intent)
            // The context must be a FragmentActivity, or this cast throws.
            NewsUtils.transitionActivtyfinish(itemView.context as FragmentActivity)

        }
    }
    /**
     * Marks the page as playing, reports a watch when logged in, hides the play button and arms
     * both prepared flags so players still preparing start when ready. Players that already exist
     * are started at once. The animations are started here only if the detail player is already
     * playing; otherwise voiceplayer starts them after preparation.
     */
    fun playSong() {
        viewModel?.isPlay?.value = true
        if (TopicPage1Activity.token != NewsConstant.BEARER+null) mOnClickListener!!.onNewsWatches(layoutPosition)
        itemView.findViewById<ImageView>(R.id.imgPlay).visibility = View.GONE

        if (viewModel?.audioPlayer?.value != null) {
            isPreparedAudio = true
            viewModel.audioPlayer?.value!!.start()
        }
        if (viewModel?.audioPlayerDetail?.value != null) {
            isPreparedDetail = true
            viewModel.audioPlayerDetail?.value!!.start()
        }
        if (viewModel?.audioPlayerDetail?.value!=null && viewModel.audioPlayerDetail!!.value!!.isPlaying){
            viewModel.progress?.value = "1"
            if (progressAnim != null) {
                if (progressAnim!!.isPaused) {
                    progressAnim!!.resume()
                } else {
                    progressAnim!!.start()
                }
            }
            if (animator != null) {
                if (animator!!.isPaused) {
                    animator!!.resume()
                } else {
                    animator!!.start()
                }
            }
        }else{
            Log.d("start_voice_palysong", "Start1")
        }
    }

    /**
     * Shows the play button, clears isPlay and both prepared flags so pending preparations do not
     * start, then pauses each player and animation only if it is currently running.
     */
    fun pause() {
        if (itemView != null && itemView.context != null) {
            itemView.findViewById<ImageView>(R.id.imgPlay).visibility = View.VISIBLE
            viewModel?.isPlay?.value = false
            isPreparedAudio = false
            isPreparedDetail = false

            if (viewModel?.audioPlayer?.value != null) {
                if (viewModel.audioPlayer?.value!!.isPlaying) {
                    viewModel.audioPlayer?.value!!.pause()
                }
            }
            isPreparedAudio = false
            isPreparedDetail = false
            if (animator != null) {
                if (animator!!.isRunning) {
                    animator!!.pause()
                }
            }
            if (progressAnim != null) {
                if (progressAnim!!.isRunning) {
                    progressAnim!!.pause()
                }
            }
            if (viewModel?.audioPlayerDetail?.value != null) {
                if (viewModel.audioPlayerDetail?.value!!.isPlaying) {
                    viewModel.audioPlayerDetail?.value!!.pause()
                }
            }
        }

    }

    /**
     * Callbacks to the host. onIsBookmarked gets the position and the requested state, 1 to add
     * and 0 to remove; onNextNews fires after a story's last part; onNewsWatches fires from
     * playSong when logged in.
     */
    interface OnClickListener {
        fun onProfileDialog()
        fun onHome()
        fun onNewsWatches(position: Int)
        fun onNextNews(position: Int)
        fun onIsBookmarked(position: Int, status: Int)
    }


    fun setOnClickListener(mOnClickListener: OnClickListener) {
        this.mOnClickListener = mOnClickListener
    }

    /**
     * The shared text is SHARE_BASE_URL with the id, then the title stripped of HTML, then the
     * tv_share string and the download link, each on its own line; it goes to a plain-text
     * ACTION_SEND chooser.
     */
    internal fun shareNews(newsId: String?, title: String?) {
        viewModel?.progress?.value = "1"
        val toShare: String
        toShare = NewsConstant.SHARE_BASE_URL + newsId + " \n"+Html.fromHtml(title).trim() + " \n" + itemView.context.resources.getString(
            R.string.tv_share
        ) + '\n' + itemView.context.resources.getString(R.string.downloadlink)

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, toShare)
        intent.type = "text/plain"

        itemView.context.startActivity(Intent.createChooser(intent, "Share image via..."))

    }

    /**
     * Loads the parts of the story at position and restarts at part 0, reloads both players, then
     * plays or pauses according to isPlay. A null list or a story with a null detail throws
     * because of !!.
     */
    fun changeNews(position: Int,newsList: TopicNewsListResult?) {
        priviewData = viewModel?.topicNewsResponse?.value!![position].detail!!
        imgPosition = 0
        detailAudioPlayer()
        audioPlayer(position)
        if (viewModel?.isPlay?.value == true) {
            viewModel?.progress?.value = "0"
            playSong()
        } else {
            pause()
        }
    }

    /**
     * Creates the story player on first use; otherwise it reloads the existing one with the
     * audioUrl of the story at position.
     */
    private fun audioPlayer(position: Int) {
        if (viewModel?.audioPlayer?.value == null) {
           // A newly created player is loaded with the audio of the item at position.
           initAudioPlayer(viewModel!!.topicNewsResponse?.value!![position])
        } else if (viewModel?.audioPlayer?.value != null) {
            countinueAudioPlayer(viewModel?.topicNewsResponse?.value!![position].audioUrl)
        }
    }
}
