/*
 * One poll choice stored in Realm under a unique id. Here "options" is a single string, unlike the
 * list of the same key in Polls. The created and updated dates stay as raw strings.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PollsOption : RealmObject() {

    @SerializedName("id")
    @PrimaryKey
    @Expose
    var id: Int? = null

    @SerializedName("content_id")
    @Expose
    var content_id: Int? = null

    @SerializedName("options")
    @Expose
    var options: String? = null

    @SerializedName("created_at")
    @Expose
    var created_at: String? = null

    @SerializedName("updated_at")
    @Expose
    var updated_at: String? = null

    /**
     * Read as a whole number, so any fractional percentage has to be rounded before it reaches
     * this field.
     */
    @SerializedName("percent")
    @Expose
    var percent: Int? = null

}
