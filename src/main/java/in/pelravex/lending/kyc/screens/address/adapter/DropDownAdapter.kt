/*
 * Feeds a state or city spinner from a fixed list of DropDownItems, reusing row views and using
 * each row's position as its id.
 */
package `in`.pelravex.lending.kyc.screens.address.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ocd.salesbee.R
import `in`.pelravex.lending.kyc.network.DropDownItem

/** A state or city spinner's rows: each item shows its name. */
class DropDownAdapter(private val context: Context, val items: List<DropDownItem>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): DropDownItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is; otherwise the item layout is inflated, and it must
        // contain android.R.id.text1 for the next line.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.pelravex_layout_spinner_list_item, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = items[position].name
        return view
    }
}
