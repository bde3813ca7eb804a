package `in`.pelravex.bankconnect.screens.completestatement

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The completion screen's argument (bank_nav_graph): the entity id of the accepted statement.
 */
data class CompleteStatementArgs(
    val payloadId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteStatementArgs {
            bundle.setClassLoader(CompleteStatementArgs::class.java.classLoader)
            return CompleteStatementArgs(bundle.getString("payloadId"))
        }
    }
}
