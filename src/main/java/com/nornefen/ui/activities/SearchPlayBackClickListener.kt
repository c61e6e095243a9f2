/*
 * Closes the search play screen when its back control is tapped, then runs the shared finish
 * transition.
 */
package com.nornefen.ui.activities

import android.view.View
import com.nornefen.utils.NewsUtils

class SearchPlayBackClickListener(private val activity: SearchPlayActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        NewsUtils.transitionActivtyfinish(activity)
    }
}
