/*
 * Only the ringing state acts, clearing the view model's isPlay flag before pausing; other call
 * states just pass to the base listener.
 */
package com.nornefen.ui.fragments.skipheropage

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/**
 * Pauses the hero page audio when a call is ringing
 *
 */
class PhoneStateCallListener(private val fragment: SkipTopicNewsFragment) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()
        }
        super.onCallStateChanged(state, incomingNumber)
    }
}
