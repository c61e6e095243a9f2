/*
 * Touch handler that matches SwipeListener1 and SwipeListener2: a right swipe opens the article
 * page and finishes the current activity, a left swipe opens the background page, and lifting the
 * finger toggles playback. The fragment's isPrevious and isNext flags block a second launch until
 * a runnable posted two seconds later clears them. Top swipes are ignored.
 */
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipeListener3(val fragment: SuperAdminNewsFragment, context1: Context) :
    NewTouchlistner(context1) {
    override fun onSwipeRight() {
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java).apply {
                putExtra("mainactivity", "heropageurl")
                putExtra("moreinfotitle", fragment.newsListDetail?.source)
                putExtra("moreinfourl", fragment.newsListDetail?.articleUrl)
            }
            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }
        // This reset is posted on every right swipe, even a blocked one, so a run of quick swipes
        // queues several resets.
        Handler().postDelayed(SwipeListener3PreviousReset(this), 2000)
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            fragment.isNext = true
            fragment.let {
                val intent = Intent(it.requireActivity(), MainActivity::class.java).apply {
                    putExtra("mainactivity", "herobackgroundpage")
                    putExtra("moreinfotitle", it.newsListDetail?.title)
                    putExtra("moreinfourl", it.newsListDetail?.backgroundText)
                    putExtra("moreinfotitleicon", it.newsListDetail?.titleImage)
                }
                it.startActivity(intent)
                NewsUtils.transitionActivityStart(it.requireActivity())
            }
        }
        // Each left swipe, blocked or not, queues its own reset in the same way.
        Handler().postDelayed(SwipeListener3NextReset(this), 2000)
    }

    override fun onSwipeTop() {}

    override fun actionUp() {
        // Here we will pause and play the song.
        if (fragment.isPlay) {
            // The flag is flipped first, so the next lift of the finger starts playback again.
            fragment.isPlay = false
            fragment.pause()
        } else if (!fragment.isPlay) {
            fragment.isPlay = true
            fragment.playSong()
        }
    }
}
