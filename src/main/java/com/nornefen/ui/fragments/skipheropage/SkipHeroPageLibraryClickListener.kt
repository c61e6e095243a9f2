package com.nornefen.ui.fragments.skipheropage

import android.os.Bundle
import android.view.View
import com.facebook.appevents.AppEventsConstants

/**
 * A click listener for the library view in the SkipHeroPageFragment.
 * This listener handles the click event on the library view and performs necessary operations.
 */
internal class SkipHeroPageLibraryClickListener(private val fragment: SkipHeroPageFragment) :
    View.OnClickListener {


    /**
     * This function is called when the library view is clicked.
     * It sets the fragment to the library fragment and pauses the music playback.
     * It also logs an event for the click action.
     */
    override fun onClick(v: View?) {
        // Set the fragment to the library fragment
        fragment.setFragment("skiplibraryfragment")

        // Pause the music playback
        fragment.viewModel?.isPlay?.value = false
        // Clearing isPlay next to pause() keeps the view model's play state matched to playback;
        // every listener that stops audio does both.
        fragment.pause()

        // Log the click event
        val bundle: Bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Library Page")
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "Home")
        // logger!! throws if logger is null, after navigation and pause have already happened.
        fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
    }
}
