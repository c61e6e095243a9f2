/*
 * Holds the shared state for a bookmarked-news screen as LiveData, with no methods of its own. It
 * keeps list responses, playback flags, counters and two MediaPlayer holders that screen code
 * reads and updates directly. Because a ViewModel outlives configuration changes, these values
 * persist across rotation.
 */
package com.nornefen.viewmodel

import android.media.MediaPlayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.NewsListResult
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.TopicNewsListResult

class SkipActivityBookMarkVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var token = MutableLiveData<String>()
    var progress = MutableLiveData<String>()
    var newslistResponse = MutableLiveData<List<NewsListResult>>()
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
    /**
     * The two players are held separately, so one can be prepared or played without touching the
     * other.
     */
    var audioPlayer = MutableLiveData<MediaPlayer>()
    var audioPlayerDetail = MutableLiveData<MediaPlayer>()

}
