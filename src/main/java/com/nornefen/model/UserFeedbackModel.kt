/*
 * Holds one "feedback" string, which Gson's defaults omit when it is null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserFeedbackModel : Serializable{
    @Expose
    @SerializedName("feedback")
    var feedback: String? = null

}
