/*
 * Click handler that opens UpdateLanguageActivity from the fragment's activity, applies
 * NewsUtils.transitionActivityStart to that activity, then dismisses the dialog it was given.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.UpdateLanguageActivity
import com.nornefen.utils.NewsUtils

// UPDATE LANGUAGE
internal class LanguageClickListener(
    private val fragment: NotificationHeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws IllegalStateException once the fragment is detached, so a click
        // at that point stops here.
        val i = Intent(fragment.requireActivity(), UpdateLanguageActivity::class.java)
        fragment.startActivity(i)
        NewsUtils.transitionActivityStart(fragment.requireActivity())
        dialog.dismiss()
    }
}
