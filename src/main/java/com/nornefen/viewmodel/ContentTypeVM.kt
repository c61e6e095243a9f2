/*
 * Fetches the available content types and sends an UpdateContentModel back through the
 * MainRepository. Each reply, the progress flag and errors are kept in separate LiveData holders
 * for the screen to observe.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.ContentTypeResponse
import com.nornefen.model.UpdateContentModel
import com.nornefen.model.UpdatePrefernceResponse

class ContentTypeVM : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val mainRepository: MainRepository

    init {
        mainRepository = MainRepository()
    }
    var contentResponse: MutableLiveData<ContentTypeResponse> = MutableLiveData()
    /**
     * Holds a list of ids for the screen, but neither method here reads it, so an update sends
     * only what the caller put into the model.
     */
    var content: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var updateContent: MutableLiveData<UpdatePrefernceResponse> = MutableLiveData()


    fun getContentType() {
        progress.value = "0"
        mainRepository.getContentType(token,progress,errorMessage,contentResponse)
    }

    fun updateContentType(data: UpdateContentModel) {
        progress.value = "0"
        mainRepository.updateContentType(token,data,progress,errorMessage,updateContent)
    }

}
