/*
 * Backs the hero page with LiveData holders for user details, news lists, playback flags, counters
 * and MediaPlayer objects. Each action method builds a small request model and delegates to
 * MainRepository along with the token, progress and errorMessage holders. The watch, bookmark,
 * share and completion calls all report into saveWatchResponse. Only logout resets progress before
 * its request.
 */
package com.nornefen.viewmodel

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.GetUserDetail
import com.nornefen.model.LanguageResponse
import com.nornefen.model.LogoutResponse
import com.nornefen.model.NPSModel
import com.nornefen.model.NPSResponse
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListModel
import com.nornefen.model.NewsListResult
import com.nornefen.model.SaveBookMark
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.SaveLanguage
import com.nornefen.model.SavePollDataResult
import com.nornefen.model.SaveWatchedNews
import com.nornefen.model.SubmitPolls

class HeroPageVM : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val progress = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var userResponse = MutableLiveData<GetUserDetail>()
    var content = MutableLiveData<ArrayList<Int>>()
    var token = MutableLiveData<String>()
    var language = MutableLiveData<String>()
    var scrollpostion = MutableLiveData<Int>()
    var watchTime = MutableLiveData<Int>()
    var newslistResponse = MutableLiveData<List<NewsListResult>>()
    var newslist = MutableLiveData<List<NewsList>>()
    var saveWatchResponse = MutableLiveData<SaveBookMarkResult>()
    var savePollData = MutableLiveData<SavePollDataResult>()
    var saveLangResponse = MutableLiveData<LanguageResponse>()
    var batterycount = MutableLiveData<Int>()
    var heropageDialog = MutableLiveData<String>()
    var viewPagerCount = MutableLiveData<Int>()
    var isPlay = MutableLiveData<Boolean>()
    var isPreparedAudio = MutableLiveData<Boolean>()
    var isPreparedDetail = MutableLiveData<Boolean>()
    var contentId= MutableLiveData<String>()
    var logoutResponse = MutableLiveData<LogoutResponse>()
    var npsResponse = MutableLiveData<NPSResponse>()
    var showHeroPageDialog=MutableLiveData<Boolean>()
    var npsShowCount= MutableLiveData<Int>()
    var showadCount= MutableLiveData<Int>()
    var alarmCount= MutableLiveData<Int>()
    var currentPosition= MutableLiveData<Int>()
    /**
     * This class has no onCleared, so it never releases the players held in these holders itself.
     */
    var audioPlayer= MutableLiveData<MediaPlayer>()
    var audioPlayerDetail= MutableLiveData<MediaPlayer>()


    fun getUserDetail(){
        mainRepository.getUserDetail(token,progress,errorMessage,userResponse)
    }
    /**
     * The caller's s is published to heropageDialog, then page "1" is requested in the current
     * language. language.value may be null if it was never set.
     */
    fun getNewsListFirst(s: String) {

        val data=NewsListModel()
        data.lang= language.value
        data.current_page="1"
        heropageDialog.value=s

         mainRepository.getNewsListWithToken(token,data,progress,errorMessage,newslistResponse)
    }

    /**
     * Only the content id is sent. The outcome goes to saveWatchResponse, the same holder used by
     * saveBookmark, saveShareNews and newsCompletionPoint.
     */
    fun saveWatchNews(id: Int) {

        var data=SaveWatchedNews()
        data.content_id= id
        mainRepository.saveWatchNews(token,data,progress,errorMessage,saveWatchResponse)
    }

    /**
     * status is forwarded unchanged with the content id, and no range is checked here.
     */
    fun saveBookmark(id: Int, status: Int) {

        var data=SaveBookMark()
        data.content_id= id
        data.status= status
        mainRepository.saveBookmarkNews(token,data,progress,errorMessage,saveWatchResponse)
    }

    /**
     * Reuses the SaveWatchedNews body and differs from saveWatchNews only in the repository call.
     */
    fun saveShareNews(id: Int) {

        var data=SaveWatchedNews()
        data.content_id= id
        mainRepository.saveShareNews(token,data,progress,errorMessage,saveWatchResponse)
    }

    /**
     * Sends whatever language.value currently holds, including null.
     */
    fun saveLanguage() {

        var data=SaveLanguage()
        data.lang= language.value
        mainRepository.saveLanguage(token,data,progress,errorMessage,saveLangResponse)
    }
    fun logout() {
        progress.value ="0"
        mainRepository.logout(token,progress,errorMessage,logoutResponse)
    }

    fun saveNPSScore(point: Int) {

        val data=NPSModel()
        data.points= point
        mainRepository.npsScore(token,data,progress,errorMessage,npsResponse)
    }
    /**
     * heropageDialog becomes "0" and the id is stored in contentId. The contentId and language
     * holders themselves are then passed, not their values.
     */
    fun getNewsDetailById(content: String?) {

        heropageDialog.value="0"
        contentId.value= content
        mainRepository.getNewsDetailById(contentId,language,token,progress,errorMessage,newslist)

    }
    /**
     * Unlike the other id-taking methods, id is nullable here and is copied into content_id as it
     * is.
     */
    fun newsCompletionPoint(id: Int?) {

        val data=SaveWatchedNews()
        data.content_id= id
        mainRepository.newsCompletionPoint(token,data,progress,errorMessage,saveWatchResponse)
    }

    /**
     * Unlike the other actions, no progress holder is passed, so this submission gives the
     * repository no progress holder to update.
     */
    fun setPollsOption(poll_id: Int, pollOptionId: Int) {
        var data=SubmitPolls()
        data.poll_id= poll_id
        data.poll_option_id= pollOptionId

        mainRepository.pollsSubmition(token,data,errorMessage,savePollData)

    }


}
