/*
 * Shows one tab per ViewPager page as a row of TextViews that scrolls sideways, and draws its own
 * indicator bar and dividers. setViewPager must be called first. It stores the pager, adds a
 * page-change listener and builds the tabs. During a swipe that listener saves the current page
 * and the fraction scrolled, moves the strip and triggers a redraw. onDraw reads those two values
 * to slide the bar from the current tab towards the next one. notifyDataSetChanged rebuilds the
 * tabs from the adapter's count and titles.
 */
package com.nornefen.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs for a ViewPager, one per page titled by the adapter's getPageTitle. Tapping a tab
 * shows its page; a bar under the tabs follows the pager as it scrolls, with thin dividers
 * between the tabs.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    /**
     * This is the scroll view's only child. Tabs are added in adapter order, so child index i is
     * always the tab for page i.
     */
    private val tabsContainer = LinearLayout(context)
    private var pager: ViewPager? = null
    /**
     * Written by onPageScrolled and notifyDataSetChanged, and read by onDraw. The offset is the
     * fraction, from 0 up to but not including 1, of the way towards page currentPosition + 1.
     */
    private var currentPosition = 0
    private var currentPositionOffset = 0f

    private val rectPaint = Paint().apply { isAntiAlias = true; style = Paint.Style.FILL }
    private val dividerPaint = Paint().apply { isAntiAlias = true }

    /**
     * Colours are ARGB ints. 0xFF666666 is above Int.MAX_VALUE, so Kotlin types it as a Long and
     * toInt is needed, while 0x1A000000 already fits in an Int.
     */
    private var indicatorColor = 0xFF666666.toInt()
    /**
     * The dp sizes are turned into pixels once, at construction, using the display metrics current
     * at that time.
     */
    private var indicatorHeight = dp(8)
    private var dividerColor = 0x1A000000
    private var dividerPadding = dp(12)
    private val tabPadding = dp(24)

    init {
        // Stretches the container to the scroll view's width, so the weighted tabs share the full
        // width when they fit.
        isFillViewport = true
        // A ViewGroup skips onDraw by default. Without this call the bar and the dividers would
        // never be painted.
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        tabsContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(tabsContainer)
        dividerPaint.strokeWidth = dp(1).toFloat()
    }

    fun setViewPager(pager: ViewPager) {
        // Throws before anything is stored. Later code relies on adapter!! being non-null.
        if (pager.adapter == null) throw IllegalStateException("ViewPager does not have adapter instance.")
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                currentPosition = position
                currentPositionOffset = positionOffset
                // Keeps the strip moving with the swipe. For example, position 2, offset 0.5 and a
                // 200 px wide tab scroll the strip to tab 2's left edge + 100. If the tab does not
                // exist yet, the width counts as 0.
                scrollToChild(position, (positionOffset * (tabsContainer.getChildAt(position)?.width ?: 0)).toInt())
                invalidate()
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                // Once the swipe settles, the strip snaps so the selected tab's left edge is at
                // the scroll origin.
                if (state == ViewPager.SCROLL_STATE_IDLE) scrollToChild(pager.currentItem, 0)
            }
        })
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        // Does nothing until setViewPager has stored a pager.
        val pager = pager ?: return
        tabsContainer.removeAllViews()
        val count = pager.adapter!!.count
        for (i in 0 until count) {
            val tab = TextView(context)
            tab.text = pager.adapter!!.getPageTitle(i)
            tab.gravity = Gravity.CENTER
            tab.isSingleLine = true
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            tab.setTextColor(Color.DKGRAY)
            tab.setPadding(tabPadding, 0, tabPadding, 0)
            tab.isFocusable = true
            // Each tab captures its own i. Setting currentItem scrolls the pager, which in turn
            // drives onPageScrolled and so the bar.
            tab.setOnClickListener { pager.currentItem = i }
            // Width 0 with weight 1 splits the container's width equally between all tabs.
            tabsContainer.addView(tab, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // Puts the bar on the pager's current page. The offset is left unchanged.
        currentPosition = pager.currentItem
        invalidate()
    }

    fun setIndicatorColor(indicatorColor: Int) {
        this.indicatorColor = indicatorColor
        invalidate()
    }

    /**
     * Takes pixels, not dp.
     */
    fun setIndicatorHeight(indicatorLineHeightPx: Int) {
        this.indicatorHeight = indicatorLineHeightPx
        invalidate()
    }

    fun setDividerColor(dividerColor: Int) {
        this.dividerColor = dividerColor
        invalidate()
    }

    private fun scrollToChild(position: Int, offset: Int) {
        // An index with no tab is ignored.
        val child = tabsContainer.getChildAt(position) ?: return
        // HorizontalScrollView clamps x to its scroll range, so tabs near the end stop at the
        // right edge.
        scrollTo(child.left + offset, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skipped in the layout editor's preview and when there are no tabs.
        if (isInEditMode || tabsContainer.childCount == 0) return
        val height = height

        // the bar under the current tab, sliding towards the next one while the pager scrolls
        val currentTab = tabsContainer.getChildAt(currentPosition) ?: return
        var lineLeft = currentTab.left.toFloat()
        var lineRight = currentTab.right.toFloat()
        // The bar only blends towards a next tab when one exists and the pager is partway there.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.childCount - 1) {
            val nextTab = tabsContainer.getChildAt(currentPosition + 1)
            // Linear blend of the two tabs' edges. For example, offset 0.25, current left 0 and
            // next left 200 give 0.25*200 + 0.75*0 = 50.
            lineLeft = currentPositionOffset * nextTab.left + (1f - currentPositionOffset) * lineLeft
            lineRight = currentPositionOffset * nextTab.right + (1f - currentPositionOffset) * lineRight
        }
        rectPaint.color = indicatorColor
        canvas.drawRect(lineLeft, (height - indicatorHeight).toFloat(), lineRight, height.toFloat(), rectPaint)

        // dividers between the tabs
        dividerPaint.color = dividerColor
        // Stops one short of the count, so no divider follows the last tab.
        for (i in 0 until tabsContainer.childCount - 1) {
            val tab = tabsContainer.getChildAt(i)
            // Vertical line on each tab's right edge, inset by dividerPadding from the top and the
            // bottom.
            canvas.drawLine(tab.right.toFloat(), dividerPadding.toFloat(), tab.right.toFloat(), (height - dividerPadding).toFloat(), dividerPaint)
        }
    }

    /**
     * toInt drops the fraction, so 1.5 px becomes 1.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
