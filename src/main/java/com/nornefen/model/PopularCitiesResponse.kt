/*
 * Reply with a "status" flag rather than "success", plus a "result" array that Gson reads into a
 * java.util.ArrayList of PopularCitiesResult.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class PopularCitiesResponse : Serializable {

    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("result")
    @Expose
    var result: ArrayList<PopularCitiesResult>? = null

}
