/*
 * Turns the outcome of a Retrofit call returning AdvertiseWithUsResponse into LiveData updates.
 * Every path, whether a network failure, an HTTP success or an HTTP error, first sets progress to
 * "1". It then posts either the body to userData or a text to errorMessage.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.AdvertiseWithUsResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdvertiseWithUsCallback(
    private val progress: MutableLiveData<String>,
    private val userData: MutableLiveData<AdvertiseWithUsResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<AdvertiseWithUsResponse> {

    /**
     * A transport failure posts the throwable's message, or its toString() when that message is
     * null, so errorMessage never receives null on this path.
     */
    override fun onFailure(call: Call<AdvertiseWithUsResponse>, t: Throwable) {
        progress.value = "1"
        errorMessage.value = t.message ?: t.toString()
    }

    override fun onResponse(
        call: Call<AdvertiseWithUsResponse>,
        response: Response<AdvertiseWithUsResponse>
    ) {
        if (response.isSuccessful) {
            progress.value = "1"
            // A successful response with no body leaves userData unchanged; only progress is
            // updated.
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                val response: AdvertiseWithUsResponse? = response.body()
                userData.value = response!!
            }
        } else {
            progress.value = "1"
            try {
                // The error body can be read only once. If it is absent, not JSON or lacks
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
