/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, which Retrofit turns into an
 * implementation at runtime. Each method only builds a Call, and no request is sent until the
 * caller runs execute() or enqueue() on it. Paths have no leading slash, so Retrofit resolves them
 * against the base URL given when the service was built. Most authenticated endpoints take the
 * token as a plain Authorization header string passed in on every call. Several feeds have twin
 * methods that differ only by that header and a WithoutAuth path, so callers pick one based on
 * whether a token exists.
 */
package com.nornefen.api

import com.nornefen.model.AdvertiseWithUsModel
import com.nornefen.model.AdvertiseWithUsResponse
import com.nornefen.model.ContentTypeResponse
import com.nornefen.model.GetUserDetail
import com.nornefen.model.HashTagResponse
import com.nornefen.model.LanguageResponse
import com.nornefen.model.LogoutResponse
import com.nornefen.model.NPSModel
import com.nornefen.model.NPSResponse
import com.nornefen.model.NewsDetailResponse
import com.nornefen.model.NewsListResponse
import com.nornefen.model.NewsResponse
import com.nornefen.model.NotificationToggleModel
import com.nornefen.model.PopularCitiesResponse
import com.nornefen.model.PreferencesResponse
import com.nornefen.model.SaveBookMark
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.SaveLanguage
import com.nornefen.model.SavePollDataResult
import com.nornefen.model.SaveWatchedNews
import com.nornefen.model.SocialRegisterModel
import com.nornefen.model.StripImageResponse
import com.nornefen.model.SubmitPolls
import com.nornefen.model.SuperAdminModel
import com.nornefen.model.SuperAdminModelReject
import com.nornefen.model.SuperAdminRequestResponse
import com.nornefen.model.TopicNewsResponse
import com.nornefen.model.UpdateCityModel
import com.nornefen.model.UpdateCityResponse
import com.nornefen.model.UpdateContentModel
import com.nornefen.model.UpdatePrefernceModel
import com.nornefen.model.UpdatePrefernceResponse
import com.nornefen.model.UpdateUserDetail
import com.nornefen.model.UploadImageModel
import com.nornefen.model.UploadImageResponse
import com.nornefen.model.UserFeedbackModel
import com.nornefen.model.UserFeedbackResponse
import com.nornefen.model.UserLoginModel
import com.nornefen.model.UserRegisterModel
import com.nornefen.model.UserRegisterResponse
import com.nornefen.model.UserSpentTimeModel
import com.nornefen.model.VideoSentModel
import com.nornefen.model.VideoSentResponse
import com.nornefen.model.WatchListResponse
import com.nornefen.model.WorkWithUsModel
import com.nornefen.model.WorkWithUsResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A Call from any method runs once; to repeat a request, call the method again or use clone() on
 * the Call.
 */
interface ApiInterface {
    /**
     * Sends the same UserLoginModel body as userLogin but to a different path, so the body type
     * alone does not tell an anonymous session from a real login.
     */
    @POST("registerAnonymousUser")
    fun skipUserLogin(@Body data: UserLoginModel):Call<UserRegisterResponse>

    @POST("login")
    fun userLogin(@Body data: UserLoginModel):Call<UserRegisterResponse>

    @POST("registerUser")
    fun userRegister(@Body data: UserRegisterModel):Call<UserRegisterResponse>

    /**
     * The token goes out exactly as given, so any scheme prefix the server expects must already be
     * part of the string.
     */
    @POST("logout")
    fun logout(@Header("Authorization") Token:String):Call<LogoutResponse>

    /**
     * FormUrlEncoded sends these as form fields instead of JSON, and Retrofit leaves out any field
     * whose value is null, so callers can pass null for unknown profile data.
     */
    @FormUrlEncoded
    @POST("SocialEntry")
    fun socialLogin(@Field("name") name:String?,@Field("email") email:String?,@Field("profile_pic") Profile_pic:String?
    ,@Field("device_id") device_id:String?,@Field("device_type") device_type:String?,@Field("language") lang:String?):Call<UserRegisterResponse>

    /**
     * The method name says social register, but the path is the general user details update and
     * the reply is parsed as a UserRegisterResponse.
     */
    @POST("updateUserDetails")
    fun userSocialRegister(@Header("Authorization") Token:String,@Body data: SocialRegisterModel):Call<UserRegisterResponse>

    @GET("getPopularCities")
    fun getCities():Call<PopularCitiesResponse>

    @POST("userCityUpdate")
    fun updateCity(@Header("Authorization") Token:String,@Body data:UpdateCityModel):Call<UpdateCityResponse>

    @GET("getAllHashTags")
    fun getHashtag():Call<HashTagResponse>

    /**
     * The language is sent as the lang query value, which the news feed methods below also use.
     */
    @GET("getTagByPopularity")
    fun getTagByPopularity(@Query("lang") lang:String):Call<HashTagResponse>

    /**
     * Paging is passed as a string query value, so the caller must format the page number itself;
     * the no-auth twin below takes the same parameters without the header.
     */
    @GET("getAllNewsByPreferences")
    fun getNewsByPrefrences(@Header("Authorization") Token:String,@Query("preference_id")preference_id:String,@Query("page")current_page:String,@Query("lang")lang:String):Call<TopicNewsResponse>

    @GET("getAllNewsByPreferencesWithoutAuth")
    fun getNewsByPrefrencesWithOutAuth(@Query("preference_id")preference_id:String,@Query("page")current_page:String,@Query("lang")lang:String):Call<TopicNewsResponse>

    /**
     * The query parameter order here is tag, lang, page, which differs from getNewsByPrefrences,
     * so positional callers must match this signature.
     */
    @GET("getAllNewsByTag")
    fun getNewsByTag(@Header("Authorization") Token: String,@Query("tag_name")tag_name:String,@Query("lang")lang:String,@Query("page")current_page:String):Call<TopicNewsResponse>

    @GET("getAllNewsByTagWithoutAuth")
    fun getNewsByTagWithOutAuth(@Query("tag_name")tag_name:String,@Query("lang")lang:String,@Query("page")current_page:String):Call<TopicNewsResponse>


    /**
     * This is the authenticated feed; its unauthenticated counterparts use the newsList path and
     * other response types.
     */
    @GET("getAllNews")
    fun getNewsListWithToken(@Query("lang")lang: String,@Query("page")current_page:String,@Header("Authorization") Token: String):Call<NewsResponse>

    /**
     * This sends the same request as getNewsList below, but Retrofit parses the body as
     * NewsDetailResponse instead of NewsListResponse, so the JSON must fit whichever type the
     * caller picks.
     */
    @GET("newsList")
    fun getNewsListWithOutToken(@Query("lang")lang: String,@Query("page")current_page:String):Call<NewsDetailResponse>

    @GET("newsList")
    fun getNewsList(@Query("lang")lang: String,@Query("page")current_page:String):Call<NewsListResponse>

    /**
     * A separate path, newsList2, that still parses into NewsListResponse like the online list.
     */
    @GET("newsList2")
    fun getNewsOffline(@Query("lang")lang: String,@Query("page")current_page:String):Call<NewsListResponse>

    /**
     * The detail reply reuses the list response type, so callers read the single item from a
     * list-shaped result.
     */
    @GET("getNewsDetailById")
    fun getNewsDetailById(@Query("news_id")news_id:String,@Query("lang")lang: String,@Header("Authorization") Token:String):Call<NewsListResponse>

    @GET("getNewsDetailByIdWithoutAuth")
    fun getNewsDetailByIdWithoutAuth(@Query("news_id")news_id:String,@Query("lang")lang: String):Call<NewsListResponse>

    @POST("workWithUs")
    fun workWithUs(@Header("Authorization") Token:String,@Body data:WorkWithUsModel):Call<WorkWithUsResponse>

    @POST("advertiseWithUs")
    fun advertiseWithUs(@Header("Authorization") Token:String,@Body data:AdvertiseWithUsModel):Call<AdvertiseWithUsResponse>

    @GET("userDetail")
    fun getUserDetail(@Header("Authorization") Token: String):Call<GetUserDetail>

    @POST("userFeedback")
    fun userFeedback(@Header("Authorization") Token: String,@Body data:UserFeedbackModel):Call<UserFeedbackResponse>

    @POST("userProfileUpdate")
    fun updateUserDetail(@Header("Authorization") Token: String,@Body data:UpdateUserDetail):Call<UserRegisterResponse>

    @POST("updateProfilePicture")
    fun uploadProfile(@Header("Authorization") Token: String,@Body data:UploadImageModel):Call<UploadImageResponse>

    @GET("getPreferences")
    fun getPreferences():Call<PreferencesResponse>

    @POST("updateUserPreference")
    fun updatePreference(@Header("Authorization") Token: String,@Body data:UpdatePrefernceModel):Call<UpdatePrefernceResponse>

    @POST("addPromoterScore")
    fun npsScore(@Header("Authorization") Token: String,@Body data:NPSModel):Call<NPSResponse>

    @GET("userPreferedContent")
    fun getPrefrenceContent(@Header("Authorization") Token: String):Call<ContentTypeResponse>

    @POST("updateUserPreferedContent")
    fun updateUserPreferedContent(@Header("Authorization") Token: String,@Body data:UpdateContentModel):Call<UpdatePrefernceResponse>

    /**
     * Watched, shared and completion-point reports all send a SaveWatchedNews body and get a
     * SaveBookMarkResult back; only the path tells the server which event happened.
     */
    @POST("saveWatchedNews")
    fun saveWatchNews(@Header("Authorization") Token: String,@Body data:SaveWatchedNews):Call<SaveBookMarkResult>

    @POST("saveSharedNews")
    fun saveShareNews(@Header("Authorization") Token: String,@Body data:SaveWatchedNews):Call<SaveBookMarkResult>

    /**
     * The watched list and the bookmark list below share WatchListResponse, so both can feed the
     * same display code.
     */
    @GET("getWatchedNews")
    fun getWatchedNewsList(@Query("lang")lang: String,@Header("Authorization") Token: String):Call<WatchListResponse>

    @POST("choosePollOption")
    fun pollsSubmition(@Header("Authorization") Token: String,@Body data:SubmitPolls):Call<SavePollDataResult>

    @GET("getStripImage")
    fun getStripImage():Call<StripImageResponse>

    @POST("saveBookmarkNews")
    fun saveBookmarkNews(@Header("Authorization") Token: String,@Body data: SaveBookMark):Call<SaveBookMarkResult>

    @GET("getBookmarkNews")
    fun getBookmarkList(@Query("lang")lang: String,@Header("Authorization") Token: String):Call<WatchListResponse>

    /**
     * Approve and reject take different body types but return the same SuperAdminRequestResponse.
     */
    @POST("approveContent")
    fun approveContent(@Header("Authorization") Token: String,@Body data:SuperAdminModel):Call<SuperAdminRequestResponse>

    /**
     * The super admin feed is parsed as NewsDetailResponse, the same type as the unauthenticated
     * newsList call.
     */
    @GET("getSadminContent")
    fun getSuperAdminContent(@Header("Authorization") Token: String):Call<NewsDetailResponse>

    @POST("rejectContent")
    fun rejectContent(@Header("Authorization") Token: String,@Body data:SuperAdminModelReject):Call<SuperAdminRequestResponse>

    @POST("setLanguage")
    fun saveLanguage(@Header("Authorization") Token: String,@Body data:SaveLanguage):Call<LanguageResponse>

    @POST("updateNewsVideo")
    fun updateNewsVideo(@Header("Authorization") Token: String,@Body data:VideoSentModel):Call<VideoSentResponse>

    /**
     * The token is nullable here, and Retrofit drops a null header, so the request can go out
     * without Authorization. The raw ResponseBody is not parsed, and the caller must read or close
     * it to free the connection.
     */
    @POST("toggleNotification")
    fun setNotificationToggle(@Header("Authorization") Token: String?,@Body data:NotificationToggleModel):Call<ResponseBody>

    /**
     * Time-spent reports share SaveBookMarkResult as their reply type with the bookmark and watch
     * calls.
     */
    @POST("userSpentTime")
    fun userSpentTime(@Header("Authorization") Token: String,@Body data:UserSpentTimeModel):Call<SaveBookMarkResult>

    @POST("newsCompletionPoint")
    fun newsCompletionPoint(@Header("Authorization") Token: String,@Body data:SaveWatchedNews):Call<SaveBookMarkResult>
}
