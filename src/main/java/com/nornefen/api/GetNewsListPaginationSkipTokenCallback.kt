/*
 * Adds a fetched page of news to the heropageNews Realm and republishes the whole stored list.
 * Unlike the other list callbacks it does not clear the Realm first, so each page merges into what
 * is already there. newslistResponse then gets a detached copy of every stored NewsList, and
 * NorneFenApplication.audio_Array gets the live query result.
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

internal class GetNewsListPaginationSkipTokenCallback
/**
 * Instantiates a new News list pagination skip token callback.
 *
 * @param progress the progress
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
     * @see retrofit2.Callback#onResponse(retrofit2.Call, retrofit2.Response)
     */
    override fun onResponse(call: Call<NewsListResponse>, response: Response<NewsListResponse>) {
        if (response.isSuccessful) {
            if (response.body() != null) {
                // progress is set only when a body is present; a 2xx reply with no body leaves it
                // unchanged.
                progress.value = "1"
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    val newsListResponse = response.body()
                    Log.e("newsListResponse", newsListResponse!!.toString())
                    val realm = Realm.getInstance(NorneFenApplication.heropageNews!!)
                    realm.beginTransaction()
                    // copyToRealmOrUpdate replaces rows whose primary key already exists and
                    // inserts the rest. With 10 stored items and a page of 10 new keys, the list
                    // read below has 20.
                    realm.copyToRealmOrUpdate(response.body()!!.result)
                    realm.commitTransaction()

                    val result = realm.where(NewsList::class.java).findAll()
                    NorneFenApplication.audio_Array = result
                    newslistResponse.value = realm.copyFromRealm(result)
                }
            }
        } else {
            progress.value = "1"
            try {
                // Any failure to read the error body as JSON with an "error" field is swallowed,
                // so errorMessage may stay unchanged.
                val jsonObject = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jsonObject.getString("error")
            } catch (e: Exception) {
            }

        }
    }
}
