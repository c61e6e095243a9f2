/*
 * Shows a full-screen, swipeable pager of topic news items passed in through the launching intent,
 * with interstitial and rewarded-video ads interleaved. onCreate copies the start position and
 * list from the extras into the view model, passes the same extras to TopicPageService, then
 * observes view-model LiveData. A non-empty list builds the pager, and an empty one pushes "1"
 * into progress, which opens a dialog. Each page selection raises showadCount, pauses the previous
 * page and, after a one-second delay, loads the new page's content if the user is still on it.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.nornefen.R
import com.nornefen.model.TopicNewsListResult
import com.nornefen.service.TopicPageService
import com.nornefen.ui.adapter.SkipTopicPagerAdapter
import com.nornefen.ui.fragments.skipheropage.SkipTopicNewsFragment
import com.nornefen.utils.DepthPageTransformer
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.SkipActivityBookMarkVM

/**
 * Acts as its own rewarded-video listener, but only onRewardedVideoAdClosed does any work.
 */
class SkipTopicPageActivity : BaseActivity(), RewardedVideoAdListener {
    var viewModel: SkipActivityBookMarkVM? = null
    var viewPager: ViewPager2? = null
    var viewPagerAdapter: SkipTopicPagerAdapter? = null
    /**
     * Assigned in initViewPager, so reading it before a non-empty list arrives throws.
     */
    lateinit var newsList: List<TopicNewsListResult>
    private var isDay:String?= null
    private var isTopic:Boolean= false
    /**
     * Start page from the "position" extra; it stays 0 without extras and is applied once the
     * pager exists.
     */
    var count: Int = 0
    private var interstitialAd: InterstitialAd?=null
    private lateinit var mRewardedVideoAd: RewardedVideoAd


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heropage)
        viewModel = ViewModelProviders.of(this).get(SkipActivityBookMarkVM::class.java)

        // Clears playback and preparation flags on every creation, even when the view model
        // outlives a recreated activity.
        viewModel!!.isPlay.value    = false
        viewModel!!.isPreparedAudio.value    = false
        viewModel!!.isPreparedDetail.value    = false
        if (intent.extras!=null){
            count = intent.extras!!.getInt("position")
            isTopic = intent.extras!!.getBoolean("istopic")
            isDay= intent.extras!!.getString("isday")
            // A missing "dayone" extra leaves the value null, which the observer ignores, so no
            // pager is built.
            viewModel!!.topicNewsResponse.value = intent.extras!!.getSerializable("dayone") as ArrayList<TopicNewsListResult>?
        }

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        //keep the screen always on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (NorneFenApplication.localeManager !=null){
        NorneFenApplication.localeManager!!.setLocale(this)
        }
        MobileAds.initialize(this,resources.getString(R.string.app_id))

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)

        mRewardedVideoAd.rewardedVideoAdListener = this

        // Ads are requested only when the stored count is above 20; with 20 or fewer, or none
        // stored, neither ad is loaded.
        val pref_count = NewsUtils.getPrefCount("appcount", this)
        if(pref_count !=null && pref_count>20){
            showAds()
            loadRewardedVideoAd()
        }

        // The service gets the same topic flag, day and list that were just read from the extras.
        val mintent = Intent(this, TopicPageService::class.java)
        mintent.putExtra("istopic", isTopic)
        mintent.putExtra("isday", isDay)
        mintent.putExtra("dayone",viewModel!!.topicNewsResponse.value)
        TopicPageService.enqueueWork(this, mintent)
        viewModel!!.topicNewsResponse.observe(this,object : Observer<ArrayList<TopicNewsListResult>?> {
            override fun onChanged(newsArticles: ArrayList<TopicNewsListResult>?) {
                if (newsArticles != null) {
                    if (newsArticles.isNotEmpty()) {
                        initViewPager(newsArticles)
                    }else{
                        viewModel!!.progress.value = "1"
                    }

                }
            }

        })
        // Any non-null progress value, such as the "1" set for an empty list, opens a dialog.
        viewModel!!.progress.observe(this, Observer {
            if (it != null) {
                NewsUtils.showDialog(this, it!!)

            }
        })

        // initViewPager assigns viewPager before it first sets viewPagerCount, so the pager exists
        // when this jumps to a page.
        viewModel!!.viewPagerCount.observe(this, Observer {
            if (it != null) {
                viewPager!!.currentItem = it

            }
        })

        // Fires on every tenth selection (10, 20, 30...) only if a rewarded video is already
        // loaded; otherwise nothing happens until the next multiple of ten.
        viewModel!!.showadCount.observe(this, Observer {
            if (it != null && it%10==0){
                if (mRewardedVideoAd.isLoaded){
                    pauseContent(true)
                    mRewardedVideoAd.show()
            }
        }})
    }

    /**
     * Stops playback through isPlay and pauses the fragment at currentPosition so its content
     * halts before an ad covers it.
     */
    private fun pauseContent(isAds:Boolean){
        viewModel!!.isPlay.value = false
        if (viewPager != null) {
            (viewPagerAdapter!!.registeredFragments.get(viewModel!!.currentPosition.value!!) as Fragment).onPause()
        }
    }


    private fun initViewPager(news: ArrayList<TopicNewsListResult>?) {

        newsList = news as List<TopicNewsListResult>


        viewPager = findViewById(R.id.viewPager)
        viewPagerAdapter = SkipTopicPagerAdapter(this, newsList)
        viewPager!!.adapter = viewPagerAdapter
        // Sets the start page through the view model, so the viewPagerCount observer performs the
        // jump.
        viewModel!!.viewPagerCount.value = count


        viewPager!!.setPageTransformer(DepthPageTransformer())
        // Keeps up to 10 pages on each side alive, so nearby pages keep their fragments.
        viewPager!!.offscreenPageLimit = 10

        val onPageChangeCallback: OnPageChangeCallback = object : OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // The first selection sets the count to 1 and later ones add 1, which drives the
                // every-tenth-page ad check.
                if (viewModel!!.showadCount.value!=null) {
                    viewModel!!.showadCount.value =viewModel!!.showadCount.value?.plus(1)
                }else{
                    viewModel!!.showadCount.value =1
                }

                // The first selection only records the position; later ones pause the previously
                // shown page first.
                if (viewModel!!.currentPosition.value!=null) {
                    val fragment =
                        viewPagerAdapter!!.registeredFragments.get(viewModel!!.currentPosition.value!!)
                    if (fragment is SkipTopicNewsFragment) {
                        fragment.onPause()
                    }

                    val fragmentnew = viewPagerAdapter!!.registeredFragments.get(position)
                    if (fragmentnew is SkipTopicNewsFragment) {
                        // The load runs after one second and only if this page is still current,
                        // so fast swipes skip pages passed over; selecting 3 then 4 within a
                        // second loads only 4.
                        Handler().postDelayed({
                            if (viewModel!!.currentPosition.value == position) {
                                (fragmentnew as SkipTopicNewsFragment).intializeNewsContent(
                                    newsList[position],
                                    viewModel!!.isPlay.value!!
                                )
                            }
                        }, 1000)
                    }
                    // Recorded right after the delayed load is posted; that check reads it a
                    // second later.
                    viewModel!!.currentPosition.value=position
                }else{
                    viewModel!!.currentPosition.value=position

                }



            }
        }
        viewPager!!.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the rewarded-video instance bound to this activity.
        mRewardedVideoAd.destroy(this)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The rewarded ad follows the activity's resume, as it follows its pause below.
        mRewardedVideoAd.resume(this)

    }

    override fun onPause() {
        super.onPause()
        // Clears isPlay so playback stops while the activity is in the background.
        viewModel!!.isPlay.value =false
        mRewardedVideoAd.pause(this)
    }

    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(resources.getString(R.string.video_ads_unit_id), AdRequest.Builder().build())
    }

    /**
     * Loads the next rewarded video as soon as one closes, so a later tenth-page check can find it
     * ready.
     */
    override fun onRewardedVideoAdClosed() {
        loadRewardedVideoAd()
    }

    /**
     * Creates a new interstitial each call and shows it as soon as it loads, pausing the current
     * page first.
     */
    private fun showAds(){
        interstitialAd= InterstitialAd(this)
        interstitialAd!!.adUnitId = getString(R.string.interstial_ads_unit_id)
        interstitialAd!!.loadAd(AdRequest.Builder().build())
        interstitialAd!!.adListener = object : AdListener(){
            override fun onAdLoaded() {
                if (interstitialAd!!.isLoaded){
                    pauseContent(true)
                    interstitialAd!!.show()
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {

            }

            override fun onAdOpened() {

            }

            override fun onAdLeftApplication() {

            }

            override fun onAdClicked() {

            }

            override fun onAdClosed() {

            }

        }
    }

    override fun onRewardedVideoAdLeftApplication() {

    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {

    }

    override fun onRewardedVideoAdLoaded() {
    }

    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewardedVideoStarted() {
    }

    override fun onRewarded(reward: RewardItem?) {
    }

    override fun onRewardedVideoCompleted() {

    }

}
