package `in`.pelravex.bankconnect.screens.bankselect

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The account sheet's argument (bank_nav_graph): the accounts the bank offered, as a JSON array.
 */
data class BankSelectArgs(
    val bankListJson: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankSelectArgs {
            bundle.setClassLoader(BankSelectArgs::class.java.classLoader)
            val bankListJson = bundle.getString("bankListJson")
                ?: throw IllegalArgumentException("Required argument \"bankListJson\" is missing and does not have an android:defaultValue")
            return BankSelectArgs(bankListJson)
        }
    }
}
