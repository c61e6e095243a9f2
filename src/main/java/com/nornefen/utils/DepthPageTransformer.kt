package com.nornefen.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Pages moving forward slide out to the left as usual; the page underneath fades in and grows
 * from 75% to full size, so paging looks like stepping through a stack.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        when {
            position < -1 -> {
                // way off-screen to the left
                page.alpha = 0f
            }
            position <= 0 -> {
                // the page leaving to the left moves as usual
                page.alpha = 1f
                page.translationX = 0f
                page.translationZ = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1 -> {
                // the page underneath: fade in and grow, kept in place against the scroll
                page.alpha = 1 - position
                page.translationX = pageWidth * -position
                page.translationZ = -1f
                val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                page.scaleX = scale
                page.scaleY = scale
            }
            else -> {
                // way off-screen to the right
                page.alpha = 0f
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.75f
    }
}
