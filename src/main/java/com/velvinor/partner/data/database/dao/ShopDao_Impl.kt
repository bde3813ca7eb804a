/*
 * Stores one retailer record, and one shop with its images and boarding status, in SQLite through
 * Room, and offers them as one-shot reads and as Flows. Each write runs a callable through
 * CoroutinesRoom.execute. That callable opens a transaction, runs an insertion adapter or a shared
 * delete statement, marks the transaction successful and ends it, so an exception during bind or
 * execution rolls the write back. Each read acquires a RoomSQLiteQuery, opens a cursor, maps the
 * first row column by column into an entity and closes the cursor. Flow reads keep their query for
 * every re-run and release it only in finalize. The single Converters instance turns image lists
 * into JSON on write and parses them on read.
 */
package com.velvinor.partner.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.velvinor.partner.data.api.model.ImageObject
import com.velvinor.partner.data.database.Converters
import com.velvinor.partner.data.database.entity.PartnerDukanRetailerEntity
import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.data.database.entity.ShopData
import com.velvinor.partner.data.database.entity.ShopEntity
import com.velvinor.partner.data.database.entity.ShopImageEntity
import com.velvinor.partner.data.database.entity.ShopInsertData
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room access for the retailer_details table and the shop tables (shop, shop_image,
 * shop_boarding_status). Writes go through explicit transactions, and reads
 * return only the first row the query yields.
 */
public class ShopDao_Impl(
  __db: RoomDatabase,
) : ShopDao() {
  /**
   * Every adapter, shared statement, query and transaction in this DAO uses this database, so all
   * of them share its connection handling and its invalidation tracking.
   */
  private val __db: RoomDatabase

  /**
   * Holds the compiled INSERT OR REPLACE for retailer_details; insertRetailerData is its only
   * caller here.
   */
  private val __insertionAdapterOfPartnerDukanRetailerEntity: EntityInsertionAdapter<PartnerDukanRetailerEntity>
  /**
   * One Converters instance serves both directions: its moshi adapter serializes images in bind,
   * and toPartnerDukanImagesList parses them back in the retailer reads.
   */
  private val __converters: Converters = Converters()

  /**
   * Shared DELETE for retailer_details. Each use pairs acquire with release so the compiled
   * statement can be reused by later calls.
   */
  private val __preparedStmtOfDeleteRetailerData: SharedSQLiteStatement

  init {
    // Assigned first because the adapters and statements built below take this database, and the
    // property initializers further down run after this init block.
    this.__db = __db
    this.__insertionAdapterOfPartnerDukanRetailerEntity = object :
        EntityInsertionAdapter<PartnerDukanRetailerEntity>(__db) {
      // The 20 placeholders follow the column list in order, and bind must use the same indices
      // (id is 1, longitude is 20). Under OR REPLACE, SQLite deletes any existing row that
      // conflicts on a unique or primary key before it inserts the new one.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `retailer_details` (`id`,`owner_full_name`,`shop_name`,`street_Address`,`sub_district`,`district`,`town`,`state`,`state_code`,`country_name`,`area_pincode`,`language`,`images`,`landMark`,`webshop_url`,`webshop_url_with_params`,`partner_web_shop_id`,`mirror_partner_subdomain`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable string column binds NULL when its field is null and the string otherwise;
      // requireNotNull throws IllegalArgumentException if no statement is passed in.
      protected override fun bind(statement: SupportSQLiteStatement?, entity: PartnerDukanRetailerEntity) {
        requireNotNull(statement)
        // A null id can be written here, but both retailer reads apply !! to id, so reading that
        // row back would throw NullPointerException.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        if (entity.ownerName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.ownerName)
        }
        if (entity.shopName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.shopName)
        }
        if (entity.streetAddress == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.streetAddress)
        }
        if (entity.subDistrict == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.subDistrict)
        }
        if (entity.district == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.district)
        }
        if (entity.town == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.town)
        }
        if (entity.state == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.state)
        }
        if (entity.stateCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.stateCode)
        }
        if (entity.countryName == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.countryName)
        }
        if (entity.areaPinCode == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.areaPinCode)
        }
        if (entity.language == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.language)
        }
        // An empty image list is stored as an empty string, otherwise as JSON
        val _tmp: String = if (entity.images.isEmpty()) {
          ""
        } else {
          // Obtains the list adapter from the converters' moshi using imagesMapType for each bind;
          // a list of two ImageObjects is written as a JSON array string with two elements.
          val _adapter: JsonAdapter<List<ImageObject>> = __converters.moshi.adapter(__converters.imagesMapType)
          _adapter.toJson(entity.images)
        }
        // Column 13 never receives NULL from this method, because an empty list is stored as an
        // empty string.
        statement.bindString(13, _tmp)
        if (entity.landMark == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.landMark)
        }
        if (entity.webShopURL == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.webShopURL)
        }
        if (entity.webShopURLWithParams == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.webShopURLWithParams)
        }
        if (entity.partnerWebShopId == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.partnerWebShopId)
        }
        if (entity.mirrorPartnerSubDomain == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.mirrorPartnerSubDomain)
        }
        // Latitude and longitude are non-null doubles, so they are bound directly with no null
        // branch.
        statement.bindDouble(19, entity.lat)
        statement.bindDouble(20, entity.lng)
      }
    }
    this.__preparedStmtOfDeleteRetailerData = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // With no WHERE clause, this statement removes every retailer_details row.
        val _query: String = "DELETE FROM retailer_details"
        return _query
      }
    }
  }

  /**
   * Passing true tells Room that the callable runs a transaction, and the manual begin/end inside
   * it makes the insert commit or roll back as one unit. If insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  public override suspend fun insertRetailerData(partnerDukanRetailerEntity: PartnerDukanRetailerEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPartnerDukanRetailerEntity.insert(partnerDukanRetailerEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteRetailerData(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired before the transaction starts and released in the outer finally,
      // so it is returned even when the delete or the commit throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteRetailerData.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteRetailerData.release(_stmt)
      }
    }
  })

  /**
   * The Flow re-runs the query whenever retailer_details changes and emits null while the table is
   * empty.
   */
  public override fun getRetailerData(): Flow<PartnerDukanRetailerEntity?> {
    val _sql: String = "SELECT `retailer_details`.`id` AS `id`, `retailer_details`.`owner_full_name` AS `owner_full_name`, `retailer_details`.`shop_name` AS `shop_name`, `retailer_details`.`street_Address` AS `street_Address`, `retailer_details`.`sub_district` AS `sub_district`, `retailer_details`.`district` AS `district`, `retailer_details`.`town` AS `town`, `retailer_details`.`state` AS `state`, `retailer_details`.`state_code` AS `state_code`, `retailer_details`.`country_name` AS `country_name`, `retailer_details`.`area_pincode` AS `area_pincode`, `retailer_details`.`language` AS `language`, `retailer_details`.`images` AS `images`, `retailer_details`.`landMark` AS `landMark`, `retailer_details`.`webshop_url` AS `webshop_url`, `retailer_details`.`webshop_url_with_params` AS `webshop_url_with_params`, `retailer_details`.`partner_web_shop_id` AS `partner_web_shop_id`, `retailer_details`.`mirror_partner_subdomain` AS `mirror_partner_subdomain`, `retailer_details`.`latitude` AS `latitude`, `retailer_details`.`longitude` AS `longitude` FROM retailer_details"
    // The SQL has no placeholders, so the query is acquired with zero arguments.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The false flag means the single SELECT runs without a transaction; the tables array tells
    // Room which table's invalidation re-triggers the callable.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("retailer_details"), object : Callable<PartnerDukanRetailerEntity?> {
      public override fun call(): PartnerDukanRetailerEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up by alias on each run; getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing from the result.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOwnerName: Int = getColumnIndexOrThrow(_cursor, "owner_full_name")
          val _cursorIndexOfShopName: Int = getColumnIndexOrThrow(_cursor, "shop_name")
          val _cursorIndexOfStreetAddress: Int = getColumnIndexOrThrow(_cursor, "street_Address")
          val _cursorIndexOfSubDistrict: Int = getColumnIndexOrThrow(_cursor, "sub_district")
          val _cursorIndexOfDistrict: Int = getColumnIndexOrThrow(_cursor, "district")
          val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor, "town")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfStateCode: Int = getColumnIndexOrThrow(_cursor, "state_code")
          val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "country_name")
          val _cursorIndexOfAreaPinCode: Int = getColumnIndexOrThrow(_cursor, "area_pincode")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfLandMark: Int = getColumnIndexOrThrow(_cursor, "landMark")
          val _cursorIndexOfWebShopURL: Int = getColumnIndexOrThrow(_cursor, "webshop_url")
          val _cursorIndexOfWebShopURLWithParams: Int = getColumnIndexOrThrow(_cursor, "webshop_url_with_params")
          val _cursorIndexOfPartnerWebShopId: Int = getColumnIndexOrThrow(_cursor, "partner_web_shop_id")
          val _cursorIndexOfMirrorPartnerSubDomain: Int = getColumnIndexOrThrow(_cursor, "mirror_partner_subdomain")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "latitude")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "longitude")
          val _result: PartnerDukanRetailerEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpOwnerName: String?
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName)
            }
            val _tmpShopName: String?
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName)
            }
            val _tmpStreetAddress: String?
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress)
            }
            val _tmpSubDistrict: String?
            if (_cursor.isNull(_cursorIndexOfSubDistrict)) {
              _tmpSubDistrict = null
            } else {
              _tmpSubDistrict = _cursor.getString(_cursorIndexOfSubDistrict)
            }
            val _tmpDistrict: String?
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict)
            }
            val _tmpTown: String?
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpStateCode: String?
            if (_cursor.isNull(_cursorIndexOfStateCode)) {
              _tmpStateCode = null
            } else {
              _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode)
            }
            val _tmpCountryName: String?
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName)
            }
            val _tmpAreaPinCode: String?
            if (_cursor.isNull(_cursorIndexOfAreaPinCode)) {
              _tmpAreaPinCode = null
            } else {
              _tmpAreaPinCode = _cursor.getString(_cursorIndexOfAreaPinCode)
            }
            val _tmpLanguage: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
            }
            val _tmpImages: List<ImageObject>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            // The raw images text is passed to the converter as is, including null, and the entity
            // receives whatever non-null list the converter returns.
            _tmpImages = __converters.toPartnerDukanImagesList(_tmp)
            val _tmpLandMark: String?
            if (_cursor.isNull(_cursorIndexOfLandMark)) {
              _tmpLandMark = null
            } else {
              _tmpLandMark = _cursor.getString(_cursorIndexOfLandMark)
            }
            val _tmpWebShopURL: String?
            if (_cursor.isNull(_cursorIndexOfWebShopURL)) {
              _tmpWebShopURL = null
            } else {
              _tmpWebShopURL = _cursor.getString(_cursorIndexOfWebShopURL)
            }
            val _tmpWebShopURLWithParams: String?
            if (_cursor.isNull(_cursorIndexOfWebShopURLWithParams)) {
              _tmpWebShopURLWithParams = null
            } else {
              _tmpWebShopURLWithParams = _cursor.getString(_cursorIndexOfWebShopURLWithParams)
            }
            val _tmpPartnerWebShopId: String?
            if (_cursor.isNull(_cursorIndexOfPartnerWebShopId)) {
              _tmpPartnerWebShopId = null
            } else {
              _tmpPartnerWebShopId = _cursor.getString(_cursorIndexOfPartnerWebShopId)
            }
            val _tmpMirrorPartnerSubDomain: String?
            if (_cursor.isNull(_cursorIndexOfMirrorPartnerSubDomain)) {
              _tmpMirrorPartnerSubDomain = null
            } else {
              _tmpMirrorPartnerSubDomain = _cursor.getString(_cursorIndexOfMirrorPartnerSubDomain)
            }
            val _tmpLat: Double
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            val _tmpLng: Double
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            // The !! operators make id, ownerName, shopName, streetAddress, district, town, state,
            // stateCode, countryName, areaPinCode and language required: a NULL in any of them
            // throws NullPointerException. subDistrict and the fields after images pass null
            // through.
            _result = PartnerDukanRetailerEntity(_tmpId!!,_tmpOwnerName!!,_tmpShopName!!,_tmpStreetAddress!!,_tmpSubDistrict,_tmpDistrict!!,_tmpTown!!,_tmpState!!,_tmpStateCode!!,_tmpCountryName!!,_tmpAreaPinCode!!,_tmpLanguage!!,_tmpImages,_tmpLandMark,_tmpWebShopURL,_tmpWebShopURLWithParams,_tmpPartnerWebShopId,_tmpMirrorPartnerSubDomain,_tmpLat,_tmpLng)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The Flow reuses _statement on every re-run, so it cannot be released after the first
      // query; finalize returns it to Room's pool once the callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs synchronously on the caller's thread, with the same SQL and mapping as getRetailerData
   * but without change tracking.
   */
  public override fun getRetailerDataSuspend(): PartnerDukanRetailerEntity? {
    val _sql: String = "SELECT `retailer_details`.`id` AS `id`, `retailer_details`.`owner_full_name` AS `owner_full_name`, `retailer_details`.`shop_name` AS `shop_name`, `retailer_details`.`street_Address` AS `street_Address`, `retailer_details`.`sub_district` AS `sub_district`, `retailer_details`.`district` AS `district`, `retailer_details`.`town` AS `town`, `retailer_details`.`state` AS `state`, `retailer_details`.`state_code` AS `state_code`, `retailer_details`.`country_name` AS `country_name`, `retailer_details`.`area_pincode` AS `area_pincode`, `retailer_details`.`language` AS `language`, `retailer_details`.`images` AS `images`, `retailer_details`.`landMark` AS `landMark`, `retailer_details`.`webshop_url` AS `webshop_url`, `retailer_details`.`webshop_url_with_params` AS `webshop_url_with_params`, `retailer_details`.`partner_web_shop_id` AS `partner_web_shop_id`, `retailer_details`.`mirror_partner_subdomain` AS `mirror_partner_subdomain`, `retailer_details`.`latitude` AS `latitude`, `retailer_details`.`longitude` AS `longitude` FROM retailer_details"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Throws if called while a suspending Room transaction is active on this thread, because a
    // blocking read here could wait on the connection that transaction holds.
    __db.assertNotSuspendingTransaction()
    // This query is not wrapped in a transaction, so it sees whatever state is committed when it
    // runs.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOwnerName: Int = getColumnIndexOrThrow(_cursor, "owner_full_name")
      val _cursorIndexOfShopName: Int = getColumnIndexOrThrow(_cursor, "shop_name")
      val _cursorIndexOfStreetAddress: Int = getColumnIndexOrThrow(_cursor, "street_Address")
      val _cursorIndexOfSubDistrict: Int = getColumnIndexOrThrow(_cursor, "sub_district")
      val _cursorIndexOfDistrict: Int = getColumnIndexOrThrow(_cursor, "district")
      val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor, "town")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfStateCode: Int = getColumnIndexOrThrow(_cursor, "state_code")
      val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "country_name")
      val _cursorIndexOfAreaPinCode: Int = getColumnIndexOrThrow(_cursor, "area_pincode")
      val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
      val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
      val _cursorIndexOfLandMark: Int = getColumnIndexOrThrow(_cursor, "landMark")
      val _cursorIndexOfWebShopURL: Int = getColumnIndexOrThrow(_cursor, "webshop_url")
      val _cursorIndexOfWebShopURLWithParams: Int = getColumnIndexOrThrow(_cursor, "webshop_url_with_params")
      val _cursorIndexOfPartnerWebShopId: Int = getColumnIndexOrThrow(_cursor, "partner_web_shop_id")
      val _cursorIndexOfMirrorPartnerSubDomain: Int = getColumnIndexOrThrow(_cursor, "mirror_partner_subdomain")
      val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "longitude")
      val _result: PartnerDukanRetailerEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpOwnerName: String?
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _tmpOwnerName = null
        } else {
          _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName)
        }
        val _tmpShopName: String?
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName)
        }
        val _tmpStreetAddress: String?
        if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
          _tmpStreetAddress = null
        } else {
          _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress)
        }
        val _tmpSubDistrict: String?
        if (_cursor.isNull(_cursorIndexOfSubDistrict)) {
          _tmpSubDistrict = null
        } else {
          _tmpSubDistrict = _cursor.getString(_cursorIndexOfSubDistrict)
        }
        val _tmpDistrict: String?
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict)
        }
        val _tmpTown: String?
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown)
        }
        val _tmpState: String?
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState)
        }
        val _tmpStateCode: String?
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _tmpStateCode = null
        } else {
          _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode)
        }
        val _tmpCountryName: String?
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName)
        }
        val _tmpAreaPinCode: String?
        if (_cursor.isNull(_cursorIndexOfAreaPinCode)) {
          _tmpAreaPinCode = null
        } else {
          _tmpAreaPinCode = _cursor.getString(_cursorIndexOfAreaPinCode)
        }
        val _tmpLanguage: String?
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
        }
        val _tmpImages: List<ImageObject>
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages)
        }
        // Same conversion as in the Flow read: the nullable images text becomes a non-null list
        // through the shared converter.
        _tmpImages = __converters.toPartnerDukanImagesList(_tmp)
        val _tmpLandMark: String?
        if (_cursor.isNull(_cursorIndexOfLandMark)) {
          _tmpLandMark = null
        } else {
          _tmpLandMark = _cursor.getString(_cursorIndexOfLandMark)
        }
        val _tmpWebShopURL: String?
        if (_cursor.isNull(_cursorIndexOfWebShopURL)) {
          _tmpWebShopURL = null
        } else {
          _tmpWebShopURL = _cursor.getString(_cursorIndexOfWebShopURL)
        }
        val _tmpWebShopURLWithParams: String?
        if (_cursor.isNull(_cursorIndexOfWebShopURLWithParams)) {
          _tmpWebShopURLWithParams = null
        } else {
          _tmpWebShopURLWithParams = _cursor.getString(_cursorIndexOfWebShopURLWithParams)
        }
        val _tmpPartnerWebShopId: String?
        if (_cursor.isNull(_cursorIndexOfPartnerWebShopId)) {
          _tmpPartnerWebShopId = null
        } else {
          _tmpPartnerWebShopId = _cursor.getString(_cursorIndexOfPartnerWebShopId)
        }
        val _tmpMirrorPartnerSubDomain: String?
        if (_cursor.isNull(_cursorIndexOfMirrorPartnerSubDomain)) {
          _tmpMirrorPartnerSubDomain = null
        } else {
          _tmpMirrorPartnerSubDomain = _cursor.getString(_cursorIndexOfMirrorPartnerSubDomain)
        }
        val _tmpLat: Double
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
        val _tmpLng: Double
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
        // Same constructor mapping and the same !! rules as in getRetailerData, so a NULL in a
        // required column throws here too.
        _result = PartnerDukanRetailerEntity(_tmpId!!,_tmpOwnerName!!,_tmpShopName!!,_tmpStreetAddress!!,_tmpSubDistrict,_tmpDistrict!!,_tmpTown!!,_tmpState!!,_tmpStateCode!!,_tmpCountryName!!,_tmpAreaPinCode!!,_tmpLanguage!!,_tmpImages,_tmpLandMark,_tmpWebShopURL,_tmpWebShopURLWithParams,_tmpPartnerWebShopId,_tmpMirrorPartnerSubDomain,_tmpLat,_tmpLng)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Unlike the Flow version, the statement is used only once, so it is released together with
      // the cursor in this finally.
      _statement.release()
    }
  }

  /**
   * Runs the superclass body inside a suspending transaction, so any DAO calls it makes join that
   * transaction and commit or roll back together.
   */
  public override suspend fun insertPartnerDukanRetailerData(partnerDukanRetailerEntity: PartnerDukanRetailerEntity): Unit = __db.withTransaction {
    super@ShopDao_Impl.insertPartnerDukanRetailerData(partnerDukanRetailerEntity)
  }

  /**
   * Sixteen columns in the order of bind's indices. The Int fields are widened to long, and the
   * non-null strings use bindString while the nullable ones use bindStringOrNull.
   */
  private val __insertionAdapterOfShopEntity: EntityInsertionAdapter<ShopEntity> = object :
      EntityInsertionAdapter<ShopEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `shop` (`id`,`review_status_id`,`name`,`alias_name`,`address`,`town`,`sub_district`,`district`,`state`,`country`,`pin_code`,`additional_info`,`landmark`,`owner_name`,`owner_phone_number`,`webshop_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement?, entity: ShopEntity) {
      requireNotNull(statement)
      // id and reviewStatusId are read back with getInt in getShop, so any value that fits in an
      // Int round-trips unchanged.
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.reviewStatusId.toLong())
      statement.bindString(3, entity.name)
      statement.bindStringOrNull(4, entity.aliasName)
      statement.bindStringOrNull(5, entity.address)
      statement.bindStringOrNull(6, entity.town)
      // subDistrict, district, state, country and pinCode are bound as non-null strings, and
      // getShop reads them back with plain getString.
      statement.bindString(7, entity.subDistrict)
      statement.bindString(8, entity.district)
      statement.bindString(9, entity.state)
      statement.bindString(10, entity.country)
      statement.bindString(11, entity.pinCode)
      statement.bindStringOrNull(12, entity.additionalInfo)
      statement.bindStringOrNull(13, entity.landmark)
      statement.bindStringOrNull(14, entity.ownerName)
      statement.bindStringOrNull(15, entity.ownerPhoneNumber)
      statement.bindStringOrNull(16, entity.webShopURL)
    }
  }

  // OR REPLACE also removes a stored image of the same shop and type (the unique index), so each
  // type keeps one image.
  private val __insertionAdapterOfShopImageEntity: EntityInsertionAdapter<ShopImageEntity> = object :
      EntityInsertionAdapter<ShopImageEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `shop_image` (`id`,`shop_id`,`type_id`,`url`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement?, entity: ShopImageEntity) {
      // All four columns bind unconditionally; shopId and typeId are widened from Int to long.
      requireNotNull(statement)
      statement.bindString(1, entity.id)
      statement.bindLong(2, entity.shopId.toLong())
      statement.bindLong(3, entity.typeId.toLong())
      statement.bindString(4, entity.url)
    }
  }

  /**
   * Compiled INSERT OR REPLACE for the boarding status row; the only caller here is
   * insertShopBoardingStatus.
   */
  private val __insertionAdapterOfShopBoardingStatusEntity: EntityInsertionAdapter<ShopBoardingStatusEntity> =
      object : EntityInsertionAdapter<ShopBoardingStatusEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `shop_boarding_status` (`id`,`is_on_boarded`,`is_profile_clicked`,`shop_claim_status_id`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement?, entity: ShopBoardingStatusEntity) {
      requireNotNull(statement)
      statement.bindLong(1, entity.id.toLong())
      // Booleans are stored as 1 or 0, and getShopBoardingStatus maps them back with != 0, so a
      // stored 1 becomes true and a stored 0 becomes false.
      statement.bindLong(2, if (entity.isOnBoarded) 1L else 0L)
      statement.bindLong(3, if (entity.isProfileClicked()) 1L else 0L)
      statement.bindLong(4, entity.shopClaimStatusId.toLong())
    }
  }

  /**
   * Only the shop table is named, so this statement removes every shop row and no rows from
   * shop_image or shop_boarding_status.
   */
  private val __preparedStmtOfDeleteShop: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "DELETE FROM shop"
  }

  /**
   * Collapses the null check used for the shop's nullable columns into one call; null binds SQL
   * NULL.
   */
  private fun SupportSQLiteStatement.bindStringOrNull(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
  }

  /**
   * Read-side counterpart of bindStringOrNull: a SQL NULL becomes null, and any other value is
   * returned by getString.
   */
  private fun Cursor.getStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

  /**
   * Same commit-or-rollback pattern as insertRetailerData: if the insert throws, endTransaction
   * discards it.
   */
  public override suspend fun insertShop(shop: ShopEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfShopEntity.insert(shop)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All images in the list are inserted in list order inside one transaction, so either all of
   * them are written or, if one throws, none are. An empty list commits no rows, and with OR
   * REPLACE a later element that conflicts with an earlier one replaces it.
   */
  public override suspend fun insertShopImages(images: List<ShopImageEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfShopImageEntity.insert(images)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * A single status row is written with OR REPLACE inside its own transaction.
   */
  public override suspend fun insertShopBoardingStatus(status: ShopBoardingStatusEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfShopBoardingStatusEntity.insert(status)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteShop(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired before the transaction and released in the outer finally,
      // matching deleteRetailerData.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteShop.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteShop.release(_stmt)
      }
    }
  })

  /** Delete and inserts run in one transaction, so observers of getShop never see the shop gone. */
  public override suspend fun insertShopData(shopData: ShopInsertData): Unit = __db.withTransaction {
    // The steps run by the superclass body share the surrounding withTransaction.
    super@ShopDao_Impl.insertShopData(shopData)
  }

  /**
   * The shop row and its image rows are read in one transaction, and the Flow re-runs on a change
   * to either table; it emits null while no shop is stored.
   */
  public override fun getShop(): Flow<ShopData?> {
    // Without ORDER BY, LIMIT 1 returns whichever row SQLite yields first when more than one shop
    // is stored.
    val _sql: String = "SELECT * FROM shop LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The true flag marks the callable as transactional. Both tables are listed so that a change
    // to a shop or to its images re-runs the whole read.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("shop_image", "shop"), object : Callable<ShopData?> {
      public override fun call(): ShopData? {
        // The transaction covers both the shop query and the image query, so a write committed
        // between them cannot pair a shop with images from a different state.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          val _shop: ShopEntity?
          try {
            _shop = if (_cursor.moveToFirst()) {
              // Arguments follow the ShopEntity constructor order, and each column index is looked
              // up by name on every call. Columns read with getString are the ones bound as
              // non-null in the insert adapter.
              ShopEntity(
                _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getInt(getColumnIndexOrThrow(_cursor, "review_status_id")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "name")),
                _cursor.getStringOrNull(getColumnIndexOrThrow(_cursor, "alias_name")),
                _cursor.getStringOrNull(getColumnIndexOrThrow(_cursor, "address")),
                _cursor.getStringOrNull(getColumnIndexOrThrow(_cursor, "town")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "sub_district")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "district")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "state")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "country")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "pin_code")),
                _cursor.getStringOrNull(getColumnIndexOrThrow(_cursor, "additional_info")),
                _cursor.getStringOrNull(getColumnIndexOrThrow(_cursor, "landmark")),
                _cursor.getStringOrNull(getColumnIndexOrThrow(_cursor, "owner_name")),
                _cursor.getStringOrNull(getColumnIndexOrThrow(_cursor, "owner_phone_number")),
                _cursor.getStringOrNull(getColumnIndexOrThrow(_cursor, "webshop_url"))
              )
            } else {
              null
            }
          } finally {
            // The shop cursor is closed before the image query runs, so only one cursor is open at
            // a time.
            _cursor.close()
          }
          // With no shop row, the result is null and the image query is skipped; with shop id 7,
          // the images are the shop_image rows whose shop_id is 7.
          val _result: ShopData? = _shop?.let { ShopData(it, __fetchShopImages(it.id)) }
          // Marked successful only after both reads finish; an exception in either one skips this
          // line and the transaction is ended without commit.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }

      // The Flow keeps _statement for every re-run, so it is released only when the callable is
      // garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Builds a fresh one-argument query for each call and releases it in finally, so repeated
   * emissions do not hold pooled statements. It returns an empty list when the shop has no images.
   */
  private fun __fetchShopImages(shopId: Int): List<ShopImageEntity> {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM shop_image WHERE shop_id = ?", 1)
    _statement.bindLong(1, shopId.toLong())
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // The cursor's row count sets the initial capacity, so the list does not grow while rows are
      // added.
      val _result: MutableList<ShopImageEntity> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        _result.add(__shopImageFromCursor(_cursor))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Maps the cursor's current row and looks up the four column indices for each row; the caller is
   * responsible for positioning the cursor first.
   */
  private fun __shopImageFromCursor(_cursor: Cursor): ShopImageEntity = ShopImageEntity(
    _cursor.getString(getColumnIndexOrThrow(_cursor, "id")),
    _cursor.getInt(getColumnIndexOrThrow(_cursor, "shop_id")),
    _cursor.getInt(getColumnIndexOrThrow(_cursor, "type_id")),
    _cursor.getString(getColumnIndexOrThrow(_cursor, "url"))
  )

  public override suspend fun getShopImage(typeId: Int): ShopImageEntity? {
    // Only type_id is filtered, not shop_id, so this returns the first stored image of that type
    // from any shop, or null when none exists.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM shop_image WHERE type_id = ? LIMIT 1", 1)
    _statement.bindLong(1, typeId.toLong())
    // This one-shot read runs without a transaction; the CancellationSignal lets cancellation of
    // the calling coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<ShopImageEntity?> {
      public override fun call(): ShopImageEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return if (_cursor.moveToFirst()) __shopImageFromCursor(_cursor) else null
        } finally {
          _cursor.close()
          // The statement is used once, so it is released here along with the cursor.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the first boarding status row, or null while the table is empty, and re-runs whenever
   * shop_boarding_status changes.
   */
  public override fun getShopBoardingStatus(): Flow<ShopBoardingStatusEntity?> {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM shop_boarding_status LIMIT 1", 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("shop_boarding_status"), object : Callable<ShopBoardingStatusEntity?> {
      public override fun call(): ShopBoardingStatusEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return if (_cursor.moveToFirst()) {
            // The integer columns are mapped back to booleans with != 0, so any non-zero stored
            // value reads as true.
            ShopBoardingStatusEntity(
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "is_on_boarded")) != 0,
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "is_profile_clicked")) != 0,
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "shop_claim_status_id"))
            )
          } else {
            null
          }
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        // The statement is reused by every re-run of the Flow, so it is released only when the
        // callable is finalized.
        _statement.release()
      }
    })
  }
}
