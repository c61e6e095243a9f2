/*
 * Holds one preference entry. Gson fills the id, title and icon fields from JSON. The constructor
 * values live in their own properties and are never copied into those fields.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.Transient

class PreferenceResult(
    var preferenceId: String,
    var preferenceTitle: String,
    var icselected_icon: Int,
    var icIconUrl: Int,
    var isSelecte: Boolean
) : Serializable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("icon_url")
    var icon_url: String? = null

    @Expose
    @SerializedName("selected_icon")
    var selected_icon: String? = null

    /**
     * Transient, so Java serialization skips it and Gson's default exclusion never reads or writes
     * it; it starts false.
     */
    @Transient
    var isSelected:Boolean =false
}
