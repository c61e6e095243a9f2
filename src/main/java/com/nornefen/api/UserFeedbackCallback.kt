/*
 * Turns a feedback submission result into updates on three caller-supplied LiveData values.
 * Progress becomes "1" whatever happens, and userData receives a successful non-null body.
 * errorMessage receives the throwable's text on a network failure, or the error body's "message"
 * string on an HTTP error.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.UserFeedbackResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserFeedbackCallback(
    private val progress: MutableLiveData<String>,
    private val userData: MutableLiveData<UserFeedbackResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<UserFeedbackResponse?> {
    override fun onFailure(call: Call<UserFeedbackResponse?>, t: Throwable) {
        progress.value = "1"
        // Uses toString() when the throwable's message is null, which for a plain Throwable gives
        // its class name, so observers always get non-null text.
        errorMessage.value = t.message ?: t.toString()
    }

    override fun onResponse(call: Call<UserFeedbackResponse?>, response: Response<UserFeedbackResponse?>) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                val body: UserFeedbackResponse = response.body()!!
                userData.value = body
            }
        } else {
            progress.value = "1"
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                // A non-JSON body or a missing "message" key throws, and errorMessage
                // receives the HTTP status message instead.
                errorMessage.value = jObjError.getString("message")
            } catch (e: Exception) {
                errorMessage.value = response.message()
            }
        }
    }
}
