/*
 * Click handler that passes every tap to the fragment's playSong; this handler has no pause
 * branch.
 */
package com.nornefen.ui.fragments.superadmin

import android.view.View

class PlayPauseClickListener(private val fragment: SuperAdminNewsInternalAudioFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.playSong()
    }
}
