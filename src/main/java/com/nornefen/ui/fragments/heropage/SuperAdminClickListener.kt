/*
 * Click handler that opens SupeAdminPageActivity from the fragment's activity, applies
 * NewsUtils.transitionActivityStart to that activity, then dismisses the dialog it was given.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.SupeAdminPageActivity
import com.nornefen.utils.NewsUtils

// SUPER ADMIN
internal class SuperAdminClickListener(
    private val fragment: NotificationHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val i = Intent(fragment.requireActivity(), SupeAdminPageActivity::class.java)
        fragment.startActivity(i)
        NewsUtils.transitionActivityStart(fragment.requireActivity())
        dialog.dismiss()
    }
}
