/*
 * Handles the confirm button of the fragment's connectivity dialog. When ischeckedInternet is set,
 * it drops the dialog and restarts at HeroPageActivity; otherwise it only shows a toast.
 */
package com.nornefen.ui.fragments.superadmin

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.nornefen.ui.activities.HeroPageActivity

internal class InternetDialogConfirmClick(private val fragment: SuperAdminNewsFragment1) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.ischeckedInternet) {
            if (fragment.internetDialog != null) fragment.internetDialog?.dismiss()
            // The reference is cleared even when no dialog was held, so the fragment ends with no
            // dialog either way.
            fragment.internetDialog = null
            val intent = Intent(fragment.requireActivity(), HeroPageActivity::class.java)
            fragment.startActivity(intent)
            // Finishing the host activity takes it off the back stack, so Back does not return
            // here.
            fragment.requireActivity().finish()
        } else {
            Toast.makeText(fragment.requireContext(), "Please check again", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
