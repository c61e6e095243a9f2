/*
 * Loads the chosen day's audio list when the screen opens, then prepares offline data for the item
 * at count. The list comes from the bookmark store if isBookmark is set, or else from the watched
 * store if isWatch is set. The list is copied out of Realm so it outlives the closed instance.
 * Playback itself starts later, on the UI thread, through OnCreateRunnable.
 */
package com.nornefen.ui.activities

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.WatchListResult
import com.nornefen.utils.NorneFenApplication

import io.realm.Realm

class OnCreateCoroutine(
    val activity: BookMarkActivity
) {

    suspend fun invokeSuspend() {

        if (activity.isBookmark) {
            val config = NorneFenApplication.bookmarklist!!
            val realm = Realm.getInstance(config)
            // Only the first WatchListResult row is read. A store with no row makes the unwrap
            // below throw.
            val results = realm.where(WatchListResult::class.java).findFirst()
            // An isDay value other than these three leaves audio_Array unchanged.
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

        // count must index an existing item; an empty list skips the fetch.
        if (!activity.audio_Array.isNullOrEmpty()) {
            val newsListDetail = activity.audio_Array[activity.count]
            activity.getOfflineData(newsListDetail)
        }

        // This is posted on every path, and the runnable itself checks for an empty list.
        ThreadUtils.runOnUiThread(OnCreateRunnable(this))

    }

}
