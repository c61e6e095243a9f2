/*
 * Pairs a poll option id with poll_id, which is written and read under the JSON key "content_id",
 * not "poll_id".
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubmitPolls : Serializable {
    @Expose
    @SerializedName("poll_option_id")
    var poll_option_id: Int? = null

    @Expose
    @SerializedName("content_id")
    var poll_id: Int? = null
}
