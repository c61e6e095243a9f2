/*
 * Feeds news items, fetched with a token, to the Android paging library, starting at page 1 and
 * moving forward page by page. Each load posts LOADING, then DONE or ERROR, to the state LiveData.
 * On failure, the same load call is stored as a Completable that retry() runs later. Each
 * delivered page is also appended to the shared list in NewsDataSourceFactory, whose last item
 * loadAfter reads. An empty page becomes a single congratulations item.
 */
package com.nornefen.ui.pagination

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.nornefen.ui.pagination.activity.NewsListActivity

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class NewsWithAuthDataSource(private val networkService: NetworkService,
                             private val compositeDisposable: CompositeDisposable)
    : PageKeyedDataSource<Int, NewsList>() {

    /**
     * Set by setRetry after a failed load; retry() does nothing while it is null.
     */
    private var retryCompletable: Completable? = null

    /**
     * Observers receive LOADING, DONE or ERROR from updateState.
     */
    var state: MutableLiveData<State> = MutableLiveData()

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, NewsList>
    ) {
        updateState(State.LOADING)
        // Always asks for page 1. NewsListActivity.language and token must be set before loading,
        // or the !! throws.
        compositeDisposable.add(
            networkService
                .getNewsListWithToken(
                    1,
                    params.requestedLoadSize,
                    NewsListActivity.language!!,
                    NewsListActivity.token!!
                )
                .subscribe( { res ->
                    updateState(State.DONE)
                    res.result?.let{
                        if (it.size == 0){
                            // an empty first page shows the congratulations screen
                            val newsList = NewsList()
                            newsList.congratulationsScreen = 1

                            val newsArrayList = ArrayList<NewsList>()
                            newsArrayList.add(newsList)

                            // If the shared list is null, the items still reach the callback but
                            // are not recorded.
                            NewsDataSourceFactory.newsArrayLists?.let{ newsArrayLists ->
                                newsArrayLists.addAll(newsArrayList)
                            }

                            // The next key is 3, so the first loadAfter requests page 3, then 4, 5
                            // and so on.
                            callback.onResult(newsArrayList, null, 3)
                        }else{
                            NewsDataSourceFactory.newsArrayLists?.let{ newsArrayLists ->
                                newsArrayLists.addAll(it)
                            }

                            callback.onResult(it, null, 3)
                        }
                        Log.d("list_size",it.size.toString())
                    }
                },{
                    updateState(State.ERROR)
                    // The retry re-runs loadInitial with the same params and callback.
                    setRetry(Action { loadInitial(params, callback) })
                }))
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, NewsList>
    ) {
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, NewsList>
    ) {
        updateState(State.LOADING)
        compositeDisposable.add(
            networkService
                .getNewsListWithToken(
                    params.key.toInt(),
                    params.requestedLoadSize,
                    NewsListActivity.language!!,
                    NewsListActivity.token!!
                )
                .subscribe( { res ->
                    updateState(State.DONE)
                    res.result?.let{
                        if (it.size == 0){
                            // append the congratulations screen once, unless it is already the last item
                            val lastNews = NewsDataSourceFactory.newsArrayLists!![NewsDataSourceFactory.newsArrayLists!!.size-1]
                            val newsArrayList = ArrayList<NewsList>()
                            // If the last item is already a congratulations item, the callback is
                            // never called, so paging stops appending. Otherwise one such item is
                            // added, with key + 1.
                            if (lastNews.congratulationsScreen == 0){
                                val newsList = NewsList()
                                newsList.congratulationsScreen = 1
                                newsArrayList.add(newsList)

                                NewsDataSourceFactory.newsArrayLists?.let{ newsArrayLists ->
                                    newsArrayLists.addAll(newsArrayList)
                                }

                                callback.onResult(newsArrayList, params.key + 1)
                            }
                        }else{
                            // This cast assumes the deserialized list is an ArrayList.
                            val list = it as ArrayList<NewsList>
                            NewsDataSourceFactory.newsArrayLists?.let{ newsArrayLists ->
                                newsArrayLists.addAll(list)
                            }
                            // For example, key 3 yields next key 4.
                            callback.onResult(list, params.key + 1)
                        }
                    }
                },{
                    updateState(State.ERROR)
                    setRetry(Action { loadAfter(params, callback) })
                }))
    }

    // update the current state
    fun updateState(state: State) {
        // postValue lets the network callback post from any thread. Several posts before the main
        // thread runs may deliver only the last one.
        this.state.postValue(state)
    }

    //retry
    fun retry() {
        // This is a no-op until a load has failed.
        if (retryCompletable != null) {
            // The stored action runs on the io scheduler, and completion is observed on the main
            // thread.
            compositeDisposable.add(retryCompletable!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
            )
        }
    }

    //set retry the network call
    fun setRetry(action: Action?) {
        // Passing null clears any pending retry.
        retryCompletable = if (action == null)
            null
        else
            Completable.fromAction(action)
    }
}
