package com.nornefen.service

import android.content.Context
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.nornefen.utils.NewsConstant

/**
 * The S3 client of the uploads: the served AWS SDK, pointed at the media store of the app's backend
 * (NewsConstant.BASEURL + "media/uploads"), path style, so a bucket is the first segment of the key.
 */
object S3Client {

    fun getS3Client(context: Context): AmazonS3Client {
        val client = AmazonS3Client(BasicAWSCredentials("nornefen", "nornefen"), Region.getRegion(Regions.AP_SOUTH_1))
        client.setEndpoint(NewsConstant.BASEURL + "media/uploads")
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).skipContentMd5Check(true).build())
        return client
    }
}
