/*
 * Posts an in-app review rating, and later written feedback for an existing rating, to the partner
 * API. Each call returns a cold Flow that emits Loading and then exactly one result. Both read the
 * business id from AppSettings when collected, send one request, and map the HTTP status to a
 * Resource: 200 gives Success with the server's app_rating_id, 401 or 403 gives FORBIDDEN, and
 * other codes give FATAL. The id from a successful rating can be passed to the feedback call as
 * appRatingId.
 */
package com.velvinor.partner.data.repositories

import android.content.Context
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.InAppReviewRatingRequest
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.InAppReviewRepository
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection

class InAppReviewRepositoryImpl(
    appContext: Context,
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings
) : InAppReviewRepository {

    override fun addInAppRating(inAppRating: String): Flow<Resource<Int>> {
        return flow<Resource<Int>> {
            emit(Loading())
            try {
                // The same request type serves both endpoints; this call leaves feedback null, and
                // the feedback call leaves rating null.
                val data = InAppReviewRatingRequest(rating = inAppRating, feedback = null)
                // first() suspends until AppSettings yields a business id and takes only that
                // value, so a later id change never re-sends the request.
                val response = partnerApiService.addInAppReviewRating(
                    businessId = appSettings.businessId.first(),
                    body = data
                )
                val resource: Resource<Int>
                when (response.code()) {
                    HttpsURLConnection.HTTP_OK -> {
                        // The non-null assertion means a 200 with an empty body throws here; the
                        // general catch below turns that into a FATAL failure.
                        resource = Success(
                            response.body()!!.inAppReviewRatingData.app_rating_id
                        )
                    }
                    // 401 and 403 both map to FORBIDDEN, so callers cannot tell them apart.
                    HttpsURLConnection.HTTP_UNAUTHORIZED -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        resource = Failure(FailureType.FORBIDDEN)
                    }
                    HttpsURLConnection.HTTP_FORBIDDEN -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        resource = Failure(FailureType.FORBIDDEN)
                    }
                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        resource = Failure(FailureType.FATAL)
                    }
                }
                emit(resource)
            } catch (io: IOException) {
                emit(Failure(FailureType.RETRY))
            } catch (throwable: Exception) {
                // On cancellation the flow ends quietly, so a cancelled collector never gets a
                // Failure emitted to it.
                if (throwable is CancellationException) return@flow
                // Other errors, such as a null body, are wrapped with only their message, logged,
                // and reported as FATAL.
                val exception = MappingException(throwable.message)
                Timber.e(exception)
                emit(Failure(FailureType.FATAL))
            }
        }
    }

    /**
     * Attaches a text description to a rating already created by addInAppRating, using the id that
     * call returned.
     */
    override fun addInAppRatingFeedback(
        appRatingId: Int,
        description: String
    ): Flow<Resource<Int>> {
        return flow<Resource<Int>> {
            emit(Loading())
            try {
                val data = InAppReviewRatingRequest(rating = null, feedback = description)
                // appRatingId goes to the API as given, with no local check that the rating
                // exists.
                val response = partnerApiService.addInAppReviewRatingDesc(
                    businessId = appSettings.businessId.first(),
                    appRatingId = appRatingId,
                    body = data
                )
                val resource: Resource<Int>
                when (response.code()) {
                    HttpsURLConnection.HTTP_OK -> {
                        resource = Success(
                            response.body()!!.inAppReviewRatingData.app_rating_id
                        )
                    }
                    HttpsURLConnection.HTTP_UNAUTHORIZED -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        resource = Failure(FailureType.FORBIDDEN)
                    }
                    HttpsURLConnection.HTTP_FORBIDDEN -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        resource = Failure(FailureType.FORBIDDEN)
                    }
                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        resource = Failure(FailureType.FATAL)
                    }
                }
                emit(resource)
            } catch (io: IOException) {
                emit(Failure(FailureType.RETRY))
            } catch (throwable: Exception) {
                if (throwable is CancellationException) return@flow
                val exception = MappingException(throwable.message)
                Timber.e(exception)
                emit(Failure(FailureType.FATAL))
            }
        }
    }
}
