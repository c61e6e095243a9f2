/*
 * Holds a text "result" and a "success" flag, each null when its key is missing.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SaveBookMarkResult : Serializable{
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("success")
    var success: Boolean? = null

}
