/*
 * Handles the retry button of the no-internet dialog, acting on the fragment's ischeckedInternet
 * flag as it was last set.
 */
package com.nornefen.ui.fragments.library

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.nornefen.ui.activities.HeroPageActivity

internal class TopicNewsFragmentShowInternetDialog2(private val fragment: TopicNewsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // When the flag is set, the dialog is closed, HeroPageActivity is started and the current
        // activity is finished, which removes it from the back stack. Otherwise the dialog stays
        // open and a toast asks the user to check again.
        if (fragment.ischeckedInternet) {
            if (fragment.internetDialog != null) {
                fragment.internetDialog!!.dismiss()
            }

            fragment.internetDialog = null
            val intent = Intent(fragment.requireActivity(), HeroPageActivity::class.java)
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        } else {
            Toast.makeText(fragment.activity, "Please check again", Toast.LENGTH_SHORT).show()
        }

    }

}
