/*
 * Copies every stored news article out of the heropageNews Realm, saves its audio and image files
 * into the app's private files directory, and writes each article back with local file paths in
 * place of remote URLs. onHandleWork reads the articles and first deletes files in filesDir older
 * than 72 hours through deleteDir and dateMatch. It then runs getOfflineData for each article
 * inside runBlocking, and sends one "newsData" broadcast at the end. getOfflineData passes each
 * URL to downloadAudio, which starts a DownloadFile task and waits for its result. A failed
 * download returns the string "Something went wrong", and the caller then keeps the original URL.
 */
package com.nornefen.service

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import androidx.core.app.JobIntentService
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.utils.NorneFenApplication
import io.realm.Realm
import io.realm.RealmList
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * JobIntentService calls onHandleWork on a background thread, one enqueued intent at a time.
 */
class HeropageService : JobIntentService() {

    /**
     * Each of the three top-level URLs and each detail's audio and image URL gets the same
     * three-way choice. If it contains "http" and no file named after its last path segment
     * exists, it is downloaded. If a matching file exists, that file's absolute path is used.
     * Otherwise the string is kept unchanged. A null or empty URL leaves its variable at "", so
     * the rebuilt article stores "" for that field.
     */
    internal suspend fun getOfflineData(article: NewsList) {

        var newsAudioUrl = ""
        var imageUrl = ""
        var newBackgroundAudioTemp = ""

        //news audio
        if (!article.audioUrl.isNullOrEmpty() && article.audioUrl!!.contains("http") && checkData(article.audioUrl!!)) {
            // withContext moves the blocking wait in downloadAudio onto the Default pool, and this
            // coroutine suspends until it ends, so downloads still run one after another.
            newsAudioUrl = withContext(Dispatchers.Default) { downloadAudio(article.audioUrl) }
        } else if (!article.audioUrl.isNullOrEmpty()) {
            // A stored local path from an earlier run also matches here, because only the text
            // after the last '/' is compared with file names.
            var pathFile = getPathOflineFile(article.audioUrl!!)
            if (pathFile.isNotEmpty())
                newsAudioUrl = pathFile
            else
                newsAudioUrl = article.audioUrl!!
        }

        //title Image
        if (!article.titleImage.isNullOrEmpty() && article.titleImage!!.contains("http") && checkData(article.titleImage!!)) {
            imageUrl = withContext(Dispatchers.Default) { downloadAudio(article.titleImage) }
        } else if (!article.titleImage.isNullOrEmpty()) {
            var pathFile = getPathOflineFile(article.titleImage!!)
            if (pathFile.isNotEmpty())
                imageUrl = pathFile
            else imageUrl = article.titleImage!!
        }

        //background

        if (!article.backgroundAudioUrl.isNullOrEmpty() && article.backgroundAudioUrl!!.contains("http") && checkData(article.backgroundAudioUrl!!)) {
            newBackgroundAudioTemp = withContext(Dispatchers.Default) { downloadAudio(article.backgroundAudioUrl) }
        } else if (!article.backgroundAudioUrl.isNullOrEmpty()) {
            var pathFile = getPathOflineFile(article.backgroundAudioUrl!!)
            if (pathFile.isNotEmpty())
                newBackgroundAudioTemp = pathFile
            else newBackgroundAudioTemp = article.backgroundAudioUrl!!
        }

        // The details are rebuilt into a new RealmList rather than edited in place on the detached
        // copies.
        val newDetails = RealmList<NewsListDetail>()

        //for images and audios in article details
        for (index in article.detail.orEmpty()) {
            var audioTemp = ""
            var imageTemp = ""

            if (!index.audioUrl.isNullOrEmpty() && index.audioUrl!!.contains("http") && checkData(index.audioUrl!!)) {
                audioTemp = withContext(Dispatchers.Default) { downloadAudio(index.audioUrl) }
            } else if (!index.audioUrl.isNullOrEmpty()) {
                var pathFile = getPathOflineFile(index.audioUrl!!)
                if (pathFile.isNotEmpty())
                    audioTemp = pathFile
                else audioTemp = index.audioUrl!!
            }
            if (!index.imageUrl.isNullOrEmpty() && index.imageUrl!!.contains("http") && checkData(index.imageUrl!!)) {
                imageTemp = withContext(Dispatchers.Default) { downloadAudio(index.imageUrl) }
            } else if (!index.imageUrl.isNullOrEmpty()) {
                var pathFile = getPathOflineFile(index.imageUrl!!)
                if (pathFile.isNotEmpty())
                    imageTemp = pathFile
                else imageTemp = index.imageUrl!!
            }
            val newsListDetail = NewsListDetail()
            // The failure string from DownloadFile is never stored; the detail falls back to the
            // URL it had before.
            if (audioTemp == "Something went wrong") {
                newsListDetail.audioUrl = index.audioUrl;
            } else {
                newsListDetail.audioUrl = audioTemp
            }
            if (imageTemp == "Something went wrong") {
                newsListDetail.imageUrl = index.imageUrl;
            } else {
                newsListDetail.imageUrl = imageTemp
            }
            newsListDetail.audio_time = index.audio_time
            newsListDetail.contentId = index.contentId
            newsListDetail.id = index.id
            newsListDetail.text = index.text
            newDetails.add(newsListDetail)
        }

        val newsSingle = NewsList()

        newsSingle.detail = newDetails
        if (imageUrl == "Something went wrong") {
            newsSingle.titleImage = article.titleImage
        } else {
            newsSingle.titleImage = imageUrl
        }

        if (newsAudioUrl == "Something went wrong") {
            newsSingle.audioUrl = article.audioUrl
        } else {
            newsSingle.audioUrl = newsAudioUrl
        }

        if (newBackgroundAudioTemp == "Something went wrong") {
            newsSingle.backgroundAudioUrl = article.backgroundAudioUrl
        } else {
            newsSingle.backgroundAudioUrl = newBackgroundAudioTemp
        }

        newsSingle.title = article.title
        newsSingle.approvedBy = article.approvedBy
        newsSingle.articleUrl = article.articleUrl
        newsSingle.audioTime = article.audioTime
        newsSingle.backgroundText = article.backgroundText
        newsSingle.categoryId = article.categoryId
        newsSingle.contentRank = article.contentRank
        newsSingle.id = article.id
        newsSingle.isSkip = article.isSkip
        newsSingle.lang = article.lang
        newsSingle.locationId = article.locationId
        newsSingle.uploadedTimestamp = article.uploadedTimestamp
        newsSingle.is_bookmarked = article.is_bookmarked
        newsSingle.select_category = article.select_category
        newsSingle.source = article.source


        // A Realm instance is opened for each article and closed by use after the transaction;
        // executeTransaction cancels the write if insertOrUpdate throws.
        Realm.getInstance(NorneFenApplication.heropageNews!!).use { realm ->
            realm.executeTransaction { it.insertOrUpdate(newsSingle) }
        }

    }


    /**
     * The broadcast carries no data, so a receiver has to read the Realm itself to see the updated
     * paths.
     */
    private fun updateData() {
        val intent = Intent()
        intent.action = "newsData"
        applicationContext!!.sendBroadcast(intent)
    }

    companion object {
        /**
         * Passed to JobIntentService as the job id; enqueueWork calls for the same service class
         * use this same id.
         */
        val jo: Int = 24
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, HeropageService::class.java, jo, work);
        }
    }


    /**
     * Holds the detached copies read by the latest onHandleWork, replaced on each run.
     */
    var newsArray: List<NewsList>? = null

    override fun onHandleWork(intent: Intent) {
        //call the function that will do all the work
        val realm = Realm.getInstance(NorneFenApplication.heropageNews!!)
        // copyFromRealm detaches the objects so they can still be read after this Realm instance
        // is closed.
        newsArray = realm.copyFromRealm(realm.where(NewsList::class.java).findAll())
        realm.close()
        // Old files are pruned first, so no article is given the path of a file deleted after it.
        val dir: File = applicationContext.filesDir;
        deleteDir(dir);
        // runBlocking waits for the downloads below before onHandleWork returns.
        runBlocking {
            newsArray?.forEach { getOfflineData(it) }
            updateData()
        }


    }

    /**
     * execute starts the task, and get() blocks the calling thread until doInBackground returns a
     * file path or the failure string. If the result is null, the input URL is returned instead.
     */
    internal suspend fun downloadAudio(audioUrl: String?): String {
        var file = DownloadFile().execute(audioUrl)
        if (file.get() != null) {
            return (file.get()) as String
        }
        return audioUrl!!;
    }

    /**
     * Returns true when no file in filesDir is named as the URL's last path segment, meaning the
     * file still has to be downloaded.
     */
    private fun checkData(fileUrl: String): Boolean {
        val fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1, fileUrl.length)
        if (applicationContext.filesDir.listFiles() != null) {
            for (index in applicationContext.filesDir.listFiles()!!) {
                if (index.name == fileName) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns the absolute path of the file named as the URL's last path segment, or "" if there
     * is none.
     */
    private fun getPathOflineFile(fileUrl: String): String {
        // The first file whose name matches wins, and its path is returned as the local copy.
        val fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1, fileUrl.length)
        if (applicationContext.filesDir.listFiles() != null) {
            for (index in applicationContext.filesDir.listFiles()!!) {
                if (index.name == fileName) {
                    return index.absolutePath
                }
            }
        }
        return ""
    }

    /**
     * Declared inner so doInBackground can reach the service's applicationContext; fileName is a
     * field so the catch block can find the partly written file.
     */
    private inner class DownloadFile : AsyncTask<String, String, String>() {

        private var fileName: String? = null
        private var folder: String? = null

        override fun doInBackground(vararg f_url: String): String? {
            try {
                val url = URL(f_url[0])
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.connect()
                val lengthOfFile = connection.getContentLength()
                // download the file
                val input = FirebasePerfUrlConnection.openStream(url)
                val bis = BufferedInputStream(input, 8192)
                val timestamp = System.currentTimeMillis()

                //Extract file name from URL
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)

                // Output stream to write file
                var output: FileOutputStream? = applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE);


                val data = ByteArray(1024)
                // use closes both streams even if a read or write throws. Data is copied in
                // 1024-byte chunks until read returns -1.
                bis.use { output.use {
                var count = bis.read(data)
                while (count != -1) {
                    output!!.write(data, 0, count)
                    count = bis.read(data);
                }
                } }

                var file = File(applicationContext!!.filesDir, fileName!!).absolutePath
                return file
            } catch (e: Exception) {
                Log.e("Error: ", e.message.toString())
                // Deleting the partly written file stops checkData from treating a broken download
                // as complete on the next run. If the failure comes before fileName is set, there
                // is nothing to delete.
                fileName?.let { File(applicationContext.filesDir, it).delete() }
                // getOfflineData compares results against this exact string to detect a failed
                // download.
                return "Something went wrong";
            }

        }

        override fun onProgressUpdate(vararg progress: String) {
        }

        override fun onPostExecute(message: String) {
        }
    }

    /**
     * Only the direct children of dir are checked, not files inside subdirectories; each child's
     * age is passed to dateMatch.
     */
    private fun deleteDir(dir: File?) {
        if (dir != null) {
            if (dir!!.isDirectory()) {
                var children = dir!!.list()!!;
                for (index in children) {
                    val modifiedTime = File(dir, index).lastModified();
                    var file = File(dir, index).absoluteFile;
                    dateMatch(modifiedTime, file);
                }
            }
        }
    }

    private fun dateMatch(modetedTime: Long, file: File?) {

        // The age is counted in whole seconds, then whole hours. A file modified 73.5 hours ago
        // gives 264600 s and hours 73, so it is deleted. One modified 72 h 59 min ago gives hours
        // 72 and is kept, because the test needs more than 72.
        var diffTime = (System.currentTimeMillis() - modetedTime) / 1000
        val hours = diffTime / 3600
        diffTime %= 3600
        val minutes = diffTime / 60
        diffTime %= 60

        if (file != null) {
            if (hours > 72) {
                file.delete();
            }
        }
    }
}
