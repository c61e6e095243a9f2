/*
 * Handles the Retrofit reply to a preferences request by writing into three LiveData holders
 * passed in by the caller. Every path sets progress to "1". pre receives the response only when
 * its result list has entries, and errorMessage receives the "message" key of a JSON error body.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.PreferencesResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPreferencesCallback (private val progress: MutableLiveData<String>, private val pre: MutableLiveData<PreferencesResponse>, private val errorMessage: MutableLiveData<String>) :
    Callback<PreferencesResponse?> {
    override fun onResponse(call: Call<PreferencesResponse?>, response: Response<PreferencesResponse?>) {
        if (response.isSuccessful) {
            progress.value = "1"
            val result: PreferencesResponse?
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                progress.value = "1"
                result = response.body()
                // A null result list, or one of size 0, posts null to pre, so observers must
                // handle null. A list of 3 entries posts the whole response.
                if (result!!.result != null) {
                    if (result.result!!.size > 0) {
                        pre.value = result
                    } else {
                        pre.value = null
                    }
                } else {
                    progress.value = "1"
                    pre.value = null
                }
            } else {
                try {
                    progress.value = "1"
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    errorMessage.value = jObjError.getString("message")
                } catch (e: Exception) {
                    progress.value = "1"
                }
            }
        } else {
            progress.value = "1"
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("message")
            } catch (e: Exception) {
                // If the error body is missing, not JSON, or lacks "message", the HTTP status
                // message is posted instead.
                errorMessage.value = response.message()
            }
        }
    }

    override fun onFailure(call: Call<PreferencesResponse?>, t: Throwable) {
        progress.value = "1"
    }
}
