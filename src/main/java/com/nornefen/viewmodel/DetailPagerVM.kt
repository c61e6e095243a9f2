/*
 * Keeps registration inputs such as name, gender, dob, location and number in LiveData. It uses
 * the MainRepository to load city and preference lists and to register a user from either a
 * UserRegisterModel or a SocialRegisterModel. Both registration paths write into the same
 * userResponse, so a single observer handles either reply.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.PopularCitiesResponse
import com.nornefen.model.PreferencesResponse
import com.nornefen.model.SocialRegisterModel
import com.nornefen.model.UserRegisterModel
import com.nornefen.model.UserRegisterResponse

class DetailPagerVM : ViewModel() {
    var name: MutableLiveData<String> = MutableLiveData()
    var gender: MutableLiveData<String> = MutableLiveData()
    var dob: MutableLiveData<String> = MutableLiveData()
    var prefernce: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    var location: MutableLiveData<String> = MutableLiveData()
    var number: MutableLiveData<String> = MutableLiveData()
    val device_id = MutableLiveData<String>()
    var preferenceresponse: MutableLiveData<PreferencesResponse> = MutableLiveData()
    val errorMessage = MutableLiveData<String>()
    val mainRepository: MainRepository

    init {
        mainRepository = MainRepository()
    }

    var cityresponse: MutableLiveData<PopularCitiesResponse> = MutableLiveData()
    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var userResponse: MutableLiveData<UserRegisterResponse> = MutableLiveData()

    /**
     * Unlike registration, the list loads pass no token and don't reset progress first; their
     * argument order also differs, with the result holder first and progress last.
     */
    fun getCities() {
        mainRepository.getCities(cityresponse, errorMessage, progress)
    }

    fun getPreerfence() {
        mainRepository.getPreferences(preferenceresponse, errorMessage, progress)
    }

    /**
     * Resets progress to "0" through setValue on the main thread before the request starts.
     */
    fun registerUser(data: UserRegisterModel) {
        progress.value = "0"
        mainRepository.registerUser(token,data,progress,errorMessage,userResponse)
    }


    fun registerSocialUser(data: SocialRegisterModel) {
        progress.value = "0"
        mainRepository.registerSocialUser(token,data,progress,errorMessage,userResponse)
    }
}
