/*
 * Gson maps the JSON success, data and meta fields, with data read into result.
 */
package com.nornefen.ui.pagination

import com.google.gson.annotations.SerializedName

data class Response(

    @SerializedName("success") var success: Boolean?=null,
    @SerializedName("data") val result: List<NewsList>?=null,
    @SerializedName("meta") var meta: Meta?=null
)
