/*
 * Compresses a video named in the work intent, uploads it to an S3 bucket and reports the
 * resulting object URL to the backend against a news id. The work intent supplies the news id and
 * the video path, and compression writes a timestamp-named mp4 under external storage. On success
 * that file goes to TransferUtility, whose completion handler passes the object URL and news id to
 * MainRepository. onHandleWork blocks on a one-count latch that the compression and upload
 * callbacks count down at their end states. The fields newsId and uploadDone are set before
 * compression starts and read later by those callbacks.
 */
package com.nornefen.service

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.app.JobIntentService
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3
import com.nornefen.api.MainRepository
import com.nornefen.model.VideoSentModel
import com.nornefen.utils.NewsUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

class UploadVideoService : JobIntentService() {

    private var newsId: String? = null
    private var filePath: String? = null
    /**
     * A new latch is created for each work item, so a latch left from earlier work is never
     * reused.
     */
    private var uploadDone: CountDownLatch? = null

    override fun onHandleWork(intent: Intent) {
        newsId = intent.getStringExtra("NewsID")
        filePath = intent.getStringExtra("filePath")
        // When either extra is missing, the method returns at once without compressing or
        // uploading anything.
        if (newsId != null && filePath != null) {
            uploadDone = CountDownLatch(1)
            compressFile(filePath!!)
            // Blocks the worker thread until an end-state callback counts down. Without this wait,
            // onHandleWork would return while compression or upload is still running
            // asynchronously.
            uploadDone?.await()
        }
    }

    private fun compressFile(path: String) {
        val folder: File
        val fileSource = File(path)
        folder = File(Environment.getExternalStorageDirectory(), "NorneFen/video")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val strDate: String
        val fileDest: File
        // The output name comes from the current time in milliseconds, e.g. 1234567 gives
        // "1234567.mp4" under NorneFen/video.
        strDate = System.currentTimeMillis().toString()
        fileDest = File(folder, "$strDate.mp4")
        // A leftover file with the same timestamp name is deleted and recreated empty, so the
        // compressor starts from an empty file.
        if (fileDest.exists()) {
            fileDest.delete();
            try {
                fileDest.createNewFile();
            }catch (e: IOException) {
                e.printStackTrace();
            }
        }
        VideoCompressor.start(path
            , fileDest.path, object : CompressionListener {
                override fun onProgress(percent: Float) {
                }

                // Success does not release the latch; that is left to the upload listener so the
                // wait also covers the upload.
                override fun onSuccess() {
                    beginUploadInBackground(fileDest.path)

                }

                override fun onStart() {

                }

                override fun onFailure(failureMessage: String) {
                    Log.wtf("TAG", "compression has been failed");
                    uploadDone?.countDown()
                }

                override fun onCancelled() {
                    Log.wtf("TAG", "compression has been canclled");
                    uploadDone?.countDown()
                }

            }, VideoQuality.HIGH,
            isMinBitRateEnabled = false)
    }

    /**
     * Holds the service instance's lock only while building and starting the transfer; the upload
     * itself continues asynchronously after this returns.
     */
    @Synchronized
    fun uploadWithTransferUtility(name: String, file: File) {
        val uploadObserver = TransferUtility.builder()
                .context(applicationContext)
                .awsConfiguration(AWSMobileClient.getInstance().configuration)
                .s3Client(S3Client.getS3Client(this) as AmazonS3)
                .build()
                .upload(
                        "nornefen",
                        name, file)

        uploadObserver.setTransferListener(object : TransferListener {

            override fun onStateChanged(id: Int, state: TransferState) {
                // A completed upload registers the URL before releasing the latch, while a failed
                // one releases it without registering. Other states, such as in-progress, leave
                // the latch untouched.
                if (TransferState.COMPLETED == state) {
                    bussinessRegister(uploadObserver.key)
                    uploadDone?.countDown()
                } else if (TransferState.FAILED == state) {
                    uploadDone?.countDown()
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            override fun onError(id: Int, ex: Exception) {
                ex.printStackTrace()
                uploadDone?.countDown()
            }

        })
    }

    private fun bussinessRegister(key: String?) {
        if (key != null) {
            // The URL is built from the same bucket name and the uploaded object's key.
            val url = S3Client.getS3Client(this).getUrl("nornefen", key).toString()
            if (!url.isNullOrEmpty()) {
                val content = VideoSentModel()
                content.content_id = newsId
                content.video_url = url
                val token = NewsUtils.getToken(this)
                MainRepository().updateNewsVideoBackground(token,content)
            }
        }
    }

    private fun beginUploadInBackground(filePath: String?) {
        if (filePath == null) {
            Toast.makeText(this, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show()
            return
        }
        val file = File(filePath)
        // The S3 key is a fresh timestamp, taken later than the one used for the local file name,
        // so the two can differ.
        uploadWithTransferUtility(System.currentTimeMillis().toString() + ".mp4", file)
    }

    companion object {
        /**
         * Every work item for this service is enqueued under this one job id.
         */
        val JOB_ID = 32

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, UploadVideoService::class.java, JOB_ID, work)
        }
    }

}
