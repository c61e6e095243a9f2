/*
 * Holds a list of Int ids under the key "prefered_choice", spelled exactly as written here.
 */
package com.nornefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class UpdateContentModel : Serializable{
    @Expose
    @SerializedName("prefered_choice")
    var prefered_choice: ArrayList<Int>? = null
}
