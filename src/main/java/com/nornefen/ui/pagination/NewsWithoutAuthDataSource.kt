/*
 * Serves pages of news items from networkService to the Paging library without an auth token,
 * using integer page numbers as keys. Each successful page is appended to the shared
 * NewsDataSourceFactory.newsArrayLists list, and progress is published through the state LiveData
 * as LOADING, DONE or ERROR. On failure the request is stored as a Completable that retry()
 * re-runs. A separate suspend path goes from getOfflineDataFromArrayList to getOfflineData, then
 * downloadAudio, then DownloadFile, and rebuilds items so their media fields point to files in
 * app-private storage where possible.
 */
package com.nornefen.ui.pagination

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.ui.pagination.activity.NewsListActivity
import com.nornefen.ui.pagination.activity.NewsListActivity.Companion.activity
import com.nornefen.utils.NewsUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Subscriptions are added to the caller-supplied compositeDisposable, so disposing it from outside
 * cancels loads that are still in flight.
 */
class NewsWithoutAuthDataSource(private val networkService: NetworkService,private val compositeDisposable: CompositeDisposable): PageKeyedDataSource<Int, NewsList>() {

    /**
     * Observers receive the latest posted load state; updateState is the only writer in this
     * class.
     */
    var state: MutableLiveData<State> = MutableLiveData()
    /**
     * Stays null until a load fails; after that it holds a Completable wrapping the most recent
     * failed load.
     */
    private var retryCompletable: Completable? = null

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, NewsList>
    ) {
        // LOADING is posted before the request, so a UI bound to state can show progress until
        // DONE or ERROR arrives.
        updateState(State.LOADING)
        // Requests page 1 with the requested load size; NewsListActivity.language must be set, or
        // the !! throws before any request is made.
        compositeDisposable.add(
            networkService.getNewsListWithOutToken(1, params.requestedLoadSize,NewsListActivity.language!!)
                .subscribe(
                    { response ->
                        updateState(State.DONE)
                        // Page 1 holds the first two pages' worth, so page 3 is handed over as the
                        // next key; the null previous key means no earlier page will be requested.
                        NewsDataSourceFactory.newsArrayLists?.addAll(response.result!!)
                        callback.onResult(response.result!!, null, 3)
                    },
                    {
                        // The error branch stores the same params and callback, so a retry
                        // delivers its results to the Paging request that originally failed.
                        updateState(State.ERROR)
                        setRetry(Action { loadInitial(params, callback) })
                    }
                )
        )
    }


    /**
     * Items are converted one at a time, each call suspending until its downloads finish, so the
     * output keeps the input order; an empty input gives an empty list.
     */
    private suspend fun getOfflineDataFromArrayList(newsArrayList: ArrayList<NewsList>): ArrayList<NewsList> {
        val list=ArrayList<NewsList>()
        for ( newsList in newsArrayList)
        {
            list.add(getOfflineData(newsList))
        }
            return list
    }



  /**
   * params.key is the page to fetch; with key 3 it requests page 3 and hands 4 on as the next key.
   */
  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NewsList>) {
      updateState(State.LOADING)
      compositeDisposable.add(
          networkService.getNewsListWithOutToken(params.key, params.requestedLoadSize,NewsListActivity.language!!)
              .subscribe(
                  { response ->
                      updateState(State.DONE)
                      // Pages are appended to the shared list in the order their responses arrive.
                      NewsDataSourceFactory.newsArrayLists?.addAll(response.result!!)
                      callback.onResult(response.result!!, params.key + 1)
                  },
                  {
                      updateState(State.ERROR)
                      setRetry(Action { loadAfter(params, callback) })
                  }
              )
      )
  }

  override fun loadBefore(
    params: LoadParams<Int>,
    callback: LoadCallback<Int, NewsList>
  ) {

  }


    /**
     * postValue allows calls from background threads; several posts made before the main thread
     * runs can collapse into the last one.
     */
    private fun updateState(state: State) {
        this.state.postValue(state)
    }

    /**
     * Does nothing if no load has failed. Otherwise it re-runs the stored load on an IO thread;
     * that load posts LOADING again and adds a fresh subscription.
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


    private fun setRetry(action: Action?) {
        // fromAction runs the action anew on each subscribe, so every call to retry() repeats the
        // load.
        this.retryCompletable = if (action == null) null else Completable.fromAction(action)
    }

// Builds a copy of the news item whose media URLs point to local files where they could be downloaded or were already stored
private suspend fun getOfflineData(newsList: NewsList): NewsList  {
    // Each media field is chosen by the same three-step rule. A non-empty URL that contains "http"
    // and passes NewsUtils.checkData is downloaded. Otherwise a non-empty URL with an existing
    // offline path from NewsUtils.getPathOflineFile uses that path. Otherwise the original value
    // is kept, or "" when it is null or empty.
    var titleImage:String?
    var audioUrl:String?
    var backgroundAudioUrl:String?
    val list = ArrayList<NewsListDetail>()
    var detailAudio:String?
    var detailImage:String?
    var detail: NewsListDetail


    if(newsList.audioUrl.isNullOrEmpty()==false && newsList.audioUrl!!.contains("http") && NewsUtils.checkData(newsList.audioUrl,activity)==true)
    {
        // downloadAudio blocks on the task result, so the wait is moved onto Dispatchers.Default
        // instead of the caller's thread.
        withContext(Dispatchers.Default) {
            downloadAudio(newsList.audioUrl)
        }.let {
            audioUrl= it
        }
    }
    else if( newsList.audioUrl.isNullOrEmpty() == false && NewsUtils.getPathOflineFile(newsList.audioUrl,activity).isNullOrEmpty() == false)
    {
        audioUrl= NewsUtils.getPathOflineFile(newsList.audioUrl,activity)
    }
    else{
        audioUrl=""
        if( newsList.audioUrl.isNullOrEmpty()==false)
            audioUrl=newsList.audioUrl!!
    }


    // The title image goes through downloadAudio as well; that method copies any URL to a file and
    // does not depend on the media type.
    if(newsList.titleImage.isNullOrEmpty()==false && newsList.titleImage!!.contains("http") && NewsUtils.checkData(newsList.titleImage,activity)==true)
    {
        withContext(Dispatchers.Default) {
            downloadAudio(newsList.titleImage)
        }.let {
            titleImage=it
        }
    }
    else if( newsList.titleImage.isNullOrEmpty() == false && NewsUtils.getPathOflineFile(newsList.titleImage,activity).isNullOrEmpty() == false)
    {
        titleImage= NewsUtils.getPathOflineFile(newsList.titleImage,activity)
    }
    else{
        titleImage=""
        if( newsList.titleImage.isNullOrEmpty()==false)
            titleImage=newsList.titleImage!!
    }

    if(newsList.backgroundAudioUrl.isNullOrEmpty()==false && newsList.backgroundAudioUrl!!.contains("http") && NewsUtils.checkData(newsList.backgroundAudioUrl,activity)==true)
    {
        withContext(Dispatchers.Default) {
            downloadAudio(newsList.backgroundAudioUrl)
        }.let {
            backgroundAudioUrl= it
        }
    }
    else if( newsList.backgroundAudioUrl.isNullOrEmpty() == false && NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl,activity).isNullOrEmpty() == false ) {
        backgroundAudioUrl= NewsUtils.getPathOflineFile(newsList.backgroundAudioUrl,activity)
    }
    else{
        backgroundAudioUrl=""
        if( newsList.backgroundAudioUrl.isNullOrEmpty()==false)
            backgroundAudioUrl=newsList.backgroundAudioUrl!!
    }


    // Detail entries are rebuilt one by one with the same rule for their audio and image URLs; a
    // null or empty detail list leaves the new item with an empty list.
    val detailList = newsList.detail
    if(detailList.isNullOrEmpty()==false){
        for (i in detailList)
        {
            if(i.audioUrl.isNullOrEmpty()==false && i.audioUrl!!.contains("http") && NewsUtils.checkData(i.audioUrl,activity)==true)
            {
                withContext(Dispatchers.Default) {
                    downloadAudio(i.audioUrl)
                }.let {
                    detailAudio= it
                }
            }

            else if( i.audioUrl.isNullOrEmpty() == false && NewsUtils.getPathOflineFile(i.audioUrl,activity).isNullOrEmpty() == false)
            {
                detailAudio= NewsUtils.getPathOflineFile(i.audioUrl,activity)
            }
            else{
                detailAudio=""
                if( i.audioUrl.isNullOrEmpty()==false)
                    detailAudio=i.audioUrl!!
            }
            if(i.imageUrl.isNullOrEmpty()==false && i.imageUrl!!.contains("http") && NewsUtils.checkData(i.imageUrl,activity)==true)
            {
                withContext(Dispatchers.Default) {
                    downloadAudio(i.imageUrl)
                }.let {
                    detailImage =it
                }

            }
            else if( i.imageUrl.isNullOrEmpty() == false && NewsUtils.getPathOflineFile(i.imageUrl,activity).isNullOrEmpty() == false ) {
                detailImage= NewsUtils.getPathOflineFile(i.imageUrl,activity)
            }
            else{
                detailImage=""
                if( i.imageUrl.isNullOrEmpty()==false)
                    detailImage=i.imageUrl!!
            }
            // A "Something went wrong" result from DownloadFile means the download failed, so the
            // entry falls back to its original remote URL.
            detail= NewsListDetail()
            if(detailAudio=="Something went wrong")
                detail.audioUrl=i.audioUrl
            else
                detail.audioUrl=detailAudio
            if(detailImage=="Something went wrong"){
                Log.d("image_url",detailImage)
                detail.imageUrl=i.imageUrl
            }

            else{
                Log.d("image_url",detailImage)
                detail.imageUrl=detailImage
            }

            detail.audio_time=i.audio_time
            detail.contentId=i.contentId
            detail.id=i.id
            detail.text=i.text
            list.add(detail)
        }
    }


    // A new NewsList is built and every other field is copied across, so the input item is not
    // modified.
    var news_list=NewsList()
    news_list.detail=list
    if(titleImage=="Something went wrong") {
        Log.d("image_url",titleImage)
        news_list.titleImage=newsList.titleImage
    }

    else{
        Log.d("image_url",titleImage)
        news_list.titleImage=titleImage
    }

    if(audioUrl=="Something went wrong")  {
        Log.d("audio_url",audioUrl)
        news_list.audioUrl=newsList.audioUrl
    }

    else{
        Log.d("audio_url",audioUrl)
        news_list.audioUrl=audioUrl
    }

    // Background audio uses the same failed-download fallback as the other fields.
    if(backgroundAudioUrl=="Something went wrong") {
        news_list.backgroundAudioUrl=newsList.backgroundAudioUrl
    }
    else
        news_list.backgroundAudioUrl=backgroundAudioUrl
    news_list.title=newsList.title
    news_list.approvedBy=newsList.approvedBy
    news_list.articleUrl=newsList.articleUrl
    news_list.audioTime=newsList.audioTime
    news_list.backgroundText=newsList.backgroundText
    news_list.categoryId=newsList.categoryId
    news_list.contentRank=newsList.contentRank
    news_list.id=newsList.id
    news_list.isSkip=newsList.isSkip
    news_list.lang=newsList.lang
    news_list.locationId=newsList.locationId
    news_list.uploadedTimestamp=newsList.uploadedTimestamp
    news_list.is_bookmarked=newsList.is_bookmarked
    news_list.source=newsList.source
    return news_list

}


    /**
     * execute starts the AsyncTask, and get() blocks the current thread until doInBackground
     * returns; a second get() returns the same stored result. Failures come back as "Something
     * went wrong" rather than null, and callers check for that string.
     */
    private suspend fun downloadAudio(audio_url: String?):String{
        val data = DownloadFile().execute(audio_url)

          if (data.get() != null) {
              return data.get()
            } else
                return audio_url!!

    }


    // Downloads the given URL into app-private storage and returns the local path, or "Something went wrong" on failure
    @SuppressLint("StaticFieldLeak")
    private inner class DownloadFile :
        AsyncTask<String, String, String>() {
        private var folder: String? = null
        /**
         * Set from the last path segment of the URL during doInBackground.
         */
        private var fileName: String? = null
        override fun doInBackground(vararg f_url: String): String {
            try {
                val url = URL(f_url[0])
                // The connection is wrapped by Firebase Performance so the request is recorded;
                // connect() is made so contentLength can be read.
                val connection =  FirebasePerfUrlConnection.instrument( url.openConnection()) as URLConnection
                connection.connect()
                val lenghtOfFile: Int = connection.contentLength

                // download the file
                val input: InputStream = FirebasePerfUrlConnection.openStream( url)
                val bufferedInput= BufferedInputStream(input, 8192)
                return bufferedInput.use {
                val timestamp: Long = System.currentTimeMillis()
                // The file name is everything after the last '/'. For example,
                // ".../media/clip.mp3" becomes "clip.mp3", so two URLs ending in the same segment
                // write to the same file.
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)
                // openFileOutput with MODE_PRIVATE replaces any existing file of that name. If
                // activity is null, output is null, and the !! below throws into the catch block.
                val output=activity?.applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)
                // Copies in 1024-byte chunks and writes only the count read; read returns -1 at
                // end of stream, which ends the loop.
                var data = ByteArray(1024)
                var total_size=bufferedInput.read(data)

                // use closes the output even when a write throws; the outer use closes the
                // buffered input.
                output!!.use {
                while (total_size!=-1) {
                    output.write(data, 0, total_size)
                    total_size=bufferedInput.read(data)
                }
                }

                // filesDir plus fileName is the location openFileOutput wrote to, so the returned
                // absolute path points at the downloaded copy.
                val file=File(activity?.applicationContext?.filesDir,fileName!!)
                file.absolutePath
                }
            } catch (e: Exception) {
                // Any exception, including a bad URL, a network error or a missing activity,
                // produces this string, which callers compare against to fall back to the remote
                // URL.
                return "Something went wrong"
            }
        }



        override fun onProgressUpdate(vararg progress: String) {

        }

        override fun onPostExecute(message: String) {

        }

    }
}
