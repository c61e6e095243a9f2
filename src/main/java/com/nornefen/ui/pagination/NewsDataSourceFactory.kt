/*
 * Gives the paging library a data source of NewsList items keyed by Int page. Each time create()
 * runs, it picks one of four source types from the static NewsListActivity.token and contentId. It
 * posts the new source to its matching LiveData so observers can reach it, and records the branch
 * in the shared apiType. The paging library calls create() again after each invalidation, so a
 * change of token or contentId only takes effect then.
 */
package com.nornefen.ui.pagination

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.utils.NewsConstant

import io.reactivex.disposables.CompositeDisposable

class NewsDataSourceFactory(
    private val compositeDisposable: CompositeDisposable,
    private val networkService: NetworkService
) : DataSource.Factory<Int, NewsList>() {

    companion object {
        var context: Context? = null
        /**
         * Companion state is shared by every factory instance and lives as long as the process
         * does.
         */
        var newsArrayLists: ArrayList<NewsList>? = null
        /**
         * Holds the branch taken by the most recent create(); it reads WITHOUT_AUTH until create()
         * has run at least once.
         */
        var apiType: State = State.WITHOUT_AUTH
    }

    /**
     * There is one LiveData per source type, and only the one for the branch taken gets a new
     * value, so the other three keep whatever source they held before.
     */
    val newsWithoutAuthDataSourceLiveData = MutableLiveData<NewsWithoutAuthDataSource>()
    val newsWithAuthDataSourceLiveData = MutableLiveData<NewsWithAuthDataSource>()

    val newsSingleContentWithoutAuthDataSourceLiveData =
        MutableLiveData<NewsSingleContentWithoutAuthDataSource>()
    val newsSingleContentWithAuthDataSourceLiveData =
        MutableLiveData<NewsSingleContentWithAuthDataSource>()

    /**
     * The outer test compares the token with BEARER + null; Kotlin's String plus turns null into
     * the text "null", so only that exact string selects the unauthenticated sources. Inside each
     * branch, a null contentId picks the list source and any other value picks the single-content
     * source.
     */
    override fun create(): DataSource<Int, NewsList> {
        // Each new source generation starts from a fresh empty shared list, and the previous list
        // is dropped.
        newsArrayLists = ArrayList<NewsList>()
        var newsWithoutAuthDataSource: NewsWithoutAuthDataSource? = null
        var newsWithAuthDataSource: NewsWithAuthDataSource? = null

        var newsSingleContentWithoutAuthDataSource: NewsSingleContentWithoutAuthDataSource? = null
        var newsSingleContentWithAuthDataSource: NewsSingleContentWithAuthDataSource? = null



        //with and without token  -----  (token = null)
        return if (NewsListActivity.token == NewsConstant.BEARER + null) {
            //news list or single content ---- (contentId == null)
            if (NewsListActivity.contentId == null) {

                //newsList -----  without token
                apiType = State.WITHOUT_AUTH
                newsWithoutAuthDataSource =
                    NewsWithoutAuthDataSource(networkService, compositeDisposable)
                // postValue can be called from any thread, but observers only receive the source
                // on a later main-thread pass, not during create().
                newsWithoutAuthDataSourceLiveData.postValue(newsWithoutAuthDataSource)
                newsWithoutAuthDataSource

            } else {
                //newsDetails without token
                apiType = State.SINGLE_CONTENT_WITHOUT_AUTH
                newsSingleContentWithoutAuthDataSource =
                    NewsSingleContentWithoutAuthDataSource(networkService, compositeDisposable)
                newsSingleContentWithoutAuthDataSourceLiveData.postValue(
                    newsSingleContentWithoutAuthDataSource
                )
                newsSingleContentWithoutAuthDataSource

            }
        } else {
            //news list or single content ---- (contentId == null)
            if (NewsListActivity.contentId == null) {
                //newsList ----  with token
                apiType = State.WITH_AUTH
                newsWithAuthDataSource =
                    NewsWithAuthDataSource(networkService, compositeDisposable)
                newsWithAuthDataSourceLiveData.postValue(newsWithAuthDataSource)
                newsWithAuthDataSource

            } else {
                //newsDetails with token
                apiType = State.SINGLE_CONTENT_WITH_AUTH
                newsSingleContentWithAuthDataSource =
                    NewsSingleContentWithAuthDataSource(networkService, compositeDisposable)
                newsSingleContentWithAuthDataSourceLiveData.postValue(
                    newsSingleContentWithAuthDataSource
                )
                newsSingleContentWithAuthDataSource

            }
        }


    }

}
