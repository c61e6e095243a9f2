/*
 * Realm transaction that inserts the given item or replaces the stored row that has the same
 * primary key.
 */
package com.nornefen.ui.fragments.library

import com.nornefen.model.NewsList
import io.realm.Realm

class SaveBookmarkTransaction(private val newsListResult: NewsList) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(newsListResult)
    }
}
