package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.SavePollDataResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Carries no progress LiveData, so nothing signals completion; network failures post to
 * errorMessage.
 */
class PollsSubmitionCallback (private val pollsResult: MutableLiveData<SavePollDataResult>, private val errorMessage: MutableLiveData<String>) :
    Callback<SavePollDataResult?> {
    override fun onResponse(call: Call<SavePollDataResult?>, response: Response<SavePollDataResult?>) {
        val result: SavePollDataResult?
        if (response.isSuccessful) {
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                result = response.body()
                pollsResult.value = result
            }
        } else {
            try {
                // Reads the "error" key; on parse failures the HTTP status is posted to
                // errorMessage instead.
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
                errorMessage.value = "${response.code()} ${response.message()}"
            }
        }
    }

    override fun onFailure(call: Call<SavePollDataResult?>, t: Throwable) {
        errorMessage.value = t.message ?: t.toString()
    }
}
