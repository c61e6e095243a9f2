/*
 * On click, asks the fragment to show the profile page, then dismisses the dialog.
 */
package com.nornefen.ui.fragments.heropage

import android.app.Dialog
import android.view.View

internal class ProfileClick(val fragment:HeroPageFragment,val dialog:Dialog): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setFragment("profilefragment")
        dialog.dismiss()
    }

}
