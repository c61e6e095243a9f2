/*
 * Delivers a VideoSentResponse answer through LiveData. progress becomes "1" whatever the outcome.
 * A successful non-null body is posted to result. An error status posts the "error" text from the
 * error body. A transport failure only changes progress.
 */
package com.nornefen.api

import androidx.lifecycle.MutableLiveData
import com.nornefen.model.VideoSentResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateNewsVideoCallback(
    private val progress: MutableLiveData<String>,
    private val result: MutableLiveData<VideoSentResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<VideoSentResponse?> {
    override fun onResponse(call: Call<VideoSentResponse?>, response: Response<VideoSentResponse?>) {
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
                // Used if the error body is missing, not JSON or lacks "error". An empty status
                // text becomes the code, for example "413".
                errorMessage.value = response.message().ifEmpty { response.code().toString() }
            }
        }
    }

    override fun onFailure(call: Call<VideoSentResponse?>, t: Throwable) {
        progress.value = "1"
    }
}
