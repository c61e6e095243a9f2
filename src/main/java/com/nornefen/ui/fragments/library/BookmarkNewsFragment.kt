/*
 * Shows one bookmarked news item at a time and plays it as narrated segments. The item's title
 * audio and each segment's audio run on two separate MediaPlayers, alongside a zoom animation on
 * the hero image and a progress-bar animation. startSong sets up the title player and calls
 * play(0), which goes through showImage to prepare the segment player. The completion and error
 * listeners on the segment player then advance imgPosition through priviewData until the last
 * segment hands over to NewsUtils.playnextAudio. The local flags isPlay, isPreparedAudio and
 * isPreparedDetail are copied into the activity's ActivityBookMarkVM, and the prepared callbacks
 * check them to decide whether to start playback. The fragment also toggles bookmarks and shares
 * items through Realm and an intent, shows a dialog while connectivity is lost, and can download
 * an item's media into app storage for offline use.
 */
package com.nornefen.ui.fragments.library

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
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornefen.R
import com.nornefen.databinding.BookmarknewsFragmentBinding
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.ui.activities.BookMarkPageActivity
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsConstant
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.droidnet.DroidListener
import com.nornefen.utils.droidnet.DroidNet
import com.nornefen.viewmodel.ActivityBookMarkVM
import com.nornefen.viewmodel.BackgroundVM

import io.realm.Realm
import io.realm.RealmList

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

class BookmarkNewsFragment : Fragment(), MediaPlayer.OnPreparedListener, DroidListener {

    /**
     * Position read from the "position" argument in onCreate and pushed to
     * viewModel.currentPosition; startSong shows it one-based, so 0 appears as "1".
     */
    var count: Int = 0
    /**
     * Item whose bookmark, share, background and swipe handlers act on; those handlers dereference
     * it with !!, so it must be assigned before the user taps them.
     */
    internal var newsListDetail: NewsList? = null
    /**
     * Index of the segment currently loaded into audioPlayerDetail within priviewData; showImage
     * sets it, the completion and error listeners advance it, and reinitiateFragment resets it to
     * 0.
     */
    private var imgPosition: Int = 0
    internal var viewModel: ActivityBookMarkVM? = null
    lateinit var binding: BookmarknewsFragmentBinding
    lateinit var audio_Array: List<NewsList>

    /**
     * Zoom animation length in milliseconds, derived by showImage from the segment's audio_time.
     */
    var animTime = 0L
    internal var isNext=false
    internal var isPrevious=false
    /**
     * Chooses in intializeNewsContent whether autoplay starts the players immediately or only
     * marks isPlay.
     */
    internal var isContentDownloaded=false
    /**
     * Start value of the progress animation; reinitiateFragment puts it back to 0 so the next
     * item's bar starts empty.
     */
    internal var progressValue: Int=0
    internal var animator: Animator?= null
    internal var progressAnim: ValueAnimator? = null
    private var audioFileUri: String? = null
    private var audioFileUriDetail: String? = null
    private var audioPlayer: MediaPlayer? = null
    private var audioPlayerDetail: MediaPlayer? = null
    /**
     * Local play state; the play button toggles on it, and playSong and pause keep it in step with
     * viewModel.isPlay.
     */
    internal var isPlay = false
    /**
     * When true, onPrepared starts the title player as soon as it finishes preparing; playSong
     * sets it and pause clears it.
     */
    internal var isPreparedAudio = false
    /**
     * Same role for the segment player, read by voiceplayer and by the completion listener.
     */
    internal var isPreparedDetail = false
    /**
     * Set when the title player finishes preparing and cleared before each reset, so playSong
     * calls start only on a prepared player and otherwise leaves starting to onPrepared.
     */
    private var audioReady = false
    /**
     * Counterpart of audioReady for audioPlayerDetail, set by voiceplayer.
     */
    private var detailReady = false
    /**
     * Segment list of the current item, stored by showImage; its size bounds imgPosition in the
     * completion and error listeners.
     */
    private var priviewData: RealmList<NewsListDetail>? = null

    internal var logger: AppEventsLogger?=null

    private var mDroidNet: DroidNet?=null
    var ischeckedInternet = false
    /**
     * Registered for call-state changes in onCreate and unregistered in onDestroy.
     */
    private val phoneStateListener = PhoneCallStateListener(this)
    /**
     * Stays non-null after the first disconnection, which is why onInternetConnectivityChanged
     * shows the dialog only while this is null.
     */
    internal var internetDialog: Dialog?=null


    companion object {
        val TAG = "bookmark news Fragment"
        /**
         * The bundle carries no "position", so onCreate's getInt falls back to 0 and count stays 0
         * unless the caller adds that key.
         */
        fun newInstance(): BookmarkNewsFragment {
            val args = Bundle()
            val fragment = BookmarkNewsFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Expects to be hosted by BookMarkPageActivity: the cast fails for any other host.
     * DroidNet.init has to run before getInstance, so that the instance used in onResume and
     * onStop exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DroidNet.init(requireActivity())
        mDroidNet = DroidNet.getInstance()
        audio_Array = ArrayList()
        viewModel = (requireActivity() as BookMarkPageActivity).viewModel
        val telephonyService = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Paired with the LISTEN_NONE call in onDestroy, so the listener does not outlive the
        // fragment.
        telephonyService.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }

        if (arguments != null) {
            // getInt returns 0 when the key is absent.
            count = requireArguments().getInt("position")
        }

        // Publishes this page's index to the shared view model as soon as the fragment is created.
        viewModel!!.currentPosition.value = count

        logger = AppEventsLogger.newLogger(activity)


    }

    /**
     * The binding is inflated here and read by every later method, so none of them may run before
     * onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bookmarknews_fragment, container, false)
        val view = binding.root
        initialization(view)
        return view
    }

    /**
     * Hides the play button until intializeNewsContent decides, with its autoplay argument,
     * whether to show it.
     */
    fun initialization(view: View) {
        binding.imgPlay.visibility= GONE

    }

    /**
     * Registers the button handlers and the LiveData observers once the view and activity exist;
     * the observers are tied to viewLifecycleOwner, so they stop with the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imgDrawer.setOnClickListener {
            view?.let { it1 -> NewsUtils.hideKeyBoard(requireActivity(), it1) }
            pause()
            requireActivity().onBackPressed()
        }

        // Swaps the play button icon between pause and play whenever the shared isPlay value
        // changes, including changes made from other pages.
        viewModel!!.isPlay.observe(viewLifecycleOwner, Observer { aBoolean: Boolean ->
            if (aBoolean) {
                binding.imgPlay.setImageDrawable(context!!.resources!!.getDrawable(R.drawable.ic_pause))
            } else {
                binding.imgPlay.setImageDrawable(context!!.resources!!.getDrawable(R.drawable.ic_play))
            }
        })

        viewModel!!.newslistResponse.observe(viewLifecycleOwner, BookmarkListObserver(this))

        binding.imgHome.setOnClickListener {
            view?.let { it1 -> NewsUtils.hideKeyBoard(requireActivity(), it1) }
            requireActivity().startNewActivity(requireContext(),NewsConstant.BOOKMARKNEWS_ACT_TO_DASHBOARD_ACT,"home")
        }
        binding.imgBookmark.setOnClickListener {
           // Saves the opposite state: a stored 1 writes 0, and any other value writes 1.
           if (newsListDetail!!.is_bookmarked==1){
               savedBookmark(newsListDetail!!,0)
           }else{
               savedBookmark(newsListDetail!!,1)
           }
        }
        binding.imgShare.setOnClickListener { shareNews(newsListDetail!!.id!!.toString(),newsListDetail!!.title!!) }
        binding.imgBackground.setOnClickListener {
            // checkData on backgroundText is the outer gate, and it is tested again before the
            // sheet opens. An audio URL that is empty or the literal text "null" only shows the
            // no_audio alert.
            if (NewsUtils.checkData(newsListDetail!!.backgroundText, activity)) {
                if (newsListDetail!!.backgroundAudioUrl.equals("null") || newsListDetail!!.backgroundAudioUrl.equals("")) {
                    NewsUtils.showAlertOk(
                        activity,
                        requireActivity().resources.getString(R.string.no_audio)
                    )
                } else if(NewsUtils.checkData(newsListDetail!!.backgroundText, activity)){
                    val bottomSheetDialog = activity?.let { it1 -> BottomSheetDialog(it1) }

                    val sheetView =
                        LayoutInflater.from(requireActivity()).inflate(R.layout.bottom_sheet_layout, null)
                    // BackgroundVM is scoped to the activity, so the sheet's content can read the
                    // item handed over by backgroundVMData.
                    val model = ViewModelProviders.of(requireActivity())[BackgroundVM::class.java]
                    model.localeManager.setLocale(requireActivity())
                    model.backgroundVMData(newsListDetail)
                    // Replaces the bottom system inset with 0 and keeps the other three, so the
                    // sheet content gets no bottom padding for the navigation bar.
                    sheetView.setOnApplyWindowInsetsListener { _, insets ->
                        insets.replaceSystemWindowInsets(
                            insets.systemWindowInsetLeft,
                            insets.systemWindowInsetTop,
                            insets.systemWindowInsetRight,
                            0
                        )
                    }
                    // The sheet view only gets a parent after setContentView, so the transparent
                    // background on its parent must be set after this call.
                    bottomSheetDialog!!.setContentView(sheetView)
                    (sheetView.parent as View).setBackgroundResource(android.R.color.transparent)
                    bottomSheetDialog.show()

                }
            } else {
                NewsUtils.showAlertOk(
                    activity,
                    activity!!.resources.getString(R.string.no_background)
                )

            }
        }
      // On first creation audioPlayerDetail is still null and this call does nothing;
      // initDetailAudioPlayer calls completeListener again once the player exists.
      completeListener()
        playPause()
        swipLeftRight()
    }

    /**
     * Every branch sets viewModel.progress to "1". With autoplay, content already downloaded
     * starts playback right away, while content not yet downloaded only sets isPlay to true
     * without starting a player. Without autoplay, the play button is shown instead.
     */
    fun intializeNewsContent(newsListDetail: NewsList, inovation: Boolean){
        if (inovation){
            if(isContentDownloaded){
                viewModel!!.progress.value="1"
                playSong()
            }else{
                viewModel!!.progress.value="1"
                isPlay=true}

        }else{
            binding.imgPlay.visibility = VISIBLE
            viewModel!!.progress.value="1"
        }

    }

    /**
     * Pauses the players when the view goes away; they are released only in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pause()
    }

    /**
     * Logs an analytics event and then writes a new NewsList that copies every field of newslist,
     * with is_bookmarked replaced by the bookmark argument. The passed object is left unchanged.
     */
    internal fun savedBookmark(newslist: NewsList, bookmark: Int){
        val params = Bundle()
        params.putString("fb_content_type", "Bookmark")
        params.putString("fb_content", newslist.title)
        logger!!.logEvent("fb_mobile_content_view", params)

        var newsList=NewsList()
        newsList.detail=newslist.detail
        newsList.titleImage = newslist.titleImage
        newsList.audioUrl = newslist.audioUrl
        newsList.backgroundAudioUrl = newslist.backgroundAudioUrl
        newsList.title = newslist.title
        newsList.approvedBy = newslist.approvedBy
        newsList.articleUrl = newslist.articleUrl
        newsList.audioTime = newslist.audioTime
        newsList.backgroundText = newslist.backgroundText
        newsList.categoryId = newslist.categoryId
        newsList.contentRank = newslist.contentRank
        newsList.id = newslist.id
        newsList.isSkip = newslist.isSkip
        newsList.lang = newslist.lang
        newsList.locationId = newslist.locationId
        newsList.uploadedTimestamp = newslist.uploadedTimestamp
        newsList.is_bookmarked = bookmark
        newsList.select_category = newslist.select_category
        newsList.source = newslist.source


        // copyToRealmOrUpdate replaces any stored row with the same primary key. use closes the
        // Realm instance once the transaction has committed, or rolled back on an exception.
        Realm.getInstance(NorneFenApplication.heropageNews!!).use { it.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.copyToRealmOrUpdate(newsList)
            }

        }) }


    }

    /**
     * The shared text is SHARE_BASE_URL followed by the id, the title with its HTML markup removed
     * and trimmed, then the tv_share and downloadlink strings, one per line. For example, id "42"
     * starts the message with the base URL ending in "42".
     */
    internal fun shareNews(id: String, title: String) {
        viewModel?.progress?.value="1"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, NewsConstant.SHARE_BASE_URL+id+" \n"+Html.fromHtml(title).trim()+" \n"+requireActivity().resources.getString(R.string.tv_share)+"\n"+requireActivity().resources.getString(R.string.downloadlink))
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, "Share image via..."))
    }

    /**
     * Prepares the fragment for a new item. Prepared listeners are removed before reset so that a
     * prepare still pending for the old source cannot start playback. reset returns both players
     * to the idle state so that the countinue methods can give them new sources. Readiness flags,
     * animations, the progress bar and the segment index all go back to their start values before
     * ReinitiateFragmentTask runs on GlobalScope.
     */
    fun reinitiateFragment()
    {
        audioPlayer?.setOnPreparedListener(null)
        audioPlayerDetail?.setOnPreparedListener(null)
        audioPlayer?.reset()
        audioPlayerDetail?.reset()
        audioReady = false
        detailReady = false

        progressValue=0
        progressAnim?.cancel()
        binding.progressBar.progress = progressValue
        animator?.cancel()
        animTime = 0L
        imgPosition = 0
        isPlay=false
        GlobalScope.launch {
            ReinitiateFragmentTask(this@BookmarkNewsFragment).run()
        }

    }

    /**
     * Steps over the following segments whose audioUrl is empty, then plays the next one, or the
     * next news item when none is left.
     */
    private fun playAfterEmptySegments(inovation: Boolean) {
        // Example: with 5 segments and imgPosition 1, where segments 2 and 3 have empty audio and
        // segment 4 does not, the loop stops at 3 and play(4) follows. If every remaining segment
        // is empty, the loop reaches 4, which is size-1, and playnextAudio moves to the next item.
        while (imgPosition < priviewData!!.size-1 && newsListDetail!!.detail!!.get(imgPosition + 1)!!.audioUrl!!.isEmpty()) imgPosition+=1
        if (imgPosition == priviewData!!.size-1) NewsUtils.playnextAudio(this@BookmarkNewsFragment,viewModel!!) else play(imgPosition + 1, priviewData!!, inovation)
    }

    /**
     * Attaches the completion and error handlers to the segment player, and does nothing while
     * that player is null. While playing, completion moves on with autoplay. While only prepared,
     * it loads the next segment without starting it and stops at the last one.
     */
    private fun completeListener(){
        audioPlayerDetail?.setOnCompletionListener {

            // While playing, the next segment is played, or the next news item once the last
            // segment finishes. A following segment with an empty audioUrl is stepped over.
            if (viewModel!!.isPlay.value!!){
                if (!this@BookmarkNewsFragment.imgPosition.equals(priviewData!!.size-1))
                {

                    if (newsListDetail!!.detail!!.get(imgPosition + 1)!!.audioUrl!!.isEmpty()){
                        // imgPosition is increased before the helper runs, so the helper's loop
                        // starts looking from the segment after the empty one.
                        imgPosition+=1
                        playAfterEmptySegments(true)
                    }else{
                        play(imgPosition + 1, priviewData!!, true)
                    }

                }else {
                    NewsUtils.playnextAudio(this@BookmarkNewsFragment,viewModel!!)

                }

            }else if (viewModel!!.isPreparedDetail.value!!) {
                if (!this@BookmarkNewsFragment.imgPosition.equals(priviewData!!.size-1))
                {

                    if (newsListDetail!!.detail!!.get(imgPosition + 1)!!.audioUrl!!.isEmpty()){
                        // initDetailAudioPlayer only builds and prepares a player when
                        // audioPlayerDetail is null, so here it just moves the index past the
                        // empty segment.
                        imgPosition+=1
                        initDetailAudioPlayer()
                    }else{
                        play(imgPosition + 1,priviewData!!, false)
                    }

                }


            }

        }
        // Any playback error moves on without autoplay: to the next segment that has audio if one
        // remains, otherwise to the next item.
        audioPlayerDetail?.setOnErrorListener { mp, what, extra ->
            if (!(this@BookmarkNewsFragment.imgPosition+1)!! .equals(priviewData!!.size))
            {

                if (newsListDetail!!.detail!![imgPosition + 1]!!.audioUrl!!.isEmpty()){
                    imgPosition+=1
                    playAfterEmptySegments(false)
                }else{
                    play(imgPosition + 1,priviewData!!, false)
                }

            }else {
                NewsUtils.playnextAudio(this@BookmarkNewsFragment,viewModel!!)

            }
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener afterwards as well.
            true
        }
    }

    /**
     * pause() always shows the play button, but pause() leaves viewModel.isPlay as it is. If the
     * shared value still says playing, the button is hidden again here.
     */
    override fun onPause() {
        super.onPause()
        pause()

        if (viewModel!!.isPlay.value!=null){
            if (viewModel!!.isPlay.value!!){
                binding.imgPlay.visibility= GONE
            }else{
                binding.imgPlay.visibility = VISIBLE
            }
        }

    }

    /**
     * Toggles on the local isPlay flag rather than on the view model's value.
     */
    private fun playPause() {
        binding.imgPlay.setOnClickListener {
            if (!isPlay) {

                    playSong()

            } else {
                pause()
            }
        }
    }

    /**
     * Sets the flags first, so that a player still preparing is started by its prepared callback.
     * For each player, any player held in the view model, as another page may have left it, is
     * paused before this one starts, and this page's player is then stored in its place. Animators
     * that were paused resume where they stopped; otherwise they start from the beginning.
     */
    fun playSong(){
        isPlay = true
        viewModel!!.isPlay.value = isPlay
        binding.imgPlay.visibility= GONE
        if (audioPlayer != null) {
            isPreparedAudio = true
            viewModel!!.isPreparedAudio.value = isPreparedAudio
            try {
                if (viewModel!!.audioPlayer.value!=null && viewModel!!.audioPlayer.value!!.isPlaying)
                    viewModel!!.audioPlayer.value!!.pause()
            } catch (e: java.lang.Exception) {
                // Pausing a player that has already been released can throw, and the failure is
                // only logged so that this page's player still starts.
                Log.e("MediaPlayer", "Failed to stop media player")
            }


            if (audioReady) audioPlayer!!.start()
            viewModel!!.audioPlayer.value = audioPlayer
        }
        if (audioPlayerDetail != null) {
            isPreparedDetail = true
            viewModel!!.isPreparedDetail.value = isPreparedDetail
            try {
                if (viewModel!!.audioPlayerDetail.value!=null && viewModel!!.audioPlayerDetail.value!!.isPlaying)
                    viewModel!!.audioPlayerDetail.value!!.pause()
            } catch (e: java.lang.Exception) {
                Log.e("MediaPlayer", "Failed to stop media player")
            }


            if (detailReady) audioPlayerDetail!!.start()
            viewModel!!.audioPlayerDetail.value = audioPlayerDetail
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
     * Skipped when the fragment is detached, because binding and viewModel are reached through it.
     * The prepared flags are cleared before the players pause, so a prepare that finishes later
     * does not start playback.
     */
    internal fun pause() {
        if (activity!=null){
            binding.imgPlay.visibility = VISIBLE
            isPlay = false
            isPreparedAudio = false
            isPreparedDetail = false
            viewModel!!.isPreparedAudio.value = isPreparedAudio
            viewModel!!.isPreparedDetail.value = isPreparedDetail


            // The animations are paused only when one of the players is actually playing, so
            // pausing a player that never started leaves its animators untouched.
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
     * The same handlers are attached to the hero image, the bottom area and the text. Each swipe
     * marks the current item as skipped with isSkip "1" before moving: left goes to the previous
     * item, right to the next.
     */
    private fun swipLeftRight() {
        binding.imgHero.setOnTouchListener(object : OnSwipeTouchListener(requireActivity()) {
            override fun onSwipeLeft() {
                newsListDetail!!.isSkip="1"
                NewsUtils.playpreviousAudio(this@BookmarkNewsFragment,viewModel!!)
            }

            override fun onSwipeRight() {
                newsListDetail!!.isSkip="1"
                NewsUtils.playnextAudio(this@BookmarkNewsFragment,viewModel!!)
            }
        })
        binding.bottomView.setOnTouchListener(object : OnSwipeTouchListener(requireActivity()) {
            override fun onSwipeLeft() {
                newsListDetail!!.isSkip="1"
                NewsUtils.playpreviousAudio(this@BookmarkNewsFragment,viewModel!!)
            }

            override fun onSwipeRight() {
                newsListDetail!!.isSkip="1"
                NewsUtils.playnextAudio(this@BookmarkNewsFragment,viewModel!!)
            }
        })
        binding.tvHerotext.setOnTouchListener(object : OnSwipeTouchListener(requireActivity()) {
            override fun onSwipeLeft() {
                newsListDetail!!.isSkip="1"
                NewsUtils.playpreviousAudio(this@BookmarkNewsFragment,viewModel!!)
            }

            override fun onSwipeRight() {
                newsListDetail!!.isSkip="1"
                NewsUtils.playnextAudio(this@BookmarkNewsFragment,viewModel!!)
            }
        })
    }

    /**
     * The parameter shadows the newsListDetail field, and the field is not updated here. play(0)
     * sets up the segment player first. The title player is then created if it does not exist yet,
     * or reset onto the new URL if it does. The call to playSong or pause at the end sets the
     * flags that decide whether the prepared callbacks start playback.
     */
    fun startSong(newsListDetail: NewsList?, inovation: Boolean){
        if(!newsListDetail!!.detail.isNullOrEmpty()){
            play(0, newsListDetail.detail,inovation)
        }
        audioFileUri = newsListDetail.audioUrl
        if (audioPlayer==null)
            initAudioPlayer()
        else if(audioPlayer!=null)
            countinueAudioPlayer(audioFileUri)

        // count 0 displays as "1".
        binding.tvNumber.text = (count+1).toString()
        val audioTime = newsListDetail.audioTime
        if (!audioTime.isNullOrEmpty())
            // audioTime is parsed as whole seconds; "12" gives a 15-second progress animation,
            // from simulateProgress's formula of seconds plus 3.
            simulateProgress(audioTime.toInt())
        textUnderline(newsListDetail.source,newsListDetail.articleUrl)


        // Only the values 1 and 0 change the icon; any other value keeps whatever icon the
        // previous item left.
        if (newsListDetail.is_bookmarked==1){
            binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
        }else if (newsListDetail.is_bookmarked==0){
            binding.imgBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_unbookmark))
        }

        binding.tvNewsTitle.text=newsListDetail.select_category
        binding.tvDate.text = NewsUtils.dateParse(newsListDetail.uploadedTimestamp,requireActivity())
        if (inovation){
            playSong()
        }else{
            pause()
        }


    }

    /**
     * Appends the source name to the more_info string in a coloured, underlined, italic HTML span.
     * A tap on an empty URL pauses playback and shows a toast; any other URL pauses and opens the
     * link with ACTION_VIEW.
     */
    private fun textUnderline(tempString: String?, url_string: String?) {
        binding.tvMoreinfo.text = Html.fromHtml(requireActivity().resources.getString(R.string.more_info)+ " <font color='#18b1f6'><u><i>" + tempString + " </i></u></font>")

        binding.tvMoreinfo.setOnClickListener{
            if (url_string!!.isEmpty()||url_string.equals(""))
            {
                GlobalScope.launch (Dispatchers.Main){
                    withContext(Dispatchers.Main) {
                        pause()
                        context!!.showToast("No Available News Source")
                    }
                }

            }else{
                pause()

                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url_string))
                )
            }
        }
    }


    /**
     * image_Position must be a valid index of priviewArray. The segment's duration, text, image
     * and audio go to showImage.
     */
    private fun play(image_Position: Int, priviewArray: RealmList<NewsListDetail>?, inovation: Boolean) {

        priviewArray!![image_Position].let {it->
            showImage(it?.audio_time, it?.text,it?.imageUrl,it?.audioUrl,priviewArray,image_Position,inovation)
        }

    }


    /**
     * Loads one segment. With audio_time "5", animTime becomes (5 + 2) × 1000 = 7000 ms.
     * zoomInZoomOutAnimation only creates the animator, and playSong is what starts it.
     */
    private fun showImage(time: String?, text: String?, image: String?, audio: String?, priviewArray: RealmList<NewsListDetail>, image_Position: Int, inovation: Boolean) {

        animTime = (time!!.toLong()+2)*1000
        zoomInZoomOutAnimation()

        // URLs containing ".gif" go through Glide's default load so the animation can play. Every
        // other image is decoded as a bitmap without disk caching, and a failed load falls back to
        // a dark background colour.
        if (image!!.contains(".gif")) {
            Glide.with(requireActivity()).load(image).into(binding.imgHero!!)
        }else{
            binding.imgHero!!.visibility= VISIBLE
            try {
                Glide.with(requireActivity()).asBitmap().load(image).diskCacheStrategy(
                    DiskCacheStrategy.NONE
                ).into(object : SimpleTarget<Bitmap?>() {

                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap?>?) {
                        binding.imgHero!!.setImageBitmap(bitmap)

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // you can use a default bitmap here in case of any fail.
                        binding.imgHero!!.setBackgroundColor(resources.getColor(R.color.black_5b))
                    }
                })
            }catch (e: IllegalStateException){
                // The load is skipped and only logged, so the hero image keeps its previous
                // content.
                Log.e(TAG, "showImage: "+e.message )
            }
        }

        // From API 24, CSS colours in the segment's HTML are applied. An empty result hides the
        // text, title, more-info link, date and divider. Below API 24 the text is set but
        // visibility is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val spannedHtmlText : Spanned = Html.fromHtml(text,Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            var animMoveup = AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(animMoveup)
            binding.tvHerotext.text = spannedHtmlText.trim()

            if(binding.tvHerotext.text.isNullOrEmpty())
            {

                binding.tvHerotext.visibility= GONE
                binding.tvNewsTitle.visibility= GONE
                binding.tvMoreinfo.visibility= GONE
                binding.tvDate.visibility= GONE
                binding.viewTitle.visibility= GONE
            }else
            {

                binding.tvHerotext.visibility= VISIBLE
                binding.tvNewsTitle.visibility= VISIBLE
                binding.tvMoreinfo.visibility= VISIBLE
                binding.tvDate.visibility= VISIBLE
                binding.viewTitle.visibility= VISIBLE
            }

        } else {

            val spannedHtmlText : Spanned = Html.fromHtml(text)
            var animMoveup = AnimationUtils.loadAnimation(activity, R.anim.tranlte_up)
            binding.tvHerotext.startAnimation(animMoveup)
            binding.tvHerotext.text = spannedHtmlText.trim()
        }



        // imgPosition and priviewData are assigned after prepareAsync has been started, but the
        // prepared callback comes later, so voiceplayer sees the new index.
        audioFileUriDetail = audio
        if (audioPlayerDetail==null)
            initDetailAudioPlayer()
        else if(audioPlayerDetail!=null)
            countinueDetailAudioPlayer(audio)
        imgPosition = image_Position
        priviewData = priviewArray
    }

    /**
     * Animates the progress bar from progressValue to 100 over (time + 3) seconds; with time 12
     * that is 15000 ms. The animator is only created here, and playSong starts it.
     */
    private fun simulateProgress(time: Int?) {

        progressAnim = ValueAnimator.ofInt(progressValue,100)
        progressAnim!!.addUpdateListener {
            binding.progressBar.progress=it.animatedValue as Int
        }

            progressAnim!!.duration = (time!!.toLong()+3) * 1000

    }


    /**
     * Acts only while no title player exists. With an empty URL, the player is created but never
     * prepared, so audioReady stays false and playSong never starts it. An IOException from
     * setDataSource is logged and the player is left unprepared.
     */
    private fun initAudioPlayer() {

        try {

            if (audioPlayer == null) {

                audioPlayer= MediaPlayer()

                if (!audioFileUri.isNullOrEmpty()) {
                    audioPlayer!!.setDataSource(audioFileUri!!)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }

            }
        } catch (ignored: IOException) {
            Log.e(TAG, ignored.message, ignored)
        }

    }

    /**
     * Reuses the existing title player. audioReady is cleared before reset so that playSong cannot
     * start it mid-prepare. An empty URL leaves the player on its previous source and readiness.
     */
    private fun countinueAudioPlayer(audiofileuri: String?) {

        try {

            if (audioPlayer != null) {
                if (!audiofileuri.isNullOrEmpty()) {
                    audioReady = false
                    audioPlayer!!.reset()
                    audioPlayer!!.setDataSource(audiofileuri)
                    audioPlayer!!.setOnPreparedListener(this)
                    audioPlayer!!.prepareAsync()
                }

            }
        } catch (ignored: IOException) {
            Log.e(TAG, ignored.message, ignored)
        }

    }

    /**
     * Same as initAudioPlayer for segment audio, with voiceplayer as the prepared listener.
     * completeListener runs here because the completion and error handlers can only be attached
     * once the player exists.
     */
    private fun initDetailAudioPlayer() {

        try {
            if (audioPlayerDetail == null) {
                audioPlayerDetail= MediaPlayer()

                if (!audioFileUriDetail.isNullOrEmpty()) {
                    audioPlayerDetail!!.setDataSource(audioFileUriDetail!!)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }
                completeListener()
            }
        } catch (ignored: IOException) {
            Log.e(TAG, ignored.message, ignored)
        }

    }

    /**
     * Detail counterpart of countinueAudioPlayer: clears detailReady, resets and prepares the new
     * segment URL, and leaves everything unchanged for an empty URL.
     */
    private fun countinueDetailAudioPlayer(audiofileuri: String?) {

        try {
            if (audioPlayerDetail != null) {
                if (!audiofileuri.isNullOrEmpty()) {
                    detailReady = false
                    audioPlayerDetail!!.reset()
                    audioPlayerDetail!!.setDataSource(audiofileuri)
                    audioPlayerDetail!!.setOnPreparedListener(voiceplayer)
                    audioPlayerDetail!!.prepareAsync()
                }

            }
        } catch (ignored: IOException) {
            Log.e(TAG, ignored.message, ignored)
        }

    }

    /**
     * Receives only the title player, since only that player registers this fragment as its
     * listener. It marks the player ready and starts it only if playSong has already asked for
     * playback.
     */
    override fun onPrepared(mp: MediaPlayer?) {

        if (mp != null) audioReady = true
        if (mp != null && isPreparedAudio) {
            mp.start()
        }

    }


    /**
     * Builds a new zoom animator on the hero image each time, with the current animTime as its
     * duration.
     */
    private fun zoomInZoomOutAnimation() {
        if (activity!=null){
            animator = AnimatorInflater.loadAnimator(requireActivity(), R.animator.zoomin)
            animator!!.duration = animTime
            animator!!.setTarget(binding.imgHero)
        }

    }

    /**
     * Prepared callback for segment audio. When the first segment is ready and playback is
     * requested, initAudioPlayer is called, which creates the title player only if none exists
     * yet. The segment audio then starts.
     */
    private val voiceplayer = MediaPlayer.OnPreparedListener { mp ->
        if (mp != null) detailReady = true
        if (mp != null && isPreparedDetail) {
            if(imgPosition.equals(0)){
                initAudioPlayer()}
            mp.start()
        }
    }

    /**
     * Each player is stopped only if playing, then released and nulled, so later ?. calls do
     * nothing. This is also where the call-state listener, the connectivity listener and the
     * dialog are cleaned up.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.apply {
            if (isPlaying)
                stop()
            release()
            audioPlayer = null
        }
        audioPlayerDetail?.apply {
            if (isPlaying)
                stop()
            release()
            audioPlayerDetail = null
        }
        (activity?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(this)
        internetDialog?.dismiss()
    }

    // Show dialog view when internet is disconnected

    private fun showInternetDialog() {
        // Builds a bottom-anchored dialog with a transparent background that back presses and
        // outside taps cannot dismiss, so it closes only through its own buttons.
        internetDialog = Dialog(requireActivity())
        internetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog!!.setContentView(R.layout.dialog_internet)
        internetDialog!!.setCancelable(false)
        internetDialog!!.setCanceledOnTouchOutside(false)
        val window = internetDialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val data_Btn = internetDialog!!.findViewById<View>(R.id.btn_offline) as Button
        val retryTxt = internetDialog!!.findViewById<View>(R.id.tv_retry) as TextView
        internetDialog!!.show()

        // OFFLINE news when internet is disconnected
        data_Btn.setOnClickListener {

            // The offline button disables itself, greys out, detaches the retry touch listener,
            // marks the connection as unchecked and closes the dialog.
            data_Btn.isClickable = false
            data_Btn.setBackgroundColor(Color.GRAY)
            retryTxt.setOnTouchListener(null)

            ischeckedInternet = false

           internetDialog!!.dismiss()

        }

        // Internet disconnected dialog retry button
        retryTxt.setOnClickListener {

           // The decision reads ischeckedInternet after checkConnection, and
           // onInternetConnectivityChanged is the code that updates that field. Any exception is
           // printed and the dialog stays as it is.
           try { NewsUtils.checkConnection(requireActivity())
               if (!ischeckedInternet){
                   if (!internetDialog!!.isShowing) {
                    showInternetDialog()
                   }
               }else {
                   internetDialog!!.dismiss()
               }}catch (e: Exception){e.printStackTrace()}

        }
    }

    /**
     * On disconnection, playback stops both in the shared state and locally. Since internetDialog
     * is never set back to null, the dialog is built only on the first disconnection in this
     * fragment's life.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        ischeckedInternet = isConnected
        if (!isConnected) {
            viewModel!!.isPlay.value=false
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
     * Added on every resume and removed in onStop, so connectivity callbacks arrive only while the
     * fragment is visible.
     */
    override fun onResume() {
        super.onResume()
        mDroidNet!!.addInternetConnectivityListener(this)
    }

    override fun onStop() {
        super.onStop()
        mDroidNet!!.removeInternetConnectivityChangeListener(this)
    }


    /**
     * Writes the bitmap as JPEG at quality 100 into the external cache, named after the current
     * time in milliseconds. It returns a FileProvider URI whose authority is the package name plus
     * ".provider". If writing fails, the error is printed and the URI of the file is still
     * returned.
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap): Uri {
        // Get the external cache directory path
        val path = requireActivity().applicationContext.externalCacheDir;

        // Create a file to save the image
        val file = File(path, "${System.currentTimeMillis()}.jpg")

        try {
            // Get the file output stream
            val stream: OutputStream = FileOutputStream(file)

            // Compress the bitmap as JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

            // Flush the stream
            stream.flush()

            // Close the stream
            stream.close()
        } catch (e: IOException) { // Catch the exception
            e.printStackTrace()
        }
        return FileProvider.getUriForFile(requireActivity(), requireActivity().applicationContext.packageName + ".provider", file)
    }

    /**
     * Must be called from a coroutine. Each media URL on the item and its segments is resolved in
     * the same order. An http URL that checkData accepts is downloaded. Otherwise an existing
     * offline path from NewsUtils is used, then the original URL, and an empty URL stays "". A
     * download that returns "Something went wrong" falls back to the original URL. A new NewsList
     * with these paths and the copied fields is then upserted into Realm.
     */
    internal suspend fun getOfflineData(newsItem: NewsList) {
        var audioUrl: String? = ""
        if (!newsItem.audioUrl.isNullOrEmpty() && newsItem.audioUrl!!.contains("http") && NewsUtils.checkData(newsItem.audioUrl, activity)) {
            // downloadAudio blocks while it waits for the download, so it runs on
            // Dispatchers.Default rather than on the caller's thread.
            audioUrl = withContext(Dispatchers.Default) { downloadAudio(newsItem.audioUrl!!) }
        } else if (!newsItem.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(newsItem.audioUrl, activity).isNullOrEmpty()) {
            audioUrl = NewsUtils.getPathOflineFile(newsItem.audioUrl, activity)
        } else if (!newsItem.audioUrl.isNullOrEmpty()) {
            audioUrl = newsItem.audioUrl
        }

        var titleImage: String? = ""
        if (!newsItem.titleImage.isNullOrEmpty() && newsItem.titleImage!!.contains("http") && NewsUtils.checkData(newsItem.titleImage, activity)) {
            titleImage = withContext(Dispatchers.Default) { downloadAudio(newsItem.titleImage!!) }
        } else if (!newsItem.titleImage.isNullOrEmpty() && !NewsUtils.getPathOflineFile(newsItem.titleImage, activity).isNullOrEmpty()) {
            titleImage = NewsUtils.getPathOflineFile(newsItem.titleImage, activity)
        } else if (!newsItem.titleImage.isNullOrEmpty()) {
            titleImage = newsItem.titleImage
        }


        var detailAudioUrl: String? = ""
        if (!newsItem.backgroundAudioUrl.isNullOrEmpty() && newsItem.backgroundAudioUrl!!.contains("http") && NewsUtils.checkData(newsItem.backgroundAudioUrl, activity)) {
            detailAudioUrl = withContext(Dispatchers.Default) { downloadAudio(newsItem.backgroundAudioUrl!!) }
        } else if (!newsItem.backgroundAudioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(newsItem.backgroundAudioUrl, activity).isNullOrEmpty()) {
            detailAudioUrl = NewsUtils.getPathOflineFile(newsItem.backgroundAudioUrl, activity)
        } else if (!newsItem.backgroundAudioUrl.isNullOrEmpty()) {
            detailAudioUrl = newsItem.backgroundAudioUrl
        }


        // Segments are rebuilt one by one in their original order, so positions in the stored list
        // match the source list.
        val realmDetailList = RealmList<NewsListDetail>()

        if (!newsItem.detail.isNullOrEmpty()) {
            for (innerItem in newsItem.detail!!) {


                // audio
                var audio: String? = ""

                if (!innerItem!!.audioUrl.isNullOrEmpty() && innerItem.audioUrl!!.contains("http") && NewsUtils.checkData(innerItem.audioUrl, activity))
                {
                    audio = withContext(Dispatchers.Default) { downloadAudio(innerItem.audioUrl!!) }

                }else if (!innerItem!!.audioUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(innerItem.audioUrl, activity).isNullOrEmpty())
                {
                    audio = NewsUtils.getPathOflineFile(innerItem.audioUrl, activity)
                }
                else if (!innerItem.audioUrl.isNullOrEmpty())
                {
                    audio = innerItem.audioUrl
                }



                //Image
                var image: String? = ""
                if (!innerItem!!.imageUrl.isNullOrEmpty() && innerItem.imageUrl!!.contains("http") && NewsUtils.checkData(innerItem.imageUrl, activity)) {
                    image = withContext(Dispatchers.Default) { downloadAudio(innerItem.imageUrl!!) }
                } else if (!innerItem!!.imageUrl.isNullOrEmpty() && !NewsUtils.getPathOflineFile(innerItem.imageUrl, activity).isNullOrEmpty()) {
                    image = NewsUtils.getPathOflineFile(innerItem.imageUrl, activity)
                }
                else if (!innerItem.imageUrl.isNullOrEmpty()) {
                    image = innerItem.imageUrl
                }

                val values = NewsListDetail()

                // The sentinel text from DownloadFile means the download failed, so the remote URL
                // is kept and playback can still stream it.
                if (audio == "Something went wrong") {
                    values.audioUrl = innerItem.audioUrl
                }  else {
                    values.audioUrl = audio
                }

                if (image == "Something went wrong") {
                    values.imageUrl = innerItem.imageUrl
                }  else {
                    values.imageUrl = image
                }

                values.audio_time = innerItem.audio_time
                values.contentId = innerItem.contentId
                values.id = innerItem.id
                values.text = innerItem.text
                realmDetailList.add(values)
            }
        }



        // Copies every field of the item except detail, titleImage, audioUrl and
        // backgroundAudioUrl, which take the resolved values above.
        val params1 = NewsList()

        params1.detail = realmDetailList

        if (titleImage == "Something went wrong") {
            params1.titleImage = newsItem.titleImage
        } else {
            params1.titleImage = titleImage
        }

        if (audioUrl == "Something went wrong") {
            params1.audioUrl = newsItem.audioUrl
        } else {
            params1.audioUrl = audioUrl
        }

        if (detailAudioUrl == "Something went wrong") {
            params1.backgroundAudioUrl = newsItem.backgroundAudioUrl
        } else {
            params1.backgroundAudioUrl = detailAudioUrl
        }


        params1.title=newsItem.title
        params1.approvedBy=newsItem.approvedBy
        params1.articleUrl=newsItem.articleUrl
        params1.audioTime=newsItem.audioTime
        params1.backgroundText=newsItem.backgroundText
        params1.categoryId=newsItem.categoryId
        params1.contentRank=newsItem.contentRank
        params1.id=newsItem.id
        params1.isSkip=newsItem.isSkip
        params1.lang=newsItem.lang
        params1.locationId=newsItem.locationId
        params1.uploadedTimestamp=newsItem.uploadedTimestamp
        params1.is_bookmarked=newsItem.is_bookmarked
        params1.select_category=newsItem.select_category
        params1.source=newsItem.source



        Realm.getInstance(NorneFenApplication.heropageNews!!).use { it.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.copyToRealmOrUpdate(params1)
            }

        }) }

    }

    /**
     * Runs DownloadFile and blocks on get() until doInBackground returns. That result, a local
     * path or the failure sentinel, replaces the URL; a null result keeps the original URL.
     */
    private suspend fun downloadAudio(detailAudioUrl: String): String {
        var audiofilepath= detailAudioUrl

        val downloadFile = DownloadFile()
        downloadFile.execute(detailAudioUrl)
        if (downloadFile.get() != null)
        {
            audiofilepath = downloadFile.get()
        }

        return audiofilepath
    }


    private inner class DownloadFile() :
        AsyncTask<String, String, String>() {
        private var folder: String? = null
        private var fileName: String? = null


        /**
         * The file name is the text after the last '/', so a URL ending in "/clip.mp3" is saved as
         * clip.mp3 in the app's private files directory and overwrites any earlier file of that
         * name. Any exception, including the one that follows when the fragment is detached and no
         * output stream exists, returns "Something went wrong".
         */
        override fun doInBackground(vararg f_url: String): String {
            var count: Int?
            return try {
                val url = URL(f_url[0])
                val connection = url.openConnection()
                connection.connect()
                val lenghtOfFile = connection.contentLength
                // download the file
                val input: InputStream = BufferedInputStream(
                    url.openStream(), 8192
                )
                val timestamp = System.currentTimeMillis()
                //Extract file name from URL
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)
                var output:FileOutputStream?=null
                try {


                  output = if (activity!=null && activity!!.applicationContext!=null){
                    activity!!.applicationContext.openFileOutput(fileName, Context.MODE_PRIVATE)
                }else{
                    null
                }

                val data = ByteArray(1024)
                // read returns -1 at the end of the stream; each pass writes only the count bytes
                // actually read into the 1024-byte buffer.
                while (input.read(data).also { count = it } != -1) {
                    // writing data to file
                    output!!.write(data, 0, count!!)
                }
                } finally {
                    // Both streams are closed even when the copy fails, before the exception
                    // reaches the outer catch.
                    output?.close()
                    input.close()
                }

                var appFilesDir = if (activity!=null && activity!!.applicationContext!=null){
                    activity!!.applicationContext.filesDir
                }else{
                    null
                }

                // openFileOutput writes into filesDir, so this path points at the file just
                // written.
                val savedFile = File(appFilesDir, fileName!!)

                savedFile.absolutePath


            } catch (e: Exception) {
                "Something went wrong"

            }


        }

        override fun onProgressUpdate(vararg progress: String) {
        }

        override fun onPostExecute(message: String) {
        }

    }
}
