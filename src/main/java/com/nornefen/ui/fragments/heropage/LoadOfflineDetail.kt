/*
 * Suspends while getOfflineData replaces the current news detail. It then runs on the UI thread to
 * mark progress and the hero dialog as done, copy both prepared flags from the view model, start
 * playback with the current isPlay value and re-enable the hero image.
 */
package com.nornefen.ui.fragments.heropage

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils

/**
 * Replaces [newsListDetail] with its offline copy and prepares playback on the UI thread.
 */
internal suspend fun NotificationHeroPageFragment.loadOfflineDetail() {
    // If there is no current detail, nothing is loaded or played.
    if (newsListDetail == null) return
    newsListDetail = getOfflineData(newsListDetail!!)!!

    ThreadUtils.runOnUiThread {
        viewModel?.progress?.value = "1"
        viewModel?.heropageDialog?.value = "1"
        isPreparedAudio  = viewModel?.isPreparedAudio?.value!!
        isPreparedDetail = viewModel?.isPreparedDetail?.value!!

        startSong(newsListDetail!!, isPlay)

        binding.imgHero.isEnabled  = true
        isContentDownloaded        = true
    }
}
