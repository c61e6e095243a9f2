package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PopularCitiesResult : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    /**
     * The name is what the app sends back as the chosen city.
     */
    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("icon_url")
    var icon_url: String? = null
}
