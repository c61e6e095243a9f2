/*
 * Gson-mapped reply with a GetUserDetailResult list and a success flag; private setters leave
 * Gson's reflective field writes as the only way to fill them.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class GetUserDetail : Serializable {
    @Expose
    @SerializedName("result")
    var result: ArrayList<GetUserDetailResult>? = null
        private set

    @Expose
    @SerializedName("success")
    var success: Boolean? = null
        private set

}
