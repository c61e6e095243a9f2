package com.nornefen.utils

object NewsConstant {
    const val BEARER = "Bearer "
    const val TOKEN = "token"
    const val DEVICETOKEN = "devicetoken"
    const val TIMETRACK = "timetrack"
    const val native_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
    const val NUMBER_OF_ADS = 5
}
