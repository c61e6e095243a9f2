/*
 * Click handler for retrying a connection. When the fragment's ischeckedInternet flag is set, it
 * closes the internet dialog, relaunches NotificationHeroPageActivity and finishes the current
 * activity. Otherwise it only shows a toast.
 */
package com.nornefen.ui.fragments.heropage

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.nornefen.ui.activities.NotificationHeroPageActivity

/** Retry connection. */
internal class RetryClickListener(
    private val fragment: NotificationHeroPageFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.ischeckedInternet) {
            if (fragment.internetDialog != null) fragment.internetDialog!!.dismiss()
            fragment.internetDialog = null
            val intent = Intent(fragment.requireActivity(), NotificationHeroPageActivity::class.java)
            fragment.startActivity(intent)
            // Finishing after the launch replaces the current screen instead of stacking a second
            // copy.
            fragment.requireActivity().finish()
        } else {
            Toast.makeText(fragment.activity, "Please check again", Toast.LENGTH_SHORT).show()
        }
    }
}
