/*
 * Supplies a paged list of NewsList items for one piece of content, requested with the auth token,
 * through the Paging library's PageKeyedDataSource. Each load posts LOADING and then DONE or ERROR
 * to state. It appends what it delivers to the shared NewsDataSourceFactory.newsArrayLists and
 * hands the same items to the paging callback. When a page comes back empty, one NewsList with
 * congratulationsScreen set to 1 is delivered in its place, and it is never appended twice in a
 * row. A failed load is stored as a Completable that retry() runs later with the same params and
 * callback.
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

class NewsSingleContentWithAuthDataSource constructor(private val networkService: NetworkService,
                                                      private val compositeDisposable: CompositeDisposable) :
    PageKeyedDataSource<Int, NewsList>() {

    /**
     * Set by setRetry when a load fails; retry() does nothing while this is null.
     */
    private var retryCompletable: Completable? = null
    /**
     * Observers watch this for LOADING, DONE and ERROR; it changes only through updateState.
     */
    var state: MutableLiveData<State> = MutableLiveData()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, NewsList>) {
        updateState(State.LOADING)
        // Page 1 is requested. NewsListActivity.language, contentId and token must already be set,
        // since !! throws on null.
        compositeDisposable.add(
            networkService.getNewsDetailById(1, params.requestedLoadSize, NewsListActivity.language!!, NewsListActivity.contentId!!, NewsListActivity.token!!)
            .subscribe({ response ->
                updateState(State.DONE)
                val result = response.result
                if (result != null){
                    if (result.size!=0){
                        // The shared list is skipped silently if it is null, but the callback
                        // still gets the items.
                        NewsDataSourceFactory.newsArrayLists?.addAll(result)
                        // A null previous key means no loadBefore call. The next key is 3, so the
                        // first loadAfter asks for page 3.
                        callback.onResult(result, null, 3)
                    }
                    else{
                        // For an empty first page, one placeholder item flagged with
                        // congratulationsScreen = 1 is delivered, so the list holds that item
                        // rather than nothing.
                        val listOfCongratsScreen : ArrayList<NewsList> = ArrayList<NewsList>()
                        val specialNews : NewsList = NewsList()
                        specialNews.congratulationsScreen = 1
                        listOfCongratsScreen.add(specialNews)
                        NewsDataSourceFactory.newsArrayLists?.addAll(listOfCongratsScreen)
                        callback.onResult(listOfCongratsScreen, null, 3)
                    }
                    Log.d("list_size", result.size.toString())
                }
            },
            { throwable ->
                updateState(State.ERROR)
                // Captures the same params and callback so that a retry finishes the original
                // request.
                setRetry(Action { loadInitial(params, callback) })
            }
        ))
    }


    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NewsList>) {
        updateState(State.LOADING)
        // Asks for the page number carried in params.key.
        compositeDisposable.add(
            networkService.getNewsDetailById(params.key, params.requestedLoadSize, NewsListActivity.language!!, NewsListActivity.contentId!!, NewsListActivity.token!!)
            .subscribe({ response ->
                updateState(State.DONE)
                val result = response.result
                if (result != null){
                    if (result.isNotEmpty()){
                        val list = result as ArrayList<NewsList>
                        NewsDataSourceFactory.newsArrayLists?.addAll(list)
                        // The next key is this key plus one; for example, key 3 leads to key 4.
                        callback.onResult(list, params.key + 1)
                    }
                    else{
                        // The last item of the shared list shows whether the placeholder is
                        // already at the end. This read needs the list to be non-null and
                        // non-empty.
                        val lastItem:NewsList  = NewsDataSourceFactory.newsArrayLists!![NewsDataSourceFactory.newsArrayLists!!.size -1]
                        val listOfCongratsScreen : ArrayList<NewsList> = ArrayList<NewsList>()
                        // For example, if the last item is a real entry (0), one placeholder is
                        // appended and delivered. If it is already the placeholder (1), onResult
                        // is not called for this key.
                        if (lastItem.congratulationsScreen == 0){
                            val specialNews : NewsList = NewsList()
                            specialNews.congratulationsScreen = 1
                            listOfCongratsScreen.add(specialNews)
                            NewsDataSourceFactory.newsArrayLists?.addAll(listOfCongratsScreen)
                            callback.onResult(listOfCongratsScreen, params.key + 1)
                            }
                        }
                    }
            },
            { throwable ->
                updateState(State.ERROR)
                setRetry(Action { loadAfter(params, callback) })
            }
        ))
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NewsList>) {
        //ignored, since we only ever append to our initial load
    }

    /**
     * Update state
     */
    private fun updateState(state: State) {
        // postValue may be called from any thread and hands the value to observers on the main
        // thread. Quick successive posts can merge, so observers may see only the latest one.
        this.state.postValue(state)
    }

    /**
     * Re-run the last failed load using RxJava
     */
    fun retry() {
        if (retryCompletable != null) {
            compositeDisposable.add(
                retryCompletable!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
            )
        }
    }

    /*
     *  RxJava Completable
     */
    private fun setRetry(action: Action?) {
        if (action == null) {
            this.retryCompletable = null
        } else {
            this.retryCompletable = Completable.fromAction(action)
        }
    }


}
