/*
 * Pairs a content id with an integer status; Gson's defaults omit either one when it is null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SaveBookMark : Serializable{
    @Expose
    @SerializedName("content_id")
    var content_id: Int? = null

    @Expose
    @SerializedName("status")
    var status: Int? = null

}
