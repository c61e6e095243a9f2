package com.nornefen.ui.fragments.heropage

import android.content.DialogInterface

/**
 * The Yes button of the logout dialog: asks the backend to log out; NotificationHeroPageActivity
 * observes the answer and signs the user out.
 */
class LogoutYesListener(private val fragment: NotificationHeroPageFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel?.progress?.value = "0"
        fragment.viewModel?.logout()
    }
}
