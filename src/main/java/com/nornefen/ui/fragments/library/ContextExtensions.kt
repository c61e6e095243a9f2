/*
 * Two helpers for the bookmark player's activity: one launches the feed for a result, and one
 * shows a short toast.
 */
package com.nornefen.ui.fragments.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NewsUtils

/**
 * Leaves the bookmark player for the feed (NewsListActivity), passing where it came from.
 */
fun Activity.startNewActivity(context: Context, requestCode: Int, extra: String) {
    val intent = Intent(context, NewsListActivity::class.java)
    intent.putExtra("from", extra)
    // CLEAR_TOP reuses a feed activity already in the task and drops the screens above it, instead
    // of stacking another copy.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivityForResult(intent, requestCode)
    NewsUtils.transitionActivtyfinish(this)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
