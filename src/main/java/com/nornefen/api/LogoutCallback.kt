/*
 * Handles the reply to a logout request. A successful reply with a body is posted whole to
 * newsListResult, an error reply posts error text to errorMessage, and every outcome sets progress
 * to "1". onFailure posts no error, so network failures reach observers only through progress.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.LogoutResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutCallback (private val progress: MutableLiveData<String>, private val newsListResult: MutableLiveData<LogoutResponse>, private val errorMessage: MutableLiveData<String>) :
    Callback<LogoutResponse?> {
    override fun onResponse(call: Call<LogoutResponse?>, response: Response<LogoutResponse?>) {
        val result: LogoutResponse?
        if (response.isSuccessful) {
            progress.value = "1"
            // A successful reply with a null body posts nothing to newsListResult, leaving
            // progress as the only signal that the call finished.
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                Log.e("Response", response.body().toString())
                result = response.body()
                newsListResult.value = result
            }
        } else {
            progress.value = "1"
            try {
                // Reads the "error" key; a missing body, non-JSON text or absent key is caught, and
                // errorMessage then takes the HTTP status message.
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
                errorMessage.value = response.message()
            }
        }
    }

    override fun onFailure(call: Call<LogoutResponse?>, t: Throwable) {
        progress.value = "1"
    }
}
