/*
 * Gson model for pagination metadata: snake_case JSON keys map to nullable fields, and any key
 * missing from the response leaves its field null.
 */
package com.nornefen.ui.pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("current_page")
    @Expose
    var current_page: Int? = null,
    @SerializedName("from")
    @Expose
    var from: Int? = null,
    @SerializedName("last_page")
    @Expose
    var last_page: Int? = null,
    @SerializedName("path")
    @Expose
    var path: String? = null,
    @SerializedName("per_page")
    @Expose
    var per_page: Int? = null,
    @SerializedName("to")
    @Expose
    var to: Int? = null,
    @SerializedName("total")
    @Expose
    var total: Int? = null
)
