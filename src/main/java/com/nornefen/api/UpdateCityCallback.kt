/*
 * Moves an UpdateCityResponse answer into LiveData. progress becomes "1" on every outcome. A
 * successful non-null body is posted to result. An error status posts the "message" field of the
 * error body, not "error". A transport failure updates progress only, so errorMessage observers
 * are not told.
 */
package com.nornefen.api

import androidx.lifecycle.MutableLiveData
import com.nornefen.model.UpdateCityResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateCityCallback(
    private val progress: MutableLiveData<String>,
    private val result: MutableLiveData<UpdateCityResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<UpdateCityResponse?> {
    override fun onResponse(call: Call<UpdateCityResponse?>, response: Response<UpdateCityResponse?>) {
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
                // Covers an error body that is null, malformed or lacks "message". An empty status
                // text turns into the code, so a 404 posts "404".
                errorMessage.value = response.message().ifEmpty { response.code().toString() }
            }
        }
    }

    override fun onFailure(call: Call<UpdateCityResponse?>, t: Throwable) {
        progress.value = "1"
    }
}
