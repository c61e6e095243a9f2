/*
 * Handles the watch-list Retrofit response by storing its result in a Realm database and posting a
 * detached copy to newsListResult. The posted value is read back with findFirst, so it is the
 * first WatchListResult the Realm holds after the write. Progress is set to "1" on every outcome.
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

class GetBookmarkListCallback(
    private val progress: MutableLiveData<String>,
    private val newsListResult: MutableLiveData<WatchListResult>,
    private val errorMessage: MutableLiveData<String>
) : Callback<WatchListResponse> {

    override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {
        progress.value = "1"
        // Throwable.message can be null, so errorMessage may receive null here.
        errorMessage.value = t.message
    }

    override fun onResponse(call: Call<WatchListResponse>, response: Response<WatchListResponse>) {
        if (response.isSuccessful) {
            progress.value = "1"
            if (response.body() != null) {
                Log.e("Response", response.body().toString())
                if (response.body() != null) {
                    Log.e("Response", response.body().toString())
                    val response: WatchListResponse? = response.body()
                    // Replace the locally cached bookmark list with the fresh result
                    var realm: Realm
                    realm = Realm.getInstance(NorneFenApplication.bookmarklist!!)
                    realm.beginTransaction()
                    // deleteAll clears every object in this Realm, not only earlier
                    // WatchListResult rows, and it runs in the same transaction as the copy below.
                    realm.deleteAll()
                    realm.copyToRealmOrUpdate(response!!.result)
                    realm.commitTransaction()

                    val bookmarkList: WatchListResult? = realm.where(
                        WatchListResult::class.java
                    ).findFirst()

                    // copyFromRealm returns an unmanaged copy that stays readable after
                    // realm.close(), so the close has to come after this line.
                    newsListResult.value = realm.copyFromRealm(bookmarkList)
                    realm.close()
                }

            }
        } else {
            progress.value = "1"
            try {
                val `object` = JSONObject(response.errorBody()!!.string())
                val message = `object`.getString("error")
                errorMessage.value = message
            } catch (e: Exception) {
                // If the error body is missing, not JSON or lacks the "error" key, the HTTP status
                // message is posted instead.
                errorMessage.value = response.message()
            }

        }
    }
}
