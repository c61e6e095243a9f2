/*
 * Click handler on the internet dialog that routes to MainActivity with the "offlinedatafragment"
 * extra; unlike the retry path, it does not finish the current activity.
 */
package com.nornefen.ui.fragments.skipheropage

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity

/**
 * Dismisses the internet dialog and opens the offline data screen
 *
 */
class OpenOfflineDataListener(private val fragment: SkipHeroPageFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Precondition: internetDialog is still set.
        fragment.internetDialog!!.dismiss()
        fragment.internetDialog = null
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "offlinedatafragment")
        fragment.startActivity(intent)
    }
}
