/*
 * Loads offline data for the fragment's current item, then hands the UI update to
 * ReinitiateRunnable on the main thread.
 */
package com.nornefen.ui.fragments.library

import android.util.Log
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils

class ReinitiateFragmentTask(val fragment: BookmarkNewsFragment) {
    suspend fun run() {
        if (fragment.newsListDetail == null) return

        // Any exception is only logged, so ReinitiateRunnable does not run on failure.
        try {
            fragment.getOfflineData(fragment.newsListDetail!!)
            ThreadUtils.runOnUiThread(ReinitiateRunnable(this))
        } catch (e: Exception) {
            Log.e("OfflineContent", "Failed to get offline content")
        }
    }
}
