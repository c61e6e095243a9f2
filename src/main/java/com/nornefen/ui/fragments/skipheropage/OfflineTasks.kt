package com.nornefen.ui.fragments.skipheropage

import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult
import kotlinx.coroutines.CoroutineScope

// Downloads of one topic story's media for SkipTopicNewsFragment.getOfflineData, run on
// Dispatchers.Default: each returns the local path, or "Something went wrong" when it failed.

internal class OfflineAudioTask(private val fragment: SkipTopicNewsFragment, private val item: TopicNewsListResult) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = fragment.downloadAudio(item.audioUrl)
}

internal class OfflineTitleImageTask(private val fragment: SkipTopicNewsFragment, private val item: TopicNewsListResult) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = fragment.downloadAudio(item.titleImage)
}

internal class OfflineBackgroundTask(private val fragment: SkipTopicNewsFragment, private val item: TopicNewsListResult) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = fragment.downloadAudio(item.backgroundAudioUrl)
}

internal class OfflineDetailAudioTask(private val fragment: SkipTopicNewsFragment, private val detail: TopicNewsListDetail) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = fragment.downloadAudio(detail.getAudioUrl())
}

internal class OfflineDetailImageTask(private val fragment: SkipTopicNewsFragment, private val detail: TopicNewsListDetail) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = fragment.downloadAudio(detail.getImageUrl())
}
