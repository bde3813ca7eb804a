package `in`.pelravex.bankconnect.response

/** One account that the bank offered during the net-banking login; the type may be missing. */
data class BankAccount(val accountNumber: String, val accountType: String?)
