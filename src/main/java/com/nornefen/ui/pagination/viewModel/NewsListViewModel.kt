/*
 * Backs a paged news screen and sends account actions to a repository. LivePagedListBuilder turns
 * NewsDataSourceFactory into newsList, fetched in pages of 10. getState and retry each pick one of
 * the factory's four data-source LiveData, based on the static token and contentId in
 * NewsListActivity. The user-detail, NPS, watched-news, bookmark and logout calls pass the token
 * LiveData, the shared progress and errorMessage LiveData, and a result LiveData to
 * MainRepository. compositeDisposable goes to the factory and is disposed in onCleared.
 */
package com.nornefen.ui.pagination.viewModel

import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.nornefen.api.MainRepository
import com.nornefen.model.GetUserDetail
import com.nornefen.model.LogoutResponse
import com.nornefen.model.NPSModel
import com.nornefen.model.NPSResponse
import com.nornefen.model.SaveBookMark
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.SaveWatchedNews
import com.nornefen.ui.pagination.NetworkService
import com.nornefen.ui.pagination.NewsDataSourceFactory
import com.nornefen.ui.pagination.NewsList
import com.nornefen.ui.pagination.NewsSingleContentWithAuthDataSource
import com.nornefen.ui.pagination.NewsSingleContentWithoutAuthDataSource
import com.nornefen.ui.pagination.NewsWithAuthDataSource
import com.nornefen.ui.pagination.NewsWithoutAuthDataSource
import com.nornefen.ui.pagination.State
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NewsConstant
import io.reactivex.disposables.CompositeDisposable

class NewsListViewModel : ViewModel() {
    var position = MutableLiveData<Int>()
    private val networkService = NetworkService.getService()
    /**
     * After onCleared disposes it, RxJava disposes anything later added to it right away.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * With setInitialLoadSizeHint(pageSize * 2), the first load asks for 20 items and each later
     * page for 10.
     */
    private val pageSize = 10
    var batterycount = MutableLiveData<Int>()
    var isPlay = MutableLiveData<Boolean>()
    var userResponse = MutableLiveData<GetUserDetail>()
    var language = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var watchTime = MutableLiveData<Int>()
    /**
     * saveWatchNews and saveBookmark both post here, so an observer can't tell which call a result
     * came from.
     */
    var saveWatchResponse = MutableLiveData<SaveBookMarkResult>()
    val errorMessage = MutableLiveData<String>()
    /**
     * The repository gets the LiveData itself, not a string, so it reads whatever token the
     * LiveData holds when it uses it.
     */
    var token = MutableLiveData<String>()
    /**
     * Every repository call shares this and errorMessage, so an update can't be tied to one
     * request.
     */
    val progress = MutableLiveData<String>()
    var logoutResponse = MutableLiveData<LogoutResponse>()
    var audioPlayer = MutableLiveData<MediaPlayer>()
    var audioPlayerDetail = MutableLiveData<MediaPlayer>()
    var isPreparedAudio = MutableLiveData<Boolean>()
    var isPreparedDetail = MutableLiveData<Boolean>()
    var npsShowCount = MutableLiveData<Int>()
    var npsResponse = MutableLiveData<NPSResponse>()
    fun getUserDetail() {
        mainRepository.getUserDetail(token, progress, errorMessage, userResponse)
    }

    fun saveNPSScore(point: Int) {
        var npsModel = NPSModel()
        npsModel.points = point
        mainRepository.npsScore(token, npsModel, progress, errorMessage, npsResponse)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this must stay above
     * init or LivePagedListBuilder would get null.
     */
    private val newsDataSourceFactory =
        NewsDataSourceFactory(compositeDisposable, networkService)

    var newsList: LiveData<PagedList<NewsList>>

    init {
        // With placeholders off, the PagedList's size counts only items already loaded.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize * 2)
            .setEnablePlaceholders(false)
            .build()
        newsList = LivePagedListBuilder(newsDataSourceFactory, config).build()
    }

    /**
     * The source is chosen from the static fields at call time, and a new switchMap LiveData is
     * built on each call. If the token or contentId changes later, a LiveData already returned
     * keeps following the old source. A token equal to BEARER followed by the text "null" takes
     * the no-auth branch.
     */
    fun getState(): LiveData<State> {
        // A token of BEARER followed by "null" means no user is logged in
        return if (NewsListActivity.token.equals(NewsConstant.BEARER + null)) {
            if (NewsListActivity.contentId == null) {
                Transformations.switchMap<NewsWithoutAuthDataSource, State>(
                    newsDataSourceFactory.newsWithoutAuthDataSourceLiveData, NewsWithoutAuthDataSource::state
                )
            } else {
                Transformations.switchMap<NewsSingleContentWithoutAuthDataSource, State>(
                    newsDataSourceFactory.newsSingleContentWithoutAuthDataSourceLiveData, NewsSingleContentWithoutAuthDataSource::state
                )
            }
        } else {
            if (NewsListActivity.contentId == null) {
                Transformations.switchMap<NewsWithAuthDataSource, State>(
                    newsDataSourceFactory.newsWithAuthDataSourceLiveData, NewsWithAuthDataSource::state
                )
            } else {
                Transformations.switchMap<NewsSingleContentWithAuthDataSource, State>(
                    newsDataSourceFactory.newsSingleContentWithAuthDataSourceLiveData, NewsSingleContentWithAuthDataSource::state
                )
            }
        }
    }

    /**
     * These branches must match getState so the source that is retried is the one whose state is
     * shown. If the factory hasn't created that source yet, value is null and nothing happens.
     */
    fun retry() {
        if (NewsListActivity.token.equals(NewsConstant.BEARER + null)) {
            if (NewsListActivity.contentId == null) {
                newsDataSourceFactory.newsWithoutAuthDataSourceLiveData.value?.retry()
            } else {
                newsDataSourceFactory.newsSingleContentWithoutAuthDataSourceLiveData.value?.retry()
            }
        } else {
            if (NewsListActivity.contentId == null) {
                newsDataSourceFactory.newsWithAuthDataSourceLiveData.value?.retry()
            } else {
                newsDataSourceFactory.newsSingleContentWithAuthDataSourceLiveData.value?.retry()
            }
        }
    }

    fun listIsEmpty(): Boolean {
        // Before the first PagedList arrives, value is null and the list counts as empty.
        return newsList.value?.isEmpty() ?: true
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }

    fun saveWatchNews(id: Int) {
        var watchedNews = SaveWatchedNews()
        watchedNews.content_id = id
        mainRepository.saveWatchNews(
            token,
            watchedNews,
            progress,
            errorMessage,
            saveWatchResponse
        )
    }

    fun saveBookmark(id: Int, status: Int) {
        var watchedNews = SaveBookMark()
        watchedNews.content_id = id
        watchedNews.status = status
        mainRepository.saveBookmarkNews(token, watchedNews, progress, errorMessage, saveWatchResponse)
    }

    fun logout() {
        // Only logout sets progress itself, to "0", before calling the repository.
        progress.value = "0"
        mainRepository.logout(token, progress, errorMessage, logoutResponse)
    }
}
