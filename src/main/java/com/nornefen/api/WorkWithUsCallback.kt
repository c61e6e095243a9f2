/*
 * Routes the outcome of a work-with-us request into caller-owned LiveData. Progress is set to "1"
 * on every path, userData gets a successful non-null body, and errorMessage gets the failure's
 * text or, for HTTP errors, the body's "message" value. Unlike the feedback and preference
 * callbacks, this one also logs an unreadable error body, with its exception, before falling back
 * to the status message.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.WorkWithUsResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WorkWithUsCallback(
    private val progress: MutableLiveData<String>,
    private val userData: MutableLiveData<WorkWithUsResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<WorkWithUsResponse?> {
    override fun onFailure(call: Call<WorkWithUsResponse?>, t: Throwable) {
        progress.value = "1"
        // Falls back to toString() so errorMessage never receives null, even for a throwable
        // created without a message.
        errorMessage.value = t.message ?: t.toString()
    }

    override fun onResponse(call: Call<WorkWithUsResponse?>, response: Response<WorkWithUsResponse?>) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                val body: WorkWithUsResponse = response.body()!!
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
                Log.e("Response", "Unreadable error body", e)
                errorMessage.value = response.message()
            }
        }
    }
}
