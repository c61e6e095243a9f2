/*
 * Loads popular cities and sends a chosen city update through MainRepository, setting progress to
 * "0" before each call. Only updateCity passes the token. The two requests publish to separate
 * holders, cityresponse and updatecityresponse.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.PopularCitiesResponse
import com.nornefen.model.UpdateCityModel
import com.nornefen.model.UpdateCityResponse

class SelectLocationVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()
    var cityresponse: MutableLiveData<PopularCitiesResponse> = MutableLiveData()

    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var updatecityresponse: MutableLiveData<UpdateCityResponse> = MutableLiveData()
    var location: MutableLiveData<String> = MutableLiveData()

    fun getCities() {
        progress.value = "0"
        mainRepository.getCities(cityresponse, errorMessage, progress)
    }

    /**
     * data is forwarded unchanged, so the caller fills in the UpdateCityModel.
     */
    fun updateCity(data: UpdateCityModel) {
        progress.value = "0"
        mainRepository.updateCity(token, data, progress, errorMessage, updatecityresponse)
    }

}
