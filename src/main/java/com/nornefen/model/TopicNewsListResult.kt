/*
 * Describes one news item. Every field is nullable, so a missing key leaves null instead of
 * failing. Most values, including ids, ranks, timestamps and flags such as is_skip and trending,
 * are strings that callers must parse; only id and is_bookmarked are Int. Nested entries arrive as
 * a list of TopicNewsListDetail under "detail".
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class TopicNewsListResult : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("select_category")
    var select_category: String? = null

    @Expose
    @SerializedName("final_submit_date")
    var final_submit_date: String? = null

    @Expose
    @SerializedName("select_city")
    var select_city: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null

    @Expose
    @SerializedName("is_skip")
    var isSkip: String? = null

    @Expose
    @SerializedName("background_text")
    var backgroundText: String? = null

    @Expose
    @SerializedName("location_id")
    var locationId: String? = null

    @Expose
    @SerializedName("uploaded_timestamp")
    var uploadedTimestamp: String? = null

    @Expose
    @SerializedName("audio_time")
    var audioTime: String? = null

    @Expose
    @SerializedName("source")
    var source: String? = null

    @Expose
    @SerializedName("article_url")
    var articleUrl: String? = null

    @Expose
    @SerializedName("lang")
    var lang: String? = null

    @Expose
    @SerializedName("background_audio_url")
    var backgroundAudioUrl: String? = null

    @Expose
    @SerializedName("audio_url")
    var audioUrl: String? = null

    @Expose
    @SerializedName("trending")
    var trending: String? = null

    @Expose
    @SerializedName("content_rank")
    var contentRank: String? = null

    @Expose
    @SerializedName("approved_by")
    var approvedBy: String? = null

    @Expose
    @SerializedName("detail")
    var detail: ArrayList<TopicNewsListDetail>? = null

    @Expose
    @SerializedName("title_image")
    var titleImage: String? = null

    /**
     * An Int, unlike the string flags above; null when the key is absent.
     */
    @Expose
    @SerializedName("is_bookmarked")
    var is_bookmarked: Int? = null
}
