package com.nornefen.ui.fragments.heropage

import com.nornefen.model.NewsList
import io.realm.Realm

class SavedBookmarkTransaction(private val newsListResult: NewsList) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        // Upserts by primary key, so saving the same bookmark twice replaces it.
        realm.copyToRealmOrUpdate(newsListResult)
    }
}
