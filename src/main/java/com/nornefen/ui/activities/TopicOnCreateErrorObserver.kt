/*
 * Shows each non-null error string in a dialog over the activity and ignores null values.
 */
package com.nornefen.ui.activities

import androidx.lifecycle.Observer
import com.nornefen.utils.NewsUtils

internal class TopicOnCreateErrorObserver(private val activity: TopicActivity) :Observer<String>{
	override fun onChanged(s: String?) {
		if (s != null) {
			NewsUtils.showDialog(activity, s)
		}
	}
}
