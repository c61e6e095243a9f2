/*
 * Gson target for a watch-list reply, holding a nullable success flag and the nested result
 * object.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WatchListResponse : Serializable {
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("result")
    @Expose
    var result: WatchListResult? = null
}
