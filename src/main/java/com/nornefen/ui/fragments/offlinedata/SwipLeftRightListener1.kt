/*
 * Maps gestures on the offline news screen to the item at the fragment's count index in
 * audio_Array. A right swipe opens MainActivity with the item's source and article URL, a left
 * swipe opens it with the title, background text and title image, and a touch release toggles
 * playback. The fragment's isPrevious and isNext flags stop repeat swipes from opening a second
 * screen for about two seconds.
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

class SwipLeftRightListener1(fragment: OfflineNewsFragment, context: Context?) :
    NewTouchlistner(context) {
    private val mFragment = fragment

    override fun onSwipeRight() {
        if (!mFragment.isPrevious) {
            mFragment.isPrevious = true
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Link")
            bundle.putString("fb_content", mFragment.audio_Array!![mFragment.count].source)

            val intent = Intent(mFragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", mFragment.audio_Array!![mFragment.count].source)
            intent.putExtra("moreinfourl", mFragment.audio_Array!![mFragment.count].articleUrl)
            mFragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(mFragment.requireActivity())
        }
        // This reset is posted even when the swipe was blocked, so a reset still pending from an
        // earlier swipe can lift the lock less than two seconds after it was set.
        Handler().postDelayed(Runnable { mFragment.isPrevious = false }, 2000)
    }

    override fun onSwipeLeft() {
        if (!mFragment.isNext) {
            mFragment.isNext = true
            // Parsing the title as HTML gives plain text for the bundle, while the intent below
            // still carries the raw title string.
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

        Handler().postDelayed(Runnable { mFragment.isNext = false }, 2000)
    }

    override fun onSwipeTop() {}

    /**
     * Toggles on the fragment's own isPlay flag; only the pause branch also clears the view
     * model's isPlay.
     */
    override fun actionUp() {
        if (mFragment.isPlay) {
            mFragment.isPlay = false
            mFragment.viewModel?.isPlay?.value = false  ///for  play & pause radio button
            mFragment.pause()
        } else if (!mFragment.isPlay) {
            mFragment.isPlay = true
            mFragment.playSong()
        }
    }
}
