/*
 * Loads the available preferences and sends the user's chosen ones through MainRepository, setting
 * progress to "0" before each call. Only updatePreference passes the token; the fetch sends none.
 * Results land in preferenceresponse and updateprefrnceresponse respectively.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.PreferencesResponse
import com.nornefen.model.UpdatePrefernceModel
import com.nornefen.model.UpdatePrefernceResponse

class SelectPreferenceVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var preferenceresponse: MutableLiveData<PreferencesResponse> = MutableLiveData()
    var prefernce : MutableLiveData<ArrayList<Int>> = MutableLiveData()

    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var updateprefrnceresponse: MutableLiveData<UpdatePrefernceResponse> = MutableLiveData()

    fun getPreerfence() {
        progress.value = "0"
        mainRepository.getPreferences(preferenceresponse, errorMessage, progress)
    }

    /**
     * data is forwarded as built by the caller. Here the result holder comes last, while
     * getPreferences takes it first.
     */
    fun updatePreference(data : UpdatePrefernceModel) {
        progress.value = "0"
        mainRepository.updatePreference(token, data, progress, errorMessage, updateprefrnceresponse)
    }

}
