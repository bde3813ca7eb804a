package `in`.pelravex.lending.onboarding.di

/** The onboarding graph, built once (PelraVexLending.Builder or the upload worker) and shared. */
object ComponentHolder {
    var component: OnBoardingComponent? = null
}
