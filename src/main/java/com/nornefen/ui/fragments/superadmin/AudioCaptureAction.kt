/*
 * A no-argument callback that makes a new audio file through the fragment and stores it in the
 * fragment's audioCapturesDirectory.
 */
package com.nornefen.ui.fragments.superadmin

import java.io.File

class AudioCaptureAction(private val fragment: SuperAdminNewsInternalAudioFragment) :
    () -> Unit {
    override fun invoke() {
        val fileNew: File = fragment.createAudioFile()
        fragment.audioCapturesDirectory = fileNew
    }
}
