/*
 * Pauses the bookmark player when the phone starts ringing. Every other call state goes unchanged
 * to the base listener.
 */
package com.nornefen.ui.activities

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class CallStateListener (
    private val activity: BookMarkActivity
) : PhoneStateListener(){
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            activity.pause()
        }
        super.onCallStateChanged(state, incomingNumber)
    }
}
