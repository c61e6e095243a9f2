/*
 * Handles the reply to a social-login registration request. A successful reply with a body is
 * posted whole to userid, error replies and network failures post text to errorMessage, and every
 * outcome sets progress to "1".
 */
package com.nornefen.api

import androidx.lifecycle.MutableLiveData
import com.nornefen.model.UserRegisterResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterSocialUserCallback (private val progress: MutableLiveData<String>, private val userid: MutableLiveData<UserRegisterResponse>, private val errorMessage: MutableLiveData<String>) :
    Callback<UserRegisterResponse?> {
    override fun onResponse(call: Call<UserRegisterResponse?>, response: Response<UserRegisterResponse?>) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                userid.value = response.body()
            }
        } else {
            progress.value = "1"
            try {
                // Reads the "error" key; a non-JSON body or missing key is caught and the
                // HTTP status message is posted instead.
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
                // An empty status message falls back to the numeric code. For example, a 500 with
                // no reason phrase posts "500".
                errorMessage.value = response.message().ifEmpty { response.code().toString() }
            }
        }
    }

    override fun onFailure(call: Call<UserRegisterResponse?>, t: Throwable) {
        progress.value = "1"
        // A Throwable with a null message falls back to toString(), which includes the exception
        // class name, so errorMessage gets non-null text.
        errorMessage.value = t.message ?: t.toString()
    }

}
