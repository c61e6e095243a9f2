/*
 * Holds a UserRegisterResult, a "status" flag and a "message" text; any absent key leaves its
 * property null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserRegisterResponse : Serializable {
    @Expose
    @SerializedName("result")
    var result: UserRegisterResult? = null

    @Expose
    @SerializedName("status")
    var status: Boolean? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
}
