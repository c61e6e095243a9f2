package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Flags arrive as Strings: user_type "1" is a super-admin, is_existed is "0" or "1".
 */
class UserRegisterDetail : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("user_type")
    var user_type: String? = null

    @Expose
    @SerializedName("is_existed")
    var is_existed: String? = null
}
