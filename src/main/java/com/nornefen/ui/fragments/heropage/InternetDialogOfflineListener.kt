/*
 * Offline button handler for the fragment's internet dialog. It dismisses and clears the dialog,
 * then starts MainActivity with an extra naming the offline data screen.
 */
package com.nornefen.ui.fragments.heropage

import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.MainActivity

class InternetDialogOfflineListener(
    private val fragment: HeroPageFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.internetDialog!!.dismiss()
        fragment.internetDialog = null
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.putExtra("mainactivity", "offlinedatafragment")
        fragment.startActivity(intent)
    }
}
