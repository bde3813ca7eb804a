package `in`.pelravex.lending.onboarding.di

import `in`.pelravex.lending.core.database.AppDb
import `in`.pelravex.lending.onboarding.repository.UploadRepository

/** The onboarding module's graph, on top of the core graph (DaggerOnBoardingComponent). */
interface OnBoardingComponent {

    fun appDb(): AppDb

    fun uploadRepository(): UploadRepository
}
