/*
 * Holds LiveData state for a notification screen: the content id it opened and the replies to
 * saving that content as watched. Saves go through MainRepository with the shared token, progress
 * and errorMessage holders.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.NewsDetailResult
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.SaveWatchedNews

import java.util.ArrayList

class ActivityNotificationVM  : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()

    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var newslistResponse: MutableLiveData<ArrayList<NewsDetailResult>> = MutableLiveData()
    var contentId: MutableLiveData<String?> = MutableLiveData()
    var saveWatchResponse: MutableLiveData<SaveBookMarkResult> =
        MutableLiveData()
    var watchTime: MutableLiveData<Int?> = MutableLiveData()


    /**
     * Sets progress to "0" before storing the id, so observers of progress see that state first,
     * and no request is made here.
     */
    fun getNewsDetailById(contentId:String?) {
        progress.value = "0"
        this.contentId.value=contentId

    }

    fun saveWatchNews(id:Int) {
        var savewatchNews=SaveWatchedNews()
        savewatchNews.content_id = id
        mainRepository.saveWatchNews(token, savewatchNews, progress, errorMessage, saveWatchResponse)

    }



}
