/*
 * Handles retry on the no-internet dialog by restarting HeroPageActivity when the fragment reports
 * a connection, or by showing a toast otherwise.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.nornefen.ui.activities.HeroPageActivity

internal class InternetDialogRetryListener(fragment: SkipTopicNewsFragment) : View.OnClickListener {
    private var fragment: SkipTopicNewsFragment

    init {
        this.fragment = fragment
    }

    override fun onClick(v: View) {

        // Only the flag stored on the fragment is read; this listener does not test the network
        // itself.
        if (fragment.ischeckedInternet) {
            if (fragment.internetDialog != null)
                fragment.internetDialog!!.dismiss()
            fragment.internetDialog = null

            val intent = Intent(fragment.requireActivity(), HeroPageActivity::class.java)
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        } else {
            Toast.makeText(fragment.activity, "Please check again", Toast.LENGTH_SHORT).show()
        }
    }

}
