/*
 * Shows topic news items in a vertical list that moves one item per screen. The list comes from
 * the launching Intent and is kept in a shared ViewModel. onCreate reads the extras, makes the
 * window fullscreen and keeps the screen on, and queues TopicPageService with the same extras. It
 * then observes the list: a non-empty list builds the adapter, and an empty one sets progress to
 * "1" so a dialog is shown. Each time the list snaps to a new item, both audio players pause, the
 * adapter is told the item changed, and the audio and image files of that item's details, except
 * the first detail, are downloaded in the background. A static activity reference lets the
 * download task reach the app's private file storage.
 */
package com.nornefen.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.nornefen.R
import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult
import com.nornefen.service.TopicPageService
import com.nornefen.ui.adapter.topic_page.TopicPager1Adapter
import com.nornefen.ui.pagination.SnapOnScrollListener
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils
import com.nornefen.viewmodel.ActivityBookMarkVM
import kotlinx.android.synthetic.main.activity_news_list.*

import java.io.BufferedInputStream
import java.io.File
import java.net.URL
import java.net.URLConnection

class TopicPage1Activity : AppCompatActivity(), TopicPager1Adapter.OnClickListener {
    /**
     * Starting position from the "position" extra, 0 if there are no extras; initAdapter copies it
     * into viewPagerCount so the list opens on that item.
     */
    var count = 0
    private var isDay: String? = null
    private var isTopic = false
    var topicPager1Adapter: TopicPager1Adapter? = null
    var viewModel: ActivityBookMarkVM? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_list)
        // Kept in the companion so DownloadFile, which is not an inner class, can reach the
        // application context; it must be set before any download runs.
        activity = this
        token = NewsUtils.getToken(this)
        language = NewsUtils.getPref("language", this)
        viewModel = ViewModelProviders.of(this).get(ActivityBookMarkVM::class.java)
        viewModel!!.token.value = NewsUtils.getToken(this)
        viewModel!!.isPlay.value = false
        viewModel!!.isPreparedAudio.value = false
        viewModel!!.isPreparedDetail.value = false
        if (intent.extras != null) {
            count = intent.extras!!.getInt("position")
            isTopic = intent.extras!!.getBoolean("istopic")
            isDay = intent.extras!!.getString("isday")
            // The as? cast gives null when the extra is missing or has another type, and the
            // observer below ignores null.
            viewModel!!.topicNewsResponse.value =
                intent.extras!!.getSerializable("dayone") as? ArrayList<TopicNewsListResult>
        }

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(this)
        }

        // The service gets the same three extras, so it works on the same list this screen shows.
        val intentService = Intent(this, TopicPageService::class.java).apply {
            putExtra("istopic", isTopic)
            putExtra("isday", isDay)
            putExtra("dayone", viewModel!!.topicNewsResponse.value)
        }
        TopicPageService.enqueueWork(this, intentService)


        // initAdapter runs again for every non-empty list posted here, building a new adapter each
        // time.
        viewModel!!.topicNewsResponse.observe(this, Observer {
            if (it != null) {
                if (it.isNotEmpty()) {
                    initAdapter()
                } else {
                    viewModel!!.progress.value = "1"
                }
            }
        })

        viewModel!!.progress.observe(this, Observer {
            if (it != null) {
                NewsUtils.showDialog(this, it)
            }
        })
    }

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE,
    }


    private fun initAdapter() {

        // The !! cannot fail on the observer path, which calls this only with a non-empty list.
        topicPager1Adapter = TopicPager1Adapter(
            applicationContext,
            viewModel,
            viewModel?.topicNewsResponse?.value!!
        )
        topicPager1Adapter?.setOnClickListener(this)
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        topicPager1Adapter?.setHasStableIds(false)

        recycler_view.itemAnimator = DefaultItemAnimator()
        recycler_view.adapter = topicPager1Adapter
        recycler_view.setItemViewCacheSize(0)
        recycler_view.setHasFixedSize(false)

        recycler_view.layoutManager =
            layoutManager
        // PagerSnapHelper makes every fling settle on exactly one item, and SnapOnScrollListener
        // passes that item's position to the lambda.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recycler_view)
        recycler_view.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper,
                0
            ) { position: Int ->
                Log.d("Position", "$position")
                viewModel?.audioPlayer?.value?.pause()
                viewModel?.audioPlayerDetail?.value?.pause()
                topicPager1Adapter?.changeNews(position)
                // Copying the details matters because downloadBackground removes the first entry,
                // which would otherwise change the list held in the ViewModel.
                val detailList: ArrayList<TopicNewsListDetail>? = arrayListOf()
                if (viewModel!!.topicNewsResponse.value?.get(position)?.detail != null) {
                    detailList?.addAll(viewModel!!.topicNewsResponse.value?.get(position)?.detail!!)
                    if (detailList?.size!! > 0) {
                        downloadBackground(detailList)
                    }
                }
            }
        )

        // Set before observing, so the observer fires once with the start position and scrolls
        // there; any later write to viewPagerCount also moves the list.
        viewModel!!.viewPagerCount.value = count
        viewModel!!.viewPagerCount.observe(this, Observer {
            if (it != null) {
                layoutManager?.scrollToPosition(it)
            }
        })

    }

    /**
     * Skips the first detail and handles the rest; for example, with three details only the second
     * and third are considered. The caller makes sure the list is not empty, since removeAt(0)
     * throws on an empty list. For each audio or image URL, an existing offline copy means nothing
     * is downloaded; otherwise a URL containing "http" that passes checkData gets its own
     * DownloadFile task.
     */
    private fun downloadBackground(priviewData: ArrayList<TopicNewsListDetail>) {
        priviewData.removeAt(0)

        priviewData.forEach {

            val audio = it.audioUrl
            if (!audio.isNullOrEmpty() && NewsUtils.getPathOflineFile(audio, activity).isNotEmpty()) {
                // The result is discarded; this branch only avoids a second download.
                NewsUtils.getPathOflineFile(audio, activity)
            } else {
                if (!audio.isNullOrEmpty() && audio.contains("http")) {
                    if (NewsUtils.checkData(audio, activity)) {
                        DownloadFile().execute(audio)
                    }
                }
            }


            val image = it.imageUrl
            if (!image.isNullOrEmpty() && NewsUtils.getPathOflineFile(image, activity).isNotEmpty()) {
                NewsUtils.getPathOflineFile(image, activity)
            } else {
                if (!image.isNullOrEmpty() && image.contains("http")) {
                    if (NewsUtils.checkData(image, activity)) {
                        DownloadFile().execute(image)
                    }
                }
            }


        }
    }

    /**
     * Downloads one URL per execute call into the app's private files folder and returns the saved
     * file's absolute path.
     */
    private class DownloadFile : AsyncTask<String, String, String>() {

        private var folder: String? = null
        private lateinit var fileName: String


        override fun onProgressUpdate(vararg progress: String) {

        }

        /**
         * Downloading file in background thread
         */
        override fun doInBackground(vararg f_url: String): String {
            var count: Int
            try {
                val url = URL(f_url[0])
                // This connection is only used to read the content length; the bytes come from a
                // separate stream opened below.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.connect()

                val lenghtOfFile = connection.contentLength

                // download the file
                val input = BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192)
                try {

                System.currentTimeMillis()

                // The name is the text after the last '/', so ".../media/clip.mp3" becomes
                // "clip.mp3". Any query string stays in the name, and two URLs ending in the same
                // segment write the same file.
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)

                // This is null when the static activity is null; the write below then throws, and
                // the catch turns that into the error string.
                val output = activity?.applicationContext?.openFileOutput(fileName, Context.MODE_PRIVATE)

                val data = ByteArray(1024)

                try {
                    // read returns -1 at the end of the stream; each pass writes only the count
                    // bytes actually read, at most 1024.
                    while (input.read(data).also { count = it } != -1) {
                        output!!.write(data, 0, count)
                    }
                } finally {
                    output?.close()
                }
               return (File(activity?.applicationContext?.filesDir, fileName).absolutePath)
                } finally {
                    input.close()
                }

            } catch (e: Exception) {
                // Any failure, including a bad URL or an I/O error, ends in this fixed string
                // instead of an exception.
                return "Something went wrong"
            }
        }


        override fun onPostExecute(message: String) {
        }
    }


    override fun onNextNews(position: Int) {
        recycler_view.scrollToPosition(position + 1)
    }

    override fun onProfileDialog() {
        // Clearing isPlay first means onPause, which runs while leaving, does not pause the
        // players.
        viewModel?.isPlay?.value = false
        onBackPressed()
    }

    companion object {
        var token: String? = null
        var language: String? = null
        @SuppressLint("StaticFieldLeak")
        var activity: TopicPage1Activity? = null
        var contentId: String? = null
    }

    override fun onPause() {
        super.onPause()
        // The players are paused only while isPlay is true.
        if (viewModel?.isPlay?.value == true) {
            viewModel?.audioPlayer?.value?.pause()
            viewModel?.audioPlayerDetail?.value?.pause()
        }
    }

    override fun onBackPressed() {

        super.onBackPressed()
    }

    override fun onHome() {
        viewModel?.isPlay?.value = false
        onBackPressed()
    }

}
