/*
 * Leaves the hero page for the library screen, stops playback by clearing the view model's play
 * flag and pausing, and logs a Home library-page view event.
 */
package com.nornefen.ui.fragments.heropage

import android.os.Bundle
import android.view.View

class HomeClickListener(private val fragment: NotificationHeroPageFragment)
    : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setFragment("libraryfragment")
        fragment.viewModel?.isPlay?.value = false
        fragment.pause()
        val params = Bundle()
        params.putString("fb_content_type", "Library Page")
        params.putString("fb_content", "Home")
        fragment.logger!!.logEvent("fb_mobile_content_view", params)
    }
}
