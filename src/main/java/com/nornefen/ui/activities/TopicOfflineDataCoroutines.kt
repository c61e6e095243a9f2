package com.nornefen.ui.activities

import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult

/**
 * Each passes one of the item's files to downloadAudio and returns its result: a local path, or
 * "Something went wrong". The slide image goes through TopicActivity.getOfflineDataCoroutine.
 */
internal suspend fun offlineAudioUrl(activity: TopicActivity, newsList: TopicNewsListResult) =
	activity.downloadAudio(newsList.audioUrl)

internal suspend fun offlineTitleImage(activity: TopicActivity, newsList: TopicNewsListResult) =
	activity.downloadAudio(newsList.titleImage)

internal suspend fun offlineBackgroundAudio(activity: TopicActivity, newsList: TopicNewsListResult) =
	activity.downloadAudio(newsList.backgroundAudioUrl)

internal suspend fun offlineDetailAudio(activity: TopicActivity, detail: TopicNewsListDetail) =
	activity.downloadAudio(detail.audioUrl)
