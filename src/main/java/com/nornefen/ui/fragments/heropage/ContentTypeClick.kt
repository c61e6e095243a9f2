package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

class ContentTypeClick(
    private val fragment: HeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Opens the content type settings; the dialog closes after switching.
        fragment.setFragment("contentfragment")
        dialog.dismiss()
    }
}
