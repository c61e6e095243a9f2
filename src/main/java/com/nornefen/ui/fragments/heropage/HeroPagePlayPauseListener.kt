/*
 * Click handler that passes every tap to the fragment's playSong.
 */
package com.nornefen.ui.fragments.heropage

import android.view.View

internal class HeroPagePlayPauseListener(val fragment: HeroPageFragment):View.OnClickListener  {
    override fun onClick(v: View?) {
        fragment.playSong()
    }

}
