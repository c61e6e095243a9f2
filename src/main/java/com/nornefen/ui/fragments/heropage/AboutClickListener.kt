/*
 * Click handler that asks the fragment to show "aboutusfragment" through setFragment, then
 * dismisses the dialog it was given.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

// ABOUT US
internal class AboutClickListener(
    private val fragment: NotificationHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.setFragment("aboutusfragment")
        dialog.dismiss()
    }
}
