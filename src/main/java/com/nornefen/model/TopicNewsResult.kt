/*
 * Groups news items into three lists keyed day_one, day_two and day_three. A missing key yields
 * null, not an empty list, so callers must check each list.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class TopicNewsResult : Serializable {
    @Expose
    @SerializedName("day_one")
    var day_one: ArrayList<TopicNewsListResult>? = null

    @Expose
    @SerializedName("day_two")
    var day_two: ArrayList<TopicNewsListResult>? = null

    @Expose
    @SerializedName("day_three")
    var day_three: ArrayList<TopicNewsListResult>? = null
}
