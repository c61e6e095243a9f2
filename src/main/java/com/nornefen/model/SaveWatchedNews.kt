/*
 * Holds one content id as a nullable Int under "content_id".
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SaveWatchedNews : Serializable{
    @Expose
    @SerializedName("content_id")
    var content_id: Int? = null

}
