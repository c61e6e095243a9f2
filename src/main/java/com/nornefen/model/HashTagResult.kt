/*
 * Gson-mapped hashtag with id, name and usage count, plus a local selection flag.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HashTagResult : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("tag_name")
    var tag_name: String? = null

    @Expose
    @SerializedName("tagcount")
    var tagcount: Int? = null

    /**
     * Transient, so Gson skips it and Java serialization drops it; it starts as false.
     */
    @Transient
    var isSelect: Boolean = false
}
