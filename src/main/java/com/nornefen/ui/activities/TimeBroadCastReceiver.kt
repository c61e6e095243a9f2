package com.nornefen.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.nornefen.utils.NewsUtils

/**
 * A "timeShowDialog" broadcast pauses playback and shows the time-spent dialog. Registered in
 * onResume and removed in onStop.
 */
class TimeBroadCastReceiver(private val activity: BookMarkActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.pause()
        NewsUtils.showTimeDialog(activity)
    }
}
