/*
 * Handles the reply to a news-detail request. A successful reply with a body posts its result list
 * to newsListResult, or null when that list is missing. An error reply posts the "error" key of
 * its JSON body to errorMessage. Every outcome sets progress to "1".
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.NewsDetailResponse
import com.nornefen.model.NewsDetailResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSuperAdminNewsCallback (private val progress: MutableLiveData<String>, private val newsListResult: MutableLiveData<ArrayList<NewsDetailResult>>, private val errorMessage: MutableLiveData<String>) :
    Callback<NewsDetailResponse?> {
    override fun onResponse(call: Call<NewsDetailResponse?>, response: Response<NewsDetailResponse?>) {
        val result: NewsDetailResponse?
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                result = response.body()
                // isNullOrEmpty treats a missing list and a list of 0 items the same way, and both
                // post null.
                if (!result!!.result.isNullOrEmpty()) {
                    newsListResult.value = result.result!!
                } else {
                    newsListResult.value = null
                }
            }
        } else {
            progress.value = "1"
            // If the error body is not JSON with an "error" key, the exception is caught and
            // errorMessage keeps its earlier value.
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
            }
        }
    }

    override fun onFailure(call: Call<NewsDetailResponse?>, t: Throwable) {
        progress.value = "1"
    }
}
