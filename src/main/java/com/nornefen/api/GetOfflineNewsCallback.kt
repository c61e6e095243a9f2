/*
 * Caches a news list for offline reading in the separate offlineNewsContent Realm. A successful
 * reply replaces all its contents, a detached copy of the stored NewsList items goes to
 * newsListResult, and the Realm is then closed. NorneFenApplication.audio_Array is not touched
 * here. progress becomes "1" on every outcome, while errorMessage is set only from the "error"
 * field of an error reply's JSON.
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListResponse
import com.nornefen.utils.NorneFenApplication
import io.realm.Realm
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The type Offline news callback.
 */
internal class GetOfflineNewsCallback
/**
 * Instantiates a new Offline news callback.
 *
 * @param progress        the progress
 * @param newsListResult  the news list result
 * @param errorMessage    the error message
 */
(private val progress: MutableLiveData<String>, private val newsListResult: MutableLiveData<List<NewsList>>, private val errorMessage: MutableLiveData<String>) : Callback<NewsListResponse> {

    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {
        progress.value = "1"
    }

    override fun onResponse(call: Call<NewsListResponse>, response: Response<NewsListResponse>) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    val realm = Realm.getInstance(NorneFenApplication.offlineNewsContent!!)
                    realm.beginTransaction()
                    // deleteAll wipes the offline store first, so items absent from this reply are
                    // dropped.
                    realm.deleteAll()
                    realm.copyToRealmOrUpdate(response.body()!!.result)
                    realm.commitTransaction()

                    val result = realm.where(NewsList::class.java).findAll()
                    // The copy must be made before close, because the query result stops being
                    // valid once its Realm instance is closed.
                    newsListResult.value = realm.copyFromRealm(result)
                    realm.close()
                }
            }
        } else {
            progress.value = "1"
            try {
                val jsonObject = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jsonObject.getString("error")
            } catch (e: Exception) {
            }

        }
    }

}
