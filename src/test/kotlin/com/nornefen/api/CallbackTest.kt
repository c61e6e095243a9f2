package com.nornefen.api

import android.os.Looper.getMainLooper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nornefen.Launcher
import com.nornefen.model.SaveBookMark
import com.nornefen.model.SaveBookMarkResult
import com.nornefen.model.UserLoginModel
import com.nornefen.model.UserRegisterResponse
import com.nornefen.ui.pagination.NetworkService
import com.nornefen.utils.NewsConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Requests of ApiInterface answered into the callbacks' LiveData, the way MainRepository sends
 * them (MainRepository itself waits for NorneFenApplication).
 */
@RunWith(RobolectricTestRunner::class)
class CallbackTest {

    private val progress = MutableLiveData<String>()
    private val errorMessage = MutableLiveData<String>()

    @Before
    fun backend() {
        Launcher.startBackend()
    }

    private fun login(phone: String): Pair<MutableLiveData<String>, MutableLiveData<UserRegisterResponse>> {
        val token = MutableLiveData<String>()
        val userid = MutableLiveData<UserRegisterResponse>()
        val model = UserLoginModel()
        model.phone_no = phone
        model.device_type = "1"
        Api.getClient()!!.create(ApiInterface::class.java).userLogin(model)
            .enqueue(LoginUserCallback(progress, token, userid, errorMessage))
        awaitValue(progress)
        return Pair(token, userid)
    }

    @Test
    fun loginOfAKnownNumberPostsTheToken() {
        val (token, userid) = login("9876543210")

        assertTrue(token.value!!.isNotEmpty())
        assertEquals(token.value, userid.value!!.result!!.token)
        assertNull(errorMessage.value)
    }

    @Test
    fun loginOfAnUnknownNumberReportsUserNotFound() {
        val (token, userid) = login("9111111111")

        assertEquals("User not found", errorMessage.value)
        assertNull(token.value)
        assertNull(userid.value)
    }

    @Test
    fun bookmarkedStoryIsMarkedInTheSignedInFeed() {
        val token = NewsConstant.BEARER + login("9876543210").first.value
        val saved = MutableLiveData<SaveBookMarkResult>()
        val data = SaveBookMark()
        data.content_id = 4
        data.status = 1
        Api.getClient()!!.create(ApiInterface::class.java).saveBookmarkNews(token, data)
            .enqueue(SaveBookmarkNewsCallback(progress, saved, errorMessage))

        assertEquals("1", awaitValue(saved)!!.result)
        val feed = NetworkService.getService().getNewsListWithToken(1, 10, "en", token).blockingGet()
        assertEquals(1, feed.result!!.first { it.id == 4 }.is_bookmarked)
    }

    // the answer comes on OkHttp's thread and is posted to the main looper
    private fun <T> awaitValue(data: LiveData<T>): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
        return data.value
    }
}
