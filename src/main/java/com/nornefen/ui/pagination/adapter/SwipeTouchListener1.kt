/*
 * Turns gestures on a news item into actions. A right swipe opens the article's source link, a
 * left swipe opens its background story, and lifting the finger toggles audio playback. Each swipe
 * logs an event and launches MainActivity with extras naming the page. It also sets a holder flag
 * that blocks repeat swipes until a ClearFlag runnable resets it two seconds later. Top swipes do
 * nothing.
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

class SwipeTouchListener1(
    val holder: NewsViewHolder,
    context: Context
) : NewTouchlistner(context){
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
        // Posted even when the guard blocked the swipe, so the first pending clear wins: a swipe
        // at 0 s and another at 1.5 s still unlock at 2 s.
        Handler().postDelayed(ClearPreviousFlag1(this), 2000)
    }

    override fun onSwipeTop() {

    }

    override fun onSwipeLeft() {
        if (!holder.isNext) {
            holder.isNext = true
            // Strips HTML markup so the logged content is plain text; the intent still carries the
            // raw title.
            val myHtmlStringTitle = Html.fromHtml(holder.newsDetails?.title)
            val bundle = Bundle()
            bundle.putString("fb_content_type", "Background story")
            bundle.putString("fb_content", myHtmlStringTitle.toString())
            holder.logger!!.logEvent("fb_mobile_content_view", bundle)
            val intent = Intent(holder.itemView.context, MainActivity::class.java)
            intent.putExtra("mainactivity", "herobackgroundpage")
            intent.putExtra("moreinfotitle", holder.newsDetails?.title)
            intent.putExtra("moreinfourl", holder.newsDetails?.backgroundText)
            intent.putExtra("moreinfotitleicon", holder.newsDetails?.titleImage)
            holder.itemView.context.startActivity(intent)
            NewsUtils.transitionActivityStart(holder.itemView.context as FragmentActivity)
        }
        Handler().postDelayed(ClearNextFlag1(this), 2000)
    }

    /**
     * Toggles playback. When isPlay is true it pauses; any other value, including null, starts
     * playing. In both cases the click listener is told the new state.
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
