/*
 * Holds one news item that Gson fills from JSON and Realm stores as a row keyed by id. Every field
 * is nullable, so a key missing from the JSON leaves its field null rather than failing. Most
 * values, including ranks, ids, dates and timestamps, stay as the strings sent and are not parsed
 * here. The item's ordered NewsListDetail parts sit in detail. NewsListResponse carries a list of
 * these, and NewsListResult pairs one with an optional poll.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class NewsList : RealmObject() {

    /**
     * Read as a string, while is_bookmarked below is read as an Int, so their JSON values take
     * different types.
     */
    @SerializedName("is_skip")
    @Expose
    var isSkip: String? = null

    @SerializedName("is_bookmarked")
    @Expose
    var is_bookmarked: Int? = null

    /**
     * Realm allows at most one stored row for each id value.
     */
    @SerializedName("id")
    @PrimaryKey
    @Expose
    var id: Int? = null

    @SerializedName("title_image")
    @Expose
    var titleImage: String? = null

    @SerializedName("source")
    @Expose
    var source: String? = null

    @SerializedName("content_rank")
    @Expose
    var contentRank: String? = null

    @SerializedName("article_url")
    @Expose
    var articleUrl: String? = null

    /**
     * Kept as the raw string sent, so any date arithmetic has to parse it first.
     */
    @SerializedName("uploaded_timestamp")
    @Expose
    var uploadedTimestamp: String? = null

    @SerializedName("lang")
    @Expose
    var lang: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("location_id")
    @Expose
    var locationId: String? = null

    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null

    @SerializedName("final_submit_date")
    @Expose
    var final_submit_date: String? = null


    @SerializedName("select_category")
    @Expose
    var select_category: String? = null

    @SerializedName("select_city")
    @Expose
    var select_city: String? = null

    @SerializedName("background_audio_url")
    @Expose
    var backgroundAudioUrl: String? = null

    @SerializedName("background_text")
    @Expose
    var backgroundText: String? = null

    @SerializedName("audio_url")
    @Expose
    var audioUrl: String? = null

    @SerializedName("audio_time")
    @Expose
    var audioTime: String? = null

    /**
     * The list keeps the JSON order of the detail parts, and Realm stores them as linked
     * NewsListDetail objects.
     */
    @SerializedName("detail")
    @Expose
    var detail: RealmList<NewsListDetail>? = null

    @SerializedName("approved_by")
    @Expose
    var approvedBy: String? = null

    @SerializedName("trending")
    @Expose
    var trending: String? = null

}
