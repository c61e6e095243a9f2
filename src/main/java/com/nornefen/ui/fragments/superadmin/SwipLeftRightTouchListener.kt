/*
 * Turns gestures on the news fragment into navigation and playback. A right swipe opens the
 * article page, a left swipe opens a background page, and a touch release toggles play and pause.
 * The fragment's isPrevious and isNext flags act as locks, so each direction starts one activity
 * at a time. Every swipe posts a runnable that clears its flag after 2000 ms on the current
 * thread's looper. Top swipes do nothing.
 */
package com.nornefen.ui.fragments.superadmin

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

open class SwipLeftRightTouchListener(val fragment: SuperAdminNewsFragment1, context: Context) :
    NewTouchlistner(context) {

    override fun onSwipeRight() {
        // The flag blocks repeated starts when several right swipes arrive within the 2000 ms
        // window.
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val intent = Intent(
                fragment.requireActivity(),
                MainActivity::class.java
            )
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", fragment.newsListDetail?.source)
            intent.putExtra("moreinfourl", fragment.newsListDetail?.articleUrl)
            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(
                fragment.requireActivity()
            )
        }
        // The reset is posted on every right swipe, even one blocked by the flag. With swipes at 0
        // ms and 1500 ms, the first reset at 2000 ms clears the flag 1500 ms before the second
        // reset runs.
        Handler().postDelayed(
            SwipRightResetRunnable(this),
            2000.toLong()
        );
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            fragment.isNext = true
            val intent = Intent(
                fragment.requireActivity(),
                MainActivity::class.java
            )
            // Title, backgroundText and titleImage go under the moreinfo keys, so the receiving
            // page gets background text where the right swipe sends an article URL.
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra(
                "moreinfotitle",
                fragment.newsListDetail?.title
            )
            intent.putExtra(
                "moreinfourl",
                fragment.newsListDetail?.backgroundText
            )
            intent.putExtra(
                "moreinfotitleicon",
                fragment.newsListDetail?.titleImage
            )
            fragment.startActivity(intent)
            NewsUtils.transitionActivityStart(
                fragment.requireActivity()
            )
        }
        // As with the right swipe, a blocked left swipe still posts its own reset.
        Handler().postDelayed(
            SwipLeftResetRunnable(this),
            2000.toLong()
        );
    }

    /**
     * Each release flips isPlay and calls pause or play to match, so successive taps alternate
     * between the two.
     */
    override fun actionUp() {
        if (fragment.isPlay) {
            fragment.isPlay = false
            fragment.pause()
        } else if (!fragment.isPlay) {
            fragment.isPlay = true
            fragment.play()
        }
    }
    override fun onSwipeTop() {
    }

}
