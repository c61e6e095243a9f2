/*
 * JobIntentService whose work handler returns at once when the intent has no extras.
 */
package com.nornefen.service

import android.content.Intent

import androidx.core.app.JobIntentService

class BackgroundService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val bundle = intent.extras ?: return

    }
}
