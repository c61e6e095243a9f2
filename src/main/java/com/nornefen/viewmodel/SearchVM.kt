/*
 * Fetches news matching the user's preferences for a search screen. Progress and errors go to the
 * shared holders, and the result is published to newslistResponse as a single TopicNewsResult.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.NewsListModel
import com.nornefen.model.TopicNewsResult

class SearchVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var prefernce: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var language: MutableLiveData<String> = MutableLiveData()
    var newslistResponse: MutableLiveData<TopicNewsResult> = MutableLiveData()

    fun getNewsByPrefrence() {
        progress.value = "0"
        val listmodel = NewsListModel()
        // The request always uses tag_name "0" and page "1". lang is taken from language.value
        // when the method is called, and it is null if nothing was set.
        listmodel.tag_name = "0"
        listmodel.current_page = "1"
        listmodel.lang = language.value
        mainRepository.getNewsByPrefrence(token, listmodel, progress, errorMessage, newslistResponse)
    }

}
