/*
 * Gson model for a category record, mapping the JSON keys id and title.
 */
package com.nornefen.ui.pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null
)
