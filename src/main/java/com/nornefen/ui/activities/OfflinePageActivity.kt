/*
 * Shows downloaded news stories one per page in a full-screen swipe pager, opening at the story
 * named by the "position" extra. onCreate loads stories from the offline Realm into the view
 * model's newslistResponse. Its observer either builds the pager or, when no story matches, sets
 * progress to "1" so a dialog is shown. Each page change goes through onPageSelected, which
 * updates currentPosition and showadCount in the view model, pauses the previous page's fragment
 * and loads the new one. viewPagerCount moves the pager to a page, so it may be set only after
 * initViewPager has created viewPager.
 */
package com.nornefen.ui.activities

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.nornefen.R
import com.nornefen.model.NewsList
import com.nornefen.ui.adapter.OffilePagerAdapter
import com.nornefen.ui.fragments.offlinedata.OfflineNewsFragment
import com.nornefen.utils.DepthPageTransformer
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.utils.languagechange.BaseActivity
import com.nornefen.viewmodel.OfflineActivityVM
import io.realm.Realm

class OfflinePageActivity : BaseActivity() {

    var viewModel: OfflineActivityVM?=null

    var count = 0
    var viewPager: ViewPager2? = null
    lateinit var newsList: List<NewsList>
    var viewPagerAdapter: OffilePagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heropage)
        viewModel = ViewModelProviders.of(this).get(OfflineActivityVM::class.java)
        // These flags are set before the list observer can fire, because onPageSelected reads
        // isPlay with !! and would throw if it had no value.
        viewModel!!.lang.value =  NewsUtils.getPref("language", this)
            viewModel!!.isPlay.value = false
        viewModel!!.isPreparedAudio.value=false
        viewModel!!.isPreparedDetail.value=false
        val intent = intent
        if (intent.extras != null) {
            // getInt returns 0 when the key is absent, so without the extra the pager opens at the
            // first story.
            count = intent.extras!!.getInt("position")
        }

        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        if (NorneFenApplication.localeManager!=null){
            NorneFenApplication.localeManager!!.setLocale(this)
        }
        // Rows are copied out of Realm so the list stays usable as plain objects. Only entries in
        // the saved "language" preference are kept, newest first as the offline list shows them,
        // so the "position" extra names the same story.
        val inst = Realm.getInstance(NorneFenApplication.downloadNews!!)
        val date = inst.copyFromRealm(inst.where(NewsList::class.java).findAll())
        // The copies are detached from Realm, so the instance can be closed before the list is
        // used.
        inst.close()
        viewModel!!.newslistResponse.value = date.filter { it.lang == viewModel!!.lang.value }
            .sortedByDescending { it.final_submit_date }.toMutableList()
        viewModel!!.newslistResponse.observe(this, Observer { itert_list ->
            itert_list?.let {
                if (it.isNotEmpty()){
                    initViewPager(it)
                }else{
                    // With no stories in the current language, the pager is never built and only
                    // the progress dialog appears.
                    viewModel!!.progress.value="1"
                }
            }
        })

        viewModel!!.progress.observe(this, Observer {
            it?.let {
                NewsUtils.showDialog(this@OfflinePageActivity,it)
            }
        })


        viewModel!!.viewPagerCount.observe(this, Observer {
            it?.let {
                // viewPager!! throws if this fires before initViewPager, so only initViewPager
                // sets viewPagerCount.
                viewPager!!.currentItem=it
            }
        })
    }

    private fun initViewPager(it: List<NewsList>) {
        newsList = it
        viewPager = findViewById<View>(R.id.viewPager) as ViewPager2
        viewPagerAdapter = OffilePagerAdapter(this, newsList)
        viewPager!!.adapter = viewPagerAdapter
        // The page is set only after the adapter is attached, so the observer can jump to the
        // requested story; for example, position 3 selects the fourth page.
        viewModel!!.viewPagerCount.value = count
        viewPager!!.setPageTransformer(DepthPageTransformer())
        // ViewPager2 keeps up to ten pages on each side of the current one alive instead of
        // recreating them on every swipe.
        viewPager!!.offscreenPageLimit = 10
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // showadCount counts every page selection, starting at 1 on the first one.
                if (viewModel!!.showadCount.value!=null){
                    viewModel!!.showadCount.value = viewModel!!.showadCount.value?.plus(1)
                }else{
                    viewModel!!.showadCount.value=1
                }
                // The first selection only records the position. Later selections pause the old
                // page and schedule the new one.
                if (viewModel!!.currentPosition.value!=null){
                    val fragment1 = viewPagerAdapter!!.registeredFragments[viewModel!!.currentPosition.value!!]
                    if (fragment1 is OfflineNewsFragment) fragment1.onPause()
                    val fragment = viewPagerAdapter!!.registeredFragments[position]
                    if (fragment is OfflineNewsFragment) {
                        // After one second the story loads only if the user is still on this page,
                        // so fast swipes skip the pages passed over. The check works because
                        // currentPosition is updated just below, before the delay ends.
                        Handler().postDelayed({ if (viewModel!!.currentPosition.value == position) fragment.intializeNewsContent(newsList[position], viewModel!!.isPlay.value!!) }, 1000)
                    }
                    viewModel!!.currentPosition.value = position
                }else{
                    viewModel!!.currentPosition.value = position
                }
            }
        })
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Playback is flagged off on pause, so the next page loaded receives false.
        viewModel!!.isPlay.value = false
    }

}
