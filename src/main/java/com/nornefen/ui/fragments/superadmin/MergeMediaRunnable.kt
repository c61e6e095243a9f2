/*
 * Replaces the sound of the recorded video with new audio and writes the result as an MP4. It
 * reads fragment.videoPath with mp4parser and loads the MP3 at getFinalAudioPath. The audio is cut
 * with the fragment's CropAudio, and the movie is written to getFinalVideoPath before the preview
 * opens.
 */
package com.nornefen.ui.fragments.superadmin

import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.MP3TrackImpl

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MergeMediaRunnable(private val fragment: SuperAdminNewsInternalAudioFragment) : Runnable {

    override fun run() {
        try {
            println("VideoPathJordan:${fragment.videoPath}")
            val video = MovieCreator.build(fragment.videoPath)
            val audio = MP3TrackImpl(FileDataSourceImpl(fragment.getFinalAudioPath()))

            // Keep every non-audio track of the video and add the cropped new audio
            val audioTracks = mutableListOf<Track>()

            for (track in video.tracks) {
                // Tracks whose handler is "soun" are sound tracks, so all old audio is left out
                // and only video and other tracks are kept.
                if (track.handler != "soun") audioTracks.add(track)
            }
            // CropAudio is given the video path and the MP3 track and must return a track, which
            // is appended after the kept tracks.
            audioTracks.add(fragment.CropAudio(fragment.videoPath, audio)!!)

            video.tracks = audioTracks.toList()


            val out = DefaultMp4Builder().build(video)
            // use closes the file channel even if writing the container fails.
            FileOutputStream(File(fragment.getFinalVideoPath())).channel.use { fc ->
                out.writeContainer(fc)
            }

            // The preview opens only after the file is fully written; an IOException skips it and
            // only prints the stack trace.
            fragment.Go_To_preview_Activity()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
