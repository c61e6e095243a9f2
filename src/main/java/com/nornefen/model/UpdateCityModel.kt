package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The city is sent by name, as in UserRegisterModel.
 */
class UpdateCityModel : Serializable {
    @Expose
    @SerializedName("city")
    var city: String? = null
}
