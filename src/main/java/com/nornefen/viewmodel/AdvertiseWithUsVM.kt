/*
 * Sends an advertise-with-us form to the MainRepository and exposes its reply, progress and errors
 * as LiveData for the screen.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.AdvertiseWithUsModel
import com.nornefen.model.AdvertiseWithUsResponse

class AdvertiseWithUsVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository: MainRepository
    var advertiseResponse: MutableLiveData<AdvertiseWithUsResponse> = MutableLiveData()
    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()

    init {
        mainRepository = MainRepository()
    }

    /**
     * Sets progress through setValue before the request, so this must be called on the main
     * thread; the token holder itself is passed, not its current value.
     */
    fun advertiseWithUs(data: AdvertiseWithUsModel) {
        progress.value = "0"
        mainRepository.advertiseWithUs(token,data,progress,errorMessage,advertiseResponse)
    }

}
