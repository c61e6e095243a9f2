/*
 * Handles the reply to a user-detail request. progress is set to "1" before any branch, and a
 * successful reply with a body is posted whole to userData. An error reply posts the "message" key
 * of its JSON error body to errorMessage, and onFailure sets only progress.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.GetUserDetail
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserDetailCallback (private val progress: MutableLiveData<String>, private val userData: MutableLiveData<GetUserDetail>, private val errorMessage: MutableLiveData<String>) :
    Callback<GetUserDetail?> {
    override fun onResponse(call: Call<GetUserDetail?>, response: Response<GetUserDetail?>) {
        progress.value = "1"
        val result: GetUserDetail?
        if (response.isSuccessful) {
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                result = response.body()
                userData.value = result
            }
        } else {
            // Parse failures are caught with nothing posted, so observers see no error text.
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("message")
            } catch (e: Exception) {
            }
        }
    }

    override fun onFailure(call: Call<GetUserDetail?>, t: Throwable) {
        progress.value = "1"
    }
}
