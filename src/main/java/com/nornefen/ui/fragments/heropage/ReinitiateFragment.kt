/*
 * Extension on HeroPageFragment. It replaces newsListDetail with offline data for the same news
 * item. Then, on the UI thread, it sets progress and heropageDialog to "1", copies the prepared
 * flags, restarts playback and re-enables the hero image.
 */
package com.nornefen.ui.fragments.heropage

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils

/**
     * Reloads the offline news data and restarts playback on the UI thread
     */
    suspend fun HeroPageFragment.reinitiateFragment() {
        // With no current detail there is nothing to look up, so it returns before any UI work.
        if (newsListDetail == null)
            return
        newsListDetail = getOfflineData(newsListDetail!!.news!!)
        ThreadUtils.runOnUiThread {
            viewModel?.progress?.value = "1"
            viewModel?.heropageDialog?.value ="1"
            isPreparedAudio = viewModel?.isPreparedAudio?.value!!
            isPreparedDetail = viewModel?.isPreparedDetail?.value!!

            // Playback restarts with the fragment's existing isPlay state, so a paused story stays
            // paused.
            startSong(newsListDetail!!.news!!, isPlay)
            binding.imgHero.isEnabled = true
            isContentDownloaded = true
        }

    }
