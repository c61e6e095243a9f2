/*
 * The upload_url property is written and read under the JSON key "profile_pic".
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UploadImageModel : Serializable{
    @Expose
    @SerializedName("profile_pic")
    var upload_url: String? = null

}
