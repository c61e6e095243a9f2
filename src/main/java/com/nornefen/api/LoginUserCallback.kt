/*
 * Handles the reply to a login request. A successful reply with a body posts its result token to
 * token and the whole body to userid. Error replies and network failures post text to
 * errorMessage, and every outcome sets progress to "1".
 */
package com.nornefen.api

import androidx.lifecycle.MutableLiveData
import com.nornefen.model.UserRegisterResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginUserCallback (private val progress: MutableLiveData<String>, private val token: MutableLiveData<String>, private val userid: MutableLiveData<UserRegisterResponse>, private val errorMessage: MutableLiveData<String>) :
    Callback<UserRegisterResponse?> {
    override fun onResponse(call: Call<UserRegisterResponse?>, response: Response<UserRegisterResponse?>) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                val body = response.body()
                // token is set before userid, so an observer reacting to userid already sees the
                // new token value.
                token.setValue(body!!.result!!.token)
                userid.value = body
            }
        } else {
            progress.value = "1"
            try {
                // Reads the "message" key; a missing body, non-JSON text or absent key falls back
                // to the HTTP status message.
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("message")
            } catch (e: Exception) {
                // An empty status message falls back to the exception text, which is never empty,
                // so this fallback does not post "".
                errorMessage.value = response.message().ifEmpty { e.toString() }
            }
        }
    }

    override fun onFailure(call: Call<UserRegisterResponse?>, t: Throwable) {
        progress.value = "1"
        // t.message can be null, so toString() supplies text that includes the exception class
        // name.
        errorMessage.value = t.message ?: t.toString()
    }

}
