/*
 * Hands a SuperAdminRequestResponse answer to LiveData. progress becomes "1" on every outcome. A
 * successful non-null body goes to result, and an error status posts the error body's "error"
 * text. A transport failure only resets progress, so errorMessage observers hear nothing in that
 * case.
 */
package com.nornefen.api

import androidx.lifecycle.MutableLiveData
import com.nornefen.model.SuperAdminRequestResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RejectContentCallback(
    private val progress: MutableLiveData<String>,
    private val result: MutableLiveData<SuperAdminRequestResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<SuperAdminRequestResponse?> {
    override fun onResponse(call: Call<SuperAdminRequestResponse?>, response: Response<SuperAdminRequestResponse?>) {
        progress.value = "1"
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                result.value = body
            }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
                // Covers a missing, non-JSON or "error"-less body. For example, a 403 with empty
                // status text posts "403".
                errorMessage.value = response.message().ifEmpty { response.code().toString() }
            }
        }
    }

    override fun onFailure(call: Call<SuperAdminRequestResponse?>, t: Throwable) {
        progress.value = "1"
    }
}
