/*
 * Handles gestures for the current item, audio_Array[count]. Right swipe: MainActivity shows its
 * source and article URL. Left swipe: MainActivity shows its title, background text and title
 * image. Release: pause or play. The fragment's isPrevious and isNext flags keep one launch per
 * swipe direction until the runnables posted here clear them after 2000 ms.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html

import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipeTouchListener3(val fragment: SkipTopicNewsFragment, context: Context) : NewTouchlistner(context) {

    override fun onSwipeRight() {
        // A second right swipe before the reset runs only posts another reset and launches
        // nothing.
        if (!fragment.isPrevious) {
            fragment.isPrevious = true
            val analyticsBundle = Bundle()
            analyticsBundle.putString("fb_content_type", "Link")
            analyticsBundle.putString(
                "fb_content",
                fragment.audio_Array[fragment.count].source)

            // The title extra carries source, not title; the left swipe below sends the title
            // instead.
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra(
                "moreinfotitle",
                fragment.audio_Array[fragment.count].source)

            intent.putExtra(
                "moreinfourl",
                fragment.audio_Array[fragment.count].articleUrl)

            fragment.startActivity(intent)
            NewsUtils.transitionActivtyfinish(fragment.requireActivity())
        }

        // The Handler uses the current thread's Looper, so the flag write happens on the thread
        // that set it.
        val handler = Handler()
        handler.postDelayed(SwipeTouchListener3ResetPrevious(this), 2000)
    }

    override fun onSwipeLeft() {
        if (!fragment.isNext) {
            fragment.isNext = true
            // The plain text of the HTML title goes into the analytics bundle.
            val result = Html.fromHtml(fragment.audio_Array[fragment.count].title)
            val analyticsBundle = Bundle()
            analyticsBundle.putString("fb_content_type", "Background story")
            analyticsBundle.putString("fb_content", result.toString())

            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra(
                "moreinfotitle",
                fragment.audio_Array[fragment.count].title)

            intent.putExtra(
                "moreinfourl",
                fragment.audio_Array[fragment.count].backgroundText)

            intent.putExtra(
                "moreinfotitleicon",
                fragment.audio_Array[fragment.count].titleImage)

            fragment.startActivity(intent)
            // The left swipe calls transitionActivityStart, while the right swipe calls
            // transitionActivtyfinish.
            NewsUtils.transitionActivityStart(fragment.requireActivity())
        }

        val handler = Handler()
        handler.postDelayed(SwipeTouchListener3ResetNext(this), 2000)
    }

    override fun onSwipeTop() {}

    /**
     * isPlay on the fragment decides the branch. Only pausing updates viewModel.isPlay here.
     */
    override fun actionUp() {
        if (fragment.isPlay) {
            fragment.isPlay = false
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()
        } else if (!fragment.isPlay) {
            fragment.isPlay = true
            fragment.playSong()
        }
    }
}
