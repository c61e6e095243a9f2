/*
 * Marks score 7 as the selected value of a one-to-ten rating row. On click it writes 7 into the
 * shared IntRef that the sibling listeners also write to, so the last tap wins. The first view
 * passed in turns yellow and the other nine turn white, in this constructor's own parameter order.
 */
package com.nornefen.ui.activities

import android.view.View
import android.widget.TextView
import com.nornefen.R
import kotlin.jvm.internal.Ref

class NpsScoreSevenListener(
    private val number: Ref.IntRef,
    private val tvSeven: TextView,
    private val tvTwo: TextView,
    private val tvThree: TextView,
    private val tvFour: TextView,
    private val tvFive: TextView,
    private val tvSix: TextView,
    private val tvOne: TextView,
    private val tvEight: TextView,
    private val tvNine: TextView,
    private val tvTen: TextView
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Replaces any earlier selection; for example, tapping 9 and then 7 leaves element at 7.
        number.element = 7
        // The highlighted view is the first constructor TextView; here tvOne comes after tvSix in
        // the parameter list, so arguments must follow this exact order.
        tvSeven.setBackgroundResource(R.drawable.rounded_corneryellow)
        tvTwo.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvThree.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvFour.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvFive.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvSix.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvOne.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvEight.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvNine.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvTen.setBackgroundResource(R.drawable.rounded_cornerwhite)
    }

}
