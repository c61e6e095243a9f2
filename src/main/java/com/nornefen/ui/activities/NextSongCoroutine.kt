/*
 * Reloads the day's audio list from the bookmark or the watched Realm store. It then fetches
 * offline data for the item at the activity's current index and hands off to the UI thread to
 * start it. The bookmark store wins when both flags are set. With neither flag set, the list
 * already held is kept. Results are copied out of Realm before the instance closes, so the list
 * stays usable afterward.
 */
package com.nornefen.ui.activities

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.WatchListResult
import com.nornefen.utils.NorneFenApplication

import io.realm.Realm

class NextSongCoroutine(
    val activity: BookMarkActivity
) {

    suspend fun invokeSuspend() {
        if (activity.isBookmark) {
            val config = NorneFenApplication.bookmarklist!!
            val realm = Realm.getInstance(config)
            val results = realm.where(WatchListResult::class.java).findFirst()
            // isDay picks one of three lists; any other value leaves audio_Array as it was.
            // findFirst must return a row, or the unwrap throws.
            if (activity.isDay.equals("day_one")) {
                activity.audio_Array = realm.copyFromRealm(results!!.day_one)
            } else if (activity.isDay.equals("day_two")) {
                activity.audio_Array = realm.copyFromRealm(results!!.day_two)
            } else if (activity.isDay.equals("day_three")) {
                activity.audio_Array = realm.copyFromRealm(results!!.day_three)
            }
            realm.close()
        } else if (activity.isWatch) {
            val config = NorneFenApplication.watchedlist!!
            val realm = Realm.getInstance(config)
            val results = realm.where(WatchListResult::class.java).findFirst()
            if (activity.isDay.equals("day_one")) {
                activity.audio_Array = realm.copyFromRealm(results!!.day_one)
            } else if (activity.isDay.equals("day_two")) {
                activity.audio_Array = realm.copyFromRealm(results!!.day_two)
            } else if (activity.isDay.equals("day_three")) {
                activity.audio_Array = realm.copyFromRealm(results!!.day_three)
            }
            realm.close()
        }

        if (!activity.audio_Array.isNullOrEmpty()) {
            // count is not range-checked here, so it must be below the list size.
            val newsListDetail = activity.audio_Array[activity.count]
            activity.getOfflineData(newsListDetail)
        }

        // This runs even when the list is empty, so that NextSongRunnable can close the progress
        // dialog.
        ThreadUtils.runOnUiThread(NextSongRunnable(this))
    }

}
