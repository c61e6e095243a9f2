/*
 * Keeps the state of an offline news screen in LiveData: two MediaPlayer holders, play and
 * prepared flags, and counters for pages, ads, watch time and position. It also sends bookmark and
 * watched-news saves to MainRepository. Both save methods pass the same token, progress,
 * errorMessage and saveWatchResponse holders. An observer of saveWatchResponse therefore gets the
 * results of either call, with nothing to tell which call produced them.
 */
package com.nornefen.viewmodel

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.NewsList
import com.nornefen.model.SaveBookMark
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.SaveWatchedNews
import com.nornefen.model.TopicNewsListResult

class OfflineActivityVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()

    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var newslistResponse: MutableLiveData<List<NewsList>> = MutableLiveData()
    var lang = MutableLiveData<String>()
    var isPlay = MutableLiveData<Boolean>()
    var isPreparedAudio = MutableLiveData<Boolean>()
    var isPreparedDetail = MutableLiveData<Boolean>()
    var watchTime = MutableLiveData<Int>()
    var viewPagerCount = MutableLiveData<Int>()
    var showadCount = MutableLiveData<Int>()
    var currentPosition = MutableLiveData<Int>()
    var topicNewsResponse = MutableLiveData<ArrayList<TopicNewsListResult>>()
    var saveWatchResponse = MutableLiveData<SaveBookMarkResult>()
    var audioPlayer = MutableLiveData<MediaPlayer>()
    var audioPlayerDetail = MutableLiveData<MediaPlayer>()

    /**
     * A fresh SaveBookMark is built on each call. content_id and status are copied in as given,
     * with no range check here. For example, saveBookmark(12, 1) sends content_id 12 and status 1.
     */
    fun saveBookmark(content_id: Int, status: Int) {
        val saveBookmarkModel = SaveBookMark()
        saveBookmarkModel.content_id = content_id
        saveBookmarkModel.status = status
        mainRepository.saveBookmarkNews(token, saveBookmarkModel, progress, errorMessage, saveWatchResponse)
    }

    /**
     * Only content_id is set on the model before it is sent.
     */
    fun saveWatchNews(content_id: Int) {
        val saveWatchModel = SaveWatchedNews()
        saveWatchModel.content_id = content_id
        mainRepository.saveWatchNews(token, saveWatchModel, progress, errorMessage, saveWatchResponse)
    }
}
