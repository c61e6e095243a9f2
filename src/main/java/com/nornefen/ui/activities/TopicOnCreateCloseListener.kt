/*
 * Closes the topic screen by finishing the activity on each tap.
 */
package com.nornefen.ui.activities

import android.view.View

internal class TopicOnCreateCloseListener(private val activity: TopicActivity) :View.OnClickListener{
	override fun onClick(view: View) {
		activity.finish()
	}
}
