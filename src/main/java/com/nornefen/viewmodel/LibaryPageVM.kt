/*
 * Holds the LiveData a library screen observes and starts three MainRepository requests: user
 * detail, offline news list and logout. Every call shares the same token, progress and
 * errorMessage holders, so all three requests report progress and errors through one pair of
 * holders, each with its own result holder.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.GetUserDetail
import com.nornefen.model.LogoutResponse
import com.nornefen.model.NewsList
import com.nornefen.model.NewsListModel

class LibaryPageVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val progress = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var userResponse: MutableLiveData<GetUserDetail> = MutableLiveData()
    var token: MutableLiveData<String> = MutableLiveData()
    var language: MutableLiveData<String> = MutableLiveData()
    var newslistResponse: MutableLiveData<List<NewsList>> = MutableLiveData()
    var logoutResponse: MutableLiveData<LogoutResponse> = MutableLiveData()

    fun getUserDetail() {
        mainRepository.getUserDetail(token, progress, errorMessage, userResponse)
    }

    fun getNewsList(show_progress: String) {
        val data = NewsListModel()
        // language.value is read at call time, so an unset language goes into the request as null.
        // current_page is fixed at "1", so only the first page is requested.
        data.lang = language.value
        data.current_page = "1"
        progress.value = show_progress
        mainRepository.getOfflineNews(token, data, progress, errorMessage, newslistResponse)
    }

    fun logout() {
        progress.value = "0"
        mainRepository.logout(token, progress, errorMessage, logoutResponse)
    }

}
