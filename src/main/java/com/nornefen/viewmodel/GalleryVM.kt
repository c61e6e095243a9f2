/*
 * Builds first-page news requests for a gallery screen and hands them to MainRepository with the
 * token, progress and errorMessage holders. Both requests share one result holder,
 * newslistResponse.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.NewsListModel
import com.nornefen.model.TopicNewsResult

class GalleryVM : ViewModel() {

    val mainRepository = MainRepository()
    var prefernce = MutableLiveData<ArrayList<Int>>()
    var token = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    var progress = MutableLiveData<String>()
    var language = MutableLiveData<String>()
    var newslistResponse = MutableLiveData<TopicNewsResult>()

    fun getNewsByTags(tag:String?){

        progress.value ="0"
        val data=NewsListModel()
        data.tag_name= tag
        // language.value is read at call time, so it is null if the language holder was never set.
        data.lang= language.value
        data.current_page="1"
        mainRepository.getNewsByTag(token,data,progress,errorMessage,newslistResponse)
    }

    /**
     * Builds the same body as getNewsByTags and differs only in the repository method it calls.
     */
    fun getNewsByPrefrence(tag_name: String?) {

        progress.value ="0"
        val data=NewsListModel()
        data.tag_name= tag_name
        data.current_page="1"
        data.lang= language.value
        mainRepository.getNewsByPrefrence(token,data,progress,errorMessage,newslistResponse)
    }

}
