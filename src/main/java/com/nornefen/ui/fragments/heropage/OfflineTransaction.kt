package com.nornefen.ui.fragments.heropage

import com.nornefen.model.NewsList
import io.realm.Realm

/**
 * Stores the offline copy of a story; upserts by primary key, so the same story saved twice is
 * replaced.
 */
class OfflineTransaction(private val newsList: NewsList) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(newsList)
    }
}
