/*
 * When the phone starts ringing, this clears the view model's isPlay flag and calls the fragment's
 * pause. Other call states only reach the base listener.
 */
package com.nornefen.ui.fragments.library

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class PhoneCallStateListener(private val fragment: BookmarkNewsFragment) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            fragment.viewModel!!.isPlay.value = false
            fragment.pause()
        }
        super.onCallStateChanged(state, incomingNumber)
    }
}
