package com.nornefen.utils

/**
 * App-wide constants. The server address is the one setting: the system property
 * "nornefen.baseurl" when set, otherwise the local backend.
 */
object NewsConstant {

    val BASEURL: String
        get() = System.getProperty("nornefen.baseurl") ?: "http://127.0.0.1:8080/"

    // a shared link opens the story on the same server
    val SHARE_BASE_URL: String
        get() = BASEURL + "getNewsDetailByIdWithoutAuth?news_id="

    // tokens go out as BEARER + token; a guest's token is BEARER + null
    const val BEARER = "Bearer "

    // preference keys
    const val TOKEN = "token"
    const val SKIPTOKEN = "skiptoken"
    const val DEVICETOKEN = "devicetoken"
    const val TIMETRACK = "timetrack"
    const val IS_ALARM_SET = "isalarmset"

    // intent extras
    const val SOCIALDATA = "socialdata"
    const val IS_SUPER_ADMIN = "issuperadmin"

    // request codes
    const val BOOKMARKNEWS_ACT_TO_DASHBOARD_ACT = 101

    // AdMob's sample native ad unit
    const val native_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
    const val NUMBER_OF_ADS = 5

    // a native ad after every adCount stories
    const val adCount = 5

    val listInterestedRole = arrayOf("Reporter", "Editor", "Voice artist", "Video editor", "Graphic designer", "Developer")
    val listInterestedRoleHindi = arrayOf("संवाददाता", "संपादक", "वॉइस आर्टिस्ट", "वीडियो एडिटर", "ग्राफिक डिज़ाइनर", "डेवलपर")
}
