/*
 * Binds each PermissionRationale in the list to an inflated row that shows its image, name,
 * description and two sub-descriptions. Rows whose permission already passes the permissionGranted
 * check are hidden and shrunk to zero size instead of being removed, so getItemCount still equals
 * the full list size. The permission string is also handed to the row's holder.
 */
package `in`.pelravex.lending.hybrid.ui.screens.permissions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.lending.hybrid.R
import `in`.pelravex.lending.hybrid.models.PermissionRationale
import `in`.pelravex.lending.hybrid.utils.permissionGranted
import java.util.ArrayList

internal class PermissionsAdapter(
    private val permissionsArray :ArrayList<PermissionRationale>
): RecyclerView.Adapter<PermissionsViewHolder>() {

    override fun getItemCount(): Int {
        return permissionsArray.size
    }

    override fun onBindViewHolder(holder: PermissionsViewHolder, position: Int) {
        // Set before anything reads the holder's lateinit permission, because reading it earlier
        // would throw.
        holder.permission = permissionsArray[position].permission
        val permission = holder.permission
        // Already granted permissions are collapsed out of the list
        if (permission.permissionGranted(holder.itemView.context)) {
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0,0)
        } else {
            holder.permissionImageView.setImageDrawable(this.permissionsArray[position].image)
            holder.permissionTitle.text = this.permissionsArray[position].name
            holder.permissionDesc.text = this.permissionsArray[position].description
            holder.permissionSubDesc1.text = this.permissionsArray[position].subDescription_1
            holder.permissionSubDesc2.text = this.permissionsArray[position].subDescription_2
            // Each branch sets both visibility and layout size because holders are reused: a row
            // hidden for a granted permission would otherwise stay hidden when rebound to one that
            // is not granted.
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
     * passed so the layout's params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionsViewHolder {
        return PermissionsViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.pelravex_permission_list_item, parent, false))
    }
}
