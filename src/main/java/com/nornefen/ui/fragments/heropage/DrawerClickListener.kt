package com.nornefen.ui.fragments.heropage

import android.view.View

/**
 * Opens the profile menu dialog over the notification hero page.
 */
class DrawerClickListener(private val fragment: NotificationHeroPageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.profileDialog(fragment.requireActivity())
    }
}
