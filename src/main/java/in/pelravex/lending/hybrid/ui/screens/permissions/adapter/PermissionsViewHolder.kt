/*
 * Looks up a permission row's views once, when the holder is created, and keeps the permission
 * string the adapter assigns on bind. Tapping a row switches it between collapsed and expanded.
 * Collapsed hides the sub-descriptions and bullets, sets the arrow to 0° and cuts the description
 * to two lines with an end ellipsis. Expanded shows them all, turns the arrow to 90° and allows
 * ten lines. The state lives only in view visibility, which onBindViewHolder does not reset, so a
 * reused holder keeps its last state.
 */
package `in`.pelravex.lending.hybrid.ui.screens.permissions.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.lending.hybrid.R

internal class PermissionsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * Each !! throws NullPointerException during construction if the inflated layout lacks that
     * id.
     */
    val permissionImageView: AppCompatImageView = itemView.findViewById(R.id.permissionImageView)!!
    val permissionTitle: TextView = itemView.findViewById(R.id.permissionTitle)!!
    val permissionDesc: TextView = itemView.findViewById(R.id.permissionDesc)!!
    val permissionSubDesc1: TextView = itemView.findViewById(R.id.permissionSubDesc1)!!
    val permissionSubDesc2: TextView = itemView.findViewById(R.id.permissionSubDesc2)!!
    val textBullte1: TextView = itemView.findViewById(R.id.textViewSub1)!!
    val textBullet2: TextView = itemView.findViewById(R.id.textViewSub2)!!
    val arrowImageView: ImageView = itemView.findViewById(R.id.arrowImageView)!!
    /**
     * Looked up as a ConstraintLayout but exposed only as a plain View.
     */
    val rootLayout: View = itemView.findViewById<ConstraintLayout>(R.id.rootLayout)!!
    /**
     * Assigned in onBindViewHolder; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permission: String

    init {
        // Tapping the item toggles between the expanded and collapsed description
        itemView.setOnClickListener {
            // Expands only when both sub-descriptions are GONE; if just one is hidden, the tap
            // collapses the row instead.
            if (
                permissionSubDesc1.visibility == View.GONE &&
                permissionSubDesc2.visibility == View.GONE) {
                permissionSubDesc1.visibility = View.VISIBLE
                permissionSubDesc2.visibility = View.VISIBLE
                textBullte1.visibility = View.VISIBLE
                textBullet2.visibility = View.VISIBLE
                arrowImageView.rotation = 90F
                permissionDesc.ellipsize = null
                permissionDesc.maxLines = 10
            } else {
                arrowImageView.rotation = 0F
                permissionSubDesc1.visibility = View.GONE
                permissionSubDesc2.visibility = View.GONE
                textBullte1.visibility = View.GONE
                textBullet2.visibility = View.GONE
                permissionDesc.ellipsize = TextUtils.TruncateAt.END
                permissionDesc.maxLines = 2
            }
        }
    }
}
