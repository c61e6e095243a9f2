/*
 * Submits user feedback through the MainRepository and exposes the reply, the progress flag and
 * errors as LiveData.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.UserFeedbackModel
import com.nornefen.model.UserFeedbackResponse

class FeedbackVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository: MainRepository
    var feedbackResponse: MutableLiveData<UserFeedbackResponse> = MutableLiveData()
    /**
     * No method here reads this id list; the request sends only the UserFeedbackModel passed in.
     */
    var content: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()

    init {
        mainRepository = MainRepository()
    }

    /**
     * Resets progress to "0" through setValue, so call this on the main thread.
     */
    fun userFeedback(data: UserFeedbackModel) {
        progress.value = "0"
        mainRepository.userFeedback(token,data,progress,errorMessage,feedbackResponse)
    }

}
