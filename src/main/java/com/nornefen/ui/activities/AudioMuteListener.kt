/*
 * Each click flips BookMarkActivity.isMute, and the icon and both players' volume are set to
 * match. Because the flag is read first, it must be true exactly while the volume is 0.
 */
package com.nornefen.ui.activities

import android.view.View
import com.nornefen.R

/**
 * Mutes or unmutes the main and slide players. The bottom sheet players keep their volume.
 */
class AudioMuteListener(private val activity: BookMarkActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!activity.isMute) {
            activity.binding.ll.imgAudio.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_mute))
            // Volume 0 on both channels silences the player without pausing it, so the position
            // keeps moving.
            activity.audioPlayer?.setVolume(0f, 0f)
            activity.audioPlayerDetail?.setVolume(0f, 0f)
            activity.isMute = true
        } else {
            activity.binding.ll.imgAudio.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_unmute))
            activity.audioPlayer?.setVolume(1f, 1f)
            activity.audioPlayerDetail?.setVolume(1f, 1f)
            activity.isMute = false
        }
    }
}
