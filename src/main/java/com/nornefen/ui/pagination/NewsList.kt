/*
 * Holds one news item as Gson reads it from JSON. Each annotated property takes the value of the
 * key named in its @SerializedName, and nested objects fill a Category and a list of
 * NewsListDetail. Every parameter has a default, so a key missing from the JSON keeps its null or
 * 0 default.
 */
package com.nornefen.ui.pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsList(

    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("category")
    @Expose
    var category: Category? = null,

    @SerializedName("content_rank")
    @Expose
    var contentRank: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("title_image")
    @Expose
    var titleImage: String? = null,

    @SerializedName("audio_url")
    @Expose
    var audioUrl: String? = null,

    @SerializedName("background_text")
    @Expose
    var backgroundText: String? = null,

    @SerializedName("background_audio_url")
    @Expose
    var backgroundAudioUrl: String? = null,

    @SerializedName("article_url")
    @Expose
    var articleUrl: String? = null,

    @SerializedName("source")
    @Expose
    var source: String? = null,

    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null,

    @SerializedName("location_id")
    @Expose
    var locationId: String? = null,

    @SerializedName("lang")
    @Expose
    var lang: String? = null,

    @SerializedName("uploaded_timestamp")
    @Expose
    var uploadedTimestamp: String? = null,

    @SerializedName("is_skip")
    @Expose
    var isSkip: String? = null,

    @SerializedName("approved_by")
    @Expose
    var approvedBy: String? = null,

    @SerializedName("audio_time")
    @Expose
    var audioTime: String? = null,

    @SerializedName("trending")
    @Expose
    var trending: String? = null,

    @SerializedName("select_category")
    @Expose
    var select_category: String? = null,

    @SerializedName("select_city")
    @Expose
    var select_city: String? = null,

    @SerializedName("detail")
    @Expose
    var detail: MutableList<NewsListDetail>? = null,


    @SerializedName("is_bookmarked")
    @Expose
    var is_bookmarked: Int? = null,

    @SerializedName("final_submit_date")
    @Expose
    var final_submit_date: String? = null,
    var adView: Int=0,
    var congratulationsScreen: Int=0
)
