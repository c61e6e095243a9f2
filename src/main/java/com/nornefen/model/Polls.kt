/*
 * Poll stored in Realm under a unique id, with its title and an integer category id. The "options"
 * array is parsed into an ordered RealmList of PollsOption choices.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Polls : RealmObject() {

    @SerializedName("id")
    @PrimaryKey
    @Expose
    var id: Int? = null

    @SerializedName("content_category_id")
    @Expose
    var content_category_id: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("options")
    @Expose
    var options: RealmList<PollsOption>? = null
}
