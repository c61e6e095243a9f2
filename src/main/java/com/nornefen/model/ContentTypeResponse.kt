/*
 * Gson-mapped reply holding a list of ContentTypeResult entries plus a status flag; the list is
 * null, not empty, when absent.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ContentTypeResponse : Serializable {
    @Expose
    @SerializedName("result")
    var result: ArrayList<ContentTypeResult>? = null

    @Expose
    @SerializedName("status")
    var status: Boolean? = null

}
