/*
 * Wraps a nullable list of PreferenceResult entries under "result" and a nullable "status" flag;
 * any absent key leaves its property null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class PreferencesResponse : Serializable{
    @Expose
    @SerializedName("result")
    var result: ArrayList<PreferenceResult>? = null

    @Expose
    @SerializedName("status")
    var status: Boolean? = null

}
