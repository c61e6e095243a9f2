/*
 * Builds login request models and hands them to MainRepository for three sign-in paths: phone
 * login, social login and anonymous skip login. Each method copies the current device_id and
 * language values into its model, so callers must set both before calling or those fields stay
 * null. The ViewModel's LiveData holders are passed along with each model as the places for token,
 * progress, error and response. Logout uses only the separate skipLogintoken holder.
 */
package com.nornefen.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.SocialLoginModel
import com.nornefen.model.UserLoginModel
import com.nornefen.model.UserRegisterResponse

class SingInVM : ViewModel() {
    lateinit var context: Context
    var token = MutableLiveData<String>()
    /**
     * Only logout reads this holder; the login paths use token instead.
     */
    var skipLogintoken = MutableLiveData<String>()
    var progress = MutableLiveData<String>()
    var userResponse = MutableLiveData<UserRegisterResponse>()
    var socialResponse = MutableLiveData<UserRegisterResponse>()
    val errorMessage = MutableLiveData<String>()

    val mainRepository = MainRepository()
    val device_id = MutableLiveData<String>()
    var language = MutableLiveData<String>()

    fun loginUser(phone: String) {
        val model = UserLoginModel()
        model.phone_no=phone
        model.device_id=device_id.value
        // Every request built in this class sends the same fixed device type "1".
        model.device_type="1"
        model.lang=language.value

        this.mainRepository.loginUser(
            token,
            model,
            progress,
            errorMessage,
            userResponse
        )

    }

    fun socialLogin(name:String?,email:String?,url:String?) {

        // Progress is set to "0" before the request is built, on the calling thread.
        progress.value = "0"
        val model= SocialLoginModel()
        model.email=email
        model.name=name
        model.profile_pic=url
        model.device_id=device_id.value
        model.device_type="1"
        model.lang=language.value
        // The result holder is socialResponse rather than userResponse, so observers can tell a
        // social login apart from a phone or skip login.
        this.mainRepository.socialLogin(        token,
            model,
            progress,
            errorMessage,
            socialResponse)

    }

    fun skipAnonymously(providerId: String) {
        val model = UserLoginModel()
        // The provider id is sent in the phone number field.
        model.phone_no=providerId
        model.device_id=device_id.value
        model.device_type="1"
        model.lang=language.value
        // Skip login shares token, progress, errorMessage and userResponse with loginUser, so the
        // same observers react to either path.
        this.mainRepository.skipLoginUser(token,model, progress, errorMessage,userResponse)
    }

    fun logout() {
        this.mainRepository.logoutSkipLogin(skipLogintoken)
    }

}
