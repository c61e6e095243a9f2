/*
 * Fetches news without authentication, either by tag or by preference, for a gallery screen. Both
 * methods set progress to "0" and build the same NewsListModel from the tag, the current language
 * and page "1". They then differ only in which repository call receives it. Both pass the same
 * newslistResponse holder, so observers cannot tell which fetch produced a result.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.NewsListModel
import com.nornefen.model.TopicNewsResult

class SkipGalleryVM: ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var prefernce = MutableLiveData<ArrayList<Int>>()
    var progress = MutableLiveData<String>()
    var language = MutableLiveData<String>()
    var newslistResponse = MutableLiveData<TopicNewsResult>()

    fun getNewsByTagWithOutAuth(tagName: String?) {
        progress.value = "0"
        val model=NewsListModel()
        model.tag_name=tagName
        model.lang=language.value
        // Always requests the first page; nothing here tracks or advances paging.
        model.current_page="1"
        this.mainRepository.getNewsByTagWithOutAuth(model, progress, errorMessage, newslistResponse)
    }

    /**
     * The argument is put into tag_name exactly as in the tag-based fetch; only the repository
     * endpoint differs.
     */
    fun getNewsByPrefrenceWithOutAuth(tagName: String?) {
        progress.value = "0"
        val model=NewsListModel()
        model.tag_name=tagName
        model.current_page="1"
        model.lang=language.value
        this.mainRepository.getNewsByPrefrenceWithOutAuth(model, progress, errorMessage, newslistResponse)
    }
}
