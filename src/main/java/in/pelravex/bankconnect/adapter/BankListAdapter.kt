/*
 * Shows a paged list of banks, one row per BankInfo, inflating each row from the layout resource
 * given to the constructor. Each bind sets the bank name, loads the logo with Glide from its URL,
 * stores the bank on the BankViewHolder and gives the logo and name unique transition names. The
 * holder uses that bank and those names when a tap opens the next screen with a shared-element
 * transition. Rows count as the same item when their bank names match.
 */
package `in`.pelravex.bankconnect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.response.BankInfo

class BankListAdapter(private val resource: Int) :
        PagedListAdapter<BankInfo, BankViewHolder>(DIFF_CALLBACK) {
    /** The bank chosen for the connect button; a row's tap opens its bank instead, so none is set here. */
    var selectedBankInfo: BankInfo? = null

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bankItem = getItem(position)
        // A paged list can return null for a placeholder row that has not loaded yet; such a row
        // is left unbound.
        if (bankItem != null) updateItem(holder, bankItem)
    }

    private fun updateItem(holder: BankViewHolder, bankItem: BankInfo) {
        updateBankName(holder.txtBankName, bankItem)
        loadBankLogo(holder.ivBankLogo, bankItem.logoUrl)
        holder.bankInfo = bankItem
        // The description copies the name text set two lines up, and setTransitionNames reads it,
        // so these steps must keep this order.
        holder.ivBankLogo.contentDescription = holder.txtBankName.text
        setTransitionNames(holder.ivBankLogo, holder.txtBankName, bankItem)
    }

    private fun updateBankName(txtBankName: TextView, bankItem: BankInfo) {
        // The bank_list_item layout shows the full name; any other layout shows the short name.
        txtBankName.text =
                if (resource == R.layout.bank_list_item) bankItem.fullName
                else bankItem.name
    }

    private fun loadBankLogo(ivBankLogo: ImageView, logoUrl: String) {
        Glide.with(ivBankLogo.context)
                .asDrawable()
                .load(logoUrl)
                .into(ivBankLogo)
    }

    private fun setTransitionNames(
            ivBankLogo: ImageView,
            txtBankName: TextView,
            bankItem: BankInfo
    ) {
        // Adding the layout resource id keeps names distinct when the same bank appears in lists
        // that use different layouts.
        ivBankLogo.transitionName = resource.toString() +
                ivBankLogo.contentDescription + bankItem.logoUrl
        txtBankName.transitionName = resource.toString() +
                txtBankName.text + bankItem.fullName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(resource, parent, false)
        return BankViewHolder(view)
    }

    companion object {
        /**
         * Identity is the bank name, so two entries with the same name are treated as one row when
         * pages change; equals decides whether that row needs rebinding.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BankInfo>() {
            override fun areItemsTheSame(oldItem: BankInfo, newItem: BankInfo): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: BankInfo, newItem: BankInfo): Boolean {
                return oldItem == newItem
            }
        }
    }
}
