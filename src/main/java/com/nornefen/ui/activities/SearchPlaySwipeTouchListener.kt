/*
 * Maps swipe gestures on the play screen to navigation, and a touch release to play or pause. A
 * right swipe and a left swipe each open a different page of the main screen from audio_Array. The
 * isPrevious and isNext flags make each swipe navigate once until a posted runnable clears the
 * flag two seconds later. actionUp flips isPlay and calls pause or playSong to match, so
 * consecutive releases alternate between the two.
 */
package com.nornefen.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SearchPlaySwipeTouchListener(val activity: SearchPlayActivity, context: Context) :
    NewTouchlistner(context) {
    override fun onSwipeRight() {
        if (!activity.isPrevious) {
            activity.isPrevious = true
            val intent = Intent(activity, MainActivity::class.java)
            // The item's source goes in the title extra and its article URL in the url extra.
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", activity.audio_Array!!.source)
            intent.putExtra("moreinfourl", activity.audio_Array!!.articleUrl)
            activity.startActivity(intent)
            NewsUtils.transitionActivtyfinish(activity)
        }
        // This is posted on every right swipe, including ones the flag blocked, so each swipe
        // schedules its own reset.
        Handler().postDelayed(SearchPlaySwipeRightResetRunnable(this), 2000)
    }

    override fun onSwipeLeft() {
        if (!activity.isNext) {
            activity.isNext = true
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", activity.audio_Array!!.title)
            intent.putExtra("moreinfourl", activity.audio_Array!!.backgroundText)
            intent.putExtra("moreinfotitleicon", activity.audio_Array!!.titleImage)
            activity.startActivity(intent)
            NewsUtils.transitionActivityStart(activity)
        }
        // As with the right swipe, every left swipe posts a reset, whether or not it navigated.
        Handler().postDelayed(SearchPlaySwipeLeftResetRunnable(this), 2000)
    }

    override fun onSwipeTop() {}
    override fun actionUp() {
        // isPlay holds the state chosen by the previous release. Because it is a Boolean, the
        // else-if branch covers every case the first branch does not.
        if (activity.isPlay) {
            activity.isPlay = false
            activity.pause()
        } else if (!activity.isPlay) {
            activity.isPlay = true
            activity.playSong()
        }
    }
}
