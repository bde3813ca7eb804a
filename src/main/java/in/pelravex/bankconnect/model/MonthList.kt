package `in`.pelravex.bankconnect.model

/** An accepted upload: its entity id and the months ("yyyy-MM") that its statements cover. */
class MonthList(val entityId: String, val months: Array<String>)
