package `in`.pelravex.bankconnect.model

/** One month of the statement period, by its shown name ("Mar 2024"), and whether an upload covers it. */
data class MonthItem(val name: String, val exists: Boolean)
