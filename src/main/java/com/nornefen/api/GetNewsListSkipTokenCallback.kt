/*
 * Replaces the stored news list with a fetched one. A successful reply clears the heropageNews
 * Realm and writes the new items; newslistResponse then receives a detached copy, and
 * NorneFenApplication.audio_Array receives the live query result. Failures and error codes both
 * set progress to "1", but only an error code whose JSON body holds an "error" field sets
 * errorMessage.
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
 * The type News list skip token callback.
 */
internal class GetNewsListSkipTokenCallback
/**
 * Instantiates a new News list skip token callback.
 *
 * @param progress  the progress
 * @param newslistResponse the news response
 * @param errorMessage the error message
 */
    (private val progress: MutableLiveData<String>, private val newslistResponse: MutableLiveData<List<NewsList>>, private val errorMessage: MutableLiveData<String>) : Callback<NewsListResponse> {

    /*
     * (non-Javadoc)
     *
     * @see retrofit2.Callback#onFailure(retrofit2.Call, java.lang.Throwable)
     */
    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {
        progress.value = "1"
    }

    /*
     * (non-Javadoc)
     *
     * @see retrofit2.Callback#onResponse(retrofit2.Call, retrofit2.Response)
     */
    override fun onResponse(call: Call<NewsListResponse>, response: Response<NewsListResponse>) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    val newsListResponse = response.body()
                    Log.e("newsListResponse", newsListResponse!!.toString())
                    val realm = Realm.getInstance(NorneFenApplication.heropageNews!!)
                    realm.beginTransaction()
                    // Clearing first makes the result equal this reply: 10 stored items and a
                    // reply of 5 leave 5, whereas GetNewsListPaginationSkipTokenCallback merges.
                    realm.deleteAll()
                    realm.copyToRealmOrUpdate(response.body()!!.result)
                    realm.commitTransaction()

                    // The list is read back from the Realm rather than taken from the body, so
                    // observers see the items as stored.
                    val result = realm.where(NewsList::class.java).findAll()
                    NorneFenApplication.audio_Array = result
                    // copyFromRealm detaches the items from this Realm instance before they reach
                    // observers.
                    newslistResponse.value = realm.copyFromRealm(result)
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
