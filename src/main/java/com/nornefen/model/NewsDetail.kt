package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of NewsDetailResult.detail; same keys as NewsListDetail, but Serializable so it can go
 * through a Bundle.
 */
class NewsDetail : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("audio_url")
    var audioUrl: String? = null

    @Expose
    @SerializedName("content_id")
    var contentId: String? = null

    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null

    /**
     * Seconds, as a String ("5"); parse it before any arithmetic.
     */
    @Expose
    @SerializedName("audio_time")
    var audio_time: String? = null
}
