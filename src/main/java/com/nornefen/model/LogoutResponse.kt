/*
 * Gson fills status and message from the logout reply; a missing key leaves its field null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Callers only check the reply for null.
 */
class LogoutResponse : Serializable {
    @Expose
    @SerializedName("status")
    var status: Boolean? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
}
