/*
 * Handles the retry button of the internet dialog. When ischeckedInternet is true it closes any
 * dialog and restarts at HeroPageActivity, and otherwise it shows a toast.
 */
package com.nornefen.ui.fragments.library

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.nornefen.ui.activities.HeroPageActivity

class OpenHomeOnInternetListener(private val fragment: BookmarkNewsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.ischeckedInternet) {
            if (fragment.internetDialog != null) {
                fragment.internetDialog!!.dismiss()
            }
            fragment.internetDialog = null
            val intent = Intent(fragment.requireActivity(), HeroPageActivity::class.java)
            fragment.startActivity(intent)
            // Finishing the host activity keeps it off the back stack.
            fragment.requireActivity().finish()
        } else {
            Toast.makeText(fragment.activity, "Please check again", Toast.LENGTH_SHORT).show()
        }
    }
}
