/*
 * Handles the retry button of the internet dialog: when the fragment's ischeckedInternet flag is
 * set, it closes the dialog and replaces the current activity with HeroPageActivity; otherwise it
 * only shows a toast.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.nornefen.ui.activities.HeroPageActivity

class CheckInternetListener(private val fragment: SkipHeroPageFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.ischeckedInternet) {
            if (fragment.internetDialog != null) {
                fragment.internetDialog!!.dismiss()
            }
            // Cleared so no stale dialog reference stays on the fragment.
            fragment.internetDialog = null
            val intent = Intent(fragment.requireActivity(), HeroPageActivity::class.java)
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        } else {
            Toast.makeText(fragment.activity, "Please check again", Toast.LENGTH_SHORT).show()
        }
    }
}
