/*
 * Gson-mapped reply carrying a result string and a success flag; both stay null when the JSON
 * omits them.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AdvertiseWithUsResponse : Serializable {
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("success")
    var success: Boolean? = null

}
