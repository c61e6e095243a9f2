/*
 * Realm-persistable pagination metadata filled by Gson: path, page size, current and last page,
 * the from/to item range and the total. The class is open because Realm subclasses its model
 * types, and every field is nullable so a missing key stays null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class Meta : RealmObject() {
    @Expose
    @SerializedName("path")
    var path: String? = null

    @Expose
    @SerializedName("per_page")
    var per_page: Int? = null

    @Expose
    @SerializedName("current_page")
    var current_page: Int? = null

    @Expose
    @SerializedName("last_page")
    var last_page: Int? = null

    @Expose
    @SerializedName("from")
    var from: Int? = null

    @Expose
    @SerializedName("to")
    var to: Int? = null

    @Expose
    @SerializedName("total")
    var total: Int? = null

}
