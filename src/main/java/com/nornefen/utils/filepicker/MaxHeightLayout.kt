package com.nornefen.utils.filepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import com.nornefen.R

/**
 * A FrameLayout that grows with its content up to app:mhl_maxHeight (the folder list of the file
 * picker), and scrolls its list beyond that.
 */
class MaxHeightLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLayout)
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightLayout_mhl_maxHeight, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
