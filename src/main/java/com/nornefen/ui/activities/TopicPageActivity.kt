/*
 * Shows a swipeable pager of topic news items passed in through the launching intent, with
 * rewarded video and interstitial ads shown between pages. onCreate seeds the ActivityBookMarkVM
 * from the intent extras and hands the same list to TopicPageService. It then reacts to the view
 * model's LiveData: a non-empty topicNewsResponse builds the pager, progress drives a dialog,
 * viewPagerCount moves the pager and showadCount triggers rewarded videos. Each page change counts
 * toward the next ad, pauses the previous fragment and loads the new one's content after a
 * one-second delay.
 */
package com.nornefen.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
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
import com.nornefen.ui.adapter.TopicPagerAdapter
import com.nornefen.ui.fragments.library.TopicNewsFragment
import com.nornefen.utils.DepthPageTransformer
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.ActivityBookMarkVM

class TopicPageActivity : BaseActivity(), RewardedVideoAdListener {
    /**
     * Holds the LiveData that this activity both writes and observes; it is created at the start
     * of onCreate, before any other use.
     */
    var viewModel:ActivityBookMarkVM? = null
    /**
     * Start page index from the "position" extra; it is applied through viewPagerCount once the
     * pager exists.
     */
    var count = 0
    var viewPager: ViewPager2? = null
    /**
     * Set in initViewPager; the page callback indexes it by the selected position, so it has to
     * match the adapter's list.
     */
    lateinit var newsList: List<TopicNewsListResult>
    var viewPagerAdapter: TopicPagerAdapter? = null
    private lateinit var mRewardedVideoAd: RewardedVideoAd
    private var interstitialAd: InterstitialAd? = null;
    private var isTopic = false
    private var isDay: String? = null
    /**
     * Main-thread handler for the delayed content load; it is cleared on every page change and in
     * onDestroy so only the latest page's load runs.
     */
    private val contentHandler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heropage)
        viewModel =
            ViewModelProviders.of(this).get(ActivityBookMarkVM::class.java)
        viewModel?.token!!.value = NewsUtils.getToken(this)
        // isPlay starts as false here, so the delayed content load can read it with a non-null
        // assertion.
        viewModel?.isPlay!!.value = false
        viewModel?.isPreparedAudio!!.value = false
        viewModel?.isPreparedDetail!!.value = false
        val intent = intent
        // Without extras, count stays 0, isTopic stays false and topicNewsResponse is not set
        // here.
        if (intent.extras != null) {
            count = intent.extras?.getInt("position")!!
            isTopic = intent.extras?.getBoolean("istopic")!!
            isDay = intent.extras?.getString("isday")
            val newspaper = intent.extras?.getSerializable("dayone")
            // If the "dayone" extra is missing or not an ArrayList, the cast yields null, and the
            // observer below ignores null.
            viewModel!!.topicNewsResponse.value = intent.extras!!.getSerializable("dayone") as? ArrayList<TopicNewsListResult>
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(this)
        }
        MobileAds.initialize(
            this,
            resources.getString(R.string.app_id)
        )
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.setRewardedVideoAdListener(this)
        // This local count is the stored "appcount" preference and shadows the start-page field;
        // at 20 or below, no interstitial or rewarded video is requested.
        val count = NewsUtils.getPrefCount("appcount", this)
        if (count != null && count > 20) {
            showAds()
            loadRewardedVideoAd()
        }
        val serviceIntent = Intent(this, TopicPageService::class.java)
        serviceIntent.putExtra("istopic", isTopic)
        serviceIntent.putExtra("isday", isDay)
        serviceIntent.putExtra("dayone", viewModel!!.topicNewsResponse.value)
        TopicPageService.enqueueWork(this,serviceIntent)

        // An empty list sets progress to "1", which the progress observer passes to
        // NewsUtils.showDialog instead of a pager being built.
        viewModel!!.topicNewsResponse.observe(this, Observer {
            if (it != null) {
                if (it.isNotEmpty()) {
                    initViewPager(it)
                } else {
                    viewModel!!.progress.value = "1"
                }
            }
        })
        viewModel!!.progress!!.observe(this, Observer {
            if (it != null) {
                NewsUtils.showDialog(this,it)
            }

        })

        viewModel!!.viewPagerCount.observe(this, Observer {
            if (it != null) {
                viewPager!!.setCurrentItem(it)
            }
        })

        // A rewarded video is shown on every tenth page change
        viewModel!!.showadCount.observe(this, Observer {
            if (it != null) {
                if (it % 10 == 0) {
                    // If the rewarded video has not loaded yet, that tenth change passes without
                    // an ad; the count keeps rising, so the next chance comes at 20, 30 and so on.
                    if (mRewardedVideoAd.isLoaded) {
                        pauseContent(true)
                        mRewardedVideoAd.show()
                    }
                }
            }
        })
    }

    /**
     * Stops playback and pauses the fragment at currentPosition, so content does not keep running
     * under an ad.
     */
    private fun pauseContent(isAds:Boolean) {
        viewModel!!.let {
            it.isPlay!!.value = false
            if (viewPager != null) {
                viewPagerAdapter!!.registeredFragments.get(it.currentPosition.value!!)
                    .onPause()
            }
        }
    }

    private fun initViewPager(it: ArrayList<TopicNewsListResult>) {
        newsList = it
        viewPager = findViewById(R.id.viewPager)
        viewPagerAdapter = TopicPagerAdapter(this, newsList)
        viewPager!!.adapter = viewPagerAdapter
        viewModel!!.viewPagerCount!!.value = count
        viewPager!!.setPageTransformer(DepthPageTransformer())
        // Keeps up to ten offscreen pages on each side attached instead of recreating them while
        // swiping.
        viewPager!!.setOffscreenPageLimit(10)
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Cancels a content load still pending from an earlier quick swipe, so only the
                // page that was selected last gets loaded.
                contentHandler.removeCallbacksAndMessages(null)
                // The first selection sets 1; the tenth selection makes it 10, and the showadCount
                // observer then tries to show the rewarded video.
                if (viewModel!!.showadCount.value != null) {
                    viewModel!!.showadCount.value = viewModel!!.showadCount.value?.plus(1)
                } else {
                    viewModel!!.showadCount.value = 1
                }
                // On the first selection, currentPosition is still null, so no fragment is paused
                // or loaded and only the position is recorded.
                if (viewModel!!.currentPosition.value != null) {
                    val fragment =
                        viewPagerAdapter!!.registeredFragments
                            .get(viewModel!!.currentPosition.value!!)
                    if (fragment is TopicNewsFragment) {
                        fragment.onPause()
                    }
                    val fragment1 =
                        viewPagerAdapter!!.registeredFragments.get(position)
                    if (fragment1 is TopicNewsFragment) {
                        // After one second, the new fragment receives its news item and the
                        // current play state.
                        contentHandler.postDelayed(object : Runnable {
                            override fun run() {
                                (fragment1 as TopicNewsFragment).intializeNewsContent(
                                    newsList[position],
                                    viewModel!!.isPlay!!.value!!
                                )
                            }
                        }, 1000)
                    }
                    // The position is recorded after the lookup above, so that lookup finds the
                    // previous page.
                    viewModel!!.currentPosition.value = position
                } else {
                    viewModel!!.currentPosition.value = position
                }
            }
        })
    }

    /**
     * Closes the activity directly rather than going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending callbacks stops a delayed content load from running after the activity
        // is destroyed.
        contentHandler.removeCallbacksAndMessages(null)
        mRewardedVideoAd.destroy(this)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        mRewardedVideoAd.resume(this)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen clears isPlay and pauses the rewarded video ad along with it.
        viewModel!!.isPlay!!.value = false
        mRewardedVideoAd.pause(this)
    }

    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(
            resources.getString(R.string.video_ads_unit_id),
            AdRequest.Builder().build()
        )
    }

    override fun onRewardedVideoAdLeftApplication() {
    }

    override fun onRewardedVideoAdClosed() {
        // A new rewarded video is requested each time one closes, so a later tenth page change can
        // show it.
        loadRewardedVideoAd()
    }

    override fun onRewarded(rewardItem: RewardItem?) {
    }

    override fun onRewardedVideoAdFailedToLoad(i: Int) {
    }

    override fun onRewardedVideoAdLoaded() {
    }

    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewardedVideoStarted() {
    }
    override fun onRewardedVideoCompleted() {
    }
    private fun showAds() {
        // A new interstitial is created on each call and is shown as soon as it loads, after the
        // current page's content is paused.
        interstitialAd = InterstitialAd(this)
        interstitialAd!!.adUnitId = getString(R.string.interstial_ads_unit_id)
        val adRequest = AdRequest.Builder().build()
        interstitialAd!!.loadAd(adRequest)
        interstitialAd!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (interstitialAd!!.isLoaded()) {
                    pauseContent(true)
                    interstitialAd!!.show()
                }
            }
            override fun onAdFailedToLoad(errorCode: Int) {
            }

            override fun onAdOpened() {
            }

            override fun onAdClicked() {
            }

            override fun onAdLeftApplication() {
            }

            override fun onAdClosed() {
            }
        }
    }
}
