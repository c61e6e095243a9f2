/*
 * Consumes the response of a time-spent report, typed as a bookmark save result, without
 * publishing anything. A successful non-null body is logged under the "Response" tag, and an error
 * body is parsed for an "error" string that is not used.
 */
package com.nornefen.api

import android.util.Log
import com.nornefen.model.SaveBookMarkResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserSpentTimeCallback : Callback<SaveBookMarkResult?> {
    override fun onResponse(call: Call<SaveBookMarkResult?>, response: Response<SaveBookMarkResult?>) {
        if (response.isSuccessful) {
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                val body: SaveBookMarkResult = response.body()!!
            }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                val errorStr = jObjError.getString("error")
            } catch (e: Exception) {
            }
        }
    }

    override fun onFailure(call: Call<SaveBookMarkResult?>, t: Throwable) {}
}
