package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** The user's rating of the app and the feedback that goes with it. */
interface InAppReviewRepository {

    fun addInAppRating(inAppRating: String): Flow<Resource<Int>>

    fun addInAppRatingFeedback(appRatingId: Int, description: String): Flow<Resource<Int>>
}
