/*
 * Handles an image upload response. It sets progress to "1" on every outcome and publishes a
 * successful body to uploadResponse only when the body's message field is non-null. When
 * isProfileUpload is true, ProfileUploadService.onDownloadComplete(true) runs before the LiveData
 * is updated. For HTTP errors, the body's "message" goes into errorMessage.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.UploadImageResponse
import com.nornefen.service.ProfileUploadService
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadImageCallback(
    private val progress: MutableLiveData<String>,
    private val isProfileUpload: Boolean,
    private val uploadResponse: MutableLiveData<UploadImageResponse>?,
    private val errorMessage: MutableLiveData<String>
) : Callback<UploadImageResponse?> {
    override fun onFailure(call: Call<UploadImageResponse?>, t: Throwable) {
        progress.value = "1"
    }

    override fun onResponse(
        call: Call<UploadImageResponse?>,
        response: Response<UploadImageResponse?>
    ) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                val data = response.body()!!
                // A body whose message is null is dropped: neither the service nor uploadResponse
                // is notified.
                if (data.message != null) {
                    if(isProfileUpload){
                        ProfileUploadService.onDownloadComplete(true)
                    }
                    uploadResponse!!.value = data
                }
            }
        } else {
            progress.value = "1"
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("message")
            } catch (e: Exception) {
                progress.value = "1"
            }
        }
    }

}
