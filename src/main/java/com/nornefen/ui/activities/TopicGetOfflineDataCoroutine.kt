/*
 * Passes the detail's imageUrl to downloadAudio and returns its result.
 */
package com.nornefen.ui.activities

import com.nornefen.model.TopicNewsListDetail

internal suspend fun TopicActivity.getOfflineDataCoroutine(newsListArray: TopicNewsListDetail) =
	downloadAudio(newsListArray.imageUrl)
