/*
 * Caches a topic's news media in the app's private files directory as background work. Each queued
 * intent first removes top-level entries older than 72 whole hours, then walks the
 * TopicNewsListResult list carried in the intent. For each media URL on a result and on its detail
 * entries, getOfflineData does one of three things: downloads the file through the DownloadFile
 * task, reuses a file already stored under the URL's last path segment, or keeps the URL as given.
 * checkData and getPathOflineFile both match on that segment, and downloads are saved under the
 * same name, so a later pass finds them. A failed download yields the text "Something went wrong",
 * which getOfflineData turns back into the original URL.
 */
package com.nornefen.service

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log

import androidx.core.app.JobIntentService

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TopicPageService : JobIntentService() {

    private var isTopic: Boolean = false
    private var isDay: String? = null
    /**
     * Replaced on every work item by the list from the "dayone" extra; stays null when the extra
     * is absent, and then nothing is downloaded.
     */
    var newsArray: List<TopicNewsListResult>? = null
    private var isBookmark: Boolean = false
    private var isWatch: Boolean = false

    companion object {
        /**
         * Job ID handed to JobIntentService; every enqueue for this service has to use this same
         * value.
         */
        val jo = 28
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, TopicPageService::class.java, jo, work)
        }
    }

    /**
     * runBlocking keeps this worker thread busy until every result has been processed, so the work
     * item finishes only after all downloads end. Pruning runs first, so files cached by this pass
     * are never judged by their age.
     */
    override fun onHandleWork(intent: Intent) {
        isTopic = intent.getBooleanExtra("istopic",false)
        isDay = intent.getStringExtra("isday")
        newsArray = intent.getSerializableExtra("dayone") as ArrayList<TopicNewsListResult>?
        val files = applicationContext.getFilesDir()
        deleteDir(files)
        runBlocking {
            newsArray?.forEach { getOfflineData(it) }
        }
    }

    /**
     * Checks only the direct children of dir, without descending into subdirectories. A null dir
     * or a plain file is ignored.
     */
    private fun deleteDir(dir: File?) {

        if (dir != null && dir.isDirectory()) {
            val children = dir.list()!!
            for (i in children) {
                val file = File(dir, i)
                val date = file.lastModified()
                val absolutePath = file.absoluteFile
                dateMatch(date, absolutePath)
            }
        }
    }

    // Deletes the file when it was last modified more than 72 hours ago
    private fun dateMatch(date: Long, absolutePath: File?) {

        //milliseconds
        var different: Long = System.currentTimeMillis() - date

        var secondsInMilli: Long = 1000
        var minutesInMilli: Long = secondsInMilli * 60
        var hoursInMilli: Long = minutesInMilli * 60

        // Integer division keeps whole hours. For example, a file modified 80 hours ago gives
        // 288,000,000 / 3,600,000 = 80, which is more than 72, so it is deleted. At 72.5 hours the
        // result is 72 and the file is kept.
        var elapsedHours: Long = different / hoursInMilli
        var differentInH = different % hoursInMilli

        var elapsedMinutes: Long = differentInH / minutesInMilli
        different %= minutesInMilli


        if (absolutePath != null) {
            if (elapsedHours > 72) {
                absolutePath.delete()
            }
        }

    }

    /**
     * Returns true when no file in filesDir has the URL's last path segment as its name, meaning
     * the URL still needs downloading. A URL ending in "/media/clip.mp3" is looked up as
     * "clip.mp3". A URL with no slash is compared whole, because lastIndexOf gives -1 and the
     * substring starts at 0.
     */
    private fun  checkData(url: String? ) : Boolean {
        val substr: String = url!!.substring(url.lastIndexOf('/') + 1,url.length)
        if(  applicationContext.getFilesDir().listFiles() != null){
            for ( fille in  applicationContext.getFilesDir().listFiles()!! ) {
                if( fille.name == substr){
                    return false
                }
            }
        }
        return true
    }

    /**
     * Uses the same name matching as checkData, but returns the absolute path of the cached file,
     * or an empty string when no file matches.
     */
    private  fun  getPathOflineFile(url: String?) : String {
        val substr: String = url!!.substring(url.lastIndexOf('/') + 1,url.length)
        if(  applicationContext.getFilesDir().listFiles() != null){
            for ( fille in  applicationContext.getFilesDir().listFiles()!! ) {
                if( fille.name == substr){
                    return fille.absolutePath
                }
            }
        }
        return  ""
    }


    /**
     * Every media field goes through the same chain. A non-empty value containing "http" and not
     * yet cached is downloaded on Dispatchers.Default. Otherwise a cached file's path is used if
     * one exists, else the original string. A null or empty value becomes "".
     */
    internal suspend fun getOfflineData(newsList: TopicNewsListResult) {

        val audioUrl = if( !newsList.audioUrl.isNullOrEmpty()  && newsList.audioUrl!!.contains("http") && checkData(newsList.audioUrl)   ) withContext(Dispatchers.Default) { downloadAudio(newsList.audioUrl)} else if (!newsList.audioUrl.isNullOrEmpty() && getPathOflineFile(newsList.audioUrl).isNotEmpty()) getPathOflineFile(newsList.audioUrl) else if(!newsList.audioUrl.isNullOrEmpty()) newsList.audioUrl!! else ""

        val titleImage = if( !newsList.titleImage.isNullOrEmpty() && newsList.titleImage!!.contains("http") && checkData(newsList.titleImage)  ) withContext(Dispatchers.Default) { downloadAudio(newsList.titleImage)} else if ( !newsList.titleImage.isNullOrEmpty() && getPathOflineFile(newsList.titleImage).isNotEmpty()) getPathOflineFile(newsList.titleImage) else if(!newsList.titleImage.isNullOrEmpty()) newsList.titleImage!! else ""

        val backgroundAudioUrl = if( !newsList.backgroundAudioUrl.isNullOrEmpty() && newsList.backgroundAudioUrl!!.contains("http") && checkData(newsList.backgroundAudioUrl) ) withContext(Dispatchers.Default) { downloadAudio(newsList.backgroundAudioUrl)} else if (!newsList.backgroundAudioUrl.isNullOrEmpty() &&  getPathOflineFile(newsList.backgroundAudioUrl).isNotEmpty()) getPathOflineFile(newsList.backgroundAudioUrl) else if(!newsList.backgroundAudioUrl.isNullOrEmpty()) newsList.backgroundAudioUrl!! else  ""

        val mList = ArrayList<TopicNewsListDetail>()
        val detailList = newsList.detail
        // A null or empty detail list leaves mList empty.
        if (detailList != null &&  detailList.size > 0) {
            for (newsListDetail in detailList) {
                val audioUrl = if( !newsListDetail.getAudioUrl().isNullOrEmpty() && newsListDetail.getAudioUrl()!!.contains("http") && checkData(newsListDetail.getAudioUrl()) ) withContext(Dispatchers.Default) { downloadAudio(newsListDetail.getAudioUrl())} else if (!newsListDetail.getAudioUrl().isNullOrEmpty() &&  getPathOflineFile(newsListDetail.getAudioUrl()).isNotEmpty()) getPathOflineFile(newsListDetail.getAudioUrl()) else if(!newsListDetail.getAudioUrl().isNullOrEmpty()) newsListDetail.getAudioUrl()!! else ""
                val imageUrl = if( !newsListDetail.getImageUrl().isNullOrEmpty() &&  newsListDetail.getImageUrl()!!.contains("http") && checkData(newsListDetail.getImageUrl()) ) withContext(Dispatchers.Default) { downloadAudio(newsListDetail.getImageUrl())} else if (!newsListDetail.getImageUrl().isNullOrEmpty() && getPathOflineFile(newsListDetail.getImageUrl()).isNotEmpty()) getPathOflineFile(newsListDetail.getImageUrl()) else if(!newsListDetail.getImageUrl().isNullOrEmpty()) newsListDetail.getImageUrl()!! else ""
                val detailArray = TopicNewsListDetail()
                // Puts back the original URL when the download reported the sentinel text, so the
                // result never carries the error string as a URL.
                if (audioUrl == "Something went wrong")  detailArray.setAudioUrl(newsListDetail.getAudioUrl()) else detailArray.setAudioUrl(audioUrl)
                if (imageUrl == "Something went wrong")  detailArray.setImageUrl(newsListDetail.getImageUrl()) else detailArray.setImageUrl(imageUrl)
                detailArray.setAudio_time(newsListDetail.getAudio_time())
                detailArray.setContentId(newsListDetail.getContentId())
                detailArray.setId(newsListDetail.getId())
                detailArray.setText(newsListDetail.getText())
                mList.add(detailArray)
            }

        }

        // The three top-level media fields get the same sentinel fallback as the detail entries;
        // every other field is copied unchanged from the input.
        var mTopicListResult = TopicNewsListResult()
        mTopicListResult.detail = mList
        if (titleImage == "Something went wrong")  mTopicListResult.titleImage = newsList.titleImage else mTopicListResult.titleImage = titleImage
        if (audioUrl == "Something went wrong")  mTopicListResult.audioUrl = newsList.audioUrl else mTopicListResult.audioUrl = audioUrl
        if (backgroundAudioUrl == "Something went wrong")  mTopicListResult.backgroundAudioUrl =  newsList.backgroundAudioUrl  else mTopicListResult.backgroundAudioUrl = backgroundAudioUrl
        mTopicListResult.title = newsList.title
        mTopicListResult.approvedBy = newsList.approvedBy
        mTopicListResult.articleUrl = newsList.articleUrl
        mTopicListResult.audioTime = newsList.audioTime
        mTopicListResult.backgroundText = newsList.backgroundText
        mTopicListResult.categoryId = newsList.categoryId
        mTopicListResult.contentRank = newsList.contentRank
        mTopicListResult.id = newsList.id
        mTopicListResult.isSkip = newsList.isSkip
        mTopicListResult.lang = newsList.lang
        mTopicListResult.locationId = newsList.locationId
        mTopicListResult.uploadedTimestamp = newsList.uploadedTimestamp
        mTopicListResult.is_bookmarked = newsList.is_bookmarked
        mTopicListResult.select_category = newsList.select_category
        mTopicListResult.source = newsList.source

    }

    /**
     * Sends a broadcast with the action "newsData" and no extras.
     */
    private fun updateData() {
        var updateIntent = Intent()
        updateIntent.setAction("newsData")
        applicationContext.sendBroadcast(updateIntent)
    }


    /**
     * get() blocks the calling coroutine thread until the task finishes. execute uses AsyncTask's
     * default serial executor, so downloads run one at a time. The value returned is a local path
     * or the sentinel text.
     */
    internal suspend fun downloadAudio(dataUrl: String?): String{
        val downloadfilepath = DownloadFile().execute(dataUrl)
        if(downloadfilepath.get()!=null){
            return downloadfilepath.get().toString()
        }
        else{
            return dataUrl!!

        }
    }

    private inner class DownloadFile : AsyncTask<String, String, String>() {

        private var folder: String? = null
        private var fileName: String? = null

        /**
         * Saves the body under the URL's last path segment with openFileOutput in MODE_PRIVATE,
         * which overwrites any existing file of that name. That matching name is how checkData and
         * getPathOflineFile find it later.
         */
        override fun doInBackground(vararg f_url: String): String {
            var count: Int
            try {
                val url = URL(f_url[0])
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.connect()
                // getting file length
                val lengthOfFile = connection.contentLength
                // input stream to read file - with 8k buffer
                val input = BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192)

                var output: FileOutputStream? = null
                var data = ByteArray(1024)
                val ts = System.currentTimeMillis()
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)
                // Output stream to write file
                output = applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)

                try {
                    // Copies in blocks of up to 1024 bytes until read returns -1 at end of stream.
                    while (input.read(data).also { count = it } != -1) {
                        output!!.write(data, 0, count)
                    }
                } finally {
                    // Runs even when the copy throws, so both streams are closed before the outer
                    // catch deletes the file.
                    output?.close()
                    input.close()
                }

                return File(applicationContext!!.filesDir, fileName!!).absolutePath

            } catch (e: Exception) {
                Log.e("Error: ", e.message.toString())
                // Removes a partly written file so that checkData does not treat it as cached. If
                // the failure happened before fileName was set, nothing is deleted.
                fileName?.let { applicationContext?.deleteFile(it) }
                // Sentinel text that getOfflineData compares against to fall back to the original
                // URL.
                return "Something went wrong"
            }
        }

        override fun onProgressUpdate(vararg progress: String) {
        }

        /**
         * After completing background task.
         */
        override fun onPostExecute(file_url: String) {
        }



    }

    /**
     * Returning true asks JobIntentService to reschedule the work item if the system stops it
     * early.
     */
    override fun onStopCurrentWork(): Boolean {
        return true
    }
}
