/*
 * Downloads the images and audio of every stored news item for offline reading, then saves each
 * item again with local file paths in place of its web URLs. onHandleWork loads all NewsList rows
 * from one Realm, posts a progress notification, prunes old files and runs getOfflineData for each
 * item in a coroutine that it waits on. getOfflineData points each media field at a fresh
 * download, an already stored file, or the raw value, and writes the copy into a second Realm.
 * Builder, manager, item list and job live in the companion, so notification() must run before any
 * progress update, and cancelNotification needs a launched job.
 */
package com.nornefen.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import io.realm.Realm
import io.realm.RealmList
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class AllNewsContentService : JobIntentService() {
    /**
     * Counts items begun by this service instance; it is raised before each progress update, so
     * the first item shows as 1.
     */
    var progress = 0
    override fun onHandleWork(intent: Intent) {
        val realm = Realm.getInstance(NorneFenApplication.offlineNewsContent!!)
        // copyFromRealm gives detached objects, so the list stays readable after the Realm is
        // closed on the next line.
        newsArray = realm.copyFromRealm(realm.where(NewsList::class.java).findAll())
        realm.close()
        notification()
        // Old files are pruned first, so no story is given the path of a file deleted after it.
        val dir: File? = applicationContext.getFilesDir()
        deleteDir(dir)
        // onHandleWork waits for the job to finish. The completion notice is sent only after
        // every item has been processed.
        job = GlobalScope.launch {
            for (news in newsArray!!) {
                getOfflineData(news)
            }
            onDownloadComplete(true)
        }
        runBlocking { job?.join() }
    }

    private fun deleteDir(dir: File?) {
        if (dir != null && dir.isDirectory()) {
            // list() is only non-null for a directory, which the check above guarantees; every
            // entry, folders included, goes to the age test.
            var fileNames = dir.list()!!
            for (name in fileNames) {
                var file = File(dir, name)
                dateMatch(file.lastModified(), file.getAbsoluteFile())

            }
        }
    }

    // Deletes the file once it is older than 72 hours
    private fun dateMatch(time: Long, f: File?) {

        // Whole hours come from integer division, so 72.5 hours gives 72 and the file is kept; it
        // is deleted only from 73 full hours on.
        var diff = System.currentTimeMillis() - time
        val diffSeconds = diff / 1000 % 60
        val diffMinutes = diff / (60 * 1000) % 60
        val diffHours = diff / (60 * 60 * 1000)
        if (f != null) {
            if (diffHours > 72)
                f.delete()
        }
    }

    // True when no file for this url has been stored yet
    private fun checkData(url: String?): Boolean {
        // The stored name is the last path segment, so ".../media/clip.mp3" maps to "clip.mp3" and
        // two URLs ending in the same name share one file.
        var fileName = url!!.substring(
            url.lastIndexOf('/') + 1, url.length
        )
        if ((applicationContext.filesDir.listFiles()!=null)) {
            var files = applicationContext.filesDir.listFiles()!!
            for (f in files) {
                if (f.name == fileName)
                    return false
            }
        }
        return true
    }
    /**
     * Same name rule as checkData, but returns the matching file's absolute path, or an empty
     * string when none is stored.
     */
    private fun getPathOflineFile(url: String?):String {
        var fileName = url!!.substring(
            url.lastIndexOf('/') + 1, url.length
        )
        if ((applicationContext.filesDir.listFiles()!=null)) {
            var files = applicationContext.filesDir.listFiles()!!
            for (f in files) {
                if (f.name == fileName)
                    return f.absolutePath
            }
        }
        return ""
    }

    internal suspend fun getOfflineData(newsList: NewsList) {

        var titleImagePath = ""
        var audioPath = ""
        var backgroundAudioPath = ""

        updateNotification(++progress)

        // Three cases in order: an "http" URL with no stored file is downloaded, a stored file is
        // reused, and any other non-empty value is kept as it is. The same pattern repeats for
        // every media field below.
        if (!newsList.audioUrl.isNullOrEmpty() && newsList.audioUrl!!.contains("http") && checkData(
                newsList.audioUrl
            )
        ) {
            audioPath = withContext(Dispatchers.Default) {
                downloadFile(newsList.audioUrl)
            }
        } else if (!newsList.audioUrl.isNullOrEmpty() && getPathOflineFile(newsList.audioUrl).isNotEmpty()) {
            audioPath = getPathOflineFile(newsList.audioUrl)
        }

        else if (!newsList.audioUrl.isNullOrEmpty()) {
            audioPath=newsList.audioUrl!!
        }


        if (!newsList.titleImage.isNullOrEmpty() && newsList.titleImage!!.contains("http") && checkData(
                newsList.titleImage
            )
        ) {
            titleImagePath = withContext(Dispatchers.Default) {
                downloadFile(newsList.titleImage)
            }

        }
        else if (!newsList.titleImage.isNullOrEmpty() && getPathOflineFile(newsList.titleImage).isNotEmpty()) {
            titleImagePath = getPathOflineFile(newsList.titleImage)
        }
        else if (!newsList.titleImage.isNullOrEmpty()) {
            titleImagePath=newsList.titleImage!!
        }


        if (!newsList.backgroundAudioUrl.isNullOrEmpty() && newsList.backgroundAudioUrl!!.contains(
                "http"
            ) && checkData(newsList.backgroundAudioUrl)
        ) {
            backgroundAudioPath = withContext(Dispatchers.Default) {
                downloadFile(newsList.backgroundAudioUrl)
            }

        }
        else if (!newsList.backgroundAudioUrl.isNullOrEmpty() && getPathOflineFile(newsList.backgroundAudioUrl).isNotEmpty()) {
            backgroundAudioPath = getPathOflineFile(newsList.backgroundAudioUrl)
        }
        else if (!newsList.backgroundAudioUrl.isNullOrEmpty()) {
            backgroundAudioPath=newsList.backgroundAudioUrl!!
        }


        // Each detail is rebuilt with resolved paths; a null or empty detail list leaves an empty
        // RealmList on the copy.
        var detailNewsList = RealmList<NewsListDetail>()
        val details = newsList.detail
        if (details != null && details.size > 0) {
            for (detail in details) {
                var detailAudioPath = ""
                var detailImagePath = ""
                if (!detail.audioUrl.isNullOrEmpty() && detail.audioUrl!!.contains("http") && checkData(
                        detail.audioUrl
                    )
                ) {
                    detailAudioPath = withContext(Dispatchers.Default) {
                        downloadFile(detail.audioUrl)

                    }

                }
                else if (!detail.audioUrl.isNullOrEmpty() && getPathOflineFile(detail.audioUrl).isNotEmpty()) {
                    detailAudioPath = getPathOflineFile(detail.audioUrl)
                }
                else if (!detail.audioUrl.isNullOrEmpty()) {
                    detailAudioPath=detail.audioUrl!!
                }

                if (!detail.imageUrl.isNullOrEmpty() && detail.imageUrl!!.contains("http") && checkData(
                        detail.imageUrl
                    )
                ) {
                detailImagePath = withContext(Dispatchers.Default) {
                    downloadFile(detail.imageUrl)

                }
                }
                else if (!detail.imageUrl.isNullOrEmpty() && getPathOflineFile(detail.imageUrl).isNotEmpty()) {
                    detailImagePath = getPathOflineFile(detail.imageUrl)
                }
                else if (!detail.imageUrl.isNullOrEmpty()) {
                    detailImagePath=detail.imageUrl!!
                }
                var newList = NewsListDetail()
                // downloadFile returns this exact text on failure, and the original URL is then
                // kept so the item still points to its web source.
                if (detailImagePath == "Something went wrong")
                    newList.imageUrl = detail.imageUrl
                else
                    newList.imageUrl = detailImagePath
                if (detailAudioPath == "Something went wrong")
                    newList.audioUrl = detail.audioUrl
                else
                    newList.audioUrl = detailAudioPath
                newList.audio_time = detail.audio_time
                newList.contentId = detail.contentId
                newList.id = detail.id
                newList.text = detail.text
                detailNewsList.add(newList)

            }
        }

        // A new object is built rather than changing the detached input; every field not about
        // media is copied over unchanged.
        var newsList1 = NewsList()
        newsList1.detail = detailNewsList
        if (titleImagePath == "Something went wrong")
            newsList1.titleImage = newsList.titleImage
        else
            newsList1.titleImage = titleImagePath
        if (audioPath == "Something went wrong")
            newsList1.audioUrl = newsList.audioUrl
        else
            newsList1.audioUrl = audioPath
        if (backgroundAudioPath == "Something went wrong")
            newsList1.backgroundAudioUrl = newsList.backgroundAudioUrl
        else
            newsList1.backgroundAudioUrl = backgroundAudioPath
        newsList1.title = newsList.title
        newsList1.approvedBy = newsList.approvedBy
        newsList1.articleUrl = newsList.articleUrl
        newsList1.audioTime = newsList.audioTime
        newsList1.backgroundText = newsList.backgroundText
        newsList1.categoryId = newsList.categoryId
        newsList1.contentRank = newsList.contentRank
        newsList1.id = newsList.id
        newsList1.isSkip = newsList.isSkip
        newsList1.lang = newsList.lang
        newsList1.locationId = newsList.locationId
        newsList1.uploadedTimestamp = newsList.uploadedTimestamp
        newsList1.is_bookmarked = newsList.is_bookmarked
        newsList1.select_category = newsList.select_category
        newsList1.source = newsList.source
        newsList1.trending = newsList.trending
        newsList1.select_city = newsList.select_city
        newsList1.final_submit_date = newsList.final_submit_date

        // use closes the Realm even if the transaction throws; insertOrUpdate replaces a row with
        // the same primary key if the model defines one.
        Realm.getInstance(NorneFenApplication.downloadNews!!).use {
            it.executeTransaction { realm -> realm.insertOrUpdate(newsList1) }
        }
    }


    /**
     * Sends the buttonVisible broadcast, then streams the URL into a private app file named by its
     * last path segment and returns that file's absolute path.
     */
    fun downloadFile(downloadUrl: String?): String {
        var output: FileOutputStream? = null
        var input: BufferedInputStream? = null
        updateContent()
        try {
            val url = URL(downloadUrl)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            connection.connect()

            connection.contentLength
            val `is` = FirebasePerfUrlConnection.openStream(url)
            input = BufferedInputStream(`is`, 8192)
            System.currentTimeMillis()

            val fileName = if (downloadUrl != null) downloadUrl.substring(
                downloadUrl.lastIndexOf('/') + 1, downloadUrl.length
            ) else null


            // MODE_PRIVATE replaces any existing file of that name. A null name would fail here
            // and end in the catch block.
            output = applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)
            val data = ByteArray(1024)
            var count: Int

            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while (input.read(data).also {
                    count = it
                } != -1) {
                output!!.write(data, 0, count)
            }
            val file: File = File(applicationContext.filesDir, fileName!!)
            return file.absolutePath
        } catch (e: Exception) {
            Log.e("Error: ", e.message.toString())
            // A partly written file is removed, so checkData will not later take it for a complete
            // download.
            if (output != null && downloadUrl != null)
                File(applicationContext.filesDir, downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1)).delete()
            return "Something went wrong"
        } finally {
            // Streams are closed whether the copy succeeded or not, and errors while closing are
            // ignored.
            runCatching { output?.close() }
            runCatching { input?.close() }
        }
    }

    /**
     * Returning true asks JobIntentService to schedule this work again if the system stops it
     * early.
     */
    override fun onStopCurrentWork(): Boolean {
        return true
    }

    /**
     * Only the progress notification with id 0 is removed; the completion notice with id 1 stays.
     */
    override fun onDestroy() {
        super.onDestroy()
        notificationManager!!.cancel(0)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.d("Hiiiiii", "qazxssw")
        notificationManager!!.cancel(0)
    }

    companion object {
        /**
         * Job id passed to every enqueueWork call, so all requests share one JobIntentService job.
         */
        val jo = 21
        var newsArray: List<NewsList>? = null
        var job: Job? = null
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, AllNewsContentService::class.java, jo, work)
        }

        /**
         * Throws if no job has been launched yet. Cancelling takes effect at the loop's next
         * suspension point, such as a withContext download, and onDownloadComplete is then not
         * reached.
         */
        fun cancelNotification() {
            job!!.cancel()

            notificationManager!!.cancel(0)
        }

        var notificationBuilder: NotificationCompat.Builder? = null
        var notificationManager: NotificationManager? = null
    }

    fun onDownloadComplete(downloadComplete: Boolean) {
        updateData()
        notificationBuilder!!.setProgress(0, 0, false)
        notificationBuilder!!.setSmallIcon(android.R.drawable.stat_sys_download_done)
        notificationBuilder!!.setContentTitle("Downloaded")
        notificationBuilder!!.setContentText("File Downloaded Successfully")
        // The progress notification uses id 0 in every post and cancel in this class. It is
        // removed and the completion notice is posted under its own id so that it stays shown.
        notificationBuilder!!.setOngoing(false)
        notificationManager!!.cancel(0)
        notificationManager!!.notify(1, notificationBuilder!!.build())
    }


    /**
     * Must run before updateNotification and onDownloadComplete, which dereference the builder and
     * manager with !!.
     */
    fun notification() {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O; this one has sound, lights and vibration turned off,
        // so progress updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "id", "an", NotificationManager.IMPORTANCE_HIGH
            )

            //Configure the notification channel.
            channel.description = "no sound"
            channel.setSound(null, null)
            channel.enableLights(false)
            channel.lightColor = Color.BLUE
            channel.enableVibration(false)
            notificationManager!!.createNotificationChannel(channel)
        }
        // The Cancel button sends a broadcast with action "CANCEL" to NotificationReceiver.
        val deleteAction = Intent(this, NotificationReceiver::class.java)
        deleteAction.action = "CANCEL"
        deleteAction.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getBroadcast(baseContext, 0, deleteAction, 0)

        notificationBuilder = NotificationCompat.Builder(this, "id")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Downloading..")
            .setContentText("File Downloading")
            .setDefaults(0)
            .setOngoing(true)
            .setAutoCancel(true)
        notificationBuilder!!.addAction(0, "Cancel", pendingIntent)

        //And finally create the notification
        notificationManager!!.notify(0, notificationBuilder!!.build())
    }

    /**
     * Reposts id 0 with the bar at progress out of the list size.
     */
    private fun updateNotification(currentProgress: Int) {
        if (newsArray != null) {
             notificationBuilder!!.setProgress(newsArray!!.size, progress, false)
            //Setting the text
            notificationBuilder!!.setContentText(
                "File Downloading: " + currentProgress * 100 / newsArray!!.size + "%"
            )
            //Displaying the progress
            notificationManager!!.notify(0, notificationBuilder!!.build())
        }
    }

    /**
     * Sets the "isoffile" preference and sends the contentDownload broadcast once all items are
     * stored.
     */
    internal fun updateData() {
        NewsUtils.putPrefBoolean("isoffile", true, applicationContext)
        val intent = Intent()
        intent.action = "contentDownload"
        applicationContext.sendBroadcast(intent)
    }

    /**
     * Broadcast before each download attempt, including ones that later fail.
     */
    private fun updateContent() {
        val intent = Intent()
        intent.action = "buttonVisible"
        applicationContext.sendBroadcast(intent)
    }


}
