/*
 * Converts swipes and touch releases on the offline news screen into actions on the current item,
 * audio_Array at the fragment's count. That index must be valid, since both swipe handlers assert
 * the list is non-null. A right swipe sends source and articleUrl to MainActivity, a left swipe
 * sends title, backgroundText and titleImage, and lifting the finger switches between pause and
 * playSong. isPrevious and isNext are set before launching and cleared by delayed callbacks.
 */
package com.nornefen.ui.fragments.offlinedata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipLeftRightListener2(fragment: OfflineNewsFragment, context: Context?) :
    NewTouchlistner(context) {
    private val mFragment = fragment

    override fun onSwipeRight() {
        if (!mFragment.isPrevious) {
            mFragment.isPrevious = true
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Link")
            bundle.putString(
                "fb_content",

                mFragment.audio_Array!![mFragment.count].source
            )

            val intent = Intent(mFragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle",

                    mFragment.audio_Array!![mFragment.count].source
            )
            intent.putExtra("moreinfourl", mFragment.audio_Array!![mFragment.count].articleUrl)
            mFragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(mFragment.requireActivity())
        }
        // The reset is queued on every right swipe, blocked or not, so a reset queued by an
        // earlier swipe can clear the flag early.
        Handler().postDelayed(Runnable { mFragment.isPrevious = false }, 2000)
    }

    override fun onSwipeLeft() {
        if (!mFragment.isNext) {
            mFragment.isNext = true
            // fromHtml removes the markup, and concatenating with an empty string stores the plain
            // text in the bundle.
            val body: Spanned = Html.fromHtml(mFragment.audio_Array!![mFragment.count].title)
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Background story")
            bundle.putString("fb_content", "" + body)


            val intent = Intent(mFragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", mFragment.audio_Array!![mFragment.count].title)
            intent.putExtra("moreinfourl", mFragment.audio_Array!![mFragment.count].backgroundText)
            intent.putExtra("moreinfotitleicon", mFragment.audio_Array!![mFragment.count].titleImage)
            mFragment.startActivity(intent)
            NewsUtils.transitionActivityStart(mFragment.requireActivity())
        }
        Handler().postDelayed(Runnable {
            mFragment.isNext = false
        }, 2000)
    }
    override fun onSwipeTop() {
    }
    override fun actionUp() {
        // The view model's isPlay is cleared only when pausing; resuming changes just the fragment
        // flag before playSong.
        if (mFragment.isPlay) {
            mFragment.isPlay = false
            mFragment.viewModel?.isPlay?.value = false
            mFragment.pause()
        } else if (!mFragment.isPlay) {
            mFragment.isPlay = true
            mFragment.playSong()
        }
    }
}
