/*
 * Logs a watch event when the observed value becomes 1 while the fragment's isWatched flag is set.
 * It then records the watch for the current item through the view model.
 */
package com.nornefen.ui.fragments.heropage

import android.os.Bundle
import androidx.lifecycle.Observer
import com.facebook.appevents.AppEventsConstants

internal class HeroPageWatchObserver<T:Any?>(val fragment: HeroPageFragment): Observer<Int?> {
    override fun onChanged(aInt: Int?) {
        if (aInt != null && aInt == 1 && fragment.isWatched) {
            // The flag is cleared first, so repeated values of 1 log nothing until the fragment
            // sets isWatched again.
            fragment.isWatched = false
            val params = Bundle()
            params.putString("fb_content_type", "Watch")
            params.putString("fb_content", fragment.audio_Array!![fragment.count].title
            )
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            if (fragment.viewModel != null) {
                fragment.viewModel?.saveWatchNews(
                    fragment.audio_Array!![fragment.count].id!!
                )
            }
        }
    }
}
