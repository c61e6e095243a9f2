package com.nornefen.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fire and forget: the caller gets no outcome. The body is closed to free the connection.
 */
class SetNotificationToggleCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.close()
        response.errorBody()?.close()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
}
