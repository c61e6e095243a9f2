/*
 * Pauses the fragment's playback when the phone starts ringing and passes every call state on to
 * the base listener.
 */
package com.nornefen.ui.fragments.superadmin

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class CallStateListener(private val fragment: SuperAdminNewsInternalAudioFragment) :
    PhoneStateListener() {

    override fun onCallStateChanged(state: Int, incomingNumber: String) {

        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // phone ringing
            fragment.pause()
        }
        // Base handling runs for every state, including ringing after the pause.
        super.onCallStateChanged(state, incomingNumber)
    }
}
