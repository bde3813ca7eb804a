/*
 * Reads the permissions this app requests, together with their granted state, and compares them
 * with the rows in the local permission table. It uploads only the entries that are new or whose
 * state changed. The work runs as a Runnable and does nothing unless the flow flag in FlowDataPref
 * is set. The `permissions` field is shared across the steps. run() fills it, trims it against the
 * stored rows and sends it as a batch. BatchResponseCallback then reads it again and, on success,
 * hands it to a store task. Account and sync prefs supply the identity and sync fields of the
 * request.
 */
package `in`.pelravex.mobileriskmanager.permission

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import `in`.pelravex.common.model.request.BatchRequest
import `in`.pelravex.common.network.BaseResponseCallback
import `in`.pelravex.common.pref.AccountPref
import `in`.pelravex.common.pref.FlowDataPref
import `in`.pelravex.common.pref.SyncPref
import `in`.pelravex.logger.Logger
import `in`.pelravex.mobileriskmanager.data.RiskDataStore
import `in`.pelravex.mobileriskmanager.data.dao.PermissionDaoImpl
import `in`.pelravex.mobileriskmanager.common.network.ApiHelper
import `in`.pelravex.mobileriskmanager.database.db.RiskManagerDatabase
import `in`.pelravex.mobileriskmanager.executor.ThreadPools
import java.util.UUID

class PermissionsData(private val context: Context) : Runnable {

    // 15 is the data source type of permissions
    private val logger = Logger.getLogger(LOG_TAG, 15)

    /**
     * Shared between run() and BatchResponseCallback, which stores these entries after a
     * successful upload.
     */
    private val permissions: ArrayList<PermissionEntity> = ArrayList()

    private val store: RiskDataStore
    private val accountPref: AccountPref
    private val syncPref: SyncPref
    private val flowDataPref: FlowDataPref

    init {
        store = RiskDataStore(context)
        accountPref = AccountPref(context)
        syncPref = SyncPref(context)
        flowDataPref = FlowDataPref(context)
    }

    override fun run() {
        logger.info("Sync Permission Data")

        // When this flag is false the whole sync is skipped and no request is made.
        if (flowDataPref.isFlowPermissions()) {
            try {
                // GET_PERMISSIONS makes requestedPermissions and requestedPermissionsFlags
                // available; the two arrays share the same indices.
                val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                val permissions = info.requestedPermissions
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    // Each flags entry is a bit set, so masking with REQUESTED_PERMISSION_GRANTED
                    // gives true for flags 2 or 3 and false for flags 1.
                    val granted = (info.requestedPermissionsFlags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0

                    val permissionEntity = PermissionEntity(permission, granted)
                    this.permissions.add(permissionEntity)
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                // The lookup is for this app's own package; on failure no entries are added, but
                // the comparison below still runs.
                logger.error("Permissions Exception Cause", ex.cause.toString())
                logger.error("Permissions Exception Message", ex.message)
            }

            // checks and fetches if any permission has been changed
            val permissionDaoImpl = RiskManagerDatabase
                .getInstance(store.context)
                .downloadRecordDao() as PermissionDaoImpl

            // Reads every stored row with zero bind arguments; an acquired query is taken from
            // Room's pool and must be released afterwards.
            val query = RoomSQLiteQuery.acquire(
                "SELECT `permission`.`permission_name` AS `permission_name`, `permission`.`granted` AS `granted` FROM permission",
                0
            )
            // Room's check that this blocking read is not made inside a suspending transaction.
            permissionDaoImpl.database.assertNotSuspendingTransaction()
            // false leaves the cursor uncopied, and null passes no cancellation signal.
            val cursor = query(permissionDaoImpl.database, query, false, null)
            // The finally block closes the cursor and returns the query to the pool even when
            // getColumnIndexOrThrow throws for a missing column.
            val entities = try {
                val nameIndex = getColumnIndexOrThrow(cursor, "permission_name")
                val grantedIndex = getColumnIndexOrThrow(cursor, "granted")
                val list = ArrayList<PermissionEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameIndex)
                    // SQLite keeps a Boolean as an integer, so any non-zero value reads as
                    // granted.
                    val granted = cursor.getInt(grantedIndex) != 0
                    list.add(PermissionEntity(name, granted))
                }
                list
            } finally {
                cursor.close()
                query.release()
            }

            // Data class equality compares name and granted, so only new or changed permissions
            // remain; stored (CAMERA, false) against current (CAMERA, true) keeps the current
            // entry.
            permissions.removeAll(entities)
            for (permission in permissions) {
                logger.debug("Permission Changed", permission.name)
            }
            // If nothing changed, no batch is sent.
            if (this.permissions.isEmpty().not()) {
                val batchRequest = BatchRequest<PermissionEntity>().apply {
                    id = UUID.randomUUID().toString()
                    username = accountPref.username
                    userHash = accountPref.userHash
                    sdkVersionName = "2.11.2"
                    syncId = syncPref.syncId
                    syncMechanism = syncPref.syncMechanism
                    setRealTime(syncPref.isRealTime)
                    // The batch gets the field list, which onSuccess later reads again for
                    // storing.
                    batchArray = this@PermissionsData.permissions
                }

                ApiHelper.getInstance().sendBatch(
                    "datasource/individual/permissions",
                    batchRequest,
                    "Permission Data",
                    BatchResponseCallback(this@PermissionsData, batchRequest)
                )
            }
        }
    }

    /**
     * Keeps a reference to its owner to reach the logger, store and list once the request ends;
     * only success writes the entries to the database.
     */
    private class BatchResponseCallback(
        private val owner: PermissionsData,
        private val request: BatchRequest<PermissionEntity>
    ) : BaseResponseCallback() {

        override fun onSuccess() {
            owner.logger.debug("Batch Id", request.id)

            // The insert is handed to ThreadPools.runOnExecutorC rather than run inside the
            // callback.
            val task = RiskDataStore.InsertSessionsTask(owner.store, owner.permissions)
            ThreadPools.runOnExecutorC(task)
        }

        override fun onFail() {
            owner.logger.error("Batch Id", request.id)
            // The base callback's own handling still runs after the batch id is logged.
            super.onFail()
        }

        override fun onError() {
            owner.logger.error("Batch Id", request.id)
            super.onError()
        }
    }

    companion object {
        private val LOG_TAG = PermissionsData::class.java.simpleName
    }
}
