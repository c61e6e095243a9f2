/*
 * Retrofit interface for the news API, with one pair of endpoints for the list and one for a
 * single item's detail; each pair has a variant that sends no Authorization header and one that
 * does. Every call returns an RxJava Single of the shared Response type. getService wires in the
 * base URL, the RxJava2 call adapter and the Gson converter.
 */
package com.nornefen.ui.pagination

import com.nornefen.utils.NewsConstant

import io.reactivex.Single

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface NetworkService {

    @GET("newsList")
    fun getNewsListWithOutToken(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int,
        @Query("lang") lang: String
    ): Single<Response>


    @GET("getAllNews")
    fun getNewsListWithToken(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int,
        @Query("lang") lang: String,
        @Header("Authorization") token: String
    ): Single<Response>


    /**
     * The detail endpoints still send page and limit as well as news_id, which is passed as a
     * string.
     */
    @GET("getNewsDetailByIdWithoutAuth")
    fun getNewsDetailByIdWithoutAuth(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int,
        @Query("lang") lang: String,
        @Query("news_id") news_id: String
    ): Single<Response>

    @GET("getNewsDetailById")
    fun getNewsDetailById(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int,
        @Query("lang") lang: String,
        @Query("news_id") news_id: String,
        @Header("Authorization") token: String
    ): Single<Response>


    companion object {
        // Each call builds a new Retrofit instance and proxy, so callers should keep and reuse the
        // returned service.
        fun getService(): NetworkService {
            return Retrofit.Builder()
                .baseUrl(NewsConstant.BASEURL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NetworkService::class.java)
        }
    }

}
