// Stand-in for the video compressor library's VideoCompressor: the library is not served by the package
// registry. Kotlin for the named argument isMinBitRateEnabled; it copies the video instead of encoding it.
package com.abedelazizshe.lightcompressorlibrary

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object VideoCompressor {

    /**
     * Copies srcPath to destPath on a background thread, reporting onStart, onProgress (0 to 100)
     * and onSuccess to the listener from that thread; a read or write error deletes the partial
     * file and reports onFailure. quality and isMinBitRateEnabled are accepted and not used.
     */
    @JvmStatic
    fun start(
        srcPath: String,
        destPath: String,
        listener: CompressionListener,
        quality: VideoQuality,
        isMinBitRateEnabled: Boolean
    ) {
        val worker = Thread({
            listener.onStart()
            val source = File(srcPath)
            val dest = File(destPath)
            try {
                val total = source.length()
                var copied = 0L
                val buffer = ByteArray(64 * 1024)
                FileInputStream(source).use { input ->
                    FileOutputStream(dest).use { output ->
                        listener.onProgress(0f)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            copied += read
                            if (total > 0) listener.onProgress(copied * 100f / total)
                        }
                    }
                }
                listener.onProgress(100f)
                listener.onSuccess()
            } catch (e: Exception) {
                dest.delete()
                listener.onFailure(e.message ?: e.toString())
            }
        }, "VideoCompressor")
        worker.isDaemon = true
        worker.start()
    }
}
