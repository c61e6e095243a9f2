/*
 * Holds LiveData state for a super admin review screen and forwards its actions to MainRepository
 * with the shared token, progress and errorMessage holders. Approve and reject both post to
 * superadminResponse, so its observer has to handle either outcome. The news list goes to
 * newslistResponse, and video updates go to videosentResponse.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornefen.api.MainRepository
import com.nornefen.model.NewsDetailResult
import com.nornefen.model.SuperAdminModel
import com.nornefen.model.SuperAdminModelReject
import com.nornefen.model.SuperAdminRequestResponse
import com.nornefen.model.VideoSentModel
import com.nornefen.model.VideoSentResponse

import java.util.ArrayList

class ActivitySuperAdminVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()

    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var newslistResponse: MutableLiveData<ArrayList<NewsDetailResult>> = MutableLiveData()
    var superadminResponse: MutableLiveData<SuperAdminRequestResponse> =
        MutableLiveData()
    var videosentResponse: MutableLiveData<VideoSentResponse> = MutableLiveData()

    fun getSuperAdminNews() {
        // Only this call resets progress to "0" before its request, and the other actions do not
        // set progress here.
        progress.value = "0"

        mainRepository.getSuperAdminNews(token, progress, errorMessage, newslistResponse)
    }

    fun approveContent(data: SuperAdminModel) {
        mainRepository.approveContent(token, data, progress, errorMessage, superadminResponse)
    }

    fun rejectContent(data: SuperAdminModelReject) {
        mainRepository.rejectContent(token, data, progress, errorMessage, superadminResponse)
    }

    fun videoSent(data: VideoSentModel) {
        mainRepository.updateNewsVideo(token, data, progress, errorMessage, videosentResponse)
    }

    /**
     * Passes no result holder, so this ViewModel reports nothing back from the toggle.
     */
    fun setNotificationToggle(contentId:String) {
        mainRepository.setNotificationToggle(token, contentId)
    }


}
