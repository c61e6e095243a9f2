/*
 * Gson target for a work-with-us reply, pairing a nullable success flag with a plain string
 * result.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WorkWithUsResponse : Serializable {
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("result")
    @Expose
    var result: String? = null
}
