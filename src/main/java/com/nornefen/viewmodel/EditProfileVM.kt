/*
 * Sends profile edits to the MainRepository and exposes the reply, progress and errors as
 * LiveData.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.UpdateUserDetail
import com.nornefen.model.UserRegisterResponse

class EditProfileVM : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val mainRepository: MainRepository
    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var userResponse: MutableLiveData<UserRegisterResponse> = MutableLiveData()
    var gender: MutableLiveData<String> = MutableLiveData()

    init {
        mainRepository = MainRepository()
    }

    /**
     * Unlike the other submit methods here, this leaves progress unchanged before the call, so it
     * keeps whatever value it had when the request starts.
     */
    fun updateUser(data: UpdateUserDetail) {
        mainRepository.updateUserDetail(token,data,progress,errorMessage,userResponse)
    }
}
