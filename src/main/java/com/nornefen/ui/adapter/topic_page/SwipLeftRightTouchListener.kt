/*
 * Turns swipes and taps on a topic news card into navigation and playback. A right swipe opens
 * MainActivity on the article's source page, a left swipe opens it on the background story, and a
 * touch release toggles audio. Both swipes log a viewed-content event through the holder's logger
 * before starting the activity. The isPrevious and isNext flags live on the TopicNewsViewHolder,
 * so repeat swipes on the same card are ignored until a delayed reset clears them.
 */
package com.nornefen.ui.adapter.topic_page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html

import androidx.fragment.app.FragmentActivity

import com.facebook.appevents.AppEventsConstants
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipLeftRightTouchListener(
    val viewHolder: TopicNewsViewHolder,
    context: Context?
) : NewTouchlistner(context) {

    override fun onSwipeRight() {
        // The flag blocks a second launch while the first is starting. The reset below is posted
        // on every right swipe, even ignored ones, so the earliest pending post clears it: swipes
        // at 0 s and 1.5 s both post, and the flag drops at 2 s.
        if (!viewHolder.isPrevious) {
            viewHolder.isPrevious = true
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Link")
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, viewHolder.newsDetails?.source)
            viewHolder.logger!!.logEvent(
                AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                params
            )
            //for open hero page
            val intent = Intent(viewHolder.itemView.context, MainActivity::class.java)
            // The mainactivity extra picks which page MainActivity shows, while moreinfotitle and
            // moreinfourl carry the source name and the article link.
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", viewHolder.newsDetails?.source)
            intent.putExtra("moreinfourl", viewHolder.newsDetails?.articleUrl)
            viewHolder.itemView.context.startActivity(intent)
            NewsUtils.transitionActivtyfinish(viewHolder.itemView.context as FragmentActivity)
        }

        // Allow the next swipe after a short delay
        Handler().postDelayed({ viewHolder.isPrevious = false }, 2000)
    }

    override fun onSwipeLeft() {
        if (!viewHolder.isNext) {
            viewHolder.isNext = true
            // The title's HTML is converted so the logged content is plain text, while the raw
            // title is what goes into the intent.
            val text = Html.fromHtml(viewHolder.newsDetails?.title)
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Background story")
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, text.toString())
            viewHolder.logger!!.logEvent(
                AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                params
            )
            //Go to Hero background Page
            val intent = Intent(viewHolder.itemView.context, MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", viewHolder.newsDetails?.title)
            // Here moreinfourl carries the background text rather than a link, and the title image
            // travels as an extra icon.
            intent.putExtra("moreinfourl", viewHolder.newsDetails?.backgroundText)
            intent.putExtra("moreinfotitleicon", viewHolder.newsDetails?.titleImage)
            viewHolder.itemView.context.startActivity(intent)
            NewsUtils.transitionActivityStart(viewHolder.itemView.context as FragmentActivity)

        }
        // Allow the next swipe after a short delay
        Handler().postDelayed({ viewHolder.isNext = false }, 2000)
    }

    override fun onSwipeTop() {
    }

    override fun actionUp() {
        // A true isPlay pauses; false, null or a missing viewModel all fall to the else branch,
        // which starts playSong, and the safe call leaves isPlay unset when viewModel is null.
        if (viewHolder.viewModel?.isPlay?.value==true) {
            viewHolder.viewModel!!.isPlay.value = false
            viewHolder.pause()
        } else if (viewHolder.viewModel?.isPlay?.value!=true){
            viewHolder.viewModel?.isPlay?.value=true
            viewHolder.playSong()
        }
    }
}
