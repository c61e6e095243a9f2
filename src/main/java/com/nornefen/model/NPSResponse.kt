/*
 * Gson-read reply of status and message; @field: places SerializedName on the backing fields,
 * where Gson reads it.
 */
package com.nornefen.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NPSResponse (@field:SerializedName("status")
                   var status: Boolean? = null,
                   @field:SerializedName("message")
                   val message: String? = null) : Serializable
