/*
 * Wraps each backend request in one method that builds a fresh ApiInterface from Api.getClient()
 * (Api.getClient1() in approveContent), builds one Retrofit Call from its arguments and enqueues
 * it with a callback class specific to that request. Nothing is returned: the caller passes
 * MutableLiveData holders for progress, error text and the typed result, and the method hands them
 * to the callback. The method only starts the request and returns before it completes.
 * Authenticated methods read the token with token.value!!, so the caller must set that holder
 * first or the method throws before anything is sent. A few background methods take a plain token
 * and pass no holders at all.
 */
package com.nornefen.api

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.nornefen.model.AdvertiseWithUsModel
import com.nornefen.model.AdvertiseWithUsResponse
import com.nornefen.model.ContentTypeResponse
import com.nornefen.model.GetUserDetail
import com.nornefen.model.HashTagResponse
import com.nornefen.model.LanguageResponse
import com.nornefen.model.LogoutResponse
import com.nornefen.model.Meta
import com.nornefen.model.NPSModel
import com.nornefen.model.NPSResponse
import com.nornefen.model.NewsDetailResult
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListModel
import com.nornefen.model.NewsListResult
import com.nornefen.model.NotificationToggleModel
import com.nornefen.model.PopularCitiesResponse
import com.nornefen.model.PreferencesResponse
import com.nornefen.model.SaveBookMark
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.SaveLanguage
import com.nornefen.model.SavePollDataResult
import com.nornefen.model.SaveWatchedNews
import com.nornefen.model.SocialLoginModel
import com.nornefen.model.SocialRegisterModel
import com.nornefen.model.SubmitPolls
import com.nornefen.model.SuperAdminModel
import com.nornefen.model.SuperAdminModelReject
import com.nornefen.model.SuperAdminRequestResponse
import com.nornefen.model.TopicNewsResult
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
import com.nornefen.model.WatchListResult
import com.nornefen.model.WorkWithUsModel
import com.nornefen.model.WorkWithUsResponse

/**
 * Holds no state between calls except apiService, which each method overwrites before use. A
 * caller can therefore invoke methods in any order without setting anything up on this object
 * first.
 */
class MainRepository {

    /**
     * Shared by all methods and reassigned at the start of each one. Its value is never read
     * across calls, so whatever a previous call left here plays no part in the next request.
     */
    private var apiService: ApiInterface? = null
    /**
     * Resolves to the fully qualified class name. It is the tag for the two Log.e calls in the
     * news-detail methods.
     */
    val TAG: String = MainRepository::class.java.name

    /**
     * The parameter order here is result, error, progress, but the callback constructor takes
     * progress, result, error. Keep the callback's order when editing, because all three holders
     * have LiveData types and a swap of the two String holders would still compile.
     */
    fun getCities(
        category_result: MutableLiveData<PopularCitiesResponse>,
        errorMessage: MutableLiveData<String>,
        progress: MutableLiveData<String>
    ) {
        // Api.getClient()!! throws NullPointerException if the client factory returns null. That
        // happens synchronously, before any Call exists, so none of the passed holders is touched.
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        // This request takes no arguments, so no token or language is needed. It can run before
        // the user has logged in.
        val call = apiService!!.getCities()
        // enqueue sends the request asynchronously and returns at once. The result, error and
        // progress holders are only reached through GetCitiesCallback.
        call.enqueue(GetCitiesCallback(progress, category_result, errorMessage))
    }

    /**
     * Same shape as getCities: argument-free request, and holders reordered into progress, result,
     * error for the callback.
     */
    fun getPreferences(
        category_result: MutableLiveData<PreferencesResponse>,
        errorMessage: MutableLiveData<String>,
        progress: MutableLiveData<String>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getPreferences()
        call.enqueue(GetPreferencesCallback(progress, category_result, errorMessage))
    }

    /**
     * The token holder is an output here, not an input. It is never read with .value, only handed
     * to RegisterUserCallback together with the user-id holder, so it may be empty when this is
     * called.
     */
    fun registerUser(
        token: MutableLiveData<String>,
        register_user: UserRegisterModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userid: MutableLiveData<UserRegisterResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        // The whole UserRegisterModel is passed as one argument, so its fields must already be
        // filled by the caller.
        val call = apiService!!.userRegister(register_user)
        call.enqueue(
            RegisterUserCallback(
                progress,
                token, userid, errorMessage
            )
        )
    }

    /**
     * Unlike registerUser, this variant reads token.value!! as a request argument and does not
     * give the token holder to its callback. The caller must therefore hold a token already, or
     * this throws before sending.
     */
    fun registerSocialUser(
        token: MutableLiveData<String>,
        register_user: SocialRegisterModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userid: MutableLiveData<UserRegisterResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.userSocialRegister(token.value!!, register_user)
        call.enqueue(
            RegisterSocialUserCallback(
                progress, userid, errorMessage
            )
        )
    }

    /**
     * Like registerUser, the token holder goes to the callback unread, so logging in needs no
     * prior token.
     */
    fun loginUser(
        token: MutableLiveData<String>,
        register_user: UserLoginModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userid: MutableLiveData<UserRegisterResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.userLogin(register_user)
        call.enqueue(
            LoginUserCallback(
                progress, token, userid, errorMessage
            )
        )
    }

    /**
     * Mirrors loginUser but uses the skipUserLogin endpoint and SkipLoginUserCallback. The token
     * holder is again passed unread.
     */
    fun skipLoginUser(
        token: MutableLiveData<String>,
        register_user: UserLoginModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userid: MutableLiveData<UserRegisterResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.skipUserLogin(register_user)
        call.enqueue(
            SkipLoginUserCallback(
                progress, token, userid, errorMessage
            )
        )
    }

    /**
     * The token holder is passed to the callback unread.
     */
    fun socialLogin(
        token: MutableLiveData<String>,
        register_user: SocialLoginModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userid: MutableLiveData<UserRegisterResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        // SocialLoginModel is unpacked into six separate arguments in the order name, email,
        // profile_pic, device_id, device_type, lang. The order must match the interface method,
        // and any new field in the model is not sent unless it is added here.
        val call = apiService!!.socialLogin(
            register_user.name, register_user.email, register_user.profile_pic,
            register_user.device_id, register_user.device_type, register_user.lang
        )
        call.enqueue(
            SocialLoginCallback(
                progress, token, userid, errorMessage
            )
        )
    }

    /**
     * Read-only profile fetch. token.value!! must be set, and the callback receives only the
     * progress, profile and error holders.
     */
    fun getUserDetail(
        token: MutableLiveData<String>,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userData: MutableLiveData<GetUserDetail>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        // The token is read once here. A later change to the holder does not affect this in-flight
        // request.
        val call = apiService!!.getUserDetail(token.value!!)
        call.enqueue(GetUserDetailCallback(progress, userData, errorMessage))
    }

    /**
     * Sends the feedback model with the token. The same token rule as getUserDetail applies.
     */
    fun userFeedback(
        token: MutableLiveData<String>,
        data: UserFeedbackModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userData: MutableLiveData<UserFeedbackResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.userFeedback(token.value!!, data)
        call.enqueue(UserFeedbackCallback(progress, userData, errorMessage))
    }

    /**
     * Sends the chosen city with the token. The same token rule as getUserDetail applies.
     */
    fun updateCity(
        token: MutableLiveData<String>,
        data: UpdateCityModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userData: MutableLiveData<UpdateCityResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.updateCity(token.value!!, data)
        call.enqueue(UpdateCityCallback(progress, userData, errorMessage))
    }

    /**
     * Sends the preference model with the token. The same token rule as getUserDetail applies.
     */
    fun updatePreference(
        token: MutableLiveData<String>,
        data: UpdatePrefernceModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userData: MutableLiveData<UpdatePrefernceResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.updatePreference(token.value!!, data)
        call.enqueue(UpdatePreferenceCallback(progress, userData, errorMessage))
    }

    /**
     * Read-only fetch of content types. It needs the token but no body.
     */
    fun getContentType(
        token: MutableLiveData<String>,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userData: MutableLiveData<ContentTypeResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getPrefrenceContent(token.value!!)
        call.enqueue(GetContentTypeCallback(progress, userData, errorMessage))
    }

    /**
     * Its result type is UpdatePrefernceResponse, the same as updatePreference, but it goes
     * through a different endpoint and callback class.
     */
    fun updateContentType(
        token: MutableLiveData<String>,
        data: UpdateContentModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userData: MutableLiveData<UpdatePrefernceResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.updateUserPreferedContent(token.value!!, data)
        call.enqueue(UpdateContentTypeCallback(progress, userData, errorMessage))
    }

    /**
     * The result lands in a UserRegisterResponse holder, the same type that register and login
     * use, so one observer can handle both.
     */
    fun updateUserDetail(
        token: MutableLiveData<String>,
        register_user: UpdateUserDetail,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userid: MutableLiveData<UserRegisterResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.updateUserDetail(token.value!!, register_user)
        call.enqueue(UpdateUserDetailCallback(progress, userid, errorMessage))
    }

    /**
     * The token is a plain String, not a holder, so it cannot throw on an empty holder. file_data
     * is declared nullable yet unwrapped with !!, so passing null throws NullPointerException
     * before the request is made.
     */
    fun uploadImage(
        token: String,
        file_data: UploadImageModel?,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        upload_respo: MutableLiveData<UploadImageResponse>?,
        isprofileupload: Boolean
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.uploadProfile(token, file_data!!)
        // upload_respo stays nullable and is passed through as it is. isprofileupload is forwarded
        // so the callback can tell a profile upload from other uploads.
        call.enqueue(
            UploadImageCallback(
                progress,
                isprofileupload, upload_respo, errorMessage
            )
        )
    }

    /**
     * data.lang, data.current_page and token.value are all unwrapped with !!, so any of them being
     * null throws before sending. Page number and language come from NewsListModel rather than
     * from separate parameters.
     */
    fun getNewsListWithToken(
        token: MutableLiveData<String>,
        data: NewsListModel,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<List<NewsListResult>>
    ) {
        // Logs at error level with the fixed tag and message "Called" on every invocation.
        Log.e("Called","Called")
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsListWithToken(
            data.lang!!,
            data.current_page!!, token.value!!
        )
        call.enqueue(GetNewsListWithTokenCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Language and token both come from holders and both must be set. The result type
     * WatchListResult is shared with getWatchNewsList.
     */
    fun getBookmarkList(
        lang: MutableLiveData<String>,
        token: MutableLiveData<String>,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<WatchListResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getBookmarkList(
            lang.value!!,
            token.value!!
        )
        call.enqueue(GetBookmarkListCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Same argument shape and result type as getBookmarkList, but it uses the watched-news
     * endpoint and its own callback class.
     */
    fun getWatchNewsList(
        lang: MutableLiveData<String>,
        token: MutableLiveData<String>,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<WatchListResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getWatchedNewsList(
            lang.value!!,
            token.value!!
        )
        call.enqueue(GetWatchNewsListCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Records a watched item. Its result type SaveBookMarkResult is shared with saveBookmarkNews,
     * saveShareNews and newsCompletionPoint.
     */
    fun saveWatchNews(
        token: MutableLiveData<String>,
        data: SaveWatchedNews,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<SaveBookMarkResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.saveWatchNews(
            token.value!!, data
        )
        call.enqueue(SaveWatchNewsCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Uses a SaveBookMark body, whereas the watch, share and completion methods send
     * SaveWatchedNews.
     */
    fun saveBookmarkNews(
        token: MutableLiveData<String>,
        data: SaveBookMark,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<SaveBookMarkResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.saveBookmarkNews(
            token.value!!, data
        )
        call.enqueue(SaveBookmarkNewsCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Reuses the SaveWatchedNews body type for a share event on a separate endpoint.
     */
    fun saveShareNews(
        token: MutableLiveData<String>,
        data: SaveWatchedNews,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<SaveBookMarkResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.saveShareNews(
            token.value!!, data
        )
        call.enqueue(SaveShareNewsCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Needs only the language, with no token, and the request is ordered by popularity on the
     * server side. lang.value!! must be set.
     */
    fun getHashTag(
        lang: MutableLiveData<String>,
        category_result: MutableLiveData<HashTagResponse>,
        errorMessage: MutableLiveData<String>,
        progress: MutableLiveData<String>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getTagByPopularity(lang.value!!)
        call.enqueue(GetHashTagCallback(progress, category_result, errorMessage))
    }

    /**
     * Builds the request from data.lang and data.current_page only, and both must be non-null. It
     * shares the getNewsOffline endpoint with getNewsListSkipToken and
     * getNewsListPaginationSkipToken.
     */
    fun getOfflineNews(
        token: MutableLiveData<String>,
        data: NewsListModel,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<List<NewsList>>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsOffline(
            data.lang!!,
            data.current_page!!
        )
        call.enqueue(GetOfflineNewsCallback(progress, newsListResult, errorMessage))
    }

    fun getNewsByTag(
        token: MutableLiveData<String>,
        data: NewsListModel,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<TopicNewsResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        // The argument order is token, tag, language, page. getNewsByPrefrence puts page before
        // language, so keep each order as written.
        val call = apiService!!.getNewsByTag(
            token.value!!, data.tag_name!!, data.lang!!,
            data.current_page!!
        )
        call.enqueue(GetNewsByTagCallback(progress, newsListResult, errorMessage))
    }

    /**
     * tag_name is required here too, despite the preference-based endpoint. The argument order is
     * token, tag, page, language.
     */
    fun getNewsByPrefrence(
        token: MutableLiveData<String>,
        data: NewsListModel,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<TopicNewsResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsByPrefrences(
            token.value!!, data.tag_name!!,
            data.current_page!!, data.lang!!
        )
        call.enqueue(GetNewsByPrefrenceCallback(progress, newsListResult, errorMessage))
    }

    /**
     * contentId, lang and token all come from holders, and each is unwrapped with !!. Results
     * arrive as a list of NewsList even for a single item.
     */
    fun getNewsDetailById(
        contentId: MutableLiveData<String>, lang: MutableLiveData<String>,
        token: MutableLiveData<String>,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<List<NewsList>>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsDetailById(
            contentId.value!!, lang.value!!,
            token.value!!
        )
        call.enqueue(GetNewsDetailByIdCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Reaches getNewsDetailByIdWithoutAuth with only contentId and lang. The token holder is
     * accepted but not read, so an empty token holder does not throw here.
     */
    fun getNewsDetailByIdWithoutLogin(
        contentId: MutableLiveData<String>, lang: MutableLiveData<String>,
        token: MutableLiveData<String>,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<List<NewsList>>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsDetailByIdWithoutAuth(
            contentId.value!!, lang.value!!
        )
        // Logged at error level on each call.
        Log.e(TAG,"getNewsDetailByIdWithoutLogin: Called")
        call.enqueue(GetNewsDetailByIdWithoutLoginCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Takes plain values and a Context instead of LiveData holders, so it can run where no
     * observer exists.
     */
    fun getNewsDetailByIdWithoutLoginService(
        contentId: String, lang: String, context: Context
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsDetailByIdWithoutAuth(
            contentId, lang
        )
        Log.e(TAG,"getNewsDetailByIdWithoutLoginService: Called2")
        // The callback receives only the Context. No progress, error or result holder is involved,
        // so any outcome is handled inside that callback, not by a caller.
        call.enqueue(
            GetNewsDetailByIdWithoutLoginServiceCallback(
                context
            )
        )
    }

    /**
     * Sends the selected language with the token. The response is typed LanguageResponse.
     */
    fun saveLanguage(
        token: MutableLiveData<String>,
        data: SaveLanguage,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<LanguageResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.saveLanguage(
            token.value!!, data
        )
        call.enqueue(SaveLanguageCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Language and page from data must be non-null. The token holder is not read, so it may be
     * empty.
     */
    fun getNewsListWithoutToken(
        token: MutableLiveData<String>,
        data: NewsListModel,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<ArrayList<NewsDetailResult>>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        // The result holder is an ArrayList of NewsDetailResult, a different element type from the
        // token variant's NewsListResult list.
        val call = apiService!!.getNewsListWithOutToken(data.lang!!, data.current_page!!)
        call.enqueue(GetNewsListWithoutTokenCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Sends only the token. The response holder is the only place the outcome is exposed.
     */
    fun logout(
        token: MutableLiveData<String>,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<LogoutResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.logout(token.value!!)
        call.enqueue(LogoutCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Hits the same logout endpoint as logout, but the callback gets no holders, so no progress or
     * error reaches the caller. token.value!! must still be set.
     */
    fun logoutSkipLogin(
        token: MutableLiveData<String>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.logout(token.value!!)
        call.enqueue(LogoutSkipLoginCallback())
    }

    /**
     * Sends the advertising enquiry with the token. The same token rule applies.
     */
    fun advertiseWithUs(
        token: MutableLiveData<String>,
        data: AdvertiseWithUsModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userData: MutableLiveData<AdvertiseWithUsResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.advertiseWithUs(token.value!!, data)
        call.enqueue(AdvertiseWithUsCallback(progress, userData, errorMessage))
    }

    /**
     * Sends the job enquiry with the token. The same token rule applies.
     */
    fun workWithUs(
        token: MutableLiveData<String>,
        data: WorkWithUsModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        userData: MutableLiveData<WorkWithUsResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.workWithUs(token.value!!, data)
        call.enqueue(WorkWithUsCallback(progress, userData, errorMessage))
    }

    /**
     * Needs only the token, and returns items into an ArrayList<NewsDetailResult> holder.
     */
    fun getSuperAdminNews(
        token: MutableLiveData<String>,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<ArrayList<NewsDetailResult>>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getSuperAdminContent(
            token.value!!
        )
        call.enqueue(GetSuperAdminNewsCallback(progress, newsListResult, errorMessage))
    }

    fun approveContent(
        token: MutableLiveData<String>,
        data: SuperAdminModel,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<SuperAdminRequestResponse>
    ) {
        // This is the only method here that builds its service from Api.getClient1() instead of
        // Api.getClient(). Approval requests therefore go through whatever that second client is
        // configured with.
        apiService = Api.getClient1()!!.create(ApiInterface::class.java)
        val call = apiService!!.approveContent(
            token.value!!, data
        )
        call.enqueue(ApproveContentCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Pairs with approveContent and shares its result type, but uses a SuperAdminModelReject body
     * and the regular Api.getClient().
     */
    fun rejectContent(
        token: MutableLiveData<String>,
        data: SuperAdminModelReject,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<SuperAdminRequestResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.rejectContent(
            token.value!!, data
        )
        call.enqueue(RejectContentCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Sends the score model with the token. The result lands in an NPSResponse holder.
     */
    fun npsScore(
        token: MutableLiveData<String>,
        data: NPSModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<NPSResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.npsScore(token.value!!, data)
        call.enqueue(NpsScoreCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Needs no token at all. Only tag_name, lang and current_page from data, each required
     * non-null, go into the request, in that order.
     */
    fun getNewsByTagWithOutAuth(
        data: NewsListModel,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<TopicNewsResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsByTagWithOutAuth(
            data.tag_name!!, data.lang!!,
            data.current_page!!
        )
        call.enqueue(GetNewsByTagWithOutAuthCallback(progress, newsListResult, errorMessage))
    }

    /**
     * The preference variant without a token. It sends tag, then page, then language, matching the
     * order of its authenticated counterpart.
     */
    fun getNewsByPrefrenceWithOutAuth(
        data: NewsListModel,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<TopicNewsResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsByPrefrencesWithOutAuth(
            data.tag_name!!,
            data.current_page!!, data.lang!!
        )
        call.enqueue(GetNewsByPrefrenceWithOutAuthCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Sends the video model with a token from a holder and reports through holders.
     * updateNewsVideoBackground hits the same endpoint without them.
     */
    fun updateNewsVideo(
        token: MutableLiveData<String>,
        data: VideoSentModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<VideoSentResponse>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.updateNewsVideo(
            token.value!!, data
        )
        call.enqueue(UpdateNewsVideoCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Takes a plain token String and reports to no holder. The caller gets no signal of success or
     * failure.
     */
    fun updateNewsVideoBackground(
        token: String,
        data: VideoSentModel
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.updateNewsVideo(
            token, data
        )
        call.enqueue(UpdateNewsVideoBackgroundCallback())
    }

    /**
     * Reuses the SaveWatchedNews body and SaveBookMarkResult holder type for a completion event on
     * its own endpoint.
     */
    fun newsCompletionPoint(
        token: MutableLiveData<String>,
        data: SaveWatchedNews,
        progress: MutableLiveData<String>, errorMessage: MutableLiveData<String>,
        newsListResult: MutableLiveData<SaveBookMarkResult>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.newsCompletionPoint(
            token.value!!, data
        )
        call.enqueue(NewsCompletionPointCallback(progress, newsListResult, errorMessage))
    }

    /**
     * Unlike the other holder-based methods, this one takes no progress holder. Its callback is
     * given only the result and error holders.
     */
    fun pollsSubmition(
        token: MutableLiveData<String>,
        data: SubmitPolls,
        errorMessage: MutableLiveData<String>,
        pollsResult: MutableLiveData<SavePollDataResult>
    ) {

        apiService = Api.getClient()!!.create(ApiInterface::class.java)

        val call = apiService!!.pollsSubmition(
            token.value!!, data
        )
        // The argument order is result first, then error.
        call.enqueue(PollsSubmitionCallback(pollsResult, errorMessage))
    }

    /**
     * Plain token, no holders. The callback is constructed without arguments, so the outcome stays
     * inside it.
     */
    fun userSpentTime(
        token: String,
        data: UserSpentTimeModel
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.userSpentTime(token, data)
        call.enqueue(UserSpentTimeCallback())
    }

    /**
     * Shares the getNewsOffline endpoint with getOfflineNews. The meta holder is accepted, but the
     * callback constructor receives only progress, list and error.
     */
    fun getNewsListSkipToken(
        data: NewsListModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        newslistResponse: MutableLiveData<List<NewsList>>,
        meta: MutableLiveData<Meta>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsOffline(
            data.lang!!,
            data.current_page!!
        )
        call.enqueue(GetNewsListSkipTokenCallback(progress, newslistResponse, errorMessage))
    }

    /**
     * Sends the same request as getNewsListSkipToken. The two differ only in the callback class
     * that handles the response, which separates the first page from later pages.
     */
    fun getNewsListPaginationSkipToken(
        data: NewsListModel,
        progress: MutableLiveData<String>,
        errorMessage: MutableLiveData<String>,
        newslistResponse: MutableLiveData<List<NewsList>>,
        meta: MutableLiveData<Meta>
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        val call = apiService!!.getNewsOffline(
            data.lang!!,
            data.current_page!!
        )
        call.enqueue(GetNewsListPaginationSkipTokenCallback(progress, newslistResponse, errorMessage))
    }

    /**
     * contentId is a plain String, and token is read from a holder without unwrapping.
     */
    fun setNotificationToggle(
        token: MutableLiveData<String>,
        contentId: String
    ) {
        apiService = Api.getClient()!!.create(ApiInterface::class.java)
        // token.value is passed without `!!`, so a missing token does not throw here; Retrofit
        // then sends no Authorization header. This differs from every other authenticated method in this class.
        // The contentId is wrapped in a NotificationToggleModel rather than sent bare.
        val call = apiService!!.setNotificationToggle(token.value, NotificationToggleModel(contentId))
        // The callback takes no holders, so the toggle result is not exposed to the caller.
        call.enqueue(SetNotificationToggleCallback())
    }
}
