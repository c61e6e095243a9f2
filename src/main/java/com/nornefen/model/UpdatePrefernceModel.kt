/*
 * Holds a list of Int ids under the "preference" key; Gson's defaults omit the list when it is
 * null.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class UpdatePrefernceModel : Serializable{
    @Expose
    @SerializedName("preference")
    var preference: ArrayList<Int>? = null

}
