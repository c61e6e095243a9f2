package com.nornefen.ui.fragments.skipheropage

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/**
 * This class is a PhoneStateListener that listens for changes in the phone state.
 * It pauses the music playback when a call is received.
 */
class SkipHeroPagePhoneStateListener(private val fragment: SkipHeroPageFragment) :
    PhoneStateListener() {

    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        // Only the ringing state pauses. Off-hook and idle leave playback as is, and nothing here
        // resumes it after a call.
        if (TelephonyManager.CALL_STATE_RINGING == state) {
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()
        }
        // The base handler is still called after pausing.
        super.onCallStateChanged(state, incomingNumber)
    }
}
