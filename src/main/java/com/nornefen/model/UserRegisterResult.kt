/*
 * Holds a token, a UserRegisterDetail under "user_detail" and an "is_existed" flag, each null if
 * its key is missing.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserRegisterResult  : Serializable{
    @Expose
    @SerializedName("token")
    var token: String? = null

    @Expose
    @SerializedName("user_detail")
    var user_detail: UserRegisterDetail? = null

    @Expose
    @SerializedName("is_existed")
    var is_existed: Boolean? = null
}
