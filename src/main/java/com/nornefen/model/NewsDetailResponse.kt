/*
 * Gson-mapped reply holding a list of NewsDetailResult entries and a success flag; both stay null
 * when missing.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class NewsDetailResponse : Serializable {
    @Expose
    @SerializedName("result")
    var result: ArrayList<NewsDetailResult>? = null

    @Expose
    @SerializedName("success")
    var success: Boolean? = null

}
