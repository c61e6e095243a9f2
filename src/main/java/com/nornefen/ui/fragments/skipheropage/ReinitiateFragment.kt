/*
 * Extension that resumes loading from offline data: it replaces newsListDetail with the result of
 * getOfflineData, then on the UI thread marks progress and the dialog as done, copies the prepared
 * flags from the view model, starts the song and re-enables the hero image.
 */
package com.nornefen.ui.fragments.skipheropage

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils

suspend fun SkipHeroPageFragment.resumeOfflineLoad() {
    if (newsListDetail == null) return
    newsListDetail = getOfflineData(newsListDetail!!)
    ThreadUtils.runOnUiThread(Runnable {
        if (viewModel != null) {
            if (viewModel!!.progress != null) {
                viewModel!!.progress!!.value = "1"
            }
        }
        if (viewModel != null) {
            if (viewModel!!.heropageDialog != null) {
                viewModel!!.heropageDialog!!.value = "1"
            }
        }
        isPreparedAudio = viewModel?.isPreparedAudio?.value!!
        isPreparedDetail = viewModel?.isPreparedDetail?.value!!
        startSong(newsListDetail!!, isPlay)
        binding.imgHero.isEnabled = true
        isContentDownloaded = true
    })
}
