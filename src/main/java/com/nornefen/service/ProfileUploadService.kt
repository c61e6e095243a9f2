package com.nornefen.service

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.lifecycle.MutableLiveData
import com.nornefen.api.MainRepository
import com.nornefen.model.UploadImageModel
import com.nornefen.utils.NewsUtils
import java.io.File

/**
 * Uploads the picture picked in EditProfileFragment (extra "editprofile": its path) to S3, then
 * saves its address as the profile picture (POST updateProfilePicture).
 */
class ProfileUploadService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val path = intent.getStringExtra("editprofile") ?: return
        val file = File(path)
        try {
            val s3 = S3Client.getS3Client(this)
            val key = "profile/" + System.currentTimeMillis() + "_" + file.name
            s3.putObject("nornefen", key, file)
            val content = UploadImageModel()
            content.upload_url = s3.getUrl("nornefen", key).toString()
            context = applicationContext
            MainRepository().uploadImage(NewsUtils.getToken(this), content, MutableLiveData(), MutableLiveData(), MutableLiveData(), true)
        } catch (e: Exception) {
            Log.e("ProfileUploadService", "upload failed", e)
        }
    }

    companion object {
        /**
         * The same job ID must be used every time work is enqueued for this service.
         */
        val JOB_ID = 33

        private var context: Context? = null

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, ProfileUploadService::class.java, JOB_ID, work)
        }

        /** The new picture is saved: the screens that show the profile refresh ("updateData"). */
        fun onDownloadComplete(success: Boolean) {
            if (success) context?.sendBroadcast(Intent("updateData"))
        }
    }
}
