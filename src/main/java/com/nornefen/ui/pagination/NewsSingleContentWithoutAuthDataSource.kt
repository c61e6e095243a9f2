/*
 * Supplies a paged list of NewsList items for one piece of content through PageKeyedDataSource,
 * calling the network endpoint that takes no token. It follows the same flow as the auth variant:
 * state moves from LOADING to DONE or ERROR, and every delivered page is appended to
 * NewsDataSourceFactory.newsArrayLists. An empty page is replaced by a single congratulations
 * placeholder item. A failed load is kept so that retry() can run it again. This class adds
 * error-level log lines for each callback and uses only language and contentId from
 * NewsListActivity.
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

class NewsSingleContentWithoutAuthDataSource constructor(private val networkService: NetworkService,
                                                         private val compositeDisposable: CompositeDisposable) :
    PageKeyedDataSource<Int, NewsList>() {


    /**
     * The class's fully qualified name, used as the log tag for the Log.e calls below.
     */
    var TAG : String? = NewsSingleContentWithoutAuthDataSource::class.java.name

    /**
     * Holds the most recent failed load as a Completable; it stays null until an error occurs.
     */
    private var retryCompletable: Completable? = null
    /**
     * Carries the loading state for observers. updateState posts to it, so values reach observers
     * on the main thread.
     */
    var state: MutableLiveData<State> = MutableLiveData()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, NewsList>) {
        // LOADING is posted before the request, so observers see it even if the response arrives
        // quickly.
        updateState(State.LOADING)
        // Requests page 1 with the requested load size. NewsListActivity.language and contentId
        // are read with !!, so both must be set before paging starts.
        compositeDisposable.add(
            networkService.getNewsDetailByIdWithoutAuth(1, params.requestedLoadSize, NewsListActivity.language!!, NewsListActivity.contentId!!)
            .subscribe({ response ->
                Log.e(TAG, "loadInitial: Called" )
                updateState(State.DONE)
                val result = response.result
                if (result != null){
                    if (result.size!=0){
                        NewsDataSourceFactory.newsArrayLists?.addAll(result)
                        // The previous key is null because only appending is supported. The next
                        // key is 3, which becomes params.key in the first loadAfter.
                        callback.onResult(result, null, 3)
                    }
                    else{
                        // An empty first page still produces one item: a placeholder with
                        // congratulationsScreen = 1, which is also added to the shared list.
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
               Log.e(TAG, "loadInitial: Throwable" )
                updateState(State.ERROR)
                // Rebuilding the call from the same params and callback lets retry() deliver into
                // the original paging request.
                setRetry(Action { loadInitial(params, callback) })
            }
        ))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NewsList>) {

        updateState(State.LOADING)
        compositeDisposable.add(
            networkService.getNewsDetailByIdWithoutAuth(params.key, params.requestedLoadSize, NewsListActivity.language!!,NewsListActivity.contentId!!)
            .subscribe({ response ->
                Log.e(TAG, "loadAfter: called" )
                updateState(State.DONE)
                val result = response.result
                if (result != null){
                    if (result.size!=0){
                        val list = result as ArrayList<NewsList>
                        NewsDataSourceFactory.newsArrayLists?.addAll(list)
                        // Each later page advances the key by one, so key 4 is followed by key 5.
                        callback.onResult(list, params.key + 1)
                    }

                    else{
                            // Reads the last entry of the shared list to check for an existing
                            // placeholder; an empty or null list would throw here.
                            val lastItem:NewsList  = NewsDataSourceFactory.newsArrayLists!![NewsDataSourceFactory.newsArrayLists!!.size -1]
                            val listOfCongratsScreen : ArrayList<NewsList> = ArrayList<NewsList>()
                            // The placeholder is appended only when the last item is not already
                            // one. Otherwise no onResult call is made, so nothing is delivered for
                            // this key.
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
                Log.e(TAG, "loadAfter: throwable" )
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
        // Works from background threads, because postValue forwards the value to the main thread.
        this.state.postValue(state)
    }

    /**
     * Re-run the last failed load using RxJava
     */
    fun retry() {
        // The stored action runs on an io thread. It calls loadInitial or loadAfter again, which
        // posts LOADING and starts a new request.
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
            // Completable.fromAction defers the action, so the load runs only when retry()
            // subscribes.
            this.retryCompletable = Completable.fromAction(action)
        }
    }


}
