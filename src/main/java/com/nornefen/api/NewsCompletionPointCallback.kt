/*
 * Handles the reply to a request returning SaveBookMarkResult. A successful reply with a body is
 * posted whole to newsListResult, an error reply posts error text to errorMessage, and every
 * outcome sets progress to "1". onFailure sets only progress, so network errors produce no
 * message.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.SaveBookMarkResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsCompletionPointCallback (private val progress: MutableLiveData<String>, private val newsListResult: MutableLiveData<SaveBookMarkResult>, private val errorMessage: MutableLiveData<String>) :
    Callback<SaveBookMarkResult?> {
    override fun onResponse(call: Call<SaveBookMarkResult?>, response: Response<SaveBookMarkResult?>) {
        val result: SaveBookMarkResult?
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                result = response.body()
                newsListResult.value = result
            }
        } else {
            progress.value = "1"
            try {
                // Reads the "error" key; any parse failure is caught and reported through
                // errorMessage while progress still reads "1".
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
                // When the status message is empty, the numeric code is posted instead. For
                // example, a 404 with no reason phrase posts "404".
                errorMessage.value = response.message().ifEmpty { response.code().toString() }
            }
        }
    }

    override fun onFailure(call: Call<SaveBookMarkResult?>, t: Throwable) {
        progress.value = "1"
    }
}
