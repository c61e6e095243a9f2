/*
 * Single-field body that Gson maps to a "content_id" key. The value is a nullable string.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class NotificationToggleModel(

    @SerializedName("content_id")
    @Expose
    var content_id: String? = null

)
