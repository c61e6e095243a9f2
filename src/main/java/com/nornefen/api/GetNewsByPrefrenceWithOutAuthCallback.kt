/*
 * Delivers a TopicNewsResponse from Retrofit through LiveData, posting only its result. Progress
 * is set to "1" on every outcome. HTTP errors post the JSON "error" field.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.TopicNewsResponse
import com.nornefen.model.TopicNewsResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts only the body's result field. A null result is posted as null.
 */
class GetNewsByPrefrenceWithOutAuthCallback(
    private val progress: MutableLiveData<String>,
    private val newsListResult: MutableLiveData<TopicNewsResult>,
    private val errorMessage: MutableLiveData<String>
) : Callback<TopicNewsResponse> {

    /**
     * Only progress changes on a transport failure; no error text is posted.
     */
    override fun onFailure(call: Call<TopicNewsResponse>, t: Throwable) {
        progress.value = "1"
    }

    override fun onResponse(
        call: Call<TopicNewsResponse>,
        response: Response<TopicNewsResponse>
    ) {
        if (response.isSuccessful) {
            progress.value = "1"
            // A successful response with a null body leaves newsListResult unchanged.
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    val response: TopicNewsResponse? = response.body()
                    newsListResult.value = response!!.result
                }

            }
        } else {
            progress.value = "1"
            try {
                val `object` = JSONObject(response.errorBody()!!.string())
                // If the error body is absent, not JSON or lacks "error", the exception is printed
                // and errorMessage keeps its previous value.
                val message = `object`.getString("error")
                errorMessage.value = message
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
