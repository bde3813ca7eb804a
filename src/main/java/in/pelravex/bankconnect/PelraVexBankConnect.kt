package `in`.pelravex.bankconnect

import android.content.Context
import androidx.annotation.Keep
import `in`.pelravex.bankconnect.prefs.BankPreferences
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Kept so code shrinking neither removes nor renames this entry point or its Builder.
 */
@Keep
class PelraVexBankConnect private constructor(
    var apiKey: String,
    var linkId: String,
    var fromDate: String?,
    var toDate: String?,
    var bank: String?,
) {

    @Keep
    class Builder(private val context: Context) {

        private var apiKey: String? = null
        private var linkId: String? = null
        private var fromDate: String? = null
        private var toDate: String? = null
        private var bank: String? = null

        private fun isLinkIdNotValid(linkId: String?): Boolean = linkId.isNullOrBlank()

        /**
         * Provide the api key for the started transaction
         * eg: apiKey("<your_api_key_here>")
         *
         * @param apiKey required field
         */
        fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }

        /**
         * Provide the link id for the started transaction
         * eg: linkId("<your_link_id_here>")
         *
         * @param id required field
         */
        fun linkId(id: String) = apply { this.linkId = id }

        /**
         * Provide the bank name for the started transaction
         * eg: bank("<bank_name>")
         *
         * @param bank optional field
         */
        fun bank(bank: String) = apply { this.bank = bank }

        /**
         * Provide the starting date from which you want to fetch
         * the transactions, date format is expected to be in DD/MM/YYYY format only.
         * eg: fromDate("<dd/MM/yyyy>")
         *
         * @param date optional parameter otherwise fetches the last 6 month data from as start point
         */
        fun fromDate(date: String) = apply { this.fromDate = date }

        /**
         * Provide the ending date till which you want to fetch the transactions for
         * the given date format is expected to be in DD/MM/YYYY format only.
         * eg: toDate("<dd/MM/yyyy>")
         *
         * @param date optional parameter otherwise automatically takes the previous day as end date
         */
        fun toDate(date: String) = apply { this.toDate = date }

        /**
         * Default start is six months back from today, then one more day, in dd/MM/yyyy.
         */
        private fun fetchDefaultFromDate(): String {
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val calendar = GregorianCalendar()
            calendar.time = Date()
            calendar.add(Calendar.MONTH, -6)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            return formatter.format(calendar.time)
        }

        /**
         * Default end is the day before today.
         */
        private fun fetchDefaultEndDate(): String {
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val calendar = GregorianCalendar()
            calendar.time = Date()
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            return formatter.format(calendar.time)
        }

        /**
         * Throws ParseException when the string does not parse as dd/MM/yyyy, and RuntimeException
         * when the parsed date is today or lies after the current time.
         */
        @Throws(ParseException::class)
        private fun validateDateFormat(dateString: String) {
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val inputDate = formatter.parse(dateString)
            if (inputDate.after(Date()) || inputDate == formatter.parse(formatter.format(Date()))) {
                throw RuntimeException("Date format passed is not valid.")
            }
        }

        private fun savePreferences(
            apiKey: String,
            linkId: String,
            fromDate: String,
            toDate: String,
            bank: String?
        ) {
            val pref = BankPreferences(context)
            // Fire-and-forget coroutine, so build() returns before preferences are written. A
            // failure while saving never reaches the caller.
            GlobalScope.launch {
                pref.saveInitialPreferences(
                    apiKey = apiKey,
                    linkId = linkId,
                    fromDate = fromDate,
                    toDate = toDate,
                )
            }
        }

        @Throws(ParseException::class)
        fun build(): PelraVexBankConnect {
            // apiKey and linkId are required. A null or blank value throws before any date
            // handling or saving.
            if (this.apiKey.isNullOrBlank()) throw RuntimeException("Api Key cannot be empty")
            if (isLinkIdNotValid(this.linkId)) throw RuntimeException("Link ID cannot be empty")

            // A missing date is replaced by its default. A supplied date is only checked and is
            // stored exactly as given.
            when (fromDate.isNullOrBlank()) {
                // fromDate() writes this.fromDate, which the constructor below reads.
                true -> fromDate(fetchDefaultFromDate())
                else -> validateDateFormat(fromDate!!)
            }
            when (toDate.isNullOrBlank()) {
                true -> toDate(fetchDefaultEndDate())
                else -> validateDateFormat(toDate!!)
            }
            // Both dates are non-null at this point, which the !! in the savePreferences call
            // relies on.
            val bankConnect = PelraVexBankConnect(
                apiKey = this.apiKey!!,
                linkId = this.linkId!!,
                fromDate = this.fromDate,
                toDate = this.toDate,
                bank = this.bank,
            )
            // Runs only after every check has passed, so invalid input never reaches preferences.
            savePreferences(
                apiKey = bankConnect.apiKey,
                linkId = bankConnect.linkId,
                fromDate = bankConnect.fromDate!!,
                toDate = bankConnect.toDate!!,
                bank = bankConnect.bank,
            )
            return bankConnect
        }
    }
}
