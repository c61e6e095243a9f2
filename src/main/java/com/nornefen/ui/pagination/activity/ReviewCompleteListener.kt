package com.nornefen.ui.pagination.activity

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * A single stateless instance. A failed task is ignored, with no logging or retry.
 */
internal object ReviewCompleteListener : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // The review info is fetched but not used further
            task.result
        }
    }

}
