/*
 * Binds a list of PermissionRationale items to cards in a RecyclerView. Each card shows the item's
 * image, name and description. A tap navigates through the graph action to the detail page and
 * passes the permission's name as that page's title argument. The list is used as passed in and
 * never changed here, so a caller that changes it must notify the adapter.
 */
package `in`.pelravex.lending.onboarding.screens.permissions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.PermissionRationale
import `in`.pelravex.lending.onboarding.screens.permissions.details.PermissionDetailArgs

/** One card a permission the loan journey asks for; a tap opens that permission's page. */
internal class PermissionAdapter(
    private val permissions: ArrayList<PermissionRationale>
) : RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>() {

    /**
     * Looks up the three views once for each inflated row, so binding only sets their contents.
     */
    class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: AppCompatImageView = itemView.findViewById(R.id.permissionImageView)
        val title: TextView = itemView.findViewById(R.id.permissionTitle)
        val description: TextView = itemView.findViewById(R.id.permissionDesc)
    }

    override fun getItemCount(): Int = permissions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder =
        PermissionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pelravex_permission_list_item, parent, false))

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val permission = permissions[position]
        holder.image.setImageDrawable(permission.image)
        holder.title.text = permission.name
        holder.description.text = permission.description
        // The listener is set on every bind, replacing the one from the row's previous item.
        // findNavController walks up from the tapped view, so the tap navigates only when the list
        // sits inside a NavHost whose current destination holds this action.
        holder.itemView.setOnClickListener {
            it.findNavController().navigate(
                R.id.action_permissionFragment_to_permissionDetailFragment,
                PermissionDetailArgs(permission.name).toBundle()
            )
        }
    }
}
