/*
 * Copies the media files referenced by a list of news items into the app's private files
 * directory, and builds a copy of each item whose media fields point at the local files.
 * enqueueWork queues an Intent under job id jo. onHandleWork reads the item list from that Intent
 * and runs getOfflineData on each item, one after another, inside a coroutine. getOfflineData
 * settles each URL field through checkData, getPathOflineFile and downloadFile. Those three share
 * one cache key: the text after the URL's last '/', matched against file names in filesDir. The
 * companion's newsArray and job are static, so they hold the state of the latest onHandleWork
 * call.
 */
package com.nornefen.service

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService

import com.nornefen.model.NewsDetailResult
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail

import io.realm.RealmList

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class NewsContentService : JobIntentService() {
    companion object {
        /**
         * Every enqueueWork call for this service passes this same job id to JobIntentService.
         */
        val jo = 25
        /**
         * Replaced on each onHandleWork call; becomes null when the Intent has no "newsdata"
         * extra.
         */
        var newsArray: ArrayList<NewsDetailResult>? = null
        var job: Job? = null
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, NewsContentService::class.java, jo, work)

        }

    }

    var progress: Int = 0


    /**
     * Reads the list from the "newsdata" extra and processes items one after another in a
     * coroutine. This method waits for that coroutine and returns only when the downloads
     * finish.
     */
    override fun onHandleWork(intent: Intent) {
        // If the extra is missing, items is null, the loop below is skipped and the coroutine ends
        // at once.
        val items = intent.getSerializableExtra("newsdata") as ArrayList<NewsDetailResult>?
        newsArray = items
        // Items run one at a time, because each getOfflineData call suspends until its downloads
        // return.
        job = GlobalScope.launch {
            items?.let { news ->
                for (item in news) {
                    getOfflineData(item)
                }
            }
        }
        // JobIntentService treats the return from onHandleWork as the end of the work, so this
        // join keeps the job open until the downloads finish.
        runBlocking { job?.join() }

    }
    /**
     * Returns true when filesDir holds no file with the URL's last path segment as its name,
     * meaning a download is needed. For example, a URL ending in "/media/clip.mp3" gives
     * "clip.mp3".
     */
    private fun checkData(url: String): Boolean {
        var isOffile = true
        // If the string has no '/', lastIndexOf gives -1, so the whole string becomes the name. A
        // trailing '/' gives an empty name, which matches no file.
        var filename = url.substring(url.lastIndexOf('/') + 1, url.length)
        // listFiles returns null when the directory can't be read; in that case no file is treated
        // as cached.
        if (applicationContext.filesDir.listFiles() != null) {
            for(offlineFile in applicationContext.filesDir.listFiles()){
                if (offlineFile.name == filename) {
                    isOffile = false
                    break
                }
            }
        }
        return isOffile
    }
    /**
     * Same lookup as checkData, but it returns the matching file's absolute path, or an empty
     * string when nothing matches.
     */
    private fun getPathOflineFile(url: String): String {
        var localPAth = ""
        var filename = url.substring(url.lastIndexOf('/') + 1, url.length)
        if (applicationContext.filesDir.listFiles() != null) {
            for(offlineFile in applicationContext.filesDir.listFiles()){
                if (offlineFile.name == filename) {
                localPAth = offlineFile.absolutePath
                    break
                }
            }
        }
        return localPAth
    }

     suspend fun getOfflineData(newsList: NewsDetailResult) {

        var offlineaudio = ""
        var offlinetitleImage = ""
        var offline_BackgroundAudioUrl = ""
        // There are three cases. First, a non-empty value that contains "http" anywhere and has no
        // cached file is downloaded. Second, a value whose file is already cached uses that path
        // with no network call. Third, any other non-empty value is kept as it is. A null or empty
        // URL leaves "". For example, "/media/a.mp3" is downloaded on the first run; on the next
        // run it resolves straight to the cached a.mp3.
        if(!newsList.audioUrl.isNullOrEmpty() && newsList.audioUrl?.contains("http") == true && checkData(newsList.audioUrl.toString())){
            offlineaudio =  withContext(Dispatchers.Default) { downloadFile(newsList.audioUrl) }

        }else if (!newsList.audioUrl.isNullOrEmpty() && getPathOflineFile(newsList.audioUrl.toString()).isNotEmpty()){
            offlineaudio = getPathOflineFile(newsList.audioUrl.toString())
        }else if (!newsList.audioUrl.isNullOrEmpty() ) {
            offlineaudio = newsList.audioUrl.toString()
        }
        if(!newsList.titleImage.isNullOrEmpty() && newsList.titleImage?.contains("http") == true && checkData(newsList.titleImage.toString())){
            offlinetitleImage =  withContext(Dispatchers.Default) { downloadFile(newsList.titleImage) }
        }else if (!newsList.titleImage.isNullOrEmpty() && getPathOflineFile(newsList.titleImage.toString()).isNotEmpty()){
            offlinetitleImage = getPathOflineFile(newsList.titleImage.toString())
        }else if (!newsList.titleImage.isNullOrEmpty() ) {
            offlinetitleImage = newsList.titleImage.toString()
        }
        if(!newsList.backgroundAudioUrl.isNullOrEmpty() && newsList.backgroundAudioUrl?.contains("http") == true && checkData(newsList.backgroundAudioUrl.toString())){
            offline_BackgroundAudioUrl =  withContext(Dispatchers.Default) { downloadFile(newsList.backgroundAudioUrl) }
        }else if (!newsList.backgroundAudioUrl.isNullOrEmpty() && getPathOflineFile(newsList.backgroundAudioUrl.toString()).isNotEmpty()){
            offline_BackgroundAudioUrl = getPathOflineFile(newsList.backgroundAudioUrl.toString())
        }else if (!newsList.backgroundAudioUrl.isNullOrEmpty() ) {
            offline_BackgroundAudioUrl = newsList.backgroundAudioUrl.toString()
        }
        // A null or empty detail list leaves this RealmList empty.
        val detailsList: RealmList<NewsListDetail> = RealmList()
        if ((newsList?.detail?.size ?: 0) > 0) {
            for (detail in newsList?.detail!!) {
                var audiofile = ""
                var imageFile = ""
                // Each detail's audio and image URLs are resolved by the same three cases as the
                // top-level fields.
                if(!detail.audioUrl.isNullOrEmpty() && detail.audioUrl?.contains("http") == true && checkData(detail.audioUrl.toString())){
                    audiofile =  withContext(Dispatchers.Default) { downloadFile(detail.audioUrl) }
                }else if (!detail.audioUrl.isNullOrEmpty() && getPathOflineFile(detail.audioUrl.toString()).isNotEmpty()){
                    audiofile = getPathOflineFile(detail.audioUrl.toString())
                }else if (!detail.audioUrl.isNullOrEmpty() ) {
                    audiofile = detail.audioUrl.toString()
                }
                if(!detail.imageUrl.isNullOrEmpty() && detail.imageUrl?.contains("http") == true && checkData(detail.imageUrl.toString())){
                    imageFile =  withContext(Dispatchers.Default) { downloadFile(detail.imageUrl) }
                }else if (!detail.imageUrl.isNullOrEmpty() && getPathOflineFile(detail.imageUrl.toString()).isNotEmpty()){
                    imageFile = getPathOflineFile(detail.imageUrl.toString())
                }else if (!detail.imageUrl.isNullOrEmpty() ) {
                    imageFile = detail.imageUrl.toString()
                }
                val newsListDetail = NewsListDetail()
                // downloadFile returns "Something went wrong" on failure; in that case the
                // original remote URL is kept instead of the failure text.
                if(audiofile == "Something went wrong") newsListDetail.audioUrl = detail.audioUrl  else newsListDetail.audioUrl = audiofile
                if(imageFile == "Something went wrong") newsListDetail.imageUrl = detail.imageUrl else newsListDetail.imageUrl = imageFile
                newsListDetail.audio_time = detail.audio_time
                newsListDetail.contentId = detail.contentId
                newsListDetail.id = detail.id
                newsListDetail.text = detail.text
                detailsList?.add(newsListDetail)
            }

        }

        // The result mirrors the input item, with each media field replaced by its resolved path
        // or URL.
        var offlineNews =NewsList()
        offlineNews.detail = detailsList
        // Same failure fallback as for detail fields; a field whose source URL was null or empty
        // becomes "".
        if(offlinetitleImage == "Something went wrong") offlineNews.titleImage = newsList.titleImage else offlineNews.titleImage = offlinetitleImage
        if(offlineaudio == "Something went wrong") offlineNews.audioUrl = newsList.audioUrl else offlineNews.audioUrl = offlineaudio
        if(offline_BackgroundAudioUrl == "Something went wrong") offlineNews.backgroundAudioUrl = newsList.backgroundAudioUrl else offlineNews.backgroundAudioUrl = offline_BackgroundAudioUrl

        offlineNews.title = newsList.title
        offlineNews.approvedBy = newsList?.approvedBy
        offlineNews.articleUrl = newsList?.articleUrl
        offlineNews.audioTime = newsList?.audioTime
        offlineNews.backgroundText = newsList?.backgroundText
        offlineNews.categoryId = newsList?.categoryId
        offlineNews.contentRank = newsList?.contentRank
        offlineNews.id = newsList?.id
        offlineNews.isSkip = newsList!!.isSkip
        offlineNews.lang = newsList?.lang
        offlineNews.locationId = newsList?.locationId
        offlineNews.uploadedTimestamp = newsList?.uploadedTimestamp
        offlineNews.is_bookmarked = newsList?.is_bookmarked
        offlineNews.select_category = newsList?.select_category
        offlineNews.source = newsList?.source
        offlineNews.trending = newsList?.trending
        offlineNews.select_city = newsList?.select_city
    }

    /**
     * Streams the URL's body into a file in filesDir, named by the same last-segment rule that
     * checkData and getPathOflineFile search for, and returns its absolute path. Any exception
     * gives "Something went wrong".
     */
    fun downloadFile(downloadUrl: String?): String {
        var input: InputStream? = null
        var output: FileOutputStream? = null
        var fileName: String? = null
        try {
            val url = URL(downloadUrl)
            val connection = url.openConnection()
            connection.connect()
            connection.getContentLength()

            // input stream to read file - with 8k buffer
            input = BufferedInputStream(url.openStream(), 8192)
            System.currentTimeMillis()
            fileName = downloadUrl?.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.length)
            if (applicationContext != null) {
                // MODE_PRIVATE replaces the contents of any existing file with this name.
                output = applicationContext.openFileOutput(
                    fileName,
                    MODE_PRIVATE
                )
            }
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            val data = ByteArray(1024)

            var count: Int = input.read(data)
            while (count != -1) {
                output!!.write(data, 0, count)

                count = input!!.read(data)
            }
            output?.close()
            // This is the same path that getPathOflineFile will find for this URL on later calls.
            return File(applicationContext!!.getFilesDir(), fileName!!).getAbsolutePath()
        } catch (e: Exception) {
            Log.e("Error: ", e.message.toString())
            // A non-null output means the file was created. Deleting the partial file keeps
            // checkData from treating a broken download as cached.
            if (output != null) applicationContext.deleteFile(fileName)
        } finally {
            // runCatching swallows errors from close, so a failed close does not hide the result
            // already chosen.
            runCatching { input?.close() }
            runCatching { output?.close() }
        }
        // Reached only after the catch block, since a successful download returns inside try.
        return "Something went wrong"
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.d("Hiiiiii","qazxssw")
    }

    /**
     * Returning true asks JobIntentService to reschedule the work if it is stopped before
     * finishing.
     */
    override fun onStopCurrentWork(): Boolean {
        return true
    }

}
