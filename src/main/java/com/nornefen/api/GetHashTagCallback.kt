/*
 * Routes a HashTagResponse from Retrofit into LiveData, and progress becomes "1" on every outcome.
 * categoryResult receives the body when its result list is non-empty and null when that list is
 * null or empty. HTTP errors post the JSON "message" field.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.HashTagResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetHashTagCallback(
    private val progress: MutableLiveData<String>,
    private val categoryResult: MutableLiveData<HashTagResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<HashTagResponse> {

    /**
     * Transport failures leave errorMessage and categoryResult untouched.
     */
    override fun onFailure(call: Call<HashTagResponse>, t: Throwable) {
        progress.value = "1"
    }

    override fun onResponse(
        call: Call<HashTagResponse>,
        response: Response<HashTagResponse>
    ) {
        if (response.isSuccessful) {
            progress.value = "1"
            // With a null body, only progress is set, so categoryResult keeps its previous value.
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                progress.value = "1"
                if (response.body()?.result != null) {
                    if (response.body()?.result!!.isNotEmpty()) {
                        var hashTagResponse: HashTagResponse = response.body()!!
                        categoryResult.value = hashTagResponse
                    } else {
                        categoryResult.value = null
                    }
                } else {
                    progress.value = "1"
                    categoryResult.value = null
                }
            }
        } else {
            try {
                // Progress is set before the parse, so a missing or non-JSON error body still
                // updates it. The catch then leaves errorMessage as it was.
                progress.value = "1"
                val `object` = JSONObject(response.errorBody()!!.string())
                val message = `object`.getString("message")
                errorMessage.value = message
            } catch (e: Exception) {
                progress.value = "1"
            }
        }
    }

}
