/*
 * Creates the upload service from a Retrofit instance and the upload repository from that service.
 * It holds no state of its own, so reuse of what it creates depends on the DoubleCheck providers
 * that call it.
 */
package `in`.pelravex.lending.onboarding.di

import `in`.pelravex.lending.onboarding.repository.UploadRepository
import `in`.pelravex.lending.onboarding.repository.UploadService

import retrofit2.Retrofit

/** The onboarding module's providers (DaggerOnBoardingComponent calls them). */
class OnBoardingModuleBuilder {

    fun providesUploadService(retrofit: Retrofit): UploadService = UploadService(retrofit)

    fun providesUploadRepository(uploadService: UploadService): UploadRepository = UploadRepository(uploadService)
}
