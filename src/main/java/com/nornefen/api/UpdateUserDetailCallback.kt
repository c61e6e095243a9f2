/*
 * Publishes the result of a user detail update to caller-owned LiveData. Progress is set to "1" on
 * each outcome, a successful body goes to userId, and the "error" string of an HTTP error body
 * goes to errorMessage.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.UserRegisterResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateUserDetailCallback(
    private val progress: MutableLiveData<String>,
    private val userId: MutableLiveData<UserRegisterResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<UserRegisterResponse?> {
    override fun onFailure(call: Call<UserRegisterResponse?>, t: Throwable) {
        // Only progress changes on a transport failure; errorMessage is not set, so observers get
        // no text for it.
        progress.value = "1"
    }

    override fun onResponse(
        call: Call<UserRegisterResponse?>,
        response: Response<UserRegisterResponse?>
    ) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                val body: UserRegisterResponse = response.body()!!
                userId.value = body
            }
        } else {
            progress.value = "1"
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                // Reads the "error" key, where the preference callback reads "message". If parsing
                // fails, the exception is only printed, and errorMessage keeps its previous value.
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
        }
    }
}
