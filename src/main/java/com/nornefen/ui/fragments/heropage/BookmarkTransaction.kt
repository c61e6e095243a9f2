/*
 * Realm transaction that inserts the given NewsList, or updates the stored object with the same
 * primary key.
 */
package com.nornefen.ui.fragments.heropage

import com.nornefen.model.NewsList
import io.realm.Realm

internal class BookmarkTransaction(
    private val newsListResult: NewsList
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(newsListResult)
    }
}
