package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

// PREFERENCE
internal class PreferenceClickListener(
    private val fragment: NotificationHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Key is passed exactly as spelled; keep it matched with setFragment.
        fragment.setFragment("prefrencefragment")
        dialog.dismiss()
    }
}
