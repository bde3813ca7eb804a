/*
 * Stores a dealer's profile and that dealer's shipping addresses in two SQLite tables,
 * dealer_profile and profile_address, through Room. The init block builds one insert adapter per
 * table, an update adapter for addresses and four shared statements. Each write method borrows one
 * of these inside a write transaction. Reads come in two forms: Flow methods that re-run their
 * query whenever the watched table changes, and suspend methods that query once. Booleans are
 * stored as 1/0 integers, and the dealer's contact list is stored as a JSON string built with the
 * shared Converters' Moshi instance.
 */
package com.velvinor.partner.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.velvinor.partner.data.api.model.UserContacts
import com.velvinor.partner.data.database.Converters
import com.velvinor.partner.data.database.entity.DealerProfileEntity
import com.velvinor.partner.data.database.entity.ProfileAddressEntity
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Concrete ProfileDao bound to one RoomDatabase. Every adapter and shared statement is created
 * once in init and reused by every later call on this instance, so the SQL text and bind order
 * live only here.
 */
public class ProfileDao_Impl(
  __db: RoomDatabase,
) : ProfileDao() {
  /**
   * Database handle used for every transaction, query and table-change subscription in this class.
   */
  private val __db: RoomDatabase

  /**
   * Writes one or many address rows with INSERT OR REPLACE, so a row whose key conflicts with an
   * existing row overwrites that row instead of failing.
   */
  private val __insertionAdapterOfProfileAddressEntity: EntityInsertionAdapter<ProfileAddressEntity>

  /**
   * Writes the dealer profile row with INSERT OR REPLACE; inserting again with the same key
   * replaces the stored profile as a whole.
   */
  private val __insertionAdapterOfDealerProfileEntity: EntityInsertionAdapter<DealerProfileEntity>

  /**
   * Runs a full-row UPDATE of an address, matched by id; all twelve columns are rewritten from the
   * entity.
   */
  private val __updateAdapterOfProfileAddressEntity: EntityDeletionOrUpdateAdapter<ProfileAddressEntity>

  /**
   * Compiled once and handed out by acquire/release, so concurrent callers do not share bound
   * arguments mid-use.
   */
  private val __preparedStmtOfSetDefaultShippingAddress: SharedSQLiteStatement

  /**
   * Single-argument delete by address id, shared the same way as the other prepared statements.
   */
  private val __preparedStmtOfDeleteProfileShippingAddress: SharedSQLiteStatement

  /**
   * Unconditional delete of every address row.
   */
  private val __preparedStmtOfRemoveShippingAddresses: SharedSQLiteStatement

  /**
   * Unconditional delete of every dealer profile row.
   */
  private val __preparedStmtOfDeleteProfile: SharedSQLiteStatement

  /**
   * One Converters instance supplies the Moshi instance and contact list type used to write and
   * read contact_list.
   */
  private val __converters: Converters = Converters()

  init {
    // Assigned before the adapters below, which are all built against the same database.
    this.__db = __db
    this.__insertionAdapterOfProfileAddressEntity = object :
        EntityInsertionAdapter<ProfileAddressEntity>(__db) {
      // Twelve placeholders in this column order; every bindX index in bind() below must match
      // this order, so adding or moving a column means changing both places.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `profile_address` (`id`,`is_default`,`name`,`country`,`state`,`district`,`sub_district`,`town`,`address`,`pin_code`,`phone_number`,`landmark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement?,
          entity: ProfileAddressEntity) {
        // The statement parameter is nullable in this override; a null throws
        // IllegalArgumentException before anything is bound.
        requireNotNull(statement)
        statement.bindLong(1, entity.id.toLong())
        // Booleans are stored as integers: true becomes 1, false becomes 0.
        statement.bindLong(2, if (entity.isDefault) 1L else 0L)
        val _tmpName: String? = entity.name
        // Each nullable text field binds SQL NULL when absent instead of an empty string; the same
        // pattern repeats for every optional column below.
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpName)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpCountry)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpState)
        }
        val _tmpDistrict: String? = entity.district
        if (_tmpDistrict == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDistrict)
        }
        val _tmpSubDistrict: String? = entity.subDistrict
        if (_tmpSubDistrict == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpSubDistrict)
        }
        val _tmpTown: String? = entity.town
        if (_tmpTown == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpTown)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpAddress)
        }
        // pinCode is a non-null Int on addresses and is stored as an integer; no NULL branch is
        // needed.
        statement.bindLong(10, entity.pinCode.toLong())
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpPhoneNumber)
        }
        val _tmpLandmark: String? = entity.landmark
        if (_tmpLandmark == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpLandmark)
        }
      }
    }
    this.__insertionAdapterOfDealerProfileEntity = object :
        EntityInsertionAdapter<DealerProfileEntity>(__db) {
      // Twenty-two placeholders. Several columns differ from their field names: mail holds email,
      // account_status holds statusId, credit_partner holds creditPartnerId and
      // view_business_policy holds showBusinessPolicyBanner.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `dealer_profile` (`id`,`company_name`,`user_name`,`phone_number`,`mail`,`image`,`address`,`town`,`sub_district`,`district`,`state`,`country`,`pin_code`,`gstin`,`can_receive_sms`,`can_receive_push`,`account_status`,`credit_partner`,`deactivation_reason`,`accepted_privacy_version`,`view_business_policy`,`contact_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement?,
          entity: DealerProfileEntity) {
        // Throws IllegalArgumentException if the statement is null, as in the address insert
        // adapter.
        requireNotNull(statement)
        statement.bindLong(1, entity.id.toLong())
        val _tmpCompanyName: String? = entity.companyName
        if (_tmpCompanyName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpCompanyName)
        }
        val _tmpUserName: String? = entity.userName
        if (_tmpUserName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpUserName)
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPhoneNumber)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpEmail)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpImage)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpAddress)
        }
        val _tmpTown: String? = entity.town
        if (_tmpTown == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpTown)
        }
        val _tmpSubDistrict: String? = entity.subDistrict
        if (_tmpSubDistrict == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpSubDistrict)
        }
        val _tmpDistrict: String? = entity.district
        if (_tmpDistrict == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpDistrict)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpState)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpCountry)
        }
        // Unlike the address table, the dealer's pinCode is a nullable String and is bound as
        // text.
        val _tmpPinCode: String? = entity.pinCode
        if (_tmpPinCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpPinCode)
        }
        val _tmpGstin: String? = entity.gstin
        if (_tmpGstin == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpGstin)
        }
        // Both notification flags are stored as 1 or 0.
        statement.bindLong(15, if (entity.canReceiveSms) 1L else 0L)
        statement.bindLong(16, if (entity.canReceivePush) 1L else 0L)
        // Status and credit partner ids are plain non-null Ints bound as longs.
        statement.bindLong(17, entity.statusId.toLong())
        statement.bindLong(18, entity.creditPartnerId.toLong())
        val _tmpDeactivationReason: String? = entity.deactivationReason
        if (_tmpDeactivationReason == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpDeactivationReason)
        }
        // A missing privacy version is stored as NULL, so it stays distinguishable from version 0
        // on read.
        val _tmpAcceptedPrivacyVersion: Int? = entity.acceptedPrivacyVersion
        if (_tmpAcceptedPrivacyVersion == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpAcceptedPrivacyVersion.toLong())
        }
        statement.bindLong(21, if (entity.showBusinessPolicyBanner) 1L else 0L)
        // Contacts are stored as JSON; an empty list is stored as an empty string
        val _tmpUserContacts: List<UserContacts> = entity.userContacts
        val _tmp: String
        if (_tmpUserContacts.isEmpty()) {
          _tmp = ""
        } else {
          // The adapter is looked up from the shared Moshi instance on every bind for the list
          // type held by Converters, then serializes the whole list into one string.
          val _adapter: JsonAdapter<List<UserContacts>> =
              __converters.moshi.adapter(__converters.contactMapType)
          _tmp = _adapter.toJson(_tmpUserContacts)
        }
        // Column 22 is always bound as text and never as NULL, because the empty case above
        // produces "".
        statement.bindString(22, _tmp)
      }
    }
    this.__updateAdapterOfProfileAddressEntity = object :
        EntityDeletionOrUpdateAdapter<ProfileAddressEntity>(__db) {
      // Thirteen placeholders: 1 to 12 set the columns, and 13 is the id in the WHERE clause. OR
      // ABORT makes a constraint violation fail the statement.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `profile_address` SET `id` = ?,`is_default` = ?,`name` = ?,`country` = ?,`state` = ?,`district` = ?,`sub_district` = ?,`town` = ?,`address` = ?,`pin_code` = ?,`phone_number` = ?,`landmark` = ? WHERE `id` = ?"

      // Here the statement parameter is non-null, so there is no requireNotNull check as in the
      // insert adapters.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: ProfileAddressEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, if (entity.isDefault) 1L else 0L)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpName)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpCountry)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpState)
        }
        val _tmpDistrict: String? = entity.district
        if (_tmpDistrict == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDistrict)
        }
        val _tmpSubDistrict: String? = entity.subDistrict
        if (_tmpSubDistrict == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpSubDistrict)
        }
        val _tmpTown: String? = entity.town
        if (_tmpTown == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpTown)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpAddress)
        }
        statement.bindLong(10, entity.pinCode.toLong())
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpPhoneNumber)
        }
        val _tmpLandmark: String? = entity.landmark
        if (_tmpLandmark == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpLandmark)
        }
        // Binds entity.id again for the WHERE clause. Because placeholders 1 and 13 carry the same
        // value, this path never changes a row's id. An id with no row updates nothing and raises
        // no error.
        statement.bindLong(13, entity.id.toLong())
      }
    }
    this.__preparedStmtOfSetDefaultShippingAddress = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Rewrites is_default on every row in one pass. Example: with rows 3, 5 and 7 where 5 is
        // default, passing 7 leaves 3→0, 5→0, 7→1. Passing an id that has no row clears the flag
        // everywhere.
        val _query: String =
            "UPDATE profile_address SET is_default = CASE WHEN id = ? THEN 1 ELSE 0 END"
        return _query
      }
    }
    this.__preparedStmtOfDeleteProfileShippingAddress = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Deletes at most the rows whose id equals the bound argument.
        val _query: String = "DELETE FROM profile_address WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfRemoveShippingAddresses = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // No WHERE clause: clears the whole address table.
        val _query: String = "DELETE FROM profile_address"
        return _query
      }
    }
    this.__preparedStmtOfDeleteProfile = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // No WHERE clause: clears every stored profile row.
        val _query: String = "DELETE FROM dealer_profile"
        return _query
      }
    }
  }

  /**
   * The true flag makes Room run this on its transaction dispatcher. The body still opens its own
   * transaction around the delete.
   */
  public override suspend fun deleteProfile(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The shared statement is released in the outer finally, so it goes back to the pool even
      // when the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteProfile.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // Marked successful only after the delete returns. If executeUpdateDelete throws,
          // endTransaction rolls the change back.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteProfile.release(_stmt)
      }
    }
  })

  /**
   * Deleting an id that does not exist affects zero rows and completes normally.
   */
  public override suspend fun deleteProfileShippingAddress(addressId: Int): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteProfileShippingAddress.acquire()
      var _argIndex: Int = 1
      // The id is bound before the transaction starts. The outer finally still releases the
      // statement if anything after acquire fails.
      _stmt.bindLong(_argIndex, addressId.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteProfileShippingAddress.release(_stmt)
      }
    }
  })

  public override fun getDealerProfile(): Flow<DealerProfileEntity?> {
    // LIMIT 1 caps the result at one row. With no ORDER BY, which row comes back when several
    // exist is up to SQLite.
    val _sql: String = "SELECT `dealer_profile`.`id` AS `id`, `dealer_profile`.`company_name` AS `company_name`, `dealer_profile`.`user_name` AS `user_name`, `dealer_profile`.`phone_number` AS `phone_number`, `dealer_profile`.`mail` AS `mail`, `dealer_profile`.`image` AS `image`, `dealer_profile`.`address` AS `address`, `dealer_profile`.`town` AS `town`, `dealer_profile`.`sub_district` AS `sub_district`, `dealer_profile`.`district` AS `district`, `dealer_profile`.`state` AS `state`, `dealer_profile`.`country` AS `country`, `dealer_profile`.`pin_code` AS `pin_code`, `dealer_profile`.`gstin` AS `gstin`, `dealer_profile`.`can_receive_sms` AS `can_receive_sms`, `dealer_profile`.`can_receive_push` AS `can_receive_push`, `dealer_profile`.`account_status` AS `account_status`, `dealer_profile`.`credit_partner` AS `credit_partner`, `dealer_profile`.`deactivation_reason` AS `deactivation_reason`, `dealer_profile`.`accepted_privacy_version` AS `accepted_privacy_version`, `dealer_profile`.`view_business_policy` AS `view_business_policy`, `dealer_profile`.`contact_list` AS `contact_list` FROM dealer_profile LIMIT 1"
    // Zero bind arguments. The statement stays alive for as long as the Flow's Callable exists and
    // is reused on every re-query.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // false means no wrapping transaction. The array names the only table watched, so writes to
    // dealer_profile re-run the query and writes to profile_address do not.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("dealer_profile"), object :
        Callable<DealerProfileEntity?> {
      public override fun call(): DealerProfileEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are resolved by name once per run. getColumnIndexOrThrow throws
          // IllegalArgumentException if the result lacks a column.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCompanyName: Int = getColumnIndexOrThrow(_cursor, "company_name")
          val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "user_name")
          val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
          // The column is named mail but fills the entity's email field.
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "mail")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor, "town")
          val _cursorIndexOfSubDistrict: Int = getColumnIndexOrThrow(_cursor, "sub_district")
          val _cursorIndexOfDistrict: Int = getColumnIndexOrThrow(_cursor, "district")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfPinCode: Int = getColumnIndexOrThrow(_cursor, "pin_code")
          val _cursorIndexOfGstin: Int = getColumnIndexOrThrow(_cursor, "gstin")
          val _cursorIndexOfCanReceiveSms: Int = getColumnIndexOrThrow(_cursor, "can_receive_sms")
          val _cursorIndexOfCanReceivePush: Int = getColumnIndexOrThrow(_cursor, "can_receive_push")
          // account_status and credit_partner fill statusId and creditPartnerId.
          val _cursorIndexOfStatusId: Int = getColumnIndexOrThrow(_cursor, "account_status")
          val _cursorIndexOfCreditPartnerId: Int = getColumnIndexOrThrow(_cursor, "credit_partner")
          val _cursorIndexOfDeactivationReason: Int = getColumnIndexOrThrow(_cursor,
              "deactivation_reason")
          val _cursorIndexOfAcceptedPrivacyVersion: Int = getColumnIndexOrThrow(_cursor,
              "accepted_privacy_version")
          val _cursorIndexOfShowBusinessPolicyBanner: Int = getColumnIndexOrThrow(_cursor,
              "view_business_policy")
          val _cursorIndexOfUserContacts: Int = getColumnIndexOrThrow(_cursor, "contact_list")
          val _result: DealerProfileEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpCompanyName: String?
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName)
            }
            val _tmpUserName: String?
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
            }
            val _tmpPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpTown: String?
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown)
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
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpCountry: String?
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
            }
            val _tmpPinCode: String?
            if (_cursor.isNull(_cursorIndexOfPinCode)) {
              _tmpPinCode = null
            } else {
              _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode)
            }
            val _tmpGstin: String?
            if (_cursor.isNull(_cursorIndexOfGstin)) {
              _tmpGstin = null
            } else {
              _tmpGstin = _cursor.getString(_cursorIndexOfGstin)
            }
            val _tmpCanReceiveSms: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCanReceiveSms)
            // Any non-zero stored value reads as true, not just 1.
            _tmpCanReceiveSms = _tmp != 0
            val _tmpCanReceivePush: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanReceivePush)
            _tmpCanReceivePush = _tmp_1 != 0
            val _tmpStatusId: Int
            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId)
            val _tmpCreditPartnerId: Int
            _tmpCreditPartnerId = _cursor.getInt(_cursorIndexOfCreditPartnerId)
            val _tmpDeactivationReason: String?
            if (_cursor.isNull(_cursorIndexOfDeactivationReason)) {
              _tmpDeactivationReason = null
            } else {
              _tmpDeactivationReason = _cursor.getString(_cursorIndexOfDeactivationReason)
            }
            val _tmpAcceptedPrivacyVersion: Int?
            if (_cursor.isNull(_cursorIndexOfAcceptedPrivacyVersion)) {
              _tmpAcceptedPrivacyVersion = null
            } else {
              _tmpAcceptedPrivacyVersion = _cursor.getInt(_cursorIndexOfAcceptedPrivacyVersion)
            }
            val _tmpShowBusinessPolicyBanner: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowBusinessPolicyBanner)
            _tmpShowBusinessPolicyBanner = _tmp_2 != 0
            val _tmpUserContacts: List<UserContacts>
            val _tmp_3: String
            // Read as non-null text, matching the insert path, which never stores NULL here.
            _tmp_3 = _cursor.getString(_cursorIndexOfUserContacts)
            // A blank or unparsable value yields an empty contact list
            if (_tmp_3.isBlank()) {
              _tmpUserContacts = emptyList()
            } else {
              val _adapter: JsonAdapter<List<UserContacts>> =
                  __converters.moshi.adapter(__converters.contactMapType)
              _tmpUserContacts = _adapter.fromJson(_tmp_3) ?: emptyList()
            }
            // companyName, userName and phoneNumber are forced non-null. A stored NULL in any of
            // them throws NullPointerException while the Flow runs.
            _result = DealerProfileEntity(_tmpId,_tmpCompanyName!!,_tmpUserName!!,_tmpPhoneNumber!!,_tmpEmail,_tmpImage,_tmpAddress,_tmpTown,_tmpSubDistrict,_tmpDistrict,_tmpState,_tmpCountry,_tmpPinCode,_tmpGstin,_tmpCanReceiveSms,_tmpCanReceivePush,_tmpStatusId,_tmpCreditPartnerId,_tmpDeactivationReason,_tmpAcceptedPrivacyVersion,_tmpShowBusinessPolicyBanner,_tmpUserContacts)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed on every run. The statement is not, because the next invalidation
          // reuses it.
          _cursor.close()
        }
      }

      // Releases the query statement only when this Callable is finalized, since each emission of
      // the Flow runs call() again with the same statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot count of stored profiles, as opposed to the observed getDealerProfile.
   */
  public override suspend fun getDealerProfileCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM dealer_profile"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The signal lets cancelling the calling coroutine interrupt the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // call() returns a nullable Int. The trailing ?: 0 turns a null result into 0, so callers
    // always receive a number.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Released right after the single run, unlike the Flow queries, which keep their
          // statement.
          _statement.release()
        }
      }
    }) ?: 0
  }

  /**
   * Observes one address by id and emits null while no row with that id exists.
   */
  public override fun getShippingAddress(addressId: Int): Flow<ProfileAddressEntity?> {
    val _sql: String = "SELECT * FROM profile_address WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound once, before the Flow is built. Every re-query after a table change uses
    // this same id.
    _statement.bindLong(_argIndex, addressId.toLong())
    // Any write to profile_address re-runs this query, including writes to other rows, so the same
    // address may be emitted again unchanged.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("profile_address"), object :
        Callable<ProfileAddressEntity?> {
      public override fun call(): ProfileAddressEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfDistrict: Int = getColumnIndexOrThrow(_cursor, "district")
          val _cursorIndexOfSubDistrict: Int = getColumnIndexOrThrow(_cursor, "sub_district")
          val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor, "town")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfPinCode: Int = getColumnIndexOrThrow(_cursor, "pin_code")
          val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
          val _cursorIndexOfLandmark: Int = getColumnIndexOrThrow(_cursor, "landmark")
          val _result: ProfileAddressEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            // Non-zero is_default reads as true.
            _tmpIsDefault = _tmp != 0
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpCountry: String?
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpDistrict: String?
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict)
            }
            val _tmpSubDistrict: String?
            if (_cursor.isNull(_cursorIndexOfSubDistrict)) {
              _tmpSubDistrict = null
            } else {
              _tmpSubDistrict = _cursor.getString(_cursorIndexOfSubDistrict)
            }
            val _tmpTown: String?
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpPinCode: Int
            // pin_code is read as a plain Int with no NULL check, matching the non-null binding on
            // insert.
            _tmpPinCode = _cursor.getInt(_cursorIndexOfPinCode)
            val _tmpPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
            }
            val _tmpLandmark: String?
            if (_cursor.isNull(_cursorIndexOfLandmark)) {
              _tmpLandmark = null
            } else {
              _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark)
            }
            // Name and the six location fields are forced non-null, so a stored NULL there throws.
            // phoneNumber and landmark may stay null.
            _result = ProfileAddressEntity(_tmpId,_tmpIsDefault,_tmpName!!,_tmpCountry!!,_tmpState!!,_tmpDistrict!!,_tmpSubDistrict!!,_tmpTown!!,_tmpAddress!!,_tmpPinCode,_tmpPhoneNumber,_tmpLandmark)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Cursor closed per run; the statement stays for later emissions.
          _cursor.close()
        }
      }

      // Frees the shared query statement once the Flow's Callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same query as getShippingAddress, but read once through a suspend call instead of observed.
   */
  public override suspend fun getShippingAddressForUpdate(addressId: Int): ProfileAddressEntity? {
    val _sql: String = "SELECT * FROM profile_address WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, addressId.toLong())
    // Lets coroutine cancellation abort the query mid-run.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<ProfileAddressEntity?> {
      public override fun call(): ProfileAddressEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfDistrict: Int = getColumnIndexOrThrow(_cursor, "district")
          val _cursorIndexOfSubDistrict: Int = getColumnIndexOrThrow(_cursor, "sub_district")
          val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor, "town")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfPinCode: Int = getColumnIndexOrThrow(_cursor, "pin_code")
          val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
          val _cursorIndexOfLandmark: Int = getColumnIndexOrThrow(_cursor, "landmark")
          val _result: ProfileAddressEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpCountry: String?
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpDistrict: String?
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict)
            }
            val _tmpSubDistrict: String?
            if (_cursor.isNull(_cursorIndexOfSubDistrict)) {
              _tmpSubDistrict = null
            } else {
              _tmpSubDistrict = _cursor.getString(_cursorIndexOfSubDistrict)
            }
            val _tmpTown: String?
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpPinCode: Int
            _tmpPinCode = _cursor.getInt(_cursorIndexOfPinCode)
            val _tmpPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
            }
            val _tmpLandmark: String?
            if (_cursor.isNull(_cursorIndexOfLandmark)) {
              _tmpLandmark = null
            } else {
              _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark)
            }
            // Builds the entity with the same non-null rules as the Flow variant, throwing on a
            // NULL required field.
            _result = ProfileAddressEntity(_tmpId,_tmpIsDefault,_tmpName!!,_tmpCountry!!,_tmpState!!,_tmpDistrict!!,_tmpSubDistrict!!,_tmpTown!!,_tmpAddress!!,_tmpPinCode,_tmpPhoneNumber,_tmpLandmark)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Released immediately because this statement serves only this single read.
          _statement.release()
        }
      }
    })
  }

  /**
   * Observes every address. There is no ORDER BY, so the list order follows whatever SQLite
   * returns.
   */
  public override fun getShippingAddresses(): Flow<List<ProfileAddressEntity>> {
    val _sql: String = "SELECT `profile_address`.`id` AS `id`, `profile_address`.`is_default` AS `is_default`, `profile_address`.`name` AS `name`, `profile_address`.`country` AS `country`, `profile_address`.`state` AS `state`, `profile_address`.`district` AS `district`, `profile_address`.`sub_district` AS `sub_district`, `profile_address`.`town` AS `town`, `profile_address`.`address` AS `address`, `profile_address`.`pin_code` AS `pin_code`, `profile_address`.`phone_number` AS `phone_number`, `profile_address`.`landmark` AS `landmark` FROM profile_address"
    // No arguments; the statement is held for the life of the Flow.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Re-emits the full list after any insert, update or delete on profile_address.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("profile_address"), object :
        Callable<List<ProfileAddressEntity>> {
      public override fun call(): List<ProfileAddressEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfDistrict: Int = getColumnIndexOrThrow(_cursor, "district")
          val _cursorIndexOfSubDistrict: Int = getColumnIndexOrThrow(_cursor, "sub_district")
          val _cursorIndexOfTown: Int = getColumnIndexOrThrow(_cursor, "town")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfPinCode: Int = getColumnIndexOrThrow(_cursor, "pin_code")
          val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
          val _cursorIndexOfLandmark: Int = getColumnIndexOrThrow(_cursor, "landmark")
          // Presized to the row count. An empty table yields an empty list, never null.
          val _result: MutableList<ProfileAddressEntity> = ArrayList<ProfileAddressEntity>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
          while (_cursor.moveToNext()) {
            val _item: ProfileAddressEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpCountry: String?
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpDistrict: String?
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict)
            }
            val _tmpSubDistrict: String?
            if (_cursor.isNull(_cursorIndexOfSubDistrict)) {
              _tmpSubDistrict = null
            } else {
              _tmpSubDistrict = _cursor.getString(_cursorIndexOfSubDistrict)
            }
            val _tmpTown: String?
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpPinCode: Int
            _tmpPinCode = _cursor.getInt(_cursorIndexOfPinCode)
            val _tmpPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
            }
            val _tmpLandmark: String?
            if (_cursor.isNull(_cursorIndexOfLandmark)) {
              _tmpLandmark = null
            } else {
              _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark)
            }
            // A NULL in any of the seven required text columns throws and aborts building the
            // whole list.
            _item = ProfileAddressEntity(_tmpId,_tmpIsDefault,_tmpName!!,_tmpCountry!!,_tmpState!!,_tmpDistrict!!,_tmpSubDistrict!!,_tmpTown!!,_tmpAddress!!,_tmpPinCode,_tmpPhoneNumber,_tmpLandmark)
            _result.add(_item)
          }
          // The cursor is closed after each run; the statement lives on for later emissions.
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        // Statement released only when the Flow's Callable is finalized.
        _statement.release()
      }
    })
  }

  /**
   * Runs the base class's insertDealerProfile inside one Room transaction, so the DAO writes it
   * makes commit together or roll back together.
   */
  public override suspend fun insertDealerProfile(profileEntity: DealerProfileEntity): Unit =
      __db.withTransaction {
    super.insertDealerProfile(profileEntity)
  }

  /**
   * Writes one profile row; a row with a conflicting key is replaced.
   */
  public override suspend fun insertProfileEntity(profileEntity: DealerProfileEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Binds all 22 columns through the dealer insert adapter and executes once.
        __insertionAdapterOfDealerProfileEntity.insert(profileEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Writes the whole list in a single transaction: either every address lands or none do. An empty
   * list commits without writing.
   */
  public override suspend fun insertProfileShippingAddresses(addresses: List<ProfileAddressEntity>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Rows are inserted in list order. If two entries share a key, the later one replaces the
        // earlier one.
        __insertionAdapterOfProfileAddressEntity.insert(addresses)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts one address, replacing any existing row with the same key.
   */
  public override suspend fun insertNewProfileShippingAddress(address: ProfileAddressEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfProfileAddressEntity.insert(address)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the base class's insertShippingAddresses inside one Room transaction, so all of its
   * writes succeed or fail together.
   */
  public override suspend fun insertShippingAddresses(addresses: List<ProfileAddressEntity>): Unit =
      __db.withTransaction {
    super.insertShippingAddresses(addresses)
  }

  /**
   * Rewrites every column of the row whose id matches address.id. The row count returned by handle
   * is not used.
   */
  public override suspend fun updateShippingAddress(address: ProfileAddressEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // If OR ABORT fails on a constraint, the exception skips setTransactionSuccessful and the
        // update is rolled back.
        __updateAdapterOfProfileAddressEntity.handle(address)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Makes the given id the only default address in one statement, so no moment exists with two
   * defaults.
   */
  public override suspend fun setDefaultShippingAddress(addressId: Int): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfSetDefaultShippingAddress.acquire()
      var _argIndex: Int = 1
      // The id goes into the CASE comparison. Every other row is reset to 0 by the same statement.
      _stmt.bindLong(_argIndex, addressId.toLong())
      try {
        __db.beginTransaction()
        try {
          // Updates every row in the table, not just the chosen one, so observers of
          // profile_address re-emit.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfSetDefaultShippingAddress.release(_stmt)
      }
    }
  })

  /**
   * Deletes all addresses in one transaction. The Flows watching profile_address then emit an
   * empty list or null.
   */
  public override suspend fun removeShippingAddresses(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveShippingAddresses.acquire()
      try {
        __db.beginTransaction()
        try {
          // Runs the table-wide delete. A failure rolls back through endTransaction without
          // setTransactionSuccessful.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Returns the shared statement to the pool whatever the transaction's outcome.
        __preparedStmtOfRemoveShippingAddresses.release(_stmt)
      }
    }
  })
}
