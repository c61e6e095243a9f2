package com.nornefen.ui.fragments.heropage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Each "updateData" broadcast reloads the user details shown in the profile dialog.
 */
class BroadCastReceiver(private val fragment: HeroPageFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        fragment.update()
    }
}
