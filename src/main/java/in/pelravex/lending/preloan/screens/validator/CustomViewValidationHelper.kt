package `in`.pelravex.lending.preloan.screens.validator

import `in`.pelravex.lending.preloan.payload.ValidationParams

/**
 * Checks a form field's answer against its rule: a required answer must be there; an answer
 * given must match the rule's type ("regex": params[0]; "length": between params[0] and
 * params[1] characters; "range": a number between params[0] and params[1]). Other types only
 * check presence.
 */
object CustomViewValidationHelper {

    fun checkValidation(params: ValidationParams, value: String?): Boolean {
        if (value.isNullOrBlank()) {
            return !params.required
        }
        val args = params.params
        return when (params.type) {
            "regex" -> args.isEmpty() || Regex(args[0]).matches(value)
            "length" -> args.size < 2 ||
                value.length in (args[0].toIntOrNull() ?: 0)..(args[1].toIntOrNull() ?: Int.MAX_VALUE)
            "range" -> {
                val number = value.toDoubleOrNull()
                number != null && (args.size < 2 ||
                    number in (args[0].toDoubleOrNull() ?: -Double.MAX_VALUE)..(args[1].toDoubleOrNull() ?: Double.MAX_VALUE))
            }
            else -> true
        }
    }
}
