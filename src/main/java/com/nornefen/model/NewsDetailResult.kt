/*
 * Gson-mapped, serializable news item whose identifiers, text, media URLs, ranking and timestamps
 * arrive mostly as nullable strings, with nested NewsDetail entries.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class NewsDetailResult : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("source")
    var source: String? = null

    /**
     * Kept as a String, so Gson also accepts a numeric or boolean JSON token here and stores its
     * text form.
     */
    @Expose
    @SerializedName("is_skip")
    var isSkip: String? = null

    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("title_image")
    var titleImage: String? = null

    @Expose
    @SerializedName("audio_url")
    var audioUrl: String? = null

    @Expose
    @SerializedName("article_url")
    var articleUrl: String? = null

    @Expose
    @SerializedName("location_id")
    var locationId: String? = null

    @Expose
    @SerializedName("content_rank")
    var contentRank: String? = null

    @Expose
    @SerializedName("uploaded_timestamp")
    var uploadedTimestamp: String? = null

    @Expose
    @SerializedName("editor_submit")
    var editorSubmit: String? = null

    @Expose
    @SerializedName("approved_by")
    var approvedBy: String? = null

    @Expose
    @SerializedName("background_audio_url")
    var backgroundAudioUrl: String? = null

    @Expose
    @SerializedName("background_text")
    var backgroundText: String? = null

    @Expose
    @SerializedName("lang")
    var lang: String? = null


    @Expose
    @SerializedName("trending")
    var trending: String? = null

    @Expose
    @SerializedName("select_city")
    var select_city: String? = null

    @Expose
    @SerializedName("select_category")
    var select_category: String? = null

    @Expose
    @SerializedName("audio_time")
    var audioTime: String? = null

    /**
     * Nullable Int, so a missing key leaves null rather than 0, unlike notification.
     */
    @Expose
    @SerializedName("is_bookmarked")
    var is_bookmarked: Int? = null


    /**
     * Non-null Int starting at 0; Gson keeps 0 both when the key is missing and when the JSON
     * sends null.
     */
    @Expose
    @SerializedName("notification")
     var notification: Int = 0

    /**
     * Null when the key is absent, and empty only if the JSON sends an empty array.
     */
    @Expose
    @SerializedName("detail")
    var detail: ArrayList<NewsDetail>? = null

}
