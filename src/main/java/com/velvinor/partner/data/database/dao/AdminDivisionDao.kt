/*
 * Room DAO for a three-level hierarchy: states, districts within a state, and sub-districts within
 * a district. Lists are looked up by parent names and returned as Flows, which Room re-runs
 * whenever the table changes.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velvinor.partner.data.database.entity.AdminDivisionDistrictEntity
import com.velvinor.partner.data.database.entity.AdminDivisionStateEntity
import com.velvinor.partner.data.database.entity.AdminDivisionSubDistrictEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AdminDivisionDao {

    @Insert
    abstract suspend fun insertStates(states: List<AdminDivisionStateEntity>)

    @Insert
    abstract suspend fun insertDistricts(districts: List<AdminDivisionDistrictEntity>)

    @Insert
    abstract suspend fun insertSubDistricts(subDistricts: List<AdminDivisionSubDistrictEntity>)

    // Names containing "Others" are sorted after all other names.
    @Query(
        "SELECT name FROM AdminDivisionStateEntity " +
                "ORDER BY CASE WHEN name LIKE '%Others%' THEN 'z' || name ELSE name END"
    )
    abstract fun getStates(): Flow<List<String>>

    /**
     * For example, "Others" gets the sort key "zOthers" and lands after "Patna", because SQLite's
     * default binary ordering puts lowercase 'z' above uppercase letters.
     */
    @Query(
        "SELECT name FROM AdminDivisionDistrictEntity WHERE stateName = :state" +
                " ORDER BY CASE WHEN name LIKE '%Others%' THEN 'z' || name ELSE name END"
    )
    abstract fun getDistricts(state: String): Flow<List<String>>

    @Query(
        "SELECT name FROM AdminDivisionSubDistrictEntity " +
                "WHERE stateName = :state AND districtName = :district " +
                "ORDER BY CASE WHEN name LIKE '%Others%' THEN 'z' || name ELSE name END"
    )
    abstract fun getSubDistricts(state: String, district: String): Flow<List<String>>
}
