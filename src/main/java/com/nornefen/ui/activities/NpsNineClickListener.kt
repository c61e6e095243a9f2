/*
 * Handles a tap on the view for 9 among ten numbered views. It stores 9 in the shared Ref.IntRef
 * and then sets backgrounds so this view is yellow and all nine others are white.
 */
package com.nornefen.ui.activities

import android.view.View
import android.widget.TextView
import com.nornefen.R
import kotlin.jvm.internal.Ref

class NpsNineClickListener(
    private val number: Ref.IntRef,
    private val tvNine: TextView,
    private val tvTwo: TextView,
    private val tvThree: TextView,
    private val tvFour: TextView,
    private val tvFive: TextView,
    private val tvSix: TextView,
    private val tvSeven: TextView,
    private val tvEight: TextView,
    private val tvOne: TextView,
    private val tvTen: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Writing element, not replacing the holder, is what lets the caller holding the same
        // IntRef see the new score.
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
