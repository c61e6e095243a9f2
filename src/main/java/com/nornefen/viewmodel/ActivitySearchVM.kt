/*
 * Holds LiveData state for a search results screen and forwards bookmark and watched-news saves to
 * MainRepository. saveBookmark and saveWatchNews share the saveWatchResponse holder. watchTimeCall
 * instead gives each request its own short-lived holder and turns the reply into a JSON message on
 * watchTime.
 */
package com.nornefen.viewmodel

import android.media.MediaPlayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.NewsDetailResult
import com.nornefen.model.SaveBookMark
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.SaveWatchedNews

import java.util.ArrayList

class ActivitySearchVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()

    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var newslistResponse: MutableLiveData<ArrayList<NewsDetailResult>> = MutableLiveData()
    var contentId: MutableLiveData<String?> = MutableLiveData()
    var saveWatchResponse: MutableLiveData<SaveBookMarkResult> =
        MutableLiveData()
    /**
     * Carries a JSON string rather than a number, and watchTimeCall is what writes it.
     */
    var watchTime: MutableLiveData<String?> = MutableLiveData()

    var audioPlayer: MutableLiveData<MediaPlayer> = MutableLiveData()
    var audioPlayerDetail: MutableLiveData<MediaPlayer> = MutableLiveData()




    fun saveBookmark(id:Int,status:Int) {
        var savebookMark=SaveBookMark()
        savebookMark.content_id = id
        savebookMark.status = status
        mainRepository.saveBookmarkNews(token, savebookMark, progress, errorMessage, saveWatchResponse)

    }
    fun saveWatchNews(id:Int) {
        var savewatchNews=SaveWatchedNews()
        savewatchNews.content_id = id
        mainRepository.saveWatchNews(token, savewatchNews, progress, errorMessage, saveWatchResponse)

    }

    // SearchPlayActivity's bookmark button
    /**
     * Saves the bookmark of contentId with the given status (1 adds, 0 removes) and posts the
     * outcome to watchTime as the JSON the screen reads: {"message": "News is bookmarked !"} or
     * {"message": "News is unbookmarked !"}. type names the list; "1" is the bookmark list.
     */
    fun watchTimeCall(contentId: String, status: String, type: String) {
        // A fresh holder for each call keeps this reply out of saveWatchResponse and away from the
        // observers of earlier calls.
        val response = MutableLiveData<SaveBookMarkResult>()
        // observeForever is used because a ViewModel has no LifecycleOwner to observe with.
        response.observeForever(object : androidx.lifecycle.Observer<SaveBookMarkResult> {
            override fun onChanged(value: SaveBookMarkResult) {
                // Detaching on the first value makes the observer fire once per call and lets the
                // holder be collected afterwards.
                response.removeObserver(this)
                // Any result other than "1", including null, gives the unbookmarked message.
                val message = if (value.result == "1") "News is bookmarked !" else "News is unbookmarked !"
                watchTime.value = org.json.JSONObject().put("message", message).toString()
            }
        })
        val savebookMark = SaveBookMark()
        // toInt throws NumberFormatException for text that is not a whole number, and it does so
        // before any request is sent.
        savebookMark.content_id = contentId.toInt()
        savebookMark.status = status.toInt()
        mainRepository.saveBookmarkNews(token, savebookMark, progress, errorMessage, response)
    }
}
