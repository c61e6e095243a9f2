/*
 * Purges downloaded news from the download Realm once its final submit date is more than 72 hours
 * in the past. enqueueWork schedules the job under a fixed id. onHandleWork copies every
 * NewsListResult out of Realm on a new thread and hands each record with a non-empty
 * final_submit_date to dateMatch. dateMatch parses the date and deletes the record with the same
 * id inside a transaction.
 */
package com.nornefen.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.nornefen.model.NewsListResult
import com.nornefen.utils.NorneFenApplication

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DeleteDownloadNewsService : JobIntentService() {
    var newsArray: List<NewsListResult>? = null

    companion object {
        /**
         * Job id passed to JobIntentService.enqueueWork, so all work for this service shares it.
         */
        val jo = 22
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, DeleteDownloadNewsService::class.java, jo, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // The purge runs on a separately started thread, so onHandleWork returns at once and the
        // job can be marked finished before the purge is.
        val myThread = Thread(object : Runnable {
            override fun run() {
                val realm = Realm.getInstance(NorneFenApplication.downloadNews!!)
                val realmResults =
                    realm.where(NewsListResult::class.java).findAll()
                // Detached copies can be read freely in the loop; dateMatch then looks each record
                // up again by id before deleting it.
                newsArray =
                    realm.copyFromRealm(realmResults)
                if (newsArray != null && newsArray!!.size > 0) {
                    for (i in newsArray!!.indices) {
                        if (newsArray!!.get(i).news != null && newsArray!!.get(i).news!!.final_submit_date != null && !newsArray!!.get(
                                i
                            ).news!!.final_submit_date!!.isEmpty()
                        ) {
                            dateMatch(newsArray!!.get(i).news!!.final_submit_date,
                                newsArray!!.get(i)
                            )
                        }
                    }
                }
            }
        })
        myThread.start()
    }

    /**
     * Returning true asks the system to reschedule work that is stopped early.
     */
    override fun onStopCurrentWork(): Boolean {
        return true
    }

    // Deletes the downloaded news once it is older than 72 hours.
    private fun dateMatch(final_submit_date: String?, data: NewsListResult) {
        if (final_submit_date != null) {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            var date: Date? = null
            date = dateFormat.parse(final_submit_date)
            val mills = date.time
            // Example: a date 73 hours back gives diff 262800 seconds and diffHours 73, which
            // passes the > 72 test; exactly 72 hours does not.
            val diff: Long =
                (System.currentTimeMillis() - mills) / 1000
            val diffHours = diff / 3600
            val diffMinutes = diff % 3600 / 60
            val lastSeconds = diff % 60 % 60
            if (diffHours > 72) {
                Realm.getInstance(NorneFenApplication.downloadNews!!)
                    .executeTransaction(object : Realm.Transaction {
                        override fun execute(realm: Realm) {

                            val result =
                                realm.where(NewsListResult::class.java)
                                    .equalTo("id", data.id).findFirst()
                            if (result != null) {
                                result.deleteFromRealm()

                            }
                        }
                    })
            }
        }
    }
}
