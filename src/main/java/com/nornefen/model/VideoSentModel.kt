/*
 * Pairs a content id with a video_url; here the content id is a String, unlike the Int ids
 * elsewhere.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoSentModel :Serializable{
    @Expose
    @SerializedName("content_id")
    var content_id: String? = null

    @Expose
    @SerializedName("video_url")
    var video_url: String? = null
}
