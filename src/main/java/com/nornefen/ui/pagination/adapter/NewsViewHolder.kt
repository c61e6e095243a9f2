/*
 * Shows one full-screen news page and plays its audio with two MediaPlayer instances kept in
 * NewsListViewModel: a main player for the item's audio and a detail player for the current entry
 * of its detail list. setOnClickListener must come before bind, because bind ends in playSong or
 * pause, which dereference the listener. changeNews loads both players for a position. Each
 * finished detail clip advances imgPosition, redraws image and text and plays the next clip, and
 * the last one asks the listener for the next news. playSong and pause set the flags that let an
 * asynchronously prepared player start.
 */
package com.nornefen.ui.pagination.adapter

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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.fragments.skipheropage.SkipHeroPageFragment
import com.nornefen.ui.pagination.NewsDataSourceFactory
import com.nornefen.ui.pagination.NewsList
import com.nornefen.ui.pagination.NewsListDetail
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.ui.pagination.viewModel.NewsListViewModel
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

/**
 * The players are not owned by the holder but live in the view model's LiveData, so every method
 * here reads them back from there and checks them for null before use.
 */
class NewsViewHolder(
    view: View,
    internal val viewModel: NewsListViewModel?,
    priviewData: List<NewsListDetail>
) :
    RecyclerView.ViewHolder(view), MediaPlayer.OnPreparedListener {

    /**
     * Detail entries of the item being played. The constructor seeds it, changeNews replaces it,
     * and imgPosition indexes into it.
     */
    private var priviewData: List<NewsListDetail>

    var count = 0
    var isNext = false
    var isPrevious = false
    internal var logger: AppEventsLogger? = null
    /**
     * Zoom animation length in milliseconds, set by showImage from the entry's audio time.
     */
    var animTime: Long = 0
    var ischeckedInternet = false
    /**
     * Item last bound. bind reads it from the shared list by layoutPosition, not from its own
     * argument.
     */
    var newsDetails: NewsList? = null
    /**
     * Gate for onPrepared: the main player starts after async preparation only while this is true.
     * playSong sets it and pause clears it, so a prepare that finishes after a pause stays silent.
     */
    private var isPreparedAudio = false
    /**
     * Same gate for the detail player, checked by voiceplayer.
     */
    private var isPreparedDetail = false

    /**
     * Index into priviewData of the entry whose image, text and audio are current. changeNews
     * resets it to 0 and completeListener advances it.
     */
    private var imgPosition: Int = 0
    lateinit var audio_Array: List<NewsList>
    /**
     * Prepared listener for the detail player. It starts the clip only while isPreparedDetail
     * holds, then runs the progress and zoom animators, resuming them if pause left them paused so
     * they continue where they stopped instead of restarting.
     */
    private val voiceplayer =
        MediaPlayer.OnPreparedListener { mediaPlayer ->
            if (mediaPlayer != null && isPreparedDetail) {
                viewModel?.progress?.value = "1"
                Log.d("start_voice_voiceplayer", "Start")

                mediaPlayer.start()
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


    init {
        this.priviewData = priviewData
    }

    /**
     * Progress-bar animator built by simulateProgress. It is created stopped and only started or
     * resumed alongside detail audio.
     */
    private var progressAnim: ValueAnimator? = null
    /**
     * Zoom animator rebuilt by zoomInZoomOutAnimation for each shown entry. Like the progress
     * animator, it is started by playSong or voiceplayer.
     */
    private var animator: Animator? = null
    /**
     * Owner callbacks. Several paths use this with !!, so it must be set before bind.
     */
    internal var mOnClickListener: OnClickListener? = null


    /**
     * Fills the page for the item at layoutPosition in NewsDataSourceFactory.newsArrayLists, and
     * the newsItem argument is not read. A null item leaves the view untouched. Views and
     * listeners are rebound on every call, and the method ends by syncing playback with the view
     * model's isPlay flag.
     */
    fun bind(newsItem: NewsList?) {
        val news = NewsDataSourceFactory.newsArrayLists?.get(layoutPosition)
        if (news != null) {
            logger = AppEventsLogger.newLogger(itemView.context)
            Log.d("bind", news.title!!)
            newsDetails = news

            audio_Array = ArrayList()
            // Only the first detail entry is shown here. Later entries come from completeListener.
            if (!news.detail.isNullOrEmpty())
            setNewsData(news.detail)

            (itemView.findViewById<View>(R.id.tv_Number) as TextView).text = "${position+1}"

            // audioTime is the clip length in seconds and sets the progress-bar run length. It
            // must parse as an Int, or toInt throws.
            val audioTime = news.audioTime
            if (!audioTime.isNullOrEmpty()) {
                simulateProgress(news.audioTime!!.toInt())
            }
            textUnderline(
                news.source,
                news.articleUrl, news
            )
            //***** Bookmarks Image
            if (itemView.context != null) {
                // Values other than 1 or 0 leave whatever drawable the recycled view already had.
                if (news.is_bookmarked == 1) {
                    (itemView.findViewById<View>(R.id.img_bookmark) as ImageView).setImageDrawable(
                        itemView.context.getDrawable(
                            R.drawable.ic_bookmark
                        )
                    )
                } else if (news.is_bookmarked == 0) {
                    (itemView.findViewById<View>(R.id.img_bookmark) as ImageView).setImageDrawable(
                        itemView.context.getDrawable(
                            R.drawable.ic_unbookmark
                        )
                    )
                }
            }
            ///****** Set news Title
            (itemView.findViewById<View>(R.id.tv_newsTitle) as TextView).text =
                news.category?.title
            //***** Show News date and Time
            if (itemView.context != null) {
                (itemView.findViewById<View>(R.id.tv_date) as TextView).text = NewsUtils.dateParse(
                    news.uploadedTimestamp,
                    itemView.context
                )
            }


            // The drawer and home handlers both pause playback as they hand off, so audio does not
            // keep running behind a dialog or another screen.
            itemView.findViewById<ImageView>(R.id.img_drawer).setOnClickListener {
                pause()
                mOnClickListener?.onProfileDialog()

            }
            itemView.findViewById<ImageView>(R.id.img_home).setOnClickListener {
                 mOnClickListener?.onHome()
                pause()
            }
            //******************* Share Button
            itemView.findViewById<ImageView>(R.id.img_share).setOnClickListener(ShareClickListener(this, news))
            //********************Bookmarks Button
            itemView.findViewById<ImageView>(R.id.img_bookmark).setOnClickListener {
                pause()
                // A missing login is detected by comparing against the bearer prefix followed by
                // the text "null", which is what Kotlin string concatenation yields for a null
                // value.
                if (NewsListActivity.token == NewsConstant.BEARER + null) {
                    NewsUtils.loginAlertDialog(itemView.context)
                } else {
                    // The callback receives the inverted state: 1 becomes 0, and anything else
                    // becomes 1.
                    if (news.is_bookmarked == 1) {
                        mOnClickListener?.onIsBookmarked(layoutPosition, 0)
                    } else {
                        mOnClickListener?.onIsBookmarked(layoutPosition, 1)
                    }
                    // The icon is redrawn from news.is_bookmarked after the callback returns, so
                    // it shows whatever value the listener has left on the item by then.
                    if (news.is_bookmarked == 1) {
                        (itemView.findViewById<View>(R.id.img_bookmark) as ImageView).setImageDrawable(
                            itemView.context.getDrawable(R.drawable.ic_bookmark)
                        )
                    } else if (news.is_bookmarked == 0) {
                        (itemView.findViewById<View>(R.id.img_bookmark) as ImageView).setImageDrawable(
                            itemView.context.getDrawable(R.drawable.ic_unbookmark)
                        )
                    }

                }
            }
            ///************More Horoe Background
            itemView.findViewById<ImageView>(R.id.imgBackground).setOnClickListener {
                val heroTitle = Html.fromHtml(news.title)
                val params = Bundle()
                params.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                    "Background story"
                )
                params.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT,
                    heroTitle.toString()
                )
                // Opens MainActivity on its background-story page, passing the title, background
                // text and title image as extras.
                val mIntent = Intent(itemView.context, MainActivity::class.java)
                mIntent.putExtra("mainactivity", "herobackgroundpage")
                mIntent.putExtra("moreinfotitle", news.title)
                mIntent.putExtra("moreinfourl", news.backgroundText)
                mIntent.putExtra("moreinfotitleicon", news.titleImage)
                itemView.context.startActivity(mIntent)
                NewsUtils.transitionActivityStart(itemView.context as FragmentActivity)
            }



            // Rebinding honours the view model's isPlay flag, so a page scrolled into view keeps
            // playing or stays paused to match it.
            if (viewModel?.isPlay?.value == true) {
                playSong()
            } else {
                pause()
            }

            /// On play button Click
            itemView.findViewById<ImageView>(R.id.imgPlay).setOnClickListener {
                // The play button sets the shared flag before playSong, so later binds and
                // changeNews continue playing.
                viewModel?.isPlay?.value = true
                mOnClickListener!!.onChangePlayFlag(true)
                playSong()
            }
            swipLeftRight()
        }
    }

    /**
     * Gives the hero image, the bottom bar and the hero text each its own touch listener, and each
     * listener holds this holder and its context.
     */
    private fun swipLeftRight(){
        itemView.findViewById<ImageView>(R.id.img_hero).setOnTouchListener(SwipeTouchListener1(
            this,
            context =  itemView.context
        ))
        itemView.findViewById<View>(R.id.bottomView).setOnTouchListener(SwipeTouchListener2(
            this,
            context = itemView.context
        ))
        itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).setOnTouchListener(SwipeTouchListener3(
            this,
            context = itemView.context
        ))
    }


    /**
     * Reloads the existing main player with another clip. reset comes first because MediaPlayer
     * accepts setDataSource only in the idle state. A non-empty local path from
     * NewsUtils.getPathOflineFile replaces the source. Otherwise, an http URL that passes
     * checkData starts a background download while this call still streams the URL. A null or
     * empty source leaves the player untouched.
     */
    private fun countinueAudioPlayer(audio_old: String?) {
        var audio_old = audio_old
        try {
            if (viewModel?.audioPlayer?.value != null) {
                if (!audio_old.isNullOrEmpty()) {

                    viewModel?.audioPlayer?.value!!.reset()
                    if (!audio_old.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                            audio_old,
                            NewsListActivity.activity
                        ).isNotEmpty()
                    ) {
                        audio_old = NewsUtils.getPathOflineFile(audio_old, NewsListActivity.activity)
                    } else {
                        if (!audio_old.isNullOrEmpty() && audio_old.contains("http")) {
                            if (NewsUtils.checkData(audio_old, NewsListActivity.activity)) {
                                DownloadFile().execute(audio_old)
                            }
                        } else {
                            audio_old?.isNotEmpty()
                        }
                    }
                    // Preparation is asynchronous, and onPrepared starts the clip only if playSong
                    // has set isPreparedAudio.
                    viewModel?.audioPlayer?.value?.setDataSource(audio_old)

                    //Setting on PreparedListener to the MediaPlayer class
                    viewModel?.audioPlayer?.value!!.setOnPreparedListener(this)
                    //Preparing the MediaPlayer class
                    viewModel?.audioPlayer?.value!!.prepareAsync()
                }
            }

        } catch (e: IOException) {
            // Only IOException is caught here, so state errors from the player propagate to the
            // caller.
            Log.e(SkipHeroPageFragment.TAG, e.message, e)
        }
    }

    /**
     * Shows the first detail entry. Any failure, such as an empty list or a missing audio_time, is
     * printed and leaves the page as it was.
     */
    private fun setNewsData(priviewArray: List<NewsListDetail>?) {
        try {
            val detailAudioTime: String? = priviewArray?.get(0)?.audio_time
            val text: String? = priviewArray?.get(0)?.text
            val image: String? = priviewArray?.get(0)?.imageUrl
            showImage(detailAudioTime, text, image)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as setNewsData but for the entry at imgPosition. completeListener calls it after
     * advancing the index.
     */
    private fun updateNewsData(priviewArray: List<NewsListDetail>?) {
        try {
            val detailAudioTime: String? = priviewArray?.get(imgPosition)?.audio_time
            val text: String? = priviewArray?.get(imgPosition)?.text
            val image: String? = priviewArray?.get(imgPosition)?.imageUrl
            showImage(detailAudioTime, text, image)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Draws one detail entry. time is the clip length in seconds, and the zoom runs two seconds
     * longer, so "5" gives an animTime of 7000 ms. A null time throws before anything changes. The
     * image source is resolved like the audio: a local copy first, else the URL with an optional
     * background download, and an empty value becomes null.
     */
    private fun showImage(time: String?, text: String?, image_old: String?) {
        var image_old = image_old
        animTime = (time!!.toLong() + 2) * 1000
        zoomInZoomOutAnimation()
        if (!image_old.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                image_old,
                NewsListActivity.activity
            ).isNotEmpty()
        ) {
            image_old = NewsUtils.getPathOflineFile(image_old, NewsListActivity.activity)
        } else {
            if (!image_old.isNullOrEmpty() && image_old.contains("http")) {
                if (NewsUtils.checkData(image_old, NewsListActivity.activity)) {
                    DownloadFile().execute(image_old)
                }
            } else if (image_old.isNullOrEmpty()) {
                image_old = null
            }
        }
        if (itemView.context != null) {
            // GIFs go through Glide's default loading so they animate. Other images are decoded to
            // a bitmap without disk cache and faded in once ready.
            if (image_old?.contains(".gif") == true) {
                Glide.with(itemView.context).load(image_old)
                    .into(itemView.findViewById<ImageView>(R.id.img_hero))
            } else {
                itemView.findViewById<ImageView>(R.id.img_hero).visibility =
                    View.VISIBLE
                Glide.with(itemView.context).asBitmap()
                    .load(image_old)
                    .diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    ).into(object : CustomTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Marks the page ready once the bitmap arrives.
                            viewModel?.progress?.value = "1"
                            if (itemView.context != null) {
                                val animation =
                                    AnimationUtils.loadAnimation(itemView.context, R.anim.fade_in)
                                itemView.findViewById<ImageView>(R.id.img_hero)
                                    .startAnimation(animation)
                                itemView.findViewById<ImageView>(R.id.img_hero)
                                    .setImageBitmap(resource)
                            }
                        }

                        // CustomTarget requires this: once Glide clears the request the bitmap may
                        // be recycled, so the view must stop showing it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            itemView.findViewById<ImageView>(R.id.img_hero)
                                .setImageDrawable(placeholder)

                        }

                    })
            }
        }
        // From Android N on, the HTML is parsed with CSS colours, and empty text hides the whole
        // text block. Older versions only set the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val NewsText = Html.fromHtml(text, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            if (itemView.context != null) {
                val animation =
                    AnimationUtils.loadAnimation(itemView.context, R.anim.tranlte_up)
                itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).startAnimation(
                    animation
                )
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).text =
                NewsText.trim()
            // Empty text hides the hero text together with the title, source link, date and
            // divider, leaving the image alone on the page.
            if (itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).text != null && itemView.findViewById<AppCompatTextView>(
                    R.id.tv_herotext
                ).text.isNotEmpty()
            ) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_newsTitle).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_moreinfo).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_date).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.viewTitle).visibility = View.VISIBLE

            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_newsTitle).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_moreinfo).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_date).visibility = View.GONE
                itemView.findViewById<View>(R.id.viewTitle).visibility = View.GONE

            }

        } else {
            // This path never touches visibility, so the visibility left by a previous bind
            // remains.
            val NewsText = Html.fromHtml(text)
            val animation =
                AnimationUtils.loadAnimation(itemView.context, R.anim.tranlte_up)
            itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).startAnimation(animation)
            itemView.findViewById<AppCompatTextView>(R.id.tv_herotext).text =
                NewsText.trim()
        }
    }

    /**
     * Writes the "more info" label followed by the source in an underlined, italic, coloured span
     * through Html.fromHtml. A null source shows as the text "null" through string concatenation.
     * Clicking opens MainActivity on its article page with the source and article URL.
     */
    private fun textUnderline(
        tempString: String?,
        url_string: String?,
        news: NewsList
    ) {
        if (this.itemView.context != null) {
            (itemView.findViewById<View>(R.id.tv_moreinfo) as TextView).text = Html.fromHtml(
                (this.itemView.context.resources.getString(R.string.more_info)
                        + " <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>")
            )
        }
        itemView.findViewById<TextView>(R.id.tv_moreinfo).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val params = Bundle()
                params.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
                    "Link"
                )
                params.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT,
                    news.source
                )
                val mIntent = Intent(itemView.context, MainActivity::class.java)
                mIntent.putExtra("mainactivity", "heropageurl")
                mIntent.putExtra("moreinfotitle", news.source)
                mIntent.putExtra("moreinfourl", news.articleUrl)
                itemView.context.startActivity(mIntent)
                NewsUtils.transitionActivtyfinish(itemView.context as FragmentActivity)
            }

        })
    }

    /**
     * Prepared listener for the main player only, since the detail player uses voiceplayer.
     * Starting is skipped unless isPreparedAudio is set, so a prepare that completes while paused
     * stays silent until playSong starts the player.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null && isPreparedAudio) {
            Log.d("media", "start")
            mp.start()
        }
    }


    /**
     * Builds, but does not start, an animator that moves the progress bar from 0 to 100 over the
     * clip length plus three seconds: time 10 gives 13000 ms. playSong and voiceplayer start or
     * resume it, and pause and clip completion pause it.
     */
    private fun simulateProgress(time: Int) {
        var progressValue = 0
        itemView.findViewById<ProgressBar>(R.id.progressBar).progress = progressValue
        Log.e("progressValue_new", progressValue.toString())
        progressAnim = ValueAnimator.ofInt(progressValue, 100)
        progressAnim!!.addUpdateListener { animation ->
            Log.e("progressValue_listener", progressValue.toString())
            progressValue = animation.animatedValue as Int
            itemView.findViewById<ProgressBar>(R.id.progressBar).progress = progressValue
        }
        progressAnim!!.duration = (time + 3) * 1000.toLong()
    }


    /**
     * Creates the main audio player when none exists yet and prepares the audio of the first news.
     */
    private fun initAudioPlayer() {
        //Initializing the MediaPlayer
        try {
            // Runs only while the view model has no main player. After that, changeNews reuses the
            // player through countinueAudioPlayer.
            if (viewModel?.audioPlayer?.value == null) {
                viewModel?.audioPlayer?.value = MediaPlayer()
                // A new player always takes the audio of item 0 in the shared list, not the
                // current position. A null list, item or URL throws here, outside the IOException
                // catch.
                var uri = NewsDataSourceFactory.newsArrayLists?.get(0)?.audioUrl!!
                //Get the Audio value from the arraylist and set it to the MediaPlayer class.
                if (!uri.isNullOrEmpty() && NewsUtils.getPathOflineFile(uri, NewsListActivity.activity).isNotEmpty()) {
                    uri = NewsUtils.getPathOflineFile(uri, NewsListActivity.activity)
                } else {
                    if (!uri.isNullOrEmpty() && uri.contains("http")) {
                        if (NewsUtils.checkData(uri, NewsListActivity.activity)) {
                            DownloadFile().execute(uri)
                        }
                    }
                }
                viewModel?.audioPlayer?.value?.setDataSource(uri)

                //Setting on PreparedListener to the MediaPlayer class
                viewModel?.audioPlayer?.value?.setOnPreparedListener(this)
                //Preparing the MediaPlayer class
                viewModel?.audioPlayer?.value?.prepareAsync()

            }

        } catch (e: IOException) {
            Log.e(SkipHeroPageFragment.TAG, e.message, e)
        }
    }

    /**
     * Starts the news audio players and resumes the progress and zoom animations.
     */
    fun playSong() {
        // Also tells the listener that play is on and, when a token is present, reports a watch
        // for the view model's position, which changeNews must have set.
        viewModel?.isPlay?.value = true
        mOnClickListener!!.onChangePlayFlag(true)
        if (NewsListActivity.token != NewsConstant.BEARER + null) {
            mOnClickListener?.onNewsWatches(viewModel?.position?.value!!)
        }
        itemView.findViewById<ImageView>(R.id.imgPlay).visibility = View.GONE
        if (viewModel?.audioPlayer?.value != null) {
            // The flag is set before start so that a player still preparing begins as soon as its
            // prepared listener fires.
            isPreparedAudio = true
            viewModel?.audioPlayer?.value!!.start()
        }
        if (viewModel?.audioPlayerDetail?.value != null) {
            isPreparedDetail = true
            viewModel?.audioPlayerDetail?.value!!.start()
        }
        // The animators run only when detail audio actually plays. Otherwise, voiceplayer starts
        // them once the clip is prepared.
        if (viewModel?.audioPlayerDetail?.value != null && viewModel?.audioPlayerDetail?.value!!.isPlaying) {
            viewModel!!.progress.value = "1"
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
        } else {
            Log.d("start_voice_palysong", "Start1")
        }

    }

    /**
     * Pauses the news audio players and the progress and zoom animations.
     */
    fun pause() {
        // Clearing both flags means any pending asynchronous prepare will not start audio after
        // the pause.
        if (itemView.context != null) {
            itemView.findViewById<ImageView>(R.id.imgPlay).visibility = View.VISIBLE
            viewModel?.isPlay?.value = false
            mOnClickListener!!.onChangePlayFlag(false)
            isPreparedAudio = false
            isPreparedDetail = false
            // Each player is paused only if it is playing. Animators are paused rather than
            // cancelled so that playSong can resume them midway.
            if (viewModel?.audioPlayer?.value != null && viewModel?.audioPlayer?.value!!.isPlaying) {
                 if(animator!=null)
                animator!!.pause()
                isPreparedAudio = false
                viewModel?.audioPlayer?.value!!.pause()
                progressAnim?.pause()
            }
            if (viewModel?.audioPlayerDetail?.value != null) {
                if (viewModel?.audioPlayerDetail?.value!!.isPlaying) {
                    isPreparedDetail = false
                    if(animator!=null)
                    animator!!.pause()
                    progressAnim?.pause()
                    viewModel?.audioPlayerDetail?.value!!.pause()
                }
            }
        } else {
            Log.e("context", "not available")
        }
    }

    /**
     * Creates the detail player when the view model has none and loads the clip with the same
     * local-copy-or-URL rule as the main player. It then prepares the clip asynchronously with
     * voiceplayer and installs the completion and error handlers that step through the entries.
     */
    private fun initDetailAudioPlayer(audio_old: String?) {
        var audio_old = audio_old
        try {
            if (viewModel?.audioPlayerDetail?.value == null) {
                viewModel?.audioPlayerDetail?.value = MediaPlayer()
                if (!audio_old.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                        audio_old,
                        NewsListActivity.activity
                    ).isNotEmpty()
                ) {
                    audio_old = NewsUtils.getPathOflineFile(audio_old, NewsListActivity.activity)
                } else {
                    if (!audio_old.isNullOrEmpty() && audio_old.contains("http")) {
                        if (NewsUtils.checkData(audio_old, NewsListActivity.activity)) {
                            DownloadFile().execute(audio_old)
                        }
                    } else {
                        audio_old?.isNotEmpty()
                    }
                }
                viewModel?.audioPlayerDetail?.value!!.setDataSource(audio_old)
                //Setting on PreparedListener to the MediaPlayer class
                viewModel?.audioPlayerDetail?.value!!.setOnPreparedListener(
                    voiceplayer
                )
                viewModel?.audioPlayerDetail?.value!!.prepareAsync()
                completeListener()

            }

        } catch (e: IOException) {
            Log.e(SkipHeroPageFragment.TAG, e.message, e)
        }
    }

    /**
     * Reuses the detail player for another clip: it resets it to idle, resolves the source,
     * prepares asynchronously and reattaches the completion and error handlers. Unlike the
     * main-player variants, it catches every Exception, so a player in the wrong state is logged
     * rather than thrown.
     */
    private fun countinueDetailAudioPlayer(audio_old: String?) {
        var audio_old = audio_old
        try {
            if (viewModel?.audioPlayerDetail?.value != null) {
                if (!audio_old.isNullOrEmpty()) {
                    viewModel?.audioPlayerDetail?.value!!.reset()
                    if (!audio_old.isNullOrEmpty() && NewsUtils.getPathOflineFile(
                            audio_old,
                            NewsListActivity.activity
                        ).isNotEmpty()
                    ) {
                        audio_old = NewsUtils.getPathOflineFile(audio_old, NewsListActivity.activity)
                    } else {
                        if (!audio_old.isNullOrEmpty() && audio_old.contains("http")) {
                            if (NewsUtils.checkData(audio_old, NewsListActivity.activity)) {
                                DownloadFile().execute(audio_old)
                            }
                        } else {
                            audio_old?.isNotEmpty()
                        }
                    }
                    viewModel?.audioPlayerDetail?.value!!.setDataSource(audio_old)
                    //Setting on PreparedListener to the MediaPlayer class
                    viewModel?.audioPlayerDetail?.value!!.setOnPreparedListener(
                        voiceplayer
                    )
                    //Preparing the MediaPlayer class
                    viewModel?.audioPlayerDetail?.value!!.prepareAsync()
                    Log.d("details_play_uri", "$position $audio_old")
                    completeListener()

                }
            }

        } catch (e: Exception) {
            Log.e(SkipHeroPageFragment.TAG, e.message, e)
        }
    }

    /**
     * Callbacks the owning screen implements for actions this page cannot finish itself:
     * bookmarking, navigation, moving to the next news, and recording play state and watches.
     */
    interface OnClickListener {

        /**
         * status is the requested new state: 1 for bookmarked, 0 for not.
         */
        fun onIsBookmarked(position: Int, status: Int)

        fun onClickPlayButton(view: View, newsList: NewsList, position: Int)


        /**
         * Called with layoutPosition after the last detail clip ends or fails.
         */
        fun onNextNews(position: Int)


        /**
         * Sent by playSong with true and by pause with false.
         */
        fun onChangePlayFlag(flag: Boolean)

        fun onHome()

        fun onProfileDialog()

        /**
         * Sent by playSong only when a token is present, with the view model's position.
         */
        fun onNewsWatches(position: Int)

    }

    /**
     * Replaces the zoom animator for the current entry, timed to animTime and aimed at the hero
     * image. It is not started here.
     */
    private fun zoomInZoomOutAnimation() {
        if (itemView.context != null) {
            animator =
                AnimatorInflater.loadAnimator(itemView.context, R.animator.zoomin).apply {
                    duration = animTime
                    setTarget(itemView.findViewById<ImageView>(R.id.img_hero))
                }
        }
    }

    /**
     * Wires the detail player to walk through priviewData, showing and playing the next entry
     * after each clip. For example, with three entries the ends of clips 0 and 1 advance
     * imgPosition to 1 and then 2, and the end of clip 2 calls onNextNews.
     */
    private fun completeListener() {
        viewModel?.audioPlayerDetail?.value!!.setOnCompletionListener { mp: MediaPlayer? ->
            if (mp != null) {
                // The progress animator is paused here, and voiceplayer resumes this same animator
                // when the next clip is prepared, because showImage does not rebuild it.
                progressAnim?.pause()
                if (imgPosition + 1 < priviewData.size) {
                    imgPosition += 1
                    updateNewsData(priviewData)
                    detailAudioPlayer()

                } else if (imgPosition + 1 == priviewData.size) {
                    Log.e("onNextNews", "called")
                    mOnClickListener?.onNextNews(layoutPosition)
                }
            }
        }
        // Error code 1 is handled like a finished clip and skips to the next entry. Returning true
        // marks the error as handled, which keeps MediaPlayer from also calling the completion
        // listener and advancing twice.
        viewModel?.audioPlayerDetail!!.value!!.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
            if (what == 1) {
                if (imgPosition + 1 < priviewData.size) {
                    imgPosition += 1
                    updateNewsData(priviewData)
                    detailAudioPlayer()
                } else if (imgPosition + 1 == priviewData.size) {
                    mOnClickListener?.onNextNews(layoutPosition)
                }
            }
            true
        }
    }

    /**
     * Plays the audio of the detail item at "imgPosition", creating the detail player
     * when it doesn't exist yet.
     */
    private fun detailAudioPlayer() {
        // Needs an entry at imgPosition. An empty list throws IndexOutOfBoundsException here.
        if (viewModel?.audioPlayerDetail?.value == null) {
            initDetailAudioPlayer(priviewData[imgPosition].audioUrl)
        } else if (viewModel?.audioPlayerDetail?.value != null)
            countinueDetailAudioPlayer(priviewData[imgPosition].audioUrl)
    }


    /**
     * Copies a remote file into the app's private files directory, named after the URL's last path
     * segment: ".../media/clip1.mp3" becomes "clip1.mp3". Callers start it and carry on with the
     * URL, and the returned path goes to an empty onPostExecute.
     */
    private inner class DownloadFile : AsyncTask<String?, String?, String>() {
        private var fileName: String? = null
        private var folder: String? = null

        override fun doInBackground(vararg f_url: String?): String {
            var input: InputStream? = null
            var fOut: FileOutputStream? = null
            try {
                val url = URL(f_url[0])
                val connection: URLConnection = url.openConnection()
                connection.connect()
                val lenghtOfFile = connection.contentLength
                input = BufferedInputStream(url.openStream(), 8192)
                val timestamp =
                    System.currentTimeMillis()
                fileName = f_url[0]!!.substring(f_url[0]!!.lastIndexOf('/') + 1, f_url[0]!!.length)
                fOut = NewsListActivity.activity?.applicationContext?.openFileOutput(fileName,
                    Context.MODE_PRIVATE
                )
                val data = ByteArray(1024)
                var count: Int
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while (input.read(data).also { count = it } != -1) {
                    fOut!!.write(data, 0, count)
                }
                return File(
                    NewsListActivity.activity?.applicationContext?.filesDir,
                    fileName!!
                ).absolutePath
            } catch (e: Exception) {
                // Any failure returns a message instead of a path, and nothing reads it.
                return "Something went wrong"
            } finally {
                // runCatching keeps a failing close from replacing the returned value or skipping
                // the other close.
                runCatching { input?.close() }
                runCatching { fOut?.close() }
            }
        }

        override fun onProgressUpdate(vararg progress: String?) {
        }

        override fun onPostExecute(message: String) {
        }
    }

    /**
     * Opens the system share chooser with plain text: the share base URL plus newsId, the title
     * stripped of HTML, then the share string and the download-link string, each on its own line.
     */
    internal fun shareNews(newsId: String?, title: String?) {
        viewModel?.progress?.value = "1"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            NewsConstant.SHARE_BASE_URL + newsId + " \n" + Html.fromHtml(title).trim() + " \n" + itemView.context.resources.getString(
                R.string.tv_share
            ) + '\n' + itemView.context.resources.getString(
                R.string.downloadlink
            )
        )
        shareIntent.type = "text/plain"
        itemView.context.startActivity(
            Intent.createChooser(
                shareIntent, "Share image via..."
            )
        )
    }

    /**
     * Switches playback to the item at position. It loads the main audio, then the detail list
     * starting at entry 0, then plays or pauses according to isPlay. priviewData and imgPosition
     * must be set before detailAudioPlayer, which reads priviewData[imgPosition].
     */
    fun changeNews(position: Int, newsList: NewsList?) {
        viewModel?.position?.value = position
        viewModel?.batterycount?.value = position
        if (viewModel?.audioPlayer?.value == null) {
            initAudioPlayer()
        } else if (viewModel?.audioPlayer?.value != null) {
           // A null list, item or audioUrl throws here.
           val audio_old = NewsDataSourceFactory.newsArrayLists?.get(position)?.audioUrl!!
            countinueAudioPlayer(audio_old)
        }
        priviewData = NewsDataSourceFactory.newsArrayLists?.get(position)!!.detail!!
        imgPosition = 0
        detailAudioPlayer()
        if (viewModel?.isPlay?.value == true) {
            viewModel!!.progress.value = "0"
            playSong()
        } else {
            pause()
        }
    }


    /**
     * Must be called before bind, changeNews, playSong or pause, because all of them use the
     * listener with !!.
     */
    fun setOnClickListener(mOnClickListener: OnClickListener) {
        this.mOnClickListener = mOnClickListener
    }

    companion object {
        /**
         * Inflates item_news and forces MATCH_PARENT in both directions so that each holder fills
         * the RecyclerView as one page. priviewData must be non-null, and it only seeds the list
         * until changeNews replaces it.
         */
        fun create(
            parent: ViewGroup,
            viewModel: NewsListViewModel?,
            priviewData: List<NewsListDetail>?
        ): NewsViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news, parent, false)
            val params =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            view.layoutParams = params
            return NewsViewHolder(view, viewModel, priviewData!!)
        }
    }

}
