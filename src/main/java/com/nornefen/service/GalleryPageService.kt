/*
 * Prepares a saved list of news items for offline use as a background job. It reads the news items
 * from one of two Realm stores, picking the store by the intent flags and the list by the day
 * extra. It removes cached files older than 72 hours. For every audio, image and background-audio
 * link of each item and its detail entries, it downloads the file into filesDir, or reuses the
 * copy already there. Broadcasts finish the job. Downloads run one after another, each blocking on
 * an AsyncTask, and a shared failure marker string carries failures back to the calling code.
 */
package com.nornefen.service

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log

import androidx.core.app.JobIntentService

import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.model.WatchListResult
import com.nornefen.utils.NorneFenApplication

import io.realm.Realm
import io.realm.RealmList

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class GalleryPageService : JobIntentService() {

    /**
     * Holds the detached copies read in onHandleWork; it stays unchanged when no store or day
     * matches, and a null list means no items are processed.
     */
    var newsArray : List<NewsList>? = null
    private var isBookmark =false
    private var isTopic =false
    private var isWatch =false
    private var isDay :String?=""

    companion object {
        val jo = 23
        /**
         * JobIntentService needs the same job id for every enqueue of one service class, so all
         * callers go through this helper.
         */
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, GalleryPageService::class.java, jo, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // The bookmark flag takes priority: when both flags are true, only the bookmark store is
        // read.
        isBookmark = intent.getBooleanExtra("isbookmark",false)
        isWatch = intent.getBooleanExtra("iswatched",false)
        isDay = intent.getStringExtra("isday")

        if (isBookmark){
            val config = NorneFenApplication.bookmarklist
            // Throws if the bookmark configuration was never set; the same holds for the watched
            // configuration below.
            val realm = Realm.getInstance(config!!)

            val watchListResult = realm
                .where(WatchListResult::class.java).findFirst()

            // A day value other than these three strings, including null, leaves newsArray as it
            // was.
            if (isDay == "day_one"){
                // copyFromRealm gives unmanaged objects, which stay readable after realm.close()
                // below; the !! throws when the store holds no WatchListResult.
                newsArray = realm.copyFromRealm(watchListResult!!.day_one)
            } else if (isDay == "day_two"){
                newsArray = realm.copyFromRealm(watchListResult!!.day_two)
            } else if (isDay == "day_three"){
                newsArray = realm.copyFromRealm(watchListResult!!.day_three)
            }
            realm.close()

        } else {
            if (isWatch){
                val config = NorneFenApplication.watchedlist
                val realm = Realm.getInstance(config!!)

                val watchListResult = realm
                    .where(WatchListResult::class.java).findFirst()

                if (isDay == "day_one"){
                    newsArray = realm.copyFromRealm(watchListResult!!.day_one)
                } else if (isDay == "day_two"){
                    newsArray = realm.copyFromRealm(watchListResult!!.day_two)
                } else if (isDay == "day_three"){
                    newsArray = realm.copyFromRealm(watchListResult!!.day_three)
                }
                realm.close()

            }
        }
        val dir = applicationContext.filesDir
        // Cleanup runs before the downloads, so no item is given the path of a file deleted after it.
        deleteDir(dir)
        // runBlocking waits for the downloads, so the job ends only after them; the broadcast
        // fires only after every item is processed.
        runBlocking {
            newsArray?.forEach { getOfflineData(it) }
            updateData()
        }
    }

    /**
     * Returning true asks JobIntentService to reschedule the work if the system stops it mid-run.
     */
    override fun onStopCurrentWork(): Boolean {
        return true
    }

    /**
     * Only the direct children of filesDir are checked, and each one's age is passed to dateMatch.
     */
    private fun deleteDir(dir: File?) {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()!!
            for (i in children.indices) {
                val newFile = File(dir, children[i])

                val mTime: Long = newFile.lastModified()
                val fileOrDirectory = newFile.absoluteFile

                dateMatch(mTime, fileOrDirectory)
            }
        }
    }

    // Deletes the cached file once it is older than 72 hours.
    private fun dateMatch(mTime: Long, fileOrDirectory: File?) {
        // Age in whole seconds, then whole hours by integer division. For example, a file written
        // 73 hours ago gives 262800 s, so hours = 73 and it is deleted. At 72 h 59 min, hours = 72
        // and the file is kept.
        val diff: Long = (System.currentTimeMillis() - mTime) / 1000
        val hours = diff / 3600
        val remainder = diff % 3600
        val minutes = remainder / 60
        val seconds = remainder % 60
        if (fileOrDirectory!=null){
            if (hours > 72) {
                fileOrDirectory.delete()
            }
        }
    }

    /**
     * True means "not cached yet": no file in filesDir is named as the URL's last path segment.
     */
    private fun checkData(url : String) : Boolean{
        // The cache key is everything after the last '/', including any query string; a URL with
        // no '/' uses the whole string.
        val name = url.substring(url.lastIndexOf('/') + 1, url.length)
        if (applicationContext.filesDir.listFiles() != null) {
            val list = applicationContext.filesDir.listFiles()!!
            for (temp in list) {
                if (temp.name == name) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Uses the same name rule as checkData. An empty result means not cached, and callers then
     * fall back to the link as given.
     */
    private fun getPathOflineFile(url : String) : String{
        val name = url.substring(url.lastIndexOf('/') + 1, url.length)
        if (applicationContext.filesDir.listFiles() != null) {
            val list = applicationContext.filesDir.listFiles()!!
            for (file in list) {
                if (file.name == name) {
                    return file.absolutePath
                }
            }
        }
        return ""
    }

    // A download result of "Something went wrong" falls back to the original remote URL.
    private suspend fun getOfflineData(newsList: NewsList) {
        var audio = ""
        var image = ""
        var backAudio = ""
        // Downloads only when the link contains "http" and no file of that name is cached.
        // Otherwise a non-empty link becomes the cached path or stays as given. A null or empty
        // link leaves the value empty. The same three-way choice repeats for every link below.
        if (!newsList.audioUrl.isNullOrEmpty() && newsList.audioUrl!!.contains("http") && checkData(newsList.audioUrl!!)){
            // downloadAudio blocks its thread on AsyncTask.get(), so it runs on
            // Dispatchers.Default rather than the job thread.
            audio = withContext(Dispatchers.Default) {
                downloadAudio(newsList.audioUrl)
            }
        } else if (!newsList.audioUrl.isNullOrEmpty()) {
            var url = getPathOflineFile(newsList.audioUrl.toString())
            if (url.isEmpty()){
                url =  newsList.audioUrl.toString()
            }
            audio = url
        }


            if(!newsList.titleImage.isNullOrEmpty() && newsList.titleImage!!.contains("http") && checkData(newsList.titleImage!!)) {
                image = withContext(Dispatchers.Default) {
                    downloadAudio(newsList.titleImage)
                }
            }else if (!newsList.titleImage.isNullOrEmpty()) {
                var url = getPathOflineFile(newsList.titleImage.toString())
                if (url.isEmpty()){
                    url =  newsList.titleImage.toString()
                }
                image = url
            }

            if(!newsList.backgroundAudioUrl.isNullOrEmpty() && newsList.backgroundAudioUrl!!.contains("http") && checkData(newsList.backgroundAudioUrl!!)){
                backAudio = withContext(Dispatchers.Default) {
                    downloadAudio(newsList.backgroundAudioUrl)
                }
            }else if (!newsList.backgroundAudioUrl.isNullOrEmpty()) {
                var url = getPathOflineFile(newsList.backgroundAudioUrl.toString())
                if (url.isEmpty()){
                    url = newsList.backgroundAudioUrl.toString()
                }
                backAudio = url
            }
            // Detail entries are rebuilt as new objects with the local paths.
            var detail= RealmList<NewsListDetail>()
            if(newsList.detail != null && newsList.detail!!.size > 0) {
                for (item in newsList.detail!!) {
                    var audioUrl = ""
                    var imageUrl = ""
                    if (!item.audioUrl.isNullOrEmpty() && item.audioUrl!!.contains("http") && checkData(item.audioUrl!!)){
                        audioUrl = withContext(Dispatchers.Default) {
                            downloadAudio(item.audioUrl)
                        }
                    } else if (!item.audioUrl.isNullOrEmpty()) {
                        var url = getPathOflineFile(item.audioUrl.toString())
                        if (url.isEmpty()){
                            url = item.audioUrl.toString()
                        }
                        audioUrl = url
                    }


                        if (!item.imageUrl.isNullOrEmpty() && item.imageUrl!!.contains("http") && checkData(item.imageUrl!!)) {
                            imageUrl = withContext(Dispatchers.Default) {
                                downloadAudio(item.imageUrl)
                            }
                        } else if (!item.imageUrl.isNullOrEmpty()) {
                            var url = getPathOflineFile(item.imageUrl.toString())
                            if (url.isEmpty()) {
                                url = item.imageUrl.toString()
                            }
                            imageUrl = url
                        }

                    val detailCopy = NewsListDetail()
                    // The marker string from a failed download is replaced by the item's own link,
                    // so a field never holds the marker.
                    if (audioUrl == "Something went wrong") {
                        detailCopy.audioUrl = item.audioUrl
                    } else {
                        detailCopy.audioUrl = audioUrl
                    }
                    if (imageUrl == "Something went wrong") {
                        detailCopy.imageUrl = item.imageUrl
                    } else {
                        detailCopy.imageUrl = imageUrl
                    }

                    detailCopy.audio_time = item.audio_time
                    detailCopy.contentId = item.contentId
                    detailCopy.id = item.id
                    detailCopy.text = item.text
                    detail.add(detailCopy)
                }
                }

        // Copies every field of the source item, with the three links replaced by local paths or
        // the fallbacks chosen above.
        val news = NewsList()
        news.detail = detail
        if (image == "Something went wrong") {
            news.titleImage = newsList.titleImage
        } else {
            news.titleImage = image
        }
        if (audio == "Something went wrong") {
            news.audioUrl = newsList.audioUrl
        }else {
            news.audioUrl = audio
        }
        if (backAudio == "Something went wrong") {
            news.backgroundAudioUrl = newsList.backgroundAudioUrl
        }else {
            news.backgroundAudioUrl = backAudio
        }
        news.title = newsList.title
        news.approvedBy = newsList.approvedBy
        news.articleUrl = newsList.articleUrl
        news.audioTime = newsList.audioTime
        news.backgroundText = newsList.backgroundText
        news.categoryId = newsList.categoryId
        news.contentRank = newsList.contentRank
        news.id = newsList.id
        news.isSkip = newsList.isSkip
        news.lang = newsList.lang
        news.locationId = newsList.locationId
        news.uploadedTimestamp = newsList.uploadedTimestamp
        news.is_bookmarked = newsList.is_bookmarked
        news.select_category = newsList.select_category
        news.source = newsList.source

    }

    private fun updateData() {
        // The broadcast carries no extras; receivers registered for "newsData" must read the data
        // themselves.
        val intent = Intent()
        intent.action = "newsData"
        applicationContext.sendBroadcast(intent)
    }

      /**
       * The result is the absolute path of the saved file on success, or the failure marker string
       * from DownloadFile, which callers compare against.
       */
      suspend fun downloadAudio(url: String?): String {

        var path = ""
        // Each call starts a separate AsyncTask, and get() waits for it, so files download one at
        // a time.
        val downloadFile = DownloadFile().execute(url)

        if (downloadFile.get() != null) {
            path = downloadFile.get()
        } else{
            path = url!!
        }
          return path
    }

    /**
     * An inner class, so it can reach the service's applicationContext to write into filesDir.
     */
    private inner class DownloadFile : AsyncTask<String, String, String>() {

        private var folder: String? = null
        private var fileName: String? = null

        override fun doInBackground(vararg f_url: String): String? {
            var count: Int
            var input: BufferedInputStream? = null
            var output: FileOutputStream? = null
            try {
                val url = URL(f_url[0])
                val conection = url.openConnection()
                conection.connect()
                val lenghtOfFile = conection.contentLength
                input = BufferedInputStream(url.openStream(), 8192)
                val timestamp = System.currentTimeMillis()
                // The file takes the same last-segment name that checkData and getPathOflineFile
                // look up, so a later run finds it as cached.
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)
                output = applicationContext.let {
                    if (it != null) {
                        // MODE_PRIVATE truncates any existing file of that name.
                        it.openFileOutput(fileName, Context.MODE_PRIVATE)
                    } else {
                        null
                    }
                }
                // Copies the stream in 1024-byte chunks until read returns -1.
                val data = ByteArray(1024)
                count = input.read(data)
                while (count != -1) {
                    output!!.write(data, 0, count)
                    count = input.read(data)
                }
                val dir = applicationContext!!.filesDir
                val file = File(dir, fileName!!)
                return file.absolutePath
            } catch (e: Exception) {
                Log.e("Error: ", e.message.toString())
                // Removes a partly written file, so a failed download is not later taken as cached
                // by checkData.
                if (output != null) File(applicationContext.filesDir, fileName!!).delete()
            } finally {
                // Both streams are closed on every path, and errors from closing are ignored.
                try { input?.close() } catch (e: Exception) {}
                try { output?.close() } catch (e: Exception) {}
            }
            // Reached only after an exception; this marker is what getOfflineData tests for.
            return "Something went wrong"
        }

        override fun onProgressUpdate(vararg progress: String) {
        }

        override fun onPostExecute(message: String) {
        }

    }

}
