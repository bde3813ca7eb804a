package `in`.pelravex.bankconnect.response

import androidx.annotation.Keep

/**
 * The "theme" object of the bank list answer. Nothing in the module reads a field of it, so it
 * holds none; Gson fills it from any object.
 */
@Keep
class BankTheme
