/*
 * Lists bank account numbers from a fixed list, one row per account, each inflated from the
 * account selection layout. The callback passed to the constructor goes to every view holder,
 * which calls it with the account number of the tapped row.
 */
package `in`.pelravex.bankconnect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.response.BankAccount

class BankSelectAdapter(
        private val bankList: List<BankAccount>,
        private val accountInterface: (String) -> Unit
) : RecyclerView.Adapter<BankSelectViewHolder>() {

    override fun onBindViewHolder(holder: BankSelectViewHolder, position: Int) {
        // The account number is the only bound value, and the holder reads it back from this view
        // on a tap.
        holder.accountNumberTextView.text = bankList[position].accountNumber
    }

    override fun getItemCount(): Int {
        return bankList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankSelectViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pelravex_select_bank_account, parent, false)
        return BankSelectViewHolder(view, this.accountInterface)
    }
}
