package com.nornefen.api

import android.os.Handler
import android.os.Looper

import com.nornefen.utils.NewsConstant

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Retrofit instances for ApiInterface, against NewsConstant.BASEURL. Callbacks run on the main
 * thread, where the callback classes set LiveData values.
 */
object Api {

    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    private val client: OkHttpClient by lazy { httpClient(30) }

    // approveContent: the server publishes the item before it answers, so it waits longer
    private val client1: OkHttpClient by lazy { httpClient(120) }

    fun getClient(): Retrofit? {
        return build(client)
    }

    fun getClient1(): Retrofit? {
        return build(client1)
    }

    private fun httpClient(timeoutSeconds: Long): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()
    }

    private fun build(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(NewsConstant.BASEURL)
            .client(client)
            .callbackExecutor(mainThread)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
