/*
 * Exercises SplashVM.loginUser against the local backend that Launcher.startBackend brings up
 * before each test. A known number must fill token, userResponse and progress. An unknown number
 * must fill only errorMessage. awaitValue pumps the main looper until the watched LiveData is set.
 */
package com.nornefen.viewmodel

import android.os.Looper.getMainLooper
import androidx.lifecycle.LiveData
import com.nornefen.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Phone login as the splash screen runs it: SplashVM -> MainRepository -> callback -> LiveData. */
@RunWith(RobolectricTestRunner::class)
class SplashVMTest {

    @Before
    fun backend() {
        Launcher.startBackend()
    }

    @Test
    fun loginOfAKnownNumberPostsTheToken() {
        val vm = SplashVM()
        vm.device_id.value = "device-1"

        vm.loginUser("9876543210")

        val response = awaitValue(vm.userResponse)
        assertTrue(vm.token.value!!.isNotEmpty())
        assertEquals(vm.token.value, response!!.result!!.token)
        assertEquals("2", response.result!!.user_detail!!.user_type)
        assertEquals("1", vm.progress.value)
    }

    @Test
    fun loginOfAnUnknownNumberReportsUserNotFound() {
        val vm = SplashVM()

        vm.loginUser("9111111111")

        // The backend answers an unknown number with 404 and "User not found" under both error and
        // message. The test waits on errorMessage because userResponse stays null in this case.
        assertEquals("User not found", awaitValue(vm.errorMessage))
        assertNull(vm.token.value)
        assertNull(vm.userResponse.value)
    }

    // the answer comes on OkHttp's thread and is posted to the main looper
    private fun <T> awaitValue(data: LiveData<T>): T? {
        // Gives up after 10 s and returns whatever is there, null if nothing, so a missing answer
        // fails at an assertion instead of hanging the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
        return data.value
    }
}
