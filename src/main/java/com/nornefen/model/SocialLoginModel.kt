/*
 * Holds profile and device fields without @SerializedName, so Gson's default naming uses the
 * property names as keys.
 */
package com.nornefen.model

import java.io.Serializable

class SocialLoginModel : Serializable{
    var name : String? = null
    var email : String? = null
    var profile_pic : String? = null
    var device_id : String? = null
    var device_type : String? = null
    var lang : String? = null

}
