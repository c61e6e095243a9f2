/*
 * Handles the close button of the fragment's internet dialog: it dismisses the dialog, drops the
 * reference and opens MainActivity with an extra naming the offline data screen.
 */
package com.nornefen.ui.fragments.superadmin

import android.content.Intent
import android.view.View

import com.nornefen.ui.activities.MainActivity

class InternetDialogCloseListener(private val fragment: SuperAdminNewsInternalAudioFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // The dialog field must still be set when this runs, because !! throws on null.
        fragment.internetDialog!!.dismiss()
        fragment.internetDialog = null
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "offlinedatafragment")
        fragment.startActivity(intent)
    }
}
