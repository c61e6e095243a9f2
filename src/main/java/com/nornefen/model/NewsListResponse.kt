/*
 * Wraps a success flag, a meta value and the "data" array, which Gson reads into result as a
 * RealmList of NewsList items.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import java.io.Serializable

open class NewsListResponse : Serializable {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("meta")
    @Expose
    var meta: Meta? = null

    @SerializedName("data")
    @Expose
    var result: RealmList<NewsList>? = null
}
