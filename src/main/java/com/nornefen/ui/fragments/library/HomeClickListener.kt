/*
 * Handles the topic page's home tap, clearing the playback state before the feed is launched.
 */
package com.nornefen.ui.fragments.library

import android.content.Intent
import android.view.View
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NewsUtils

/**
 * Home icon of a topic story: stops playback and opens the feed.
 */
class HomeClickListener(private val fragment: TopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Setting isPlay to false first lets observers switch the icon to play before the page is
        // left.
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()
        val intent = Intent(fragment.requireActivity(), NewsListActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.startActivity(intent)
        NewsUtils.transitionActivtyfinish(fragment.requireActivity())
    }
}
