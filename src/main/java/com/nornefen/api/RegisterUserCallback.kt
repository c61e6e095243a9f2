/*
 * Reports how the registration call ended through LiveData. progress becomes "1" on every path,
 * both answer and failure. A successful non-null body then posts the token, followed by the whole
 * response. An error status posts the error body's "message" text. A transport failure posts the
 * exception's message, or its toString when the message is null.
 */
package com.nornefen.api

import androidx.lifecycle.MutableLiveData
import com.nornefen.model.UserRegisterResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of registerUser. Posts the session token before the whole response.
 */
class RegisterUserCallback(
    private val progress: MutableLiveData<String>,
    private val token: MutableLiveData<String>,
    private val userid: MutableLiveData<UserRegisterResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<UserRegisterResponse?> {
    override fun onResponse(call: Call<UserRegisterResponse?>, response: Response<UserRegisterResponse?>) {
        progress.value = "1"
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // A body whose result is null posts null to token, while userid still receives the
                // body.
                token.value = body.result?.token
                userid.value = body
            }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("message")
            } catch (e: Exception) {
                // Reached when the error body is missing, is not JSON or lacks "message". An empty
                // status text falls back to the code, so a bare 500 posts "500".
                errorMessage.value = response.message().ifEmpty { response.code().toString() }
            }
        }
    }

    override fun onFailure(call: Call<UserRegisterResponse?>, t: Throwable) {
        progress.value = "1"
        errorMessage.value = t.message ?: t.toString()
    }
}
