/*
 * Holds one account row and reports taps on it. The listener is set once, when the holder is
 * built, and sends the row's current account number text to the callback.
 */
package `in`.pelravex.bankconnect.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.ocd.salesbee.R

class BankSelectViewHolder(
        itemView: View,
        private val accountInterface: (String) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val accountNumberTextView: MaterialTextView =
            itemView.findViewById<MaterialTextView>(R.id.accountNumberTextView)

    init {
        itemView.setOnClickListener {
            accountSelected()
        }
    }

    private fun accountSelected() {
        // The text is read at tap time, so after recycling the callback gets the most recently
        // bound account.
        accountInterface.invoke(accountNumberTextView.text.toString())
    }
}
