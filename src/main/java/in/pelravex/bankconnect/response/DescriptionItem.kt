package `in`.pelravex.bankconnect.response

/** One line of the net-banking progress list: its text, whether it is still running, whether it is the current one. */
data class DescriptionItem(val text: String, val isInProgress: Boolean, var selected: Boolean)
