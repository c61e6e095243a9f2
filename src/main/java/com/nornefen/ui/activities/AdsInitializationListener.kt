/*
 * Supplies a singleton callback for when the Google Mobile Ads SDK finishes initializing; it
 * ignores the reported status, including null.
 */
package com.nornefen.ui.activities

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object AdsInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus?) {}
}
