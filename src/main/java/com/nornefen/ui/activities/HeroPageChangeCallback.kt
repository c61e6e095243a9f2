/*
 * Keeps media tied to the visible pager page: on each selection it stops the page being left and
 * starts the new one. It reads the previous index from the view model's currentPosition, looks
 * fragments up in the adapter's registeredFragments, and writes currentPosition last, so that
 * value names the page being left at the next selection. Each selection also raises showadCount by
 * one.
 */
package com.nornefen.ui.activities

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2
import com.nornefen.model.NewsListResult
import com.nornefen.ui.fragments.heropage.CongratulationsFragment
import com.nornefen.ui.fragments.heropage.HeroPageFragment

class HeroPageChangeCallback(private val activity: HeroPageActivity) :
    ViewPager2.OnPageChangeCallback() {
    private val handler = Handler()

    override fun onPageSelected(position: Int) {
        // Cancels a content load still waiting from an earlier selection, so quick swipes only
        // load the page finally settled on.
        handler.removeCallbacksAndMessages(null)
        // A null count becomes 1; otherwise it goes up by one, for example 3 becomes 4.
        if (activity.viewModel!!.showadCount.value != null) {
            activity.viewModel!!.showadCount.value = activity.viewModel!!.showadCount.value?.plus(1)
        } else {
            activity.viewModel!!.showadCount.value = 1
        }

        // With no previous position yet, nothing is paused or started; only the index is stored.
        if (activity.viewModel!!.currentPosition.value != null) {
            val fragment = activity.viewPagerAdapter!!.registeredFragments[
                activity.viewModel!!.currentPosition.value!!
            ]

            if (fragment != null) {

                when (fragment) {
                    is HeroPageFragment -> (fragment as HeroPageFragment).onPause()
                    is CongratulationsFragment -> (fragment as CongratulationsFragment).stopMediaPlayer()
                    else -> {

                    }
                }
            }

            val fragments = activity.viewPagerAdapter!!.registeredFragments[position]

            if (fragments != null) {

                when (fragments) {
                    is HeroPageFragment -> if (activity.newsList[position] is NewsListResult) {

                        // Content loads 1000 ms later, using the fragment and the isPlay value
                        // read when the delay ends; a later page change cancels it.
                        handler.postDelayed({
                            fragments.intializeNewsContent(
                                activity.newsList[position] as NewsListResult,
                                activity.viewModel!!.isPlay.value!!
                            )
                        }, 1000)
                    }

                    is CongratulationsFragment -> fragments.startMediaPlayer()
                    else -> {

                    }
                }
            }
            activity.viewModel!!.currentPosition.value = position
        } else {
            activity.viewModel!!.currentPosition.value = position
        }
    }
}
