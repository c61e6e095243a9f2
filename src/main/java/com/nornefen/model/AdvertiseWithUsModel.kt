/*
 * Gson-mapped, serializable advertising enquiry holding firm name, contact number and email, and
 * budget, all nullable.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AdvertiseWithUsModel : Serializable {
    @Expose
    @SerializedName("firm_name")
    var firm_name: String? = null

    @Expose
    @SerializedName("contact_number")
    var contact_number: String? = null

    @Expose
    @SerializedName("contact_email")
    var contact_email: String? = null

    /**
     * Budget is a nullable Int, so a decimal JSON value fails to parse.
     */
    @Expose
    @SerializedName("budget")
    var budget: Int? = null
}
