/*
 * Opens the library page from the hero page. It switches fragments, stops playback by clearing the
 * view model's isPlay flag and calling pause, then logs a viewed-content analytics event.
 */
package com.nornefen.ui.fragments.heropage

import android.os.Bundle
import android.view.View
import com.facebook.appevents.AppEventsConstants

internal class HeroPageLibraryClickListener(val fragment: HeroPageFragment):View.OnClickListener  {
    override fun onClick(v: View?) {
        fragment.setFragment("libraryfragment")
        if (fragment.viewModel != null && fragment.viewModel?.isPlay != null) {
            fragment.viewModel?.isPlay?.value = false
        }
        fragment.pause()
        val params = Bundle()
        params.putString("fb_content_type", "Library Page")
        params.putString("fb_content", "Home")
        fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
    }
}
