/*
 * Holds a phone number, device details and a language for login.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserLoginModel : Serializable{
    @Expose    @SerializedName("phone_no")
    var phone_no: String? = null

    @Expose
    @SerializedName("device_id")
    var device_id:String? = null


    /**
     * Starts as "1" unless a caller replaces it.
     */
    @Expose
    @SerializedName("device_type")
    var device_type: String? =  "1"

    /**
     * The lang property maps to the JSON key "language", not "lang".
     */
    @Expose
    @SerializedName("language")
    var lang: String? = null
}
