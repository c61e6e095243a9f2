/*
 * Dismisses the no-internet dialog and opens MainActivity tagged with offlinedatafragment.
 */
package com.nornefen.ui.fragments.library

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity

class CloseInternetDialogListener(private val fragment: BookmarkNewsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.internetDialog!!.dismiss()
        // Clearing the reference lets other listeners see that no dialog is open. A second tap
        // would throw at the !! above.
        fragment.internetDialog = null
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "offlinedatafragment")
        fragment.startActivity(intent)
    }
}
