/*
 * Runs on the UI thread after NextSongCoroutine reloads the list. It clears prepared listeners and
 * starts the item at count, keeping whether the player was already playing.
 */
package com.nornefen.ui.activities

class NextSongRunnable(
    val coroutine: NextSongCoroutine
) : Runnable {

    override fun run() {
        // A day list that came back empty has no item to play: the progress dialog closes and
        // nothing starts.
        if (coroutine.activity.audio_Array.isNullOrEmpty()) {
            coroutine.activity.viewModel.progress.value = "1"
            return
        }

        // The two branches differ only in the flag passed to startSong, which is true when the
        // player was playing. Prepared listeners are cleared first so that earlier callbacks are
        // not called for the new item.
        if (coroutine.activity.audioPlayer!!.isPlaying) {
            coroutine.activity.audioPlayer!!.setOnPreparedListener(null)
            coroutine.activity.audioPlayerDetail!!.setOnPreparedListener(null)
            coroutine.activity.startSong(coroutine.activity.audio_Array[coroutine.activity.count], true)
        } else {
            coroutine.activity.audioPlayer!!.setOnPreparedListener(null)
            coroutine.activity.audioPlayerDetail!!.setOnPreparedListener(null)
            coroutine.activity.startSong(coroutine.activity.audio_Array[coroutine.activity.count], false)
        }

        // The bottom-sheet players may be null, so safe calls clear their listeners before the
        // sheet is refilled with the same item.
        coroutine.activity.audioPlayerBottom?.setOnPreparedListener(null)
        coroutine.activity.audioVoiceOverBottom?.setOnPreparedListener(null)
        coroutine.activity.setDataOnBottomSheet(coroutine.activity.audio_Array[coroutine.activity.count])
    }

}
