/*
 * On click, asks the fragment to show its work-with-us page, then dismisses the dialog.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

internal class WorkWithUsClick(val fragment: HeroPageFragment,val dialog:Dialog): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setFragment("workwithus")
        dialog.dismiss()
    }
}
