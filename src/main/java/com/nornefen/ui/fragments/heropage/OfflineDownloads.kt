package com.nornefen.ui.fragments.heropage

import com.nornefen.model.NewsList
import com.nornefen.model.NewsListDetail

// Downloads of one story's media for NotificationHeroPageFragment.getOfflineData: each returns the
// local path, or "Something went wrong" when the download failed.

internal suspend fun NotificationHeroPageFragment.offlineAudioUrl(newsList: NewsList): String =
    downloadAudio(newsList.audioUrl)

internal suspend fun NotificationHeroPageFragment.offlineTitleImage(newsList: NewsList): String =
    downloadAudio(newsList.titleImage)

internal suspend fun NotificationHeroPageFragment.offlineBackgroundAudio(newsList: NewsList): String =
    downloadAudio(newsList.backgroundAudioUrl)

internal suspend fun NotificationHeroPageFragment.offlineDetailAudio(detail: NewsListDetail): String =
    downloadAudio(detail.audioUrl)

internal suspend fun NotificationHeroPageFragment.offlineDetailImage(detail: NewsListDetail): String =
    downloadAudio(detail.imageUrl)
