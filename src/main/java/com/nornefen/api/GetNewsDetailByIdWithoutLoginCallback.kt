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
 * The type News detail response callback without login.
 */
class GetNewsDetailByIdWithoutLoginCallback
/**
 * Instantiates a new News detail response callback without login.
 *
 * @param progress        the progress
 * @param newsListResult  the news list result
 * @param errorMessage    the error message
 */(private val progress: MutableLiveData<String>, private val newsListResult: MutableLiveData<List<NewsList>>, private val errorMessage: MutableLiveData<String>) : Callback<NewsListResponse> {

    /*
     * On failure.
     *
     * @param call the call
     * @param t    the t
     */
    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {
        // "1" signals the request ended, so observers stop waiting even when it failed.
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
                    // A null or empty list skips the write, so an empty reply never erases what is
                    // already stored.
                    if (news_array!= null&&news_array.isNotEmpty()) {
                        // heropageNews must already be configured, or the !! throws here.
                        val realm = Realm.getInstance(NorneFenApplication.heropageNews!!)
                        realm.beginTransaction()
                        // Removes every object in this Realm inside the transaction, so after the
                        // commit the store holds exactly this response.
                        realm.deleteAll()
                        realm.copyToRealmOrUpdate((response.body() as NewsListResponse).result!!)
                        realm.commitTransaction()
                        val result = realm.where(NewsList::class.java).findAll()
                        // audio_Array keeps managed live results bound to this thread. The
                        // LiveData gets unmanaged copies from copyFromRealm.
                        NorneFenApplication.audio_Array = result
                        newsListResult.value = realm.copyFromRealm(result!!)
                    }
                }
            }
        } else {
            progress.value = "1"
            try {
                // Reading errorBody consumes it. Invalid JSON or a missing "error" key is
                // swallowed, and errorMessage keeps its old value.
                val jsonObject = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jsonObject.getString("error")
            } catch (e: Exception) {
            }

        }
    }
}
