/*
 * Handles a tap on the NPS score-1 box: stores 1 in the shared IntRef, paints tvOne yellow and the
 * other nine boxes white, so one box shows as selected.
 */
package com.nornefen.ui.pagination.activity

import android.view.View
import android.widget.TextView
import com.nornefen.R
import kotlin.jvm.internal.Ref

/**
 * Only the first TextView after the ref turns yellow, so the box for 1 must be passed there.
 */
internal class NpsScore1Listener(private val number: Ref.IntRef, private val tvOne: TextView, private val tvTwo: TextView, private val tvThree: TextView, private val tvFour: TextView, private val tvFive: TextView, private val tvSix: TextView, private val tvSeven: TextView, private val tvEight: TextView, private val tvNine: TextView, private val tvTen: TextView)  : View.OnClickListener{
    override fun onClick(v: View?) {
        // Replaces any earlier value; for example, a 6 from a previous tap becomes 1.
        number.element = 1
        tvOne.setBackgroundResource(R.drawable.rounded_corneryellow)
        tvTwo.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvThree.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvFour.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvFive.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvSix.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvSeven.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvEight.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvNine.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvTen.setBackgroundResource(R.drawable.rounded_cornerwhite)
        }

}
