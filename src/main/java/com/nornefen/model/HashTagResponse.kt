/*
 * Gson-mapped reply holding a list of HashTagResult entries and a status flag, both nullable.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class HashTagResponse : Serializable {
    @Expose
    @SerializedName("result")
    var result: ArrayList<HashTagResult>? = null

    @Expose
    @SerializedName("status")
    var status: Boolean? = null

}
