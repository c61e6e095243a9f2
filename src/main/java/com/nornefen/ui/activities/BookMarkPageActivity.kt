/*
 * Shows saved news items in a full-screen, swipeable pager, taking the list from one of two Realm
 * stores chosen by intent extras, and mixes in interstitial and rewarded video ads. onCreate reads
 * the extras, copies the selected day's list out of Realm into the view model, and starts
 * GalleryPageService with the same extras. The view model's LiveData then drives the screen: a
 * non-empty list builds the pager, an empty one sets progress, viewPagerCount moves the page, and
 * showadCount can trigger a rewarded video. On each page change the previous fragment is paused
 * and the new one is started after a delay, with currentPosition tracking the page in the view
 * model.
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
import com.nornefen.model.NewsList
import com.nornefen.model.WatchListResult
import com.nornefen.service.GalleryPageService
import com.nornefen.ui.adapter.BookMarkPagerAdapter
import com.nornefen.ui.fragments.library.BookmarkNewsFragment
import com.nornefen.utils.DepthPageTransformer
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.ActivityBookMarkVM
import io.realm.Realm

class BookMarkPageActivity : BaseActivity(),RewardedVideoAdListener {
    lateinit  var newsList: List<NewsList>
    /**
     * Start page index from the "position" extra, applied through viewPagerCount once the pager
     * exists.
     */
    var count: Int = 0
    private var isBookmark : Boolean = false
    private var isWatch : Boolean = false
    /**
     * Picks day_one, day_two or day_three; any other value or null leaves newslistResponse unset,
     * so onCreate builds no pager.
     */
    private var isDay : String? = null
    private lateinit var mRewardedVideoAd: RewardedVideoAd
    private var interstitialAd: InterstitialAd? = null
     var viewModel : ActivityBookMarkVM? = null
    var  viewPagerAdapter : BookMarkPagerAdapter?=null
    var viewPager : ViewPager2 ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       setContentView(R.layout.activity_heropage)
        viewModel = ViewModelProviders.of(this@BookMarkPageActivity).get(ActivityBookMarkVM::class.java)
        // The view model survives configuration changes, so these flags are reset on every
        // onCreate.
        viewModel!!.isPlay.value = false
        viewModel!!.token.value = NewsUtils.getToken(this@BookMarkPageActivity)
        viewModel!!.isPreparedAudio.value = false
        viewModel!!.isPreparedDetail.value = false
        // Without extras both flags stay false and no list is loaded here.
        if (intent.extras != null) {
            count = intent.extras!!.getInt("position")
            isBookmark = intent.extras!!.getBoolean("isbookmark")
            isWatch = intent.extras!!.getBoolean("iswatched")
            isDay = intent.extras!!.getString("isday")
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
       NorneFenApplication.localeManager?.setLocale(this@BookMarkPageActivity)
        // If both extras are true, the bookmark store wins.
        if(isBookmark){
            val realm = Realm.getInstance(NorneFenApplication.bookmarklist!!)
            val watchListResult = realm.where(
                WatchListResult::class.java).findFirst()

            if(isDay=="day_one"){
                // copyFromRealm detaches the list so it stays usable after realm.close() below; a
                // store with no WatchListResult throws at the !!.
                viewModel!!.newslistResponse.value = realm.copyFromRealm(watchListResult!!.day_one)
            }
            else if(isDay=="day_two"){
                viewModel!!.newslistResponse.value= realm.copyFromRealm(watchListResult!!.day_two)
            }
            else if(isDay=="day_three"){
                viewModel!!.newslistResponse.value = realm.copyFromRealm(watchListResult!!.day_three)
            }
            // Closing is valid here only because the chosen list was copied out first.
            realm.close()
        }
      else  if(isWatch){
            val realm = Realm.getInstance(NorneFenApplication.watchedlist!!)
            val watchListResult = realm.where(
                WatchListResult::class.java).findFirst()

            if(isDay=="day_one"){
                viewModel!!.newslistResponse.value= realm.copyFromRealm(watchListResult!!.day_one)
            }
            else if(isDay=="day_two"){
                viewModel!!.newslistResponse.value = realm.copyFromRealm(watchListResult!!.day_two)
            }
            else if(isDay=="day_three"){
                viewModel!!.newslistResponse.value = realm.copyFromRealm(watchListResult!!.day_three)
            }
            realm.close()
        }
        MobileAds.initialize(this@BookMarkPageActivity, this@BookMarkPageActivity.resources.getString(R.string.app_id))
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.setRewardedVideoAdListener(this)


        val appCount= NewsUtils.getPrefCount("appcount",this@BookMarkPageActivity)
        // Ads load only when the count exceeds 20: 21 loads both, while 20 or a missing count
        // loads none, so the rewarded video is never loaded and the showadCount observer never
        // shows it.
        if(appCount!=null && appCount > 20){
            showAds()
            loadRewardedVideoAd()
        }
        val intent = Intent(this@BookMarkPageActivity, GalleryPageService::class.java)
        intent.putExtra("isbookmark", isBookmark)
        intent.putExtra("isday", isDay)
        intent.putExtra("iswatched", isWatch)
      // The service gets the same three selectors used for the local load above.
      GalleryPageService.enqueueWork(this@BookMarkPageActivity,intent)
        viewModel!!.newslistResponse.observe(this@BookMarkPageActivity, Observer {
            it?.let {
                // An empty list sets progress to "1", which the progress observer passes to
                // NewsUtils.showDialog instead of building a pager.
                if ((it.isNotEmpty()))
                run {
                    initViewPager(
                        it
                    )
                }
                else viewModel!!.progress.value  = "1"
            }

        })

        viewModel!!.progress.observe(this@BookMarkPageActivity, Observer {
            it?.let {
                NewsUtils.showDialog(this@BookMarkPageActivity,it)
            }
        })
        // Moves the pager to the requested page; initViewPager sets this to the start position.
        viewModel!!.viewPagerCount.observe(this@BookMarkPageActivity, Observer {
            it?.let {
                viewPager!!.currentItem = it
            }
        })
        // Every tenth page change shows a loaded rewarded video
        viewModel!!.showadCount.observe(this@BookMarkPageActivity, Observer {
            it?.let {
                // The count rises once per selected page, so a ready video shows on the 10th, 20th
                // and later selections; if none is loaded at 10, the next chance is 20.
                if(it%10 ==0) {
                    if(mRewardedVideoAd.isLoaded) {
                        pauseContent(true)
                        mRewardedVideoAd.show()
                    }
                }
            }
        })

    }




    /**
     * Clears the play flag and pauses the fragment at currentPosition, which must already be set
     * and registered in the adapter.
     */
    private fun pauseContent(isAds: Boolean) {
        viewModel!!.isPlay.value = false
            if(viewPager!=null)
            viewPagerAdapter!!.registeredFragments.get(viewModel!!.currentPosition.value!!)!!.onPause()
    }

    /**
     * newsList is kept so the delayed runnable can look up the item for a page.
     */
    private fun initViewPager(it: List<NewsList>) {
        newsList = it
        viewPager = findViewById(R.id.viewPager)
        viewPagerAdapter = BookMarkPagerAdapter(this@BookMarkPageActivity, it)
        viewPager!!.adapter = viewPagerAdapter!!
        // The start position goes through the viewPagerCount observer instead of being set on the
        // pager directly.
        viewModel!!.viewPagerCount.value = count
        viewPager!!.setPageTransformer(DepthPageTransformer())
        // Keeps up to 10 pages on each side of the current one attached.
        viewPager!!.setOffscreenPageLimit(10)
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The first selection starts the ad count at 1.
                if(viewModel!!.showadCount.value !=null)
                    viewModel!!.showadCount.value = viewModel!!.showadCount.value?.plus(1)
                else
                    viewModel!!.showadCount.value =1
                // The first selection only records the position: nothing is paused or started.
                if(viewModel!!.currentPosition.value !=null) {
                    if (viewPagerAdapter!!.registeredFragments[viewModel!!.currentPosition.value!!] is BookmarkNewsFragment) {
                        (viewPagerAdapter!!.registeredFragments.get(viewModel!!.currentPosition.value!!) as BookmarkNewsFragment).onPause()
                    }
                    val fragment = viewPagerAdapter!!.registeredFragments[position]
                    if (fragment is BookmarkNewsFragment) {
                        // Content starts one second after selection; the check below drops stale
                        // runnables. For example, swiping to 3 and then to 4 within a second
                        // leaves the runnable for 3 seeing currentPosition 4, so it returns.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                if (viewModel!!.currentPosition.value != position) return
                                fragment.intializeNewsContent(newsList[position], viewModel!!.isPlay.value!!)
                            }
                        }, 1000)
                    }
                    // Set after scheduling, so when the runnable fires it compares its page
                    // against this value.
                    viewModel!!.currentPosition.value = position
                }
                else  viewModel!!.currentPosition.value = position
            }
        })
    }

    /**
     * Finishes directly, skipping the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        mRewardedVideoAd.destroy(this)
    }

    override fun onStop() {
        super.onStop()
    }
    override fun onResume() {
        super.onResume()

        mRewardedVideoAd.resume(this)
    }

    /**
     * Clearing isPlay means the next fragment initialization starts with playback off.
     */
    override fun onPause() {
        super.onPause()
        viewModel!!.isPlay.value = false
        mRewardedVideoAd.pause(this)
    }
    override fun onRewarded(
        p0: RewardItem?) {
    }

    override fun onRewardedVideoAdLeftApplication() {
    }

    /**
     * Reloads after each close so a video is ready for the next tenth page.
     */
    override fun onRewardedVideoAdClosed() {
        loadRewardedVideoAd()
    }

    override fun onRewardedVideoAdFailedToLoad(p0: Int) {
    }

    override fun onRewardedVideoAdLoaded(){
    }

    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewardedVideoCompleted() {
    }

    override fun onRewardedVideoStarted() {

    }
    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(resources.getString(R.string.video_ads_unit_id),
            AdRequest.Builder().build())
    }

    /**
     * The interstitial is shown as soon as it loads, with content paused first.
     */
    private fun showAds() {
        interstitialAd = InterstitialAd(this)
        interstitialAd!!.adUnitId = this.getString(R.string.interstial_ads_unit_id)

        interstitialAd!!.loadAd(AdRequest.Builder().build())

        interstitialAd!!.adListener = object : AdListener() {

            override fun onAdLoaded() {
                // Checks isLoaded again before pausing and showing.
                if (interstitialAd!!.isLoaded()) {
                    pauseContent(true)
                    interstitialAd!!.show()
                }
            }

            override fun onAdOpened() {

            }
            override fun onAdClicked() {}
            override fun onAdLeftApplication() {

            }
            override fun onAdClosed() {
            }
            override fun onAdFailedToLoad(errorCode: Int) {
            }
        }

    }
}
