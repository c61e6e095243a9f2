/*
 * On the UI thread, closes the progress dialog and starts the item at count without the playing
 * flag, then fills the bottom sheet. An empty list leaves the progress value as it was.
 */
package com.nornefen.ui.activities

class OnCreateRunnable(
    val parent: OnCreateCoroutine
) : Runnable {
    override fun run() {
        if (!parent.activity.audio_Array.isNullOrEmpty()) {
            parent.activity.viewModel.progress.value = "1"
            parent.activity.startSong(parent.activity.audio_Array[parent.activity.count], false)
            parent.activity.setDataOnBottomSheet(parent.activity.audio_Array[parent.activity.count])
        }

    }
}
