/*
 * Serializable Gson model for a job application, holding role, ctc, experience and cv_url as
 * nullable strings.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WorkWithUsModel : Serializable {
    @SerializedName("role")
    @Expose
    var role: String? = null

    @SerializedName("ctc")
    @Expose
    var ctc: String? = null

    @SerializedName("experience")
    @Expose
    var experience: String? = null

    @SerializedName("cv_url")
    @Expose
    var cv_url: String? = null
}
