/*
 * Handles the offline option of the no-internet dialog. It dismisses the dialog, clears the
 * fragment's reference to it, and opens MainActivity with the page key "offlinedatafragment".
 */
package com.nornefen.ui.fragments.library

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity

internal class TopicNewsFragmentShowInternetDialog1(private val fragment: TopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Unlike the retry handler, this one does not null-check internetDialog, so the dialog
        // must still be set when the tap arrives.
        fragment.internetDialog!!.dismiss()
        fragment.internetDialog = null
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "offlinedatafragment")
        fragment.startActivity(intent)
    }

}
