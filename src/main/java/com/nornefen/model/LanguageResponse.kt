/*
 * Gson-mapped reply carrying an error string and a success flag, each null when absent.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LanguageResponse : Serializable {
    @Expose
    @SerializedName("error")
    var error: String? = null

    @Expose
    @SerializedName("success")
    var success: Boolean? = null

}
