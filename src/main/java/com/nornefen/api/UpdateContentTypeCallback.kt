/*
 * Passes an UpdatePrefernceResponse answer into LiveData. progress is set to "1" first on both
 * callbacks. A successful non-null body goes to result. An error status posts the error body's
 * "message" field. A network failure changes only progress and posts no error text.
 */
package com.nornefen.api

import androidx.lifecycle.MutableLiveData
import com.nornefen.model.UpdatePrefernceResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateContentTypeCallback(
    private val progress: MutableLiveData<String>,
    private val result: MutableLiveData<UpdatePrefernceResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<UpdatePrefernceResponse?> {
    override fun onResponse(call: Call<UpdatePrefernceResponse?>, response: Response<UpdatePrefernceResponse?>) {
        progress.value = "1"
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                result.value = body
            }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("message")
            } catch (e: Exception) {
                // The fallback when the error body is absent, not JSON or has no "message". An
                // empty status text gives the code instead, such as "500".
                errorMessage.value = response.message().ifEmpty { response.code().toString() }
            }
        }
    }

    override fun onFailure(call: Call<UpdatePrefernceResponse?>, t: Throwable) {
        progress.value = "1"
    }
}
