/*
 * Room access to the dealer profile and its shipping addresses: reads come back as Flows or
 * one-shot suspend results, and writes are suspend calls. The two open methods replace stored data
 * wholesale by deleting before inserting, so callers must pass the complete set and not just
 * changes.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.data.database.entity.ProfileAddressEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfileDao {

    @Query("SELECT * FROM DealerProfileView")
    abstract fun getDealerProfile(): Flow<DealerProfileEntity?>

    @Query("SELECT * FROM ProfileAddressView")
    abstract fun getShippingAddresses(): Flow<List<ProfileAddressEntity?>>

    @Query("SELECT * FROM ProfileAddressView WHERE addressId = :addressId LIMIT 1")
    abstract fun getShippingAddress(addressId: Int): Flow<ProfileAddressEntity?>

    /**
     * One-shot read of the current row instead of a Flow, returning null when no address has this
     * id.
     */
    @Query("SELECT * FROM ProfileAddressView WHERE addressId = :addressId LIMIT 1")
    abstract suspend fun getShippingAddressForUpdate(addressId: Int): ProfileAddressEntity?

    // Replaces the stored profile with the given one
    open suspend fun insertDealerProfile(entity: DealerProfileEntity) {
        // Deleting first leaves only the given profile, even when its key differs from the stored
        // one, which a REPLACE insert alone would keep.
        deleteProfile()
        insertProfileEntity(entity)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProfileEntity(entity: DealerProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertNewProfileShippingAddress(entity: ProfileAddressEntity)

    @Update
    abstract suspend fun updateShippingAddress(entity: ProfileAddressEntity)

    // Replaces all stored shipping addresses with the given ones
    @Transaction
    open suspend fun insertShippingAddresses(entities: List<ProfileAddressEntity>) {
        // Both steps run in one transaction, so observers see either the old set or the new one,
        // and an empty list leaves no addresses.
        removeShippingAddresses()
        insertProfileShippingAddresses(entities)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProfileShippingAddresses(entities: List<ProfileAddressEntity>)

    @Query("DELETE FROM ProfileAddressView")
    abstract suspend fun removeShippingAddresses()

    @Query("DELETE FROM ProfileAddressView WHERE addressId = :addressId")
    abstract suspend fun deleteProfileShippingAddress(addressId: Int)

    @Query("SELECT COUNT(*) FROM DealerProfileView")
    abstract suspend fun getDealerProfileCount(): Int

    /**
     * The comparison yields 1 for the matching row and 0 for every other, so with addresses 3, 5
     * and 8 and addressId 5 only address 5 is default; an unknown id clears the flag on all of
     * them.
     */
    @Query("UPDATE ProfileAddressView SET isDefault = (addressId = :addressId)")
    abstract suspend fun setDefaultShippingAddress(addressId: Int)

    @Query("DELETE FROM DealerProfileView")
    abstract suspend fun deleteProfile()
}
