/*
 * Click handler that switches the hero page fragment to the profile screen, then closes the dialog
 * it was given.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

class ProfileCardClickListener(private val fragment: NotificationHeroPageFragment, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setFragment("profilefragment")
        dialog.dismiss()
    }
}
