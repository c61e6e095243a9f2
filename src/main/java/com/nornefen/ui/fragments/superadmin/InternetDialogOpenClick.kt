/*
 * Handles the dialog's open button. It dismisses and clears the fragment's connectivity dialog,
 * then opens MainActivity on "offlinedatafragment", leaving the current activity alive.
 */
package com.nornefen.ui.fragments.superadmin

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity

internal class InternetDialogOpenClick(private val fragment: SuperAdminNewsFragment1) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.internetDialog!!.dismiss()
        fragment.internetDialog = null
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "offlinedatafragment")
        fragment.startActivity(intent)
    }
}
