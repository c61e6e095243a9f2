/*
 * Handles the reply to an NPS score request. A successful reply is posted to newsListResult only
 * when its message field is non-empty, and an error reply posts error text to errorMessage. Every
 * outcome sets progress to "1", and onFailure posts no error.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.NPSResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NpsScoreCallback (private val progress: MutableLiveData<String>, private val newsListResult: MutableLiveData<NPSResponse>, private val errorMessage: MutableLiveData<String>) :
    Callback<NPSResponse?> {
    override fun onResponse(call: Call<NPSResponse?>, response: Response<NPSResponse?>) {
        val result: NPSResponse?
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    result = response.body()
                    // A body whose message is null or "" posts nothing, so observers of
                    // newsListResult are not notified and keep any earlier value. Only progress
                    // changes.
                    if (!result!!.message.isNullOrEmpty()) {
                        newsListResult.value = result
                    }
                }
            }
        } else {
            progress.value = "1"
            try {
                // Reads the "error" key; a null error body, non-JSON text or missing key is caught
                // and the HTTP status message is posted instead.
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
                errorMessage.value = response.message()
            }
        }
    }

    override fun onFailure(call: Call<NPSResponse?>, t: Throwable) {
        progress.value = "1"
    }
}
