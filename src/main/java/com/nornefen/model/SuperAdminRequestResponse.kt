/*
 * The status property is read from the "success" key. Every constructor parameter defaults to
 * null, so a no-argument constructor also exists.
 */
package com.nornefen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SuperAdminRequestResponse (

    @SerializedName("success")
    var status: Boolean? = null,
    @SerializedName("result")
    val result: String? = null) : Serializable
