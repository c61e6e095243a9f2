/*
 * Checks that a listener added to DroidNet hears connectivity changes. Robolectric's
 * ConnectivityManager shadow is switched between a disconnected and a connected Wi-Fi network.
 * Each switch is followed by a CONNECTIVITY_ACTION broadcast and a looper idle, so the receiver
 * runs. After the listener is removed, one more broadcast must add nothing.
 */
package com.nornefen.utils.droidnet

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class DroidNetTest {

    @Suppress("DEPRECATION")
    @Test
    fun listenerHearsTheConnectionDropAndComeBack() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Collects every reported state in call order, so the whole sequence can be compared at
        // once.
        val heard = ArrayList<Boolean>()
        val listener = object : DroidListener {
            override fun onInternetConnectivityChanged(isConnected: Boolean) {
                heard.add(isConnected)
            }
        }
        DroidNet.init(app)
        DroidNet.getInstance()!!.addInternetConnectivityListener(listener)

        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        // The broadcast is what the receiver reacts to. Changing the shadow alone reports nothing.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        // told the state when added (connected), then each change
        assertEquals(listOf(true, false, true), heard)

        DroidNet.getInstance()!!.removeInternetConnectivityChangeListener(listener)
        // The network is unchanged here, so this broadcast only shows whether the removed listener
        // still gets called.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        // A size still at 3 means the removed listener received no further call.
        assertEquals(3, heard.size)
    }
}
