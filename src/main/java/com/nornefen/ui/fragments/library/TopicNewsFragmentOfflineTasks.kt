/*
 * Every task does blocking network and file I/O, so callers must run it off the main thread, and
 * the fragment must be attached for requireContext.
 */
package com.nornefen.ui.fragments.library

import android.content.Context
import android.util.Log
import com.nornefen.model.TopicNewsListDetail
import com.nornefen.model.TopicNewsListResult
import java.io.BufferedInputStream
import java.io.File
import java.net.URL

/**
 * Downloads for TopicNewsFragment.getOfflineData: each copies one remote file into filesDir under
 * its last path segment and returns the local path, or "Something went wrong" on failure.
 */
internal fun offlineAudioTask(fragment: TopicNewsFragment, news: TopicNewsListResult): String =
    downloadToFiles(fragment.requireContext(), news.audioUrl)

internal fun offlineTitleImageTask(fragment: TopicNewsFragment, news: TopicNewsListResult): String =
    downloadToFiles(fragment.requireContext(), news.titleImage)

internal fun offlineBackgroundAudioTask(fragment: TopicNewsFragment, news: TopicNewsListResult): String =
    downloadToFiles(fragment.requireContext(), news.backgroundAudioUrl)

internal fun offlineDetailAudioTask(fragment: TopicNewsFragment, detail: TopicNewsListDetail): String =
    downloadToFiles(fragment.requireContext(), detail.audioUrl)

internal fun offlineDetailImageTask(fragment: TopicNewsFragment, detail: TopicNewsListDetail): String =
    downloadToFiles(fragment.requireContext(), detail.imageUrl)

private fun downloadToFiles(context: Context, downloadUrl: String?): String {
    return try {
        // Keeps the text after the last slash: ".../media/a1.mp3" gives "a1.mp3"; with no slash,
        // -1 + 1 = 0 keeps the whole string, and URLs that share a last segment overwrite one
        // file.
        val fileName = downloadUrl!!.substring(downloadUrl.lastIndexOf('/') + 1)
        BufferedInputStream(URL(downloadUrl).openStream(), 8192).use { input ->
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { output -> input.copyTo(output) }
        }
        // openFileOutput writes into filesDir, so this path names the file just copied.
        File(context.filesDir, fileName).absolutePath
    } catch (e: Exception) {
        // Any failure ends here, a null URL included, so callers get the error string rather than
        // an exception.
        Log.e("Error: ", e.message.toString())
        "Something went wrong"
    }
}
