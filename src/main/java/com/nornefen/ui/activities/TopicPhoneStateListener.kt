/*
 * Pauses playback when an incoming call starts ringing. Every state is still passed to the base
 * listener.
 */
package com.nornefen.ui.activities

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class TopicPhoneStateListener(private val activity: TopicActivity) :PhoneStateListener(){
	override fun onCallStateChanged(state: Int, incomingNumber: String?) {
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			activity.pause()
		}
		super.onCallStateChanged(state, incomingNumber)
	}
}
