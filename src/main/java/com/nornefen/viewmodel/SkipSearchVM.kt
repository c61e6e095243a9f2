/*
 * Asks MainRepository for preference-based news without authentication, passing the request
 * together with the progress, errorMessage and newslistResponse holders. Only language.value
 * changes between calls.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.NewsListModel
import com.nornefen.model.TopicNewsResult

import java.util.ArrayList

class SkipSearchVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var prefernce = MutableLiveData<ArrayList<Int>>()
    var token = MutableLiveData<String>()
    var progress = MutableLiveData<String>()
    var language = MutableLiveData<String>()
    var newslistResponse = MutableLiveData<TopicNewsResult>()


    fun getNewsByPrefrence() {
        progress.value = "0"
        val newsListModel = NewsListModel()
        // tag_name and current_page are fixed, so each call asks for the same first page in
        // whatever language is set.
        newsListModel.tag_name = "0"
        newsListModel.current_page = "1"
        newsListModel.lang = language.value
        mainRepository.getNewsByPrefrenceWithOutAuth(newsListModel, progress, errorMessage, newslistResponse)

    }



}
