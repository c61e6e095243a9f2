/*
 * Handles the reply to a watch-list request by replacing the contents of a Realm, opened with the
 * NorneFenApplication.watchedlist configuration, with the fetched result. It then reads the first
 * stored WatchListResult back and posts a detached copy to newsListResult. Error replies post the
 * JSON "error" key to errorMessage, and network failures post the throwable's message. Every
 * outcome sets progress to "1".
 */
package com.nornefen.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.nornefen.model.WatchListResponse
import com.nornefen.model.WatchListResult
import com.nornefen.utils.NorneFenApplication
import io.realm.Realm
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetWatchNewsListCallback (
    private val progress: MutableLiveData<String>,
    private val newsListResult: MutableLiveData<WatchListResult>,
    private val errorMessage: MutableLiveData<String>
) :
    Callback<WatchListResponse?> {
    override fun onResponse(call: Call<WatchListResponse?>, response: Response<WatchListResponse?>) {
        val result: WatchListResponse?
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    result = response.body()
                    // Replace the locally stored watch list with the fetched one
                    val realm = Realm.getInstance( NorneFenApplication.watchedlist!!)
                    realm.beginTransaction()
                    // deleteAll removes every object in this Realm, not only WatchListResult rows.
                    // Because it runs in the same transaction as the insert, the swap is committed
                    // as one step.
                    realm.deleteAll()
                    realm.copyToRealmOrUpdate(result!!.result)
                    realm.commitTransaction()
                    var watchedList = realm.where(WatchListResult::class.java).findFirst()
                    // copyFromRealm returns an unmanaged copy, which stays readable after
                    // realm.close() below, whereas a managed object becomes invalid once the Realm
                    // is closed.
                    watchedList = realm.copyFromRealm(watchedList!!)
                    newsListResult.value = watchedList
                    realm.close()
                }
            }
        } else {
            progress.value = "1"
            try {
                // Parse failures are caught and reported with the HTTP status message.
                val jObjError = JSONObject(response.errorBody()!!.string())
                errorMessage.value = jObjError.getString("error")
            } catch (e: Exception) {
                errorMessage.value = response.message()
            }
        }
    }

    override fun onFailure(call: Call<WatchListResponse?>, t: Throwable) {
        progress.value = "1"
        errorMessage.value = t.message
    }
}
