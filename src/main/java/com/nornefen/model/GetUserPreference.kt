/*
 * Gson-mapped user preference entry with ids, title and icon URL, filled only by Gson since every
 * setter is private.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetUserPreference : Serializable {
    @Expose
    @SerializedName("preference_id")
    var preferenceId: String? = null
        private set

    @Expose
    @SerializedName("user_id")
    var userId: String? = null
        private set

    @Expose
    @SerializedName("title")
    var title: String? = null
        private set

    /**
     * Typed Any, so Gson yields whatever JSON type arrives, such as a String, a Double or a map.
     */
    @Expose
    @SerializedName("icon_url")
    var iconUrl: Any? = null
        private set

}
