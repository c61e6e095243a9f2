/*
 * Delivers the result of a Retrofit call returning SuperAdminRequestResponse through LiveData.
 * Progress is set to "1" on every outcome. The body reaches newsListResult only when its result is
 * non-empty, and HTTP errors post the JSON "error" field.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.SuperAdminRequestResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApproveContentCallback(
    private val progress: MutableLiveData<String>,
    private val newsListResult: MutableLiveData<SuperAdminRequestResponse>,
    private val errorMessage: MutableLiveData<String>
) : Callback<SuperAdminRequestResponse> {

    /**
     * Only progress is updated on a transport failure; errorMessage keeps its previous value.
     */
    override fun onFailure(call: Call<SuperAdminRequestResponse>, t: Throwable) {
        progress.value = "1"
    }

    override fun onResponse(
        call: Call<SuperAdminRequestResponse>,
        response: Response<SuperAdminRequestResponse>
    ) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    val response: SuperAdminRequestResponse? = response.body()
                    // The safe call makes a null result count like an empty one, and in both cases
                    // newsListResult is left unchanged.
                    if (response?.result?.isNotEmpty() == true) {
                        newsListResult.value = response!!
                    }
                }

            }
        } else {
            progress.value = "1"
            try {
                val `object` = JSONObject(response.errorBody()!!.string())
                // The key read here is "error". If the body is missing, not JSON or lacks that
                // key, the exception is swallowed and errorMessage stays as it was.
                val message = `object`.getString("error")
                errorMessage.value = message
            } catch (e: Exception) {
            }

        }
    }
}
