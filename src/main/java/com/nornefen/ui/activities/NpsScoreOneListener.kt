/*
 * Marks score 1 as the picked value on a tap. It writes 1 into the Ref.IntRef box, paints the one
 * view yellow, and turns the nine other score views white, so only one of the ten stays
 * highlighted.
 */
package com.nornefen.ui.activities

import android.view.View
import android.widget.TextView
import com.nornefen.R
import kotlin.jvm.internal.Ref

/**
 * The first TextView is the one highlighted; the other nine are only reset, so the order they
 * arrive in does not matter.
 */
class NpsScoreOneListener(
    private val number: Ref.IntRef,
    private val tvOne: TextView,
    private val tvTwo: TextView,
    private val tvThree: TextView,
    private val tvFour: TextView,
    private val tvFive: TextView,
    private val tvSix: TextView,
    private val tvSeven: TextView,
    private val tvEight: TextView,
    private val tvNine: TextView,
    private val tvTen: TextView
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Example: a tap after score 3 changes element from 3 to 1, and tvThree loses its yellow
        // in the reset below. Anything holding the same IntRef sees the new score.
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
