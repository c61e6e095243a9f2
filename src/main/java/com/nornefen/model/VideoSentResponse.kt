/*
 * The status property is read from the "success" key and defaults to null.
 */
package com.nornefen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoSentResponse (

    @SerializedName("success")
    var status: Boolean? = null) : Serializable
