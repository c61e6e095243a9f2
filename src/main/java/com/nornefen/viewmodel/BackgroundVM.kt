package com.nornefen.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.nornefen.model.NewsList
import com.nornefen.utils.languagechange.LocaleManager

/**
 * Backs the background-story bottom sheet: the story whose background is shown, in the app's
 * language. Shared by the activity, so the sheet keeps its story across fragment changes.
 */
class BackgroundVM(application: Application) : AndroidViewModel(application) {

    val localeManager = LocaleManager(application)

    var news = MutableLiveData<NewsList>()

    fun backgroundVMData(news: NewsList?) {
        this.news.value = news
    }
}
