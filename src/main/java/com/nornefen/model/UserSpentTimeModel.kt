/*
 * Holds one Long under "spent_time", which Gson's defaults omit when it is null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserSpentTimeModel : Serializable{
    @Expose
    @SerializedName("spent_time")
    var spent_time: Long? = null

}
