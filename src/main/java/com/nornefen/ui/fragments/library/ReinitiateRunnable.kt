/*
 * Finishes a reload on the UI thread by marking progress done, copying the prepared flags,
 * starting the song and re-enabling the hero image.
 */
package com.nornefen.ui.fragments.library

class ReinitiateRunnable(private val task: ReinitiateFragmentTask) : Runnable {
    override fun run() {
        task.fragment.viewModel!!.progress.value = "1"
        // Both view model flags must be set, or the !! throws.
        task.fragment.isPreparedAudio = task.fragment.viewModel!!.isPreparedAudio.value!!
        task.fragment.isPreparedDetail = task.fragment.viewModel!!.isPreparedDetail.value!!
        task.fragment.startSong(task.fragment.newsListDetail!!, task.fragment.isPlay)
        task.fragment.binding.imgHero.isEnabled = true
        task.fragment.isContentDownloaded = true
    }
}
