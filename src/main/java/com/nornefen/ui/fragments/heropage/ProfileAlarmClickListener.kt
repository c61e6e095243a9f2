/*
 * Click handler that asks the fragment to show "alaramfragment" through setFragment, then
 * dismisses the dialog it was given.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

// ALARM
internal class ProfileAlarmClickListener(
    private val fragment: NotificationHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.setFragment("alaramfragment")
        dialog.dismiss()
    }
}
