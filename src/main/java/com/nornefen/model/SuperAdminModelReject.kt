/*
 * Pairs a content id with a free-text "reject_reason"; Gson's defaults omit either one when it is
 * null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SuperAdminModelReject : Serializable{
    @Expose
    @SerializedName("content_id")
    var content_id: Int? = null

    @Expose
    @SerializedName("reject_reason")
    var reject_reason: String? = null


}
