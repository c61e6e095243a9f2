package com.nornefen.ui.fragments.heropage

import com.nornefen.model.NewsListResult
import io.realm.Realm

class OfflineSave(private val newsListResult: NewsListResult) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        // Upserts by primary key, so saving the same story twice replaces it.
        realm.copyToRealmOrUpdate(newsListResult)
    }
}
