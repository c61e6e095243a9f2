/*
 * Sends the selected language to the server through MainRepository, with token, progress and
 * errorMessage passed alongside and saveLangResponse as the result holder.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.LanguageResponse
import com.nornefen.model.SaveLanguage

class UpdateLanguageVM : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val progress = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var token = MutableLiveData<String>()
    var language = MutableLiveData<String>()
    var saveLangResponse = MutableLiveData<LanguageResponse>()

    fun saveLanguage() {
        var savelang =  SaveLanguage()
        // language.value is copied when saveLanguage runs, so language must be set before the
        // call, and later changes do not alter this request.
        savelang.lang = language.value
        mainRepository.saveLanguage(token,savelang,progress,errorMessage, saveLangResponse)


    }

}
