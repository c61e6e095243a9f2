/*
 * Stores a successful news list reply in the heropageNews Realm and publishes it. The old contents
 * are wiped, and the new items are written in one transaction. A detached copy then goes to
 * newsListResult, while the live query result is kept in NorneFenApplication.audio_Array. progress
 * is set to "1" on every outcome, and only a non-2xx reply can fill errorMessage.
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

internal class GetNewsDetailByIdCallback
/**
 * Instantiates a new News detail response by id callback.
 *
 * @param progress        the progress
 * @param newsListResult  the news list result
 * @param errorMessage    the error message
 */
    (private val progress: MutableLiveData<String>, private val newsListResult: MutableLiveData<List<NewsList>>, private val errorMessage: MutableLiveData<String>) : Callback<NewsListResponse> {

    /*
     * On failure.
     *
     * @param call the call
     * @param t    the t
     */
    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {
        // A network or conversion failure only sets progress; errorMessage is left as it was.
        progress.value = "1"
    }

    /*
     * On response.
     *
     * @param call     the call
     * @param response the response
     */
    override fun onResponse(call: Call<NewsListResponse>, response: Response<NewsListResponse>) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    val news_array = (response.body() as NewsListResponse).result
                    // A null or empty list skips the write, so a reply with 0 items keeps the
                    // previous cache and sends nothing to newsListResult.
                    if (news_array!= null&&news_array.isNotEmpty()) {
                        val realm = Realm.getInstance(NorneFenApplication.heropageNews!!)
                        realm.beginTransaction()
                        // deleteAll empties every object type in this Realm, so afterwards the
                        // store holds exactly this reply.
                        realm.deleteAll()
                        realm.copyToRealmOrUpdate((response.body() as NewsListResponse).result!!)
                        realm.commitTransaction()
                        val result = realm.where(NewsList::class.java).findAll()
                        NorneFenApplication.audio_Array = result
                        newsListResult.value = realm.copyFromRealm(result!!)
                    }
                }
            }
        } else {
            progress.value = "1"
            try {
                // A missing error body, non-JSON text or a missing "error" key is swallowed,
                // leaving errorMessage unchanged.
                val jsonObject = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jsonObject.getString("error")
            } catch (e: Exception) {
            }

        }
    }
}
