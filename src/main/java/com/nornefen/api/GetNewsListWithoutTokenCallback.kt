package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.NewsDetailResponse
import com.nornefen.model.NewsDetailResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The type News detail response callback without login.
 */
internal class GetNewsListWithoutTokenCallback
/**
 * Instantiates a new News detail response callback without login.
 *
 * @param progress        the progress
 * @param newsListResult  the news list result
 * @param errorMessage    the error message
 */
(private val progress: MutableLiveData<String>, private val newsListResult: MutableLiveData<ArrayList<NewsDetailResult>>, private val errorMessage: MutableLiveData<String>) : Callback<NewsDetailResponse> {

    override fun onFailure(call: Call<NewsDetailResponse>, t: Throwable) {
        progress.value = "1"
    }

    // Nothing is cached here. The result goes straight to observers, and any stored news is left
    // as it is.
    override fun onResponse(call: Call<NewsDetailResponse>, response: Response<NewsDetailResponse>) {
        if (response.isSuccessful) {
            // "1" is set before the body check, so the request counts as finished even when the
            // body is null.
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                newsListResult.value = response.body()!!.result
            }
        } else {
            progress.value = "1"
            try {
                // A body that is not JSON or lacks "error" leaves errorMessage unchanged.
                val jsonObject = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jsonObject.getString("error")
            } catch (e: Exception) {
            }

        }
    }

}
