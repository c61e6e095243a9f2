/*
 * Holds only a content id, under the key "content_id".
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SuperAdminModel : Serializable{
    @Expose
    @SerializedName("content_id")
    var content_id: Int? = null

}
