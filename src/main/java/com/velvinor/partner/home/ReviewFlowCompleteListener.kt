/*
 * Receives the result of a Play in-app review request and, when it succeeded with review info,
 * starts the review flow on the fragment's activity.
 */
package com.velvinor.partner.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowCompleteListener(private val manager: ReviewManager, private val fragment: HomeFragment) : OnCompleteListener<ReviewInfo?> {

    override fun onComplete(task: Task<ReviewInfo?>) {
        if (task.isSuccessful) {
            val launchReviewFlow: Task<Void>? = task.result?.let { manager.launchReviewFlow(fragment.requireActivity(), it) }
            // launchReviewFlow is null when the task returned no info; otherwise the flow's
            // completion is handed to a listener that ignores it.
            launchReviewFlow?.addOnCompleteListener(ReviewResultIgnoredListener)
        } else {
            when (val exception = task.exception) {
                is ReviewException -> exception.getErrorCode()
                is RuntimeExecutionException -> exception.message
                else -> null
            }
        }
    }

}
