package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListResult
import com.nornefen.model.NewsResponse
import com.nornefen.utils.NorneFenApplication
import io.realm.Realm
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The type news List online callback.
 */
internal class GetNewsListWithTokenCallback
/**
 * Instantiates a new news callback.
 *
 * @param progress        the progress
 * @param newsListResult  the news list result
 * @param errorMessage    the error message
 */
(private val progress: MutableLiveData<String>, private val newsListResult: MutableLiveData<List<NewsListResult>>, private val errorMessage: MutableLiveData<String>) : Callback<NewsResponse> {

    /*
     * On failure.
     *
     * @param call the call
     * @param t    the t
     */
    override fun onFailure(call: Call<NewsResponse>, t: Throwable) {
        progress.value = "1"
        errorMessage.value = t.message ?: t.toString()
        println("tester>>Error")
    }

    /*
     * On response.
     *
     * @param call     the call
     * @param response the response
     */
    override fun onResponse(call: Call<NewsResponse>, response: Response<NewsResponse>) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                println("tester>>Response" + response.body())
                // Stores NewsListResult objects from a NewsResponse, not the NewsList rows the
                // sibling callbacks write.
                val realm = Realm.getInstance(NorneFenApplication.heropageNews!!)
                realm.beginTransaction()
                // Every object in this Realm is removed first, so the store matches this response
                // only.
                realm.deleteAll()
                realm.copyToRealmOrUpdate(response.body()!!.result)
                realm.commitTransaction()

                val result = realm.where(NewsListResult::class.java).findAll()
                // audio_Array gets NewsList rows while observers get NewsListResult copies, so the
                // two hold different types.
                val news_result = realm.where(NewsList::class.java).findAll()
                NorneFenApplication.audio_Array = news_result
                newsListResult.value  = realm.copyFromRealm(result)
            }
        } else {
            progress.value = "1"
            try {
                // An error body that is not JSON or lacks an "error" key leaves errorMessage as it
                // was.
                val jsonObject = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jsonObject.getString("error")
            } catch (e: Exception) {
            }

        }
    }

}
