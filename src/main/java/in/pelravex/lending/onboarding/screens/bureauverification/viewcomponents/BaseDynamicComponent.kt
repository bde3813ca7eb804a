package `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents

/**
 * A field of a form built from the backend's questions (input, spinner): DynamicValidator asks
 * each tagged field to check its answer and show or hide its error.
 */
interface BaseDynamicComponent {
    fun showErrorView()

    fun hideErrorView()

    fun performValidation(): Boolean
}
