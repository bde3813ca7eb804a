/*
 * Gson-mapped record of one permission name and whether it is granted.
 */
package `in`.pelravex.mobileriskmanager.permission

import com.google.gson.annotations.SerializedName

data class PermissionEntity(

    @SerializedName("permission_name")
    val name: String,

    @SerializedName("granted")
    val granted: Boolean
)
