/*
 * Receives DroidNet's connected state: once, straight away, when added, and then each time the
 * state changes.
 */
package com.nornefen.utils.droidnet

interface DroidListener {
    fun onInternetConnectivityChanged(isConnected: Boolean)
}
