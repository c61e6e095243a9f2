/*
 * Holds the UI state of a topic page, such as playback flags, media players, battery count and
 * current position, in LiveData fields. It forwards user-detail, watched-news and bookmark
 * requests to a MainRepository. Each request passes the holders for token, progress, errors and
 * the result themselves, not their values, so the screen observing those holders sees whatever is
 * written into them.
 */
package com.nornefen.viewmodel

import android.media.MediaPlayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.GetUserDetail
import com.nornefen.model.LogoutResponse
import com.nornefen.model.SaveBookMark
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.SaveWatchedNews
import com.nornefen.ui.pagination.NetworkService

import io.reactivex.disposables.CompositeDisposable

class ActivityTopicPage1VM : ViewModel() {
    var position = MutableLiveData<Int>()
    private val networkService = NetworkService.getService()
    private val compositeDisposable = CompositeDisposable()
    var batterycount = MutableLiveData<Int>()
    var isPlay = MutableLiveData<Boolean>()
    var userResponse: MutableLiveData<GetUserDetail> = MutableLiveData()
    var language: MutableLiveData<String> = MutableLiveData()

    val mainRepository: MainRepository

    init {
        mainRepository = MainRepository()
    }
    var watchTime = MutableLiveData<Int>()
    var saveWatchResponse : MutableLiveData<SaveBookMarkResult> = MutableLiveData()
    val errorMessage = MutableLiveData<String>()
    var token: MutableLiveData<String> = MutableLiveData()
    val progress = MutableLiveData<String>()
    var logoutResponse : MutableLiveData<LogoutResponse> = MutableLiveData()
    var audioPlayer = MutableLiveData<MediaPlayer>()
    var audioPlayerDetail = MutableLiveData<MediaPlayer>()
    var isPreparedAudio = MutableLiveData<Boolean>()
    var isPreparedDetail = MutableLiveData<Boolean>()

    fun getUserDetail()
    {
        mainRepository.getUserDetail(token,progress,errorMessage,userResponse)
    }


    /**
     * Runs when the ViewModel's owner is finished for good; disposing the CompositeDisposable
     * cancels any subscriptions that were added to it.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Wraps the id in a SaveWatchedNews body. The reply goes to saveWatchResponse, the same holder
     * saveBookmark uses, so an observer of that holder can't tell the two replies apart.
     */
    fun saveWatchNews(id: Int) {
        var news = SaveWatchedNews()
        news.content_id = id
        mainRepository.saveWatchNews(token,news,progress,errorMessage,saveWatchResponse)
    }

    fun saveBookmark(id: Int,status:Int) {
        var bookmakrData = SaveBookMark()
        bookmakrData.content_id = id
        bookmakrData.status = status
        mainRepository.saveBookmarkNews(token,bookmakrData,progress,errorMessage,saveWatchResponse)
    }
}
