/*
 * Pauses playback when the phone starts ringing and clears the view model's isPlay flag first.
 * Every call state, ringing included, is still passed to the base listener.
 */
package com.nornefen.ui.fragments.heropage

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class PhoneListener(val fragment: HeroPageFragment): PhoneStateListener() {
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            if (fragment.viewModel != null && fragment.viewModel?.isPlay != null) {
                fragment.viewModel?.isPlay?.value = false
            }
            fragment.pause()
        }
        super.onCallStateChanged(state, incomingNumber)
    }
}
