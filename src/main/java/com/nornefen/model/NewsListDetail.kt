/*
 * Holds one part of a news item's detail list: text, an image URL and an audio URL with its time.
 * It has no primary key, so Realm can store several equal parts.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class NewsListDetail : RealmObject() {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("audio_url")
    @Expose
    var audioUrl: String? = null

    @SerializedName("content_id")
    @Expose
    var contentId: String? = null

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null

    @SerializedName("audio_time")
    @Expose
    var audio_time: String? = null
}
