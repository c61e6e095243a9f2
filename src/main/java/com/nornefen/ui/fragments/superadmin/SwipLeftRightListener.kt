/*
 * Turns gestures on the fragment into navigation and playback. A right swipe opens MainActivity on
 * the article page, and a left swipe opens the background page. Lifting the finger toggles between
 * play and pause. The isPrevious and isNext flags block repeat swipes until runnables clear them
 * 2000 ms later.
 */
package com.nornefen.ui.fragments.superadmin

import android.content.Context
import android.content.Intent
import android.os.Handler

import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipLeftRightListener(
    private val fragment: SuperAdminNewsInternalAudioFragment,
    context: Context
) : NewTouchlistner(context) {
    /**
     * Upward swipes do nothing.
     */
    override fun onSwipeTop() {}

    override fun onSwipeRight() {
        if (!fragment.isPrevious) {
            // The flag is set before the activity starts, so a second right swipe within the delay
            // is ignored.
            fragment.isPrevious = true
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", fragment.newsListDetail?.source)
            intent.putExtra("moreinfourl", fragment.newsListDetail?.articleUrl)
            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // A reset is posted on every right swipe, even a blocked one: swipes at 0 s and 1 s open
        // one screen but queue two resets, and the flag clears at 2 s.
        Handler().postDelayed(ResetIsPreviousRunnable(fragment), 2000)
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            // Set before the activity starts, so a second left swipe within the delay is ignored.
            fragment.isNext = true
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", fragment.newsListDetail?.title)
            // The background text goes out under the moreinfourl key.
            intent.putExtra("moreinfourl", fragment.newsListDetail?.backgroundText)
            intent.putExtra("moreinfotitleicon", fragment.newsListDetail?.titleImage)
            fragment.startActivity(intent)
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }
        Handler().postDelayed(ResetIsNextRunnable(fragment), 2000)
    }

    /**
     * isPlay is flipped on each lift, so taps alternate: after a play the next lift pauses, and
     * after a pause the next lift plays.
     */
    override fun actionUp() {
        if (fragment.isPlay) {
            fragment.isPlay = false
            fragment.pause()
        } else {
            fragment.isPlay = true
            fragment.playSong()
        }
    }

}
