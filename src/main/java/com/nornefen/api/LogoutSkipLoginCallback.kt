/*
 * Ignores the outcome of a logout call: onResponse and onFailure do nothing, so no result or error
 * is observed.
 */
package com.nornefen.api

import com.nornefen.model.LogoutResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutSkipLoginCallback () :
    Callback<LogoutResponse?> {
    override fun onResponse(call: Call<LogoutResponse?>, response: Response<LogoutResponse?>) {
    }

    override fun onFailure(call: Call<LogoutResponse?>, t: Throwable) {

    }
}
