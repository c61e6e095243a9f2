/*
 * Stores a fetched news list when no screen is waiting on it. A successful, non-empty reply
 * replaces all contents of the heropageNews Realm, closes the Realm, and hands HeropageService
 * work through its enqueueWork with the given context. Failures, error codes and empty lists do
 * nothing, leaving the stored items as they were.
 */
package com.nornefen.api

import android.content.Context
import android.content.Intent
import android.util.Log
import com.nornefen.model.NewsListResponse
import com.nornefen.service.HeropageService
import com.nornefen.utils.NorneFenApplication
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetNewsDetailByIdWithoutLoginServiceCallback(private val context: Context) : Callback<NewsListResponse> {

    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {
    }

    override fun onResponse(call: Call<NewsListResponse>, response: Response<NewsListResponse>) {
        if (response.isSuccessful) {
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    val news_array = (response.body() as NewsListResponse).result
                    if (news_array!= null&&news_array.isNotEmpty()) {
                        val realm = Realm.getInstance(NorneFenApplication.heropageNews!!)
                        realm.beginTransaction()
                        realm.deleteAll()
                        realm.copyToRealmOrUpdate((response.body() as NewsListResponse).result!!)
                        realm.commitTransaction()
                        // Closed before enqueueing, since nothing here reads the stored items
                        // back; the service is given only an Intent, not the data itself.
                        realm.close()
                        // Hand the stored news over to the background service
                        val i = Intent(context, HeropageService::class.java)
                        HeropageService.enqueueWork(context, i)
                    }
                }
            }
        }
    }
}
