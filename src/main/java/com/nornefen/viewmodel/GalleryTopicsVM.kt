/*
 * Holds the LiveData state for a topic-preference screen and forwards three requests to
 * MainRepository, passing along the holders for the response, errorMessage and progress. token and
 * lang are handed over as holders rather than as values.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.HashTagResponse
import com.nornefen.model.PreferencesResponse
import com.nornefen.model.UpdatePrefernceModel
import com.nornefen.model.UpdatePrefernceResponse

class GalleryTopicsVM : ViewModel() {

    val mainRepository = MainRepository()
    var preferenceresponse = MutableLiveData<PreferencesResponse>()
    var prefernce = MutableLiveData<ArrayList<Int>>()
    var token = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    var progress = MutableLiveData<String>()
    var updateprefrnceresponse = MutableLiveData<UpdatePrefernceResponse>()
    var hashtahResponse = MutableLiveData<HashTagResponse>()
    var lang = MutableLiveData<String>()
    var selectAllTopic=MutableLiveData<String>()
    var nextPage= MutableLiveData<String>()
    var position=MutableLiveData<Int>()

    fun getPreerfence(){
        // Assigning value directly must happen on the main thread. progress is set to "0" before
        // the request is handed off.
        progress.value ="0"
        mainRepository.getPreferences(preferenceresponse, errorMessage, progress)
    }

    fun updatePreference(data:UpdatePrefernceModel){
        progress.value ="0"
        mainRepository.updatePreference(token,data,progress,errorMessage,updateprefrnceresponse)
    }
    fun getHashTag(){
        // Unlike the two preference requests, this one marks progress with "1".
        progress.value ="1"
        mainRepository.getHashTag(lang,hashtahResponse,errorMessage,progress)
    }

}
