/*
 * Holds only LiveData state for an offline data screen: token, progress, error text, language and
 * a list of NewsListResult. It has no methods, so the screen fills and observes these holders
 * directly.
 */
package com.nornefen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nornefen.api.MainRepository
import com.nornefen.model.NewsListResult

class OfflineDataVM : ViewModel() {

    val errorMessage = MutableLiveData<String>()
    val mainRepository = MainRepository()

    var token: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<String> = MutableLiveData()
    var newslistResponse: MutableLiveData<List<NewsListResult>> = MutableLiveData()
    var lang = MutableLiveData<String>()
}
