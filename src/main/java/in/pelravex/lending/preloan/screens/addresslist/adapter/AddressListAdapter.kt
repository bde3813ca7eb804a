/*
 * A tap does not reach the adapter's owner directly. The row's click listener calls the owner's
 * listener with the tapped view and the row's current position, and the owner looks the address up
 * itself.
 */
package `in`.pelravex.lending.preloan.screens.addresslist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest

/**
 * The customer's addresses, one line each; a tap hands the row and its position to listener.
 */
class AddressListAdapter : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    /**
     * Holds the list passed to setItems by reference; it is not copied.
     */
    private var items: List<KycAddressVerificationRequest> = emptyList()
    var listener: ((View, Int) -> Unit)? = null

    /**
     * Only swaps the list; getItemCount and binding use the new one from then on.
     */
    fun setItems(addresses: List<KycAddressVerificationRequest>) {
        items = addresses
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_address, parent, false)
        )

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = items[position]
        // Blank parts are dropped before joining, so an address with an empty line2 reads "line1,
        // city, state, pincode" with no doubled comma.
        holder.address.text = listOf(address.line1, address.line2, address.city, address.state, address.pincode)
            .filter { it.isNotBlank() }
            .joinToString(", ")
        // adapterPosition is read at tap time, so it follows moves after binding, and it is -1
        // (NO_POSITION) while the row is being removed.
        holder.itemView.setOnClickListener { listener?.invoke(it, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val address: TextView = view.findViewById(R.id.txtAddress)
    }
}
