/*
 * Forwards a SaveBookMarkResult answer to LiveData. progress is set to "1" before anything else on
 * both callbacks. A successful body that is not null is posted to result. An error status posts
 * the "error" text from the error body. A transport failure changes progress alone, leaving
 * errorMessage as it was.
 */
package com.nornefen.api

import androidx.lifecycle.MutableLiveData
import com.nornefen.model.SaveBookMarkResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveShareNewsCallback(
    private val progress: MutableLiveData<String>,
    private val result: MutableLiveData<SaveBookMarkResult>,
    private val errorMessage: MutableLiveData<String>
) : Callback<SaveBookMarkResult?> {
    override fun onResponse(call: Call<SaveBookMarkResult?>, response: Response<SaveBookMarkResult?>) {
        progress.value = "1"
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                result.value = body
            }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
                // Reached if the error body is absent, not JSON or lacks "error". An empty status
                // text gives way to the code, so a 401 posts "401".
                errorMessage.value = response.message().ifEmpty { response.code().toString() }
            }
        }
    }

    override fun onFailure(call: Call<SaveBookMarkResult?>, t: Throwable) {
        progress.value = "1"
    }
}
