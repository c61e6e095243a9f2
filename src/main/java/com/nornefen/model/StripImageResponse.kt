/*
 * Holds a text "result" and a "success" flag, both null when the key is absent.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StripImageResponse : Serializable {
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("success")
    var success: Boolean? = null
}
