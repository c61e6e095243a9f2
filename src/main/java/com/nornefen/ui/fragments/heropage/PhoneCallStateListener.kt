/*
 * Pauses hero page playback and clears the view model's play flag when the phone starts ringing;
 * every call state is still passed to the base listener.
 */
package com.nornefen.ui.fragments.heropage

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class PhoneCallStateListener(private val fragment: NotificationHeroPageFragment) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()
        }
        super.onCallStateChanged(state, incomingNumber)
    }
}
