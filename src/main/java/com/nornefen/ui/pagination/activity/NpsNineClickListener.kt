/*
 * Click handler for the score-9 view of a ten-option rating row: it stores 9 in a shared integer
 * holder and leaves only its own view yellow, with the other nine reset to white.
 */
package com.nornefen.ui.pagination.activity

import android.view.View
import android.widget.TextView
import com.nornefen.R
import kotlin.jvm.internal.Ref

/**
 * Parameters run: the selected view first, then two to eight, then one and ten; callers must pass
 * views in exactly this order or the wrong view is highlighted.
 */
class NpsNineClickListener(private val number: Ref.IntRef, private val tvNine: TextView, private val tvTwo: TextView, private val tvThree: TextView, private val tvFour: TextView, private val tvFive: TextView, private val tvSix: TextView, private val tvSeven: TextView, private val tvEight: TextView, private val tvOne: TextView, private val tvTen: TextView) : View.OnClickListener{
    override fun onClick(view: View) {
        // The IntRef is mutable, so any code holding the same reference sees the latest choice
        // without a callback.
        number.element = 9
        tvNine.setBackgroundResource(R.drawable.rounded_corneryellow)
        tvTwo.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvThree.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvFour.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvFive.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvSix.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvSeven.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvEight.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvOne.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvTen.setBackgroundResource(R.drawable.rounded_cornerwhite)
    }
}
