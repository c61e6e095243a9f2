/*
 * Drives the offline news screen from touch input, always acting on audio_Array at the fragment's
 * count index. A right swipe launches MainActivity with the mainactivity extra set to
 * "heropageurl", passing the item's source and article URL. A left swipe launches it with
 * "herobackgroundpage", passing the title, background text and title image, and a touch release
 * pauses or resumes audio. Each swipe direction has its own fragment flag, isPrevious or isNext,
 * held true for two seconds to block duplicate launches.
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

class SwipLeftRightListener3(fragment: OfflineNewsFragment, context: Context?) :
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
            intent.putExtra("moreinfotitle", mFragment.audio_Array!![mFragment.count].source)
            intent.putExtra("moreinfourl", mFragment.audio_Array!![mFragment.count].articleUrl)
            mFragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(mFragment.requireActivity())
        }
        // Runs whether or not this swipe launched anything, so a reset left over from a blocked
        // swipe may clear the flag before two seconds pass.
        Handler().postDelayed(Runnable { mFragment.isPrevious = false }, 2000)
    }

    override fun onSwipeLeft() {
        if (!mFragment.isNext) {
            mFragment.isNext = true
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
        // Same delayed reset as the right swipe, with the same early-clear case when an older
        // callback is still pending.
        Handler().postDelayed(Runnable { mFragment.isNext = false }, 2000)
    }
    override fun onSwipeTop() {}

    /**
     * Pausing writes false to both the fragment's and the view model's isPlay; resuming sets only
     * the fragment's flag.
     */
    override fun actionUp() {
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
