/*
 * Retry button handler for the internet dialog. If the fragment's ischeckedInternet flag is set,
 * it drops the dialog and starts a fresh HeroPageActivity. Otherwise it shows a short toast.
 */
package com.nornefen.ui.fragments.heropage

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.nornefen.ui.activities.HeroPageActivity

class InternetDialogRetryListener(
    private val fragment: HeroPageFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.ischeckedInternet) {
            if (fragment.internetDialog != null) {
                fragment.internetDialog!!.dismiss()
            }
            fragment.internetDialog = null
            val intent = Intent(fragment.requireActivity(), HeroPageActivity::class.java)
            fragment.startActivity(intent)
            // Finishing the current activity keeps the old instance from staying behind the new
            // one.
            fragment.requireActivity().finish()
        } else Toast.makeText(fragment.activity, "Please check again", Toast.LENGTH_SHORT).show()
    }
}
