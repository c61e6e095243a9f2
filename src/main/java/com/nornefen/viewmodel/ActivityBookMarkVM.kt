/*
 * Keeps LiveData state for a bookmark list screen and sends bookmark and watched-news saves
 * through one MainRepository. Each method wraps the content id in its request model and passes it
 * along with the shared token, progress and errorMessage holders, which the repository reads and
 * fills in. Both saves post their reply to the same saveWatchResponse holder, so a single observer
 * of it serves both calls.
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

import java.util.ArrayList

class ActivityBookMarkVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()

    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var newslistResponse: MutableLiveData<List<NewsList>> = MutableLiveData()
    var lang: MutableLiveData<String> = MutableLiveData()

    var isPlay: MutableLiveData<Boolean> = MutableLiveData()

    var isPreparedAudio: MutableLiveData<Boolean> = MutableLiveData()
    var isPreparedDetail: MutableLiveData<Boolean> = MutableLiveData()


    var watchTime: MutableLiveData<Int?> = MutableLiveData()
    var viewPagerCount: MutableLiveData<Int?> = MutableLiveData()
    var showadCount: MutableLiveData<Int?> = MutableLiveData()
    var currentPosition: MutableLiveData<Int?> = MutableLiveData()
    var topicNewsResponse: MutableLiveData<ArrayList<TopicNewsListResult>> =
        MutableLiveData<ArrayList<TopicNewsListResult>>()

    var saveWatchResponse: MutableLiveData<SaveBookMarkResult> =
        MutableLiveData()

    var audioPlayer: MutableLiveData<MediaPlayer> = MutableLiveData()
    var audioPlayerDetail: MutableLiveData<MediaPlayer> = MutableLiveData()



    /**
     * status is copied into the request as given, and the reply lands in saveWatchResponse, where
     * it cannot be told apart from a saveWatchNews reply.
     */
    fun saveBookmark(id:Int,status:Int) {
        var savebookMark=SaveBookMark()
        savebookMark.content_id = id
        savebookMark.status = status
        mainRepository.saveBookmarkNews(token, savebookMark, progress, errorMessage, saveWatchResponse)

    }
    /**
     * Sends only the content id, with no status, and shares saveWatchResponse with saveBookmark.
     */
    fun saveWatchNews(id:Int) {
        var savewatchNews=SaveWatchedNews()
        savewatchNews.content_id = id
        mainRepository.saveWatchNews(token, savewatchNews, progress, errorMessage, saveWatchResponse)

    }


}
