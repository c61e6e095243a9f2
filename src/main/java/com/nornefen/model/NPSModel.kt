/*
 * Gson-mapped model holding a single nullable points value.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NPSModel : Serializable {
    @Expose
    @SerializedName("points")
    var points: Int? = null

}
