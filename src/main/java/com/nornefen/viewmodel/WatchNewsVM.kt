/*
 * Requests the watch-news list through MainRepository, setting progress first and passing
 * newslistResponse as the result holder.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.WatchListResult

class WatchNewsVM :ViewModel(){



    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var token = MutableLiveData<String>()
    var progress = MutableLiveData<String>()
    var newslistResponse= MutableLiveData<WatchListResult>()
    var lang = MutableLiveData<String>()

    fun getWatchNewsList() {
        progress.value = "1"
        // lang and token are passed as LiveData holders rather than as their current values.
        mainRepository.getWatchNewsList(lang,token,progress,errorMessage,newslistResponse)
    }

}
