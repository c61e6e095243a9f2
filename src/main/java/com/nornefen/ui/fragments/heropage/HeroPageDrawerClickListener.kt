package com.nornefen.ui.fragments.heropage

import android.view.View

/**
 * Opens the profile menu dialog over the hero page.
 */
internal class HeroPageDrawerClickListener(private val fragment: HeroPageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.profileDialog(fragment.requireActivity())
    }
}
