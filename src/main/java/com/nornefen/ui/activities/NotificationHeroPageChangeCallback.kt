/*
 * Reacts to each page selection in a ViewPager2: it counts selections in the view model, winds
 * down the page that was current, starts the newly selected one, and only then stores the new
 * position. The page that was current is found by reading the stored currentPosition from the
 * adapter's registeredFragments, so that position must be written last. A hero page loads its
 * content after a 1000 ms delay, and only if it is still the current page when the delay ends.
 */
package com.nornefen.ui.activities

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2
import com.nornefen.ui.fragments.heropage.CongratulationsFragment
import com.nornefen.ui.fragments.heropage.NotificationHeroPageFragment

class NotificationHeroPageChangeCallback(private val activity: NotificationHeroPageActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.viewModel!!.let { viewModel ->

            if (viewModel.showadCount.value != null) {
                // Counts selections: a null counter becomes 1 and 1 becomes 2, so the first
                // selection starts the count at 1.
                viewModel.showadCount.value = viewModel.showadCount.value?.plus(1)

            } else {
                viewModel.showadCount.value = 1
            }

            // On the first selection no earlier position is stored, so nothing is stopped or
            // started and only the position is recorded.
            if (viewModel.currentPosition.value != null) {


                activity.viewPagerAdapter!!.let { viewPagerAdapter ->

                    val oldFragment = viewPagerAdapter.registeredFragments[viewModel.currentPosition.value!!]

                    when (oldFragment) {
                        is NotificationHeroPageFragment -> {
                            oldFragment.onPause()
                        }
                        is CongratulationsFragment -> {
                            oldFragment.stopMediaPlayer()
                        }
                    }

                    val fragment = viewPagerAdapter.registeredFragments[position]

                    when (fragment) {
                        is NotificationHeroPageFragment -> {
                            // Load the selected page's news content after a short delay
                            Handler().postDelayed({
                                if (activity.viewModel!!.currentPosition.value != position) return@postDelayed
                                // newsList is read by pager position, so it must stay in the same
                                // order as the pages.
                                val snewsResModel = activity.newsList[position]
                                val isplay = activity.viewModel!!.isPlay.value!!
                                fragment.intializeNewsContent(snewsResModel, isplay)

                            }, 1000)
                        }
                        is CongratulationsFragment -> {
                            fragment.startMediaPlayer()
                        }
                    }

                }

            }


            // Written after the lookup above so that the lookup still sees the page that was
            // current before.
            viewModel.currentPosition.value = position

        }
    }
}
