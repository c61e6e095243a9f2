/*
 * A request body with three editable profile fields, each sent under its key; dob and gender are
 * free Strings.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UpdateUserDetail : Serializable {
    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("dob")
    var dob: String? = null

    @Expose
    @SerializedName("gender")
    var gender: String? = null
}
