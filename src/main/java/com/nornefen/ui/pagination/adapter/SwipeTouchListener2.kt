/*
 * Same gesture handling as SwipeTouchListener1, but paired with its own ClearFlag2 runnables. A
 * right swipe logs a link event and opens the source URL page through MainActivity. A left swipe
 * opens the background story, and lifting the finger toggles playback. holder.isPrevious and
 * holder.isNext gate each direction for two seconds, so a quick double swipe launches only one
 * activity.
 */
package com.nornefen.ui.pagination.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import androidx.fragment.app.FragmentActivity
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NewsUtils

class SwipeTouchListener2(
    val holder: NewsViewHolder,
    context: Context
) : NewTouchlistner(context){

    override fun onSwipeTop() {

    }

    /**
     * Reads source and articleUrl from newsDetails; if newsDetails is null, the extras are null
     * but the activity still starts.
     */
    override fun onSwipeRight() {
        if (!holder.isPrevious) {
            holder.isPrevious = true
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Link")
            bundle.putString("fb_content", holder.newsDetails?.source)
            holder.logger!!.logEvent("fb_mobile_content_view", bundle)
            val intent = Intent(holder.itemView.context, MainActivity::class.java)
            intent.putExtra("mainactivity", "heropageurl")
            intent.putExtra("moreinfotitle", holder.newsDetails?.source)
            intent.putExtra("moreinfourl", holder.newsDetails?.articleUrl)
            holder.itemView.context.startActivity(intent)
            NewsUtils.transitionActivtyfinish(holder.itemView.context as FragmentActivity)
        }
        // Clears isPrevious 2000 ms later on this thread's looper, whether or not this swipe was
        // accepted.
        Handler().postDelayed(ClearPreviousFlag2(this), 2000)
    }

    override fun onSwipeLeft() {
        if (!holder.isNext) {
            holder.isNext = true
            val myHtmlStringTitle = Html.fromHtml(holder.newsDetails?.title)
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Background story")
            bundle.putString("fb_content", myHtmlStringTitle.toString())
            holder.logger!!.logEvent("fb_mobile_content_view", bundle)
            val intent = Intent(holder.itemView.context, MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle",  holder.newsDetails?.title)
            intent.putExtra("moreinfourl", holder.newsDetails?.backgroundText)
            intent.putExtra("moreinfotitleicon",  holder.newsDetails?.titleImage)
            holder.itemView.context.startActivity(intent)
            NewsUtils.transitionActivityStart(holder.itemView.context as FragmentActivity)
        }
        // Same two-second lockout for left swipes, through ClearNextFlag2.
        Handler().postDelayed(ClearNextFlag2(this), 2000)
    }

    /**
     * The else branch is reached when isPlay is false or null, so an unset view model state starts
     * playback; mOnClickListener must be non-null here.
     */
    override fun actionUp() {
        if (holder.viewModel?.isPlay?.value == true) {
            holder.viewModel?.isPlay?.value = false
            holder.mOnClickListener!!.onChangePlayFlag(false);
            holder.pause()
        } else if (holder.viewModel?.isPlay?.value != true) {
            holder.viewModel?.isPlay?.value = true
            holder.mOnClickListener!!.onChangePlayFlag(true);
            holder.playSong()
        }
    }
}
