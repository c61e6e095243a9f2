/*
 * Builds the phone-login, social-login, skip-login and first-page news requests for the splash
 * screen and passes each one to MainRepository together with the shared token, progress and
 * errorMessage holders. loginUser and skipLogin both use userResponse as their result holder,
 * while socialLogin uses socialResponse. device_id and language are read when each request is
 * built, so both must be set beforehand.
 */
package com.nornefen.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.NewsDetailResult
import com.nornefen.model.NewsListModel
import com.nornefen.model.SocialLoginModel
import com.nornefen.model.UserLoginModel
import com.nornefen.model.UserRegisterResponse

import java.util.ArrayList

class SplashVM : ViewModel() {
    var token = MutableLiveData<String>()
    var progress = MutableLiveData<String>()
    var userResponse = MutableLiveData<UserRegisterResponse>()
    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()
    val language = MutableLiveData<String>()
    var socialResponse = MutableLiveData<UserRegisterResponse>()
    var newslistResponse = MutableLiveData<ArrayList<NewsDetailResult>>()
    var device_id = MutableLiveData<String>()


    fun loginUser(phone: String) {
        val logiModel = UserLoginModel()
        logiModel.phone_no = phone
        // device_type is "1" in all three login requests built here.
        logiModel.device_type = "1"
        logiModel.device_id = device_id.value
        mainRepository.loginUser(token, logiModel, progress, errorMessage, userResponse)


    }

    fun getNewsList() {
        val newsListModel = NewsListModel()
        // Worked example: a null or empty language sends "en", while "nb" is sent as it is.
        if (language.value.isNullOrEmpty()) {
            newsListModel.lang = "en"
        } else {
            newsListModel.lang = language.value
        }
        newsListModel.current_page = 1.toString()
        mainRepository.getNewsListWithoutToken(token, newsListModel, progress, errorMessage, newslistResponse)

    }

    fun socialLogin(name: String, email: String, profilePic: String) {
        // Only socialLogin sets progress itself before calling the repository.
        progress.value = "1"
        val loginModel = SocialLoginModel()
        loginModel.email = email
        loginModel.name = name
        loginModel.profile_pic = profilePic
        loginModel.device_id = device_id.value
        loginModel.device_type = "1"
        mainRepository.socialLogin(token, loginModel, progress, errorMessage, socialResponse)


    }
    fun skipLogin(con: Context) {

        val logiModel = UserLoginModel()
        logiModel.device_id = device_id.value
        logiModel.device_type = "1"
        logiModel.lang = language.value
        // The skip-login request carries no phone number, only device id, device type and
        // language.
        mainRepository.skipLoginUser(token, logiModel, progress, errorMessage, userResponse)

    }


}
