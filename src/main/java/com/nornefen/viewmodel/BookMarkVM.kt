/*
 * Asks the MainRepository for the bookmark list in the chosen language and exposes the result,
 * progress and errors as LiveData.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.WatchListResult

class BookMarkVM : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val mainRepository: MainRepository

    init {
        mainRepository = MainRepository()
    }
    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var newslistResponse: MutableLiveData<WatchListResult> = MutableLiveData()
    var lang: MutableLiveData<String> = MutableLiveData()


    /**
     * Sets progress to "1" first, while the other view models here use "0"; LiveData's setValue
     * requires the main thread.
     */
    fun getBookMarkList() {
        progress.value="1"
       mainRepository.getBookmarkList(lang,token,progress,errorMessage,newslistResponse)
    }
}
