/*
 * Pauses playback in the activity when the phone starts ringing; every call state is still passed
 * to the base listener.
 */
package com.nornefen.ui.activities

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class SearchPlayPhoneStateListener(private val activity: SearchPlayActivity) :
    PhoneStateListener() {
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            activity.pause()
        }
        super.onCallStateChanged(state, incomingNumber)
    }
}
