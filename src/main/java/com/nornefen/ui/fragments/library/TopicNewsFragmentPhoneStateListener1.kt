/*
 * Pauses playback when the phone starts ringing, marking the view model as not playing first.
 */
package com.nornefen.ui.fragments.library

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class TopicNewsFragmentPhoneStateListener1(private val fragment: TopicNewsFragment) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            if (fragment.viewModel != null) {
                fragment.viewModel!!.isPlay?.value = false
            }
            fragment.pause()
        }
        // Every call state, ringing included, is still passed on to the base listener.
        super.onCallStateChanged(state, incomingNumber)
    }

}
