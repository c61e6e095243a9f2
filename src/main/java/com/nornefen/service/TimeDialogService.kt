package com.nornefen.service

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.JobIntentService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.nornefen.utils.NewsConstant

/**
 * Counts the time the reader spends with the app on screen and, once it reaches the limit given
 * in the TIMETRACK extra (milliseconds, as a String), broadcasts "timeShowDialog"; the screen
 * that is open then shows NewsUtils.showTimeDialog.
 */
class TimeDialogService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val limit = intent.getStringExtra(NewsConstant.TIMETRACK)?.toLongOrNull() ?: DEFAULT_LIMIT
        var spent = carried
        var last = SystemClock.uptimeMillis()
        while (spent < limit) {
            if (isStopped) {
                carried = spent
                return
            }
            Thread.sleep(TICK)
            // the time since the last look counts when the app is on screen now
            val now = SystemClock.uptimeMillis()
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                spent += now - last
            }
            last = now
        }
        carried = 0L
        sendBroadcast(Intent(ACTION_TIME_SHOW_DIALOG))
    }

    companion object {
        const val ACTION_TIME_SHOW_DIALOG = "timeShowDialog"
        private const val JOB_ID = 1001
        private const val TICK = 1000L
        private const val DEFAULT_LIMIT = 3600000L

        // time already counted by work that the system stopped before it reached the limit
        @Volatile
        private var carried = 0L

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, TimeDialogService::class.java, JOB_ID, work)
        }
    }
}
