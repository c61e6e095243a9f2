package com.nornefen.ui.fragments.library

import android.content.Context
import com.nornefen.utils.NewTouchlistner

/**
 * Swipe detector for the bookmark player's views; callers override onSwipeLeft/onSwipeRight.
 */
open class OnSwipeTouchListener(context: Context) : NewTouchlistner(context)
