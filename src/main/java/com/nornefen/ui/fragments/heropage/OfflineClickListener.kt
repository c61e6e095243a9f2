/*
 * Click handler that closes the fragment's internet dialog, then opens MainActivity with the
 * "mainactivity" extra set to "offlinedatafragment".
 */
package com.nornefen.ui.fragments.heropage

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity

/** Dismiss internet dialog and go to offline list. */
internal class OfflineClickListener(
    private val fragment: NotificationHeroPageFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.internetDialog!!.dismiss()
        // Cleared so that null checks, such as the one in RetryClickListener, treat the dialog as
        // already gone.
        fragment.internetDialog = null
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "offlinedatafragment")
        fragment.startActivity(intent)
    }
}
