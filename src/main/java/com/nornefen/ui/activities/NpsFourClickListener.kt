/*
 * Handles a tap on score four in a row of ten score views. It writes 4 into the shared IntRef and
 * shows only the four view as chosen, with the yellow rounded drawable, while every other view
 * gets the white one. The constructor takes the chosen view first and then the other nine.
 */
package com.nornefen.ui.activities

import android.view.View
import android.widget.TextView
import com.nornefen.R
import kotlin.jvm.internal.Ref

/**
 * Argument order matters: tvOne comes fourth here, after tvTwo and tvThree, so passing the views
 * in the order one to ten would highlight the wrong view.
 */
class NpsFourClickListener(
    private val number: Ref.IntRef,
    private val tvFour: TextView,
    private val tvTwo: TextView,
    private val tvThree: TextView,
    private val tvOne: TextView,
    private val tvFive: TextView,
    private val tvSix: TextView,
    private val tvSeven: TextView,
    private val tvEight: TextView,
    private val tvNine: TextView,
    private val tvTen: TextView
) :
    View.OnClickListener {

    override fun onClick(v: View?) {


        // IntRef is a mutable holder, so whoever created it reads 4 from the same instance after
        // this click.
        number.element = 4
        tvFour.setBackgroundResource(R.drawable.rounded_corneryellow)
        tvTwo.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvThree.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvOne.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvFive.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvSix.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvSeven.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvEight.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvNine.setBackgroundResource(R.drawable.rounded_cornerwhite)
        tvTen.setBackgroundResource(R.drawable.rounded_cornerwhite)




    }
}
