/*
 * Click handler that opens UpdateLanguageActivity from the hero page and applies the NewsUtils
 * start transition to the host activity. The dialog is dismissed last, after the new activity has
 * been started.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.nornefen.ui.activities.UpdateLanguageActivity
import com.nornefen.utils.NewsUtils

class LanguageClick(
    private val fragment: HeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(fragment.requireActivity(), UpdateLanguageActivity::class.java)
        fragment.startActivity(intent)
        NewsUtils.transitionActivityStart(fragment.requireActivity())
        dialog.dismiss()
    }
}
