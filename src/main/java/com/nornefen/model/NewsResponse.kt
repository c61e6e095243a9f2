/*
 * Top-level reply with a success flag and a "result" array. Gson fills that array with
 * NewsListResult entries, each pairing a news item with an optional poll.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import java.io.Serializable

open class NewsResponse : Serializable {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("result")
    @Expose
    var result: RealmList<NewsListResult>? = null

}
