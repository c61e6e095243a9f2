package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContentTypeResult : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("content")
    var content: String? = null

    /**
     * Sent by the server for the user's current choices; the adapter also flips it on a tap.
     */
    @Expose
    @SerializedName("selected")
    var selected: Boolean? = null
}
