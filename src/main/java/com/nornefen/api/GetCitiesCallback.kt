/*
 * Routes the popular-cities Retrofit response into LiveData, and progress is set to "1" on every
 * outcome. A body whose result is non-empty is posted to categoryResult. A null or empty result
 * posts null, and HTTP errors post the JSON "message" field.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.PopularCitiesResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCitiesCallback(
    private val progress: MutableLiveData<String>,
    private val categoryResult: MutableLiveData<PopularCitiesResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<PopularCitiesResponse> {

    /**
     * A transport failure posts nothing to errorMessage; only progress changes.
     */
    override fun onFailure(call: Call<PopularCitiesResponse>, t: Throwable) {
        progress.value = "1"
    }

    override fun onResponse(
        call: Call<PopularCitiesResponse>,
        response: Response<PopularCitiesResponse>
    ) {
        if (response.isSuccessful) {
            progress.value = "1"
            // A successful response with a null body updates only progress and leaves
            // categoryResult unchanged, unlike a null or empty result.
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                progress.value = "1"
                if (response.body()?.result != null) {
                    if (response.body()?.result!!.isNotEmpty()) {
                        var citiesResponse: PopularCitiesResponse = response.body()!!
                        categoryResult.value = citiesResponse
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
                // Progress is set before parsing, so it is updated even when the error body is
                // missing or not JSON. In that case the catch leaves errorMessage unchanged.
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
