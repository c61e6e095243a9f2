/*
 * Holds one entry of a news item's detail list, which Gson fills from the keys named in its
 * @SerializedName annotations.
 */
package com.nornefen.ui.pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key that is absent from the JSON leaves that
 * field null.
 */
data class NewsListDetail(

    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("content_id")
    @Expose
    var contentId: String? = null,

    @SerializedName("text")
    @Expose
    var text: String? = null,

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null,

    @SerializedName("audio_url")
    @Expose
    var audioUrl: String? = null,

    @SerializedName("audio_time")
    @Expose
    var audio_time: String? = null

)
