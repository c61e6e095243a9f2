/*
 * Wraps one item's download so it can be called from a suspending context, passing the item's
 * imageUrl to downloadAudio.
 */
package com.nornefen.ui.activities

import com.nornefen.model.NewsListDetail

class GetOfflineDataAudio(
    val activity: BookMarkActivity,
    val newsListDetail: NewsListDetail
) {

    suspend fun invokeSuspend() = activity.downloadAudio(newsListDetail.imageUrl)

}
