/*
 * Handles the result of a news video update request without reporting anything back to callers: a
 * successful non-null body is only logged under the "Response" tag, and an error body is parsed
 * for an "error" string that is then left unused.
 */
package com.nornefen.api

import android.util.Log
import com.nornefen.model.VideoSentResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateNewsVideoBackgroundCallback : Callback<VideoSentResponse?> {
    override fun onResponse(call: Call<VideoSentResponse?>, response: Response<VideoSentResponse?>) {
        if (response.isSuccessful) {
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                val body: VideoSentResponse = response.body()!!
            }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                val errorStr = jObjError.getString("error")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Transport failures are ignored, so nothing is logged or published for them.
     */
    override fun onFailure(call: Call<VideoSentResponse?>, t: Throwable) {}
}
