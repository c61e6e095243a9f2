/*
 * Keeps LiveData state for a work-with-us request and forwards the request data, together with the
 * token, progress, error and response holders, to MainRepository.workWithUs.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.WorkWithUsModel
import com.nornefen.model.WorkWithUsResponse

class WorkWithUsVM: ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var workWithUsResponse = MutableLiveData<WorkWithUsResponse>()

    var content = MutableLiveData<ArrayList<Int>>()
    var token = MutableLiveData<String>()
    var progress = MutableLiveData<String>()
    var imagePath = MutableLiveData<String>()

    fun workWithUs(data: WorkWithUsModel) {
        // The holders themselves are passed, not their current values, so observers of this
        // ViewModel see whatever the repository posts to them.
        mainRepository.workWithUs(token, data, progress, errorMessage, workWithUsResponse)
    }

}
