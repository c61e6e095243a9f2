/*
 * Turns the outcome of a Retrofit call returning ContentTypeResponse into LiveData updates. Every
 * path first sets progress to "1". It then posts either the body to userData or a text to
 * errorMessage.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.ContentTypeResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetContentTypeCallback(
    private val progress: MutableLiveData<String>,
    private val userData: MutableLiveData<ContentTypeResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<ContentTypeResponse> {

    override fun onFailure(call: Call<ContentTypeResponse>, t: Throwable) {
        progress.value = "1"
        // Falling back to toString() keeps errorMessage non-null when the throwable carries no
        // message.
        errorMessage.value = t.message ?: t.toString()
    }

    override fun onResponse(
        call: Call<ContentTypeResponse>,
        response: Response<ContentTypeResponse>
    ) {
        if (response.isSuccessful) {
            progress.value = "1"
            // A successful response with a null body posts nothing besides progress.
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                val response: ContentTypeResponse? = response.body()
                // Here response is the local body variable, which shadows the parameter. The null
                // check above is what makes this non-null assertion hold.
                userData.value = response!!
            }
        } else {
            progress.value = "1"
            try {
                // The error body is consumed by string(). If it is missing, not JSON or lacks
                // "message", errorMessage takes the HTTP status message.
                val `object` = JSONObject(response.errorBody()!!.string())
                val message = `object`.getString("message")
                errorMessage.value = message
            } catch (e: Exception) {
                errorMessage.value = response.message()
            }

        }
    }
}
