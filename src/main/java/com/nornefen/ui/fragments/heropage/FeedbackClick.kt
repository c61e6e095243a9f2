/*
 * Click handler that switches the hero page fragment to its feedback screen and then closes the
 * dialog.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

class FeedbackClick(
    private val fragment: HeroPageFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.setFragment("feedbackfragment")
        dialog.dismiss()
    }
}
