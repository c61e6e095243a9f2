package com.nornefen.utils.droidnet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import java.lang.ref.WeakReference

/**
 * Watches the device's connectivity and tells every registered DroidListener when it changes.
 * One instance per process, created by init; listeners are held weakly, so a screen that is
 * never removed does not leak.
 */
class DroidNet private constructor(context: Context) {

    private val appContext: Context = context.applicationContext
    private val listeners = ArrayList<WeakReference<DroidListener>>()
    private var isConnected: Boolean = readConnected()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connected = readConnected()
            if (connected != isConnected) {
                isConnected = connected
                publish(connected)
            }
        }
    }

    init {
        @Suppress("DEPRECATION")
        appContext.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** Adds the listener and tells it the current state at once. */
    fun addInternetConnectivityListener(listener: DroidListener?) {
        if (listener == null) return
        synchronized(listeners) {
            listeners.removeAll { it.get() == null || it.get() === listener }
            listeners.add(WeakReference(listener))
        }
        listener.onInternetConnectivityChanged(isConnected)
    }

    fun removeInternetConnectivityChangeListener(listener: DroidListener?) {
        synchronized(listeners) {
            listeners.removeAll { it.get() == null || it.get() === listener }
        }
    }

    fun removeAllInternetConnectivityChangeListeners() {
        synchronized(listeners) { listeners.clear() }
    }

    private fun publish(connected: Boolean) {
        val current = synchronized(listeners) { listeners.mapNotNull { it.get() } }
        for (listener in current) listener.onInternetConnectivityChanged(connected)
    }

    @Suppress("DEPRECATION")
    private fun readConnected(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    companion object {
        @JvmField
        var instance: DroidNet? = null

        @JvmStatic
        fun init(context: Context): DroidNet {
            synchronized(DroidNet::class.java) {
                // one per application (a test run creates a new application per test)
                if (instance?.appContext !== context.applicationContext) instance = DroidNet(context)
                return instance!!
            }
        }

        @JvmStatic
        fun getInstance(): DroidNet? = instance
    }
}
