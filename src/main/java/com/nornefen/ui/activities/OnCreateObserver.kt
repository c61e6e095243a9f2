/*
 * Shows each non-null string it observes in a dialog, and ignores nulls.
 */
package com.nornefen.ui.activities

import androidx.lifecycle.Observer

import com.nornefen.utils.NewsUtils

class OnCreateObserver(
    private val activity: BookMarkActivity
) : Observer<String> {

    override fun onChanged(t: String?) {
        if (t != null) {
            NewsUtils.showDialog(activity, t)
        }
    }

}
