package `in`.pelravex.lending.onboarding.screens.bureauverification.validator

/**
 * One shared instance serves every validator that has no callback.
 */
class DefaultValidationCheck : (Boolean) -> Unit {
    companion object {
        val DEFAULT = DefaultValidationCheck()
    }

    // Does nothing until a callback is set on the validator
    override fun invoke(it: Boolean) {

    }
}
