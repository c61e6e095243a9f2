/*
 * Handles the dialog's hero button: if the fragment's ischeckedInternet flag is set, it dismisses
 * the internet dialog, opens HeroPageActivity and finishes the current activity.
 */
package com.nornefen.ui.fragments.superadmin

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.nornefen.ui.activities.HeroPageActivity

class InternetDialogHeroListener(private val fragment: SuperAdminNewsInternalAudioFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        if (fragment.ischeckedInternet) {
            fragment.internetDialog?.dismiss()
            fragment.internetDialog = null
            val intent = Intent(fragment.requireActivity(), HeroPageActivity::class.java)
            fragment.startActivity(intent)
            // Finishing after starting the new activity removes the current one from the back
            // stack.
            fragment.requireActivity().finish()
        } else {
            // Otherwise the dialog stays open and only a short toast asks the user to check again.
            Toast.makeText(
                fragment.requireContext(),
                "Please check again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
