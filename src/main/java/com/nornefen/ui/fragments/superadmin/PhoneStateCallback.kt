/*
 * Pauses the fragment when the phone state becomes ringing. Every state, ringing included, is
 * still passed on to the base PhoneStateListener.
 */
package com.nornefen.ui.fragments.superadmin

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/**
 * Silences the deprecation warning for the PhoneStateListener API this class extends.
 */
@Suppress("DEPRECATION")
internal class PhoneStateCallback(private val fragment: SuperAdminNewsFragment1) :
    PhoneStateListener() {
    override fun onCallStateChanged(state: Int, incomingNumber: String) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            fragment.pause()
        }
        super.onCallStateChanged(state, incomingNumber)
    }
}
