package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

internal class ContentTypeClickListener(
    private val fragment: NotificationHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Opens the content type settings; the dialog closes after switching.
        fragment.setFragment("contentfragment")
        dialog.dismiss()
    }
}
