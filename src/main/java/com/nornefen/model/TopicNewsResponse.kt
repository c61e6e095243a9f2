/*
 * Wraps a single TopicNewsResult under "result" with a "success" flag; callers must check both for
 * null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TopicNewsResponse : Serializable{
    @Expose
    @SerializedName("result")
    var result: TopicNewsResult? = null

    @Expose
    @SerializedName("success")
    var success: Boolean? = null
}
