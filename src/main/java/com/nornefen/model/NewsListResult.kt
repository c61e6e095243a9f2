/*
 * Realm row that pairs one news item with an optional poll, keyed by id.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class NewsListResult : RealmObject() {

    /**
     * Defaults to 0, so entries parsed without an "id" all share key 0.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int? = 0

    @SerializedName("news")
    @Expose
    var news: NewsList? = null

    @SerializedName("polls")
    @Expose
    var polls: Polls? = null

    var isPollsDone: Boolean = false
}
