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
import java.net.URLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Work is queued through enqueueWork, which always passes the fixed job ID jo. JobIntentService
 * expects one ID per service class.
 */
class NewsContentService : JobIntentService() {
    companion object {
        val jo = 25
        var newsArray: ArrayList<NewsDetailResult>? = null
        var job: Job? = null
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, NewsContentService::class.java, jo, work)

        }

    }

    var progress: Int = 0


    /**
     * Reads the list from the "newsdata" extra and processes items one after another in a
     * coroutine. This method returns as soon as the coroutine is launched, not when the downloads
     * finish.
     */
    override fun onHandleWork(intent: Intent) {
        // Stored in the companion, so a later intent replaces the list for every instance.
        newsArray = intent.getSerializableExtra("newsdata") as ArrayList<NewsDetailResult>?
        job = GlobalScope.launch {
            newsArray?.let { news ->
                for (item in news) {
                    getOfflineData(item)
                }
            }
        }

    }
    private fun checkData(url: String): Boolean {
        var isOffile = true
        var filename = url.substring(url.lastIndexOf('/') + 1, url.length)
        // listFiles() returns null if filesDir cannot be listed. Every URL then counts as not
        // stored.
        if (applicationContext.filesDir.listFiles() != null) {
            for(offlineFile in applicationContext.filesDir.listFiles()){
                if (offlineFile.absolutePath.contains(filename)) {
                    isOffile = false
                    break
                }
            }
        }
        return isOffile
    }
    /**
     * Uses the same name matching as checkData. Returns "" when nothing matches, and callers test
     * for that.
     */
    private fun getPathOflineFile(url: String): String {
        var localPAth = ""
        var filename = url.substring(url.lastIndexOf('/') + 1, url.length)
        if (applicationContext.filesDir.listFiles() != null) {
            for(offlineFile in applicationContext.filesDir.listFiles()){
                if (offlineFile.absolutePath.contains(filename)) {
                localPAth = offlineFile.absolutePath
                    break
                }
            }
        }
        return localPAth
    }

     /**
      * Each URL goes through three cases. An http URL not on disk is downloaded. A URL with a
      * matching stored file uses that local path. Any other non-empty value is kept unchanged.
      * Null or empty leaves "".
      */
     suspend fun getOfflineData(newsList: NewsDetailResult) {

        var offlineaudio = ""
        var offlinetitleImage = ""
        var offline_BackgroundAudioUrl = ""
        if(!newsList.getAudioUrl().isNullOrEmpty() && newsList.getAudioUrl()?.contains("http") == true && checkData(newsList.getAudioUrl().toString())){
            // withContext suspends until the download finishes, so files download one at a time in
            // field order.
            offlineaudio =  withContext(Dispatchers.Default) { downloadFile(newsList.getAudioUrl()) }

        }else if (!newsList.getAudioUrl().isNullOrEmpty() && getPathOflineFile(newsList.getAudioUrl().toString()).isNotEmpty()){
            offlineaudio = getPathOflineFile(newsList.getAudioUrl().toString())
        }else if (!newsList.getAudioUrl().isNullOrEmpty() ) {
            offlineaudio = newsList.getAudioUrl().toString()
        }
        if(!newsList.getTitleImage().isNullOrEmpty() && newsList.getTitleImage()?.contains("http") == true && checkData(newsList.getTitleImage().toString())){
            offlinetitleImage =  withContext(Dispatchers.Default) { downloadFile(newsList.getTitleImage()) }
        }else if (!newsList.getTitleImage().isNullOrEmpty() && getPathOflineFile(newsList.getTitleImage().toString()).isNotEmpty()){
            offlinetitleImage = getPathOflineFile(newsList.getTitleImage().toString())
        }else if (!newsList.getTitleImage().isNullOrEmpty() ) {
            offlinetitleImage = newsList.getTitleImage().toString()
        }
        if(!newsList.getBackgroundAudioUrl().isNullOrEmpty() && newsList.getBackgroundAudioUrl()?.contains("http") == true && checkData(newsList.getBackgroundAudioUrl().toString())){
            offline_BackgroundAudioUrl =  withContext(Dispatchers.Default) { downloadFile(newsList.getBackgroundAudioUrl()) }
        }else if (!newsList.getBackgroundAudioUrl().isNullOrEmpty() && getPathOflineFile(newsList.getBackgroundAudioUrl().toString()).isNotEmpty()){
            offline_BackgroundAudioUrl = getPathOflineFile(newsList.getBackgroundAudioUrl().toString())
        }else if (!newsList.getBackgroundAudioUrl().isNullOrEmpty() ) {
            offline_BackgroundAudioUrl = newsList.getBackgroundAudioUrl().toString()
        }
        val detailsList: RealmList<NewsListDetail> = RealmList()
        // A null or empty detail list leaves detailsList empty.
        if ((newsList?.getDetail()?.size ?: 0) > 0) {
            for (detail in newsList?.getDetail()!!) {
                var audiofile = ""
                var imageFile = ""
                if(!detail.getAudioUrl().isNullOrEmpty() && detail.getAudioUrl()?.contains("http") == true && checkData(detail.getAudioUrl().toString())){
                    audiofile =  withContext(Dispatchers.Default) { downloadFile(detail.getAudioUrl()) }
                }else if (!detail.getAudioUrl().isNullOrEmpty() && getPathOflineFile(detail.getAudioUrl().toString()).isNotEmpty()){
                    audiofile = getPathOflineFile(detail.getAudioUrl().toString())
                }else if (!detail.getAudioUrl().isNullOrEmpty() ) {
                    audiofile = detail.getAudioUrl().toString()
                }
                if(!detail.getImageUrl().isNullOrEmpty() && detail.getImageUrl()?.contains("http") == true && checkData(detail.getImageUrl().toString())){
                    imageFile =  withContext(Dispatchers.Default) { downloadFile(detail.getImageUrl()) }
                }else if (!detail.getImageUrl().isNullOrEmpty() && getPathOflineFile(detail.getImageUrl().toString()).isNotEmpty()){
                    imageFile = getPathOflineFile(detail.getImageUrl().toString())
                }else if (!detail.getImageUrl().isNullOrEmpty() ) {
                    imageFile = detail.getImageUrl().toString()
                }
                val newsListDetail = NewsListDetail()
                // "Something went wrong" is the failure value from downloadFile. On failure the
                // remote URL is kept in place of a local path.
                if(audiofile == "Something went wrong") newsListDetail.setAudioUrl(detail.getAudioUrl() ) else newsListDetail.setAudioUrl(audiofile)
                if(imageFile == "Something went wrong") newsListDetail.setImageUrl(detail.getImageUrl()) else newsListDetail.setImageUrl(imageFile)
                newsListDetail.setAudio_time(detail.getAudio_time())
                newsListDetail.setContentId(detail.getContentId())
                newsListDetail.setId(detail.getId())
                newsListDetail.setText(detail.getText())
                detailsList?.add(newsListDetail)
            }

        }

        var offlineNews =NewsList()
        offlineNews.setDetail(detailsList)
        if(offlinetitleImage == "Something went wrong") offlineNews.setTitleImage(newsList.getTitleImage()) else offlineNews.setTitleImage(offlinetitleImage)
        if(offlineaudio == "Something went wrong") offlineNews.setAudioUrl(newsList.getAudioUrl()) else offlineNews.setAudioUrl(offlineaudio)
        if(offline_BackgroundAudioUrl == "Something went wrong") offlineNews.setBackgroundAudioUrl(newsList.getBackgroundAudioUrl()) else offlineNews.setBackgroundAudioUrl(offline_BackgroundAudioUrl)

        offlineNews.setTitle(newsList.getTitle())
        offlineNews.setApprovedBy(newsList?.getApprovedBy())
        offlineNews.setArticleUrl(newsList?.getArticleUrl())
        offlineNews.setAudioTime(newsList?.getAudioTime())
        offlineNews.setBackgroundText(newsList?.getBackgroundText())
        offlineNews.setCategoryId(newsList?.getCategoryId())
        offlineNews.setContentRank(newsList?.getContentRank())
        offlineNews.setId(newsList?.getId())
        offlineNews.setSkip(newsList!!.isSkip())
        offlineNews.setLang(newsList?.getLang())
        offlineNews.setLocationId(newsList?.getLocationId())
        offlineNews.setUploadedTimestamp(newsList?.getUploadedTimestamp())
        offlineNews.set_bookmarked(newsList?.is_bookmarked())
        offlineNews.setSelect_category(newsList?.getSelect_category())
        offlineNews.setSource(newsList?.getSource())
        offlineNews.setTrending(newsList?.getTrending())
        offlineNews.setSelect_city(newsList?.getSelect_city())
    }

    /**
     * Returns the absolute path of the saved file, or "Something went wrong" after any exception.
     * Callers compare against that exact text.
     */
    fun downloadFile(downloadUrl: String?): String {
        try {
            val url = URL(downloadUrl)
            val connection = url.openConnection() as URLConnection
            connection.connect()
            connection.getContentLength()

            // input stream to read file - with 8k buffer
            val input: InputStream = BufferedInputStream(url.openStream(), 8192)
            System.currentTimeMillis()
            // The name is everything after the last '/', including any query string. If there is
            // no '/', the whole URL is used. An existing file with the same name is overwritten.
            val fileName = downloadUrl?.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.length)
            var output: FileOutputStream? = null
            if (applicationContext != null) {
                output = applicationContext.openFileOutput(
                    fileName,
                    MODE_PRIVATE
                )
            }
            val data = ByteArray(1024)

            // Copies 1024-byte chunks until read() returns -1 at end of stream.
            var count: Int = input.read(data)
            while (count != -1) {
                output!!.write(data, 0, count)

                count = input!!.read(data)
            }
            return File(applicationContext!!.getFilesDir(), fileName!!).getAbsolutePath()
        } catch (e: Exception) {
            Log.e("Error: ", e.message.toString())
        }
        return "Something went wrong"
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.d("Hiiiiii","qazxssw")
    }

    /**
     * Returning true asks JobIntentService to reschedule the work when the system stops it.
     */
    override fun onStopCurrentWork(): Boolean {
        return true
    }

}
