/*
 * Defines the concrete SQLite store behind AppDb for six tables (loan, approved_loan,
 * repay_details, emi_details, pre_loan_form_json, dynamic_kyc_media) and hands out one lazily
 * built DAO per table. createOpenHelper attaches a RoomOpenHelper delegate that creates, drops and
 * validates those tables and forwards create, open and destructive-migration events to the
 * registered callbacks. clearAllTables then works through the open helper, and each DAO is
 * constructed with this database instance. The six table names are written out separately in the
 * CREATE, DROP, validation, invalidation-tracker and DELETE lists, so adding or renaming a table
 * means editing every one of them. The DAO getters all lock on this object.
 */
package in.pelravex.lending.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.pelravex.lending.core.database.daos.ApprovedDao;
import in.pelravex.lending.core.database.daos.ApprovedDaoImpl;
import in.pelravex.lending.core.database.daos.DynamicKycDao;
import in.pelravex.lending.core.database.daos.DynamicKycDaoImpl;
import in.pelravex.lending.core.database.daos.EmiDetailsDao;
import in.pelravex.lending.core.database.daos.EmiDetailsDaoImpl;
import in.pelravex.lending.core.database.daos.LoanDao;
import in.pelravex.lending.core.database.daos.LoanDaoImpl;
import in.pelravex.lending.core.database.daos.PreLoanFormJsonDao;
import in.pelravex.lending.core.database.daos.PreLoanFormJsonDaoImpl;
import in.pelravex.lending.core.database.daos.RepayDao;
import in.pelravex.lending.core.database.daos.RepayDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Supplies the open helper, invalidation tracker, table wipe and DAO accessors that AppDb
 * declares.
 */
public final class AppDb_Impl extends AppDb {
    /**
     * Each DAO field starts null and is set at most once by its getter; volatile lets the unlocked
     * first read in the getter see an instance that was fully built inside the synchronized block.
     */
    public volatile LoanDao _loanDao;

    public volatile ApprovedDao _approvedDao;

    public volatile RepayDao _repayDao;

    /**
     * Backs emiDetailsDao(); the getter reads and writes this field.
     */
    public volatile EmiDetailsDao _loanEmiDao;

    public volatile PreLoanFormJsonDao _preLoanFormJsonDao;

    public volatile DynamicKycDao _dynamicKycDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate receives 35 as its schema version; the first string passed after the
        // delegate must stay identical to the value written into room_master_table in
        // createAllTables, because RoomOpenHelper compares the stored value against it when the
        // database opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(35) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps a repeated call harmless; every NOT NULL here must match a
                // true nullability flag in onValidateSchema, or the freshly created table fails
                // validation on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `loan` (`loanApplicationID` TEXT NOT NULL, `kycStatus` INTEGER NOT NULL, `loanApplicationNum` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`loanApplicationID`))");
                // lenderName and consentText are the only columns here without NOT NULL, matching
                // the two false flags set for approved_loan in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `approved_loan` (`id` TEXT NOT NULL, `amount` REAL NOT NULL, `interest` REAL NOT NULL, `annualInterest` REAL NOT NULL, `tenure` INTEGER NOT NULL, `processing_fee` REAL NOT NULL, `advance_emi_amount` REAL NOT NULL, `gst` REAL NOT NULL, `lenderLogoURL` TEXT NOT NULL, `lenderName` TEXT, `emi` REAL NOT NULL, `emi_details` TEXT NOT NULL, `consentText` TEXT, PRIMARY KEY(`id`))");
                // Apart from the key, every repay_details column accepts NULL, so rows may carry
                // only an id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `repay_details` (`loanPaymentID` TEXT NOT NULL, `amount` REAL, `dueDate` TEXT, `status` INTEGER, `lateCharge` REAL, `amountReceived` REAL, `installmentNum` INTEGER, PRIMARY KEY(`loanPaymentID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `emi_details` (`id` TEXT NOT NULL, `amount` REAL NOT NULL, `upcoming` TEXT, `emiList` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pre_loan_form_json` (`loanApplicationID` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`loanApplicationID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_kyc_media` (`documentID` TEXT NOT NULL, `frontMediaID` TEXT, `backMediaID` TEXT, `documentType` TEXT, PRIMARY KEY(`documentID`))");
                // The bookkeeping table holds a single row; the fixed id 42 together with INSERT
                // OR REPLACE overwrites that row rather than adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '949687f393d698f904c83bb5b679f000')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Tables are dropped first and callbacks are notified afterwards, so an
                // onDestructiveMigration handler sees a database with none of the six tables.
                _db.execSQL("DROP TABLE IF EXISTS `loan`");
                _db.execSQL("DROP TABLE IF EXISTS `approved_loan`");
                _db.execSQL("DROP TABLE IF EXISTS `repay_details`");
                _db.execSQL("DROP TABLE IF EXISTS `emi_details`");
                _db.execSQL("DROP TABLE IF EXISTS `pre_loan_form_json`");
                _db.execSQL("DROP TABLE IF EXISTS `dynamic_kyc_media`");
                // mCallbacks is null when no callbacks were registered; the indexed loop reads the
                // size once before iterating.
                if(mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables, so callbacks can already write to the new tables.
                if(mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised so the tracker works against
                // this connection, and callbacks run last so they see a ready tracker.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if(mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table in turn and compares it with what
                // TableInfo.read finds on disk; the map capacity equals the column count.
                final HashMap<String, TableInfo.Column> _columnsLoan = new HashMap<String, TableInfo.Column>(4);
                // Column arguments are name, SQL type, NOT NULL flag, position in the primary key
                // (1 for the single key column, 0 for the rest) and default value, null here
                // because no column declares one.
                _columnsLoan.put("loanApplicationID", new TableInfo.Column("loanApplicationID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("kycStatus", new TableInfo.Column("kycStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("loanApplicationNum", new TableInfo.Column("loanApplicationNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoan.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLoan = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLoan = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLoan = new TableInfo("loan", _columnsLoan, _foreignKeysLoan, _indicesLoan);
                // TableInfo.read inspects the live table, so a missing table or a column that
                // differs in type, nullability or key position makes equals fail.
                final TableInfo _existingLoan = TableInfo.read(_db, "loan");
                // The first mismatch ends validation with an Expected/Found message naming the
                // table and entity, so later tables are not checked; for example, if repay_details
                // on disk had amount NOT NULL, the message would show false expected against true
                // found.
                if (! _infoLoan.equals(_existingLoan)) {
                    return new RoomOpenHelper.ValidationResult(false, "loan(in.pelravex.lending.core.database.entities.loan.Loan).\n"
                            + " Expected:\n" + _infoLoan + "\n"
                            + " Found:\n" + _existingLoan);
                }
                // approved_loan declares 13 columns, hence the capacity of 13.
                final HashMap<String, TableInfo.Column> _columnsApprovedLoan = new HashMap<String, TableInfo.Column>(13);
                _columnsApprovedLoan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("interest", new TableInfo.Column("interest", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("annualInterest", new TableInfo.Column("annualInterest", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("tenure", new TableInfo.Column("tenure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("processing_fee", new TableInfo.Column("processing_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("advance_emi_amount", new TableInfo.Column("advance_emi_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("gst", new TableInfo.Column("gst", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("lenderLogoURL", new TableInfo.Column("lenderLogoURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // false marks lenderName as nullable, matching its CREATE definition.
                _columnsApprovedLoan.put("lenderName", new TableInfo.Column("lenderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("emi", new TableInfo.Column("emi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("emi_details", new TableInfo.Column("emi_details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApprovedLoan.put("consentText", new TableInfo.Column("consentText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysApprovedLoan = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesApprovedLoan = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoApprovedLoan = new TableInfo("approved_loan", _columnsApprovedLoan, _foreignKeysApprovedLoan, _indicesApprovedLoan);
                final TableInfo _existingApprovedLoan = TableInfo.read(_db, "approved_loan");
                if (! _infoApprovedLoan.equals(_existingApprovedLoan)) {
                    return new RoomOpenHelper.ValidationResult(false, "approved_loan(in.pelravex.lending.core.database.entities.ApprovedLoan).\n"
                            + " Expected:\n" + _infoApprovedLoan + "\n"
                            + " Found:\n" + _existingApprovedLoan);
                }
                // Every repay_details column apart from loanPaymentID is checked as nullable,
                // matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsRepayDetails = new HashMap<String, TableInfo.Column>(7);
                _columnsRepayDetails.put("loanPaymentID", new TableInfo.Column("loanPaymentID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepayDetails.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepayDetails.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepayDetails.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepayDetails.put("lateCharge", new TableInfo.Column("lateCharge", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepayDetails.put("amountReceived", new TableInfo.Column("amountReceived", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRepayDetails.put("installmentNum", new TableInfo.Column("installmentNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRepayDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRepayDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRepayDetails = new TableInfo("repay_details", _columnsRepayDetails, _foreignKeysRepayDetails, _indicesRepayDetails);
                final TableInfo _existingRepayDetails = TableInfo.read(_db, "repay_details");
                if (! _infoRepayDetails.equals(_existingRepayDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "repay_details(in.pelravex.lending.core.database.entities.RepayDetails).\n"
                            + " Expected:\n" + _infoRepayDetails + "\n"
                            + " Found:\n" + _existingRepayDetails);
                }
                // emi_details allows NULL only in upcoming; amount and emiList must be NOT NULL on
                // disk.
                final HashMap<String, TableInfo.Column> _columnsEmiDetails = new HashMap<String, TableInfo.Column>(4);
                _columnsEmiDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmiDetails.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmiDetails.put("upcoming", new TableInfo.Column("upcoming", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmiDetails.put("emiList", new TableInfo.Column("emiList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmiDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmiDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEmiDetails = new TableInfo("emi_details", _columnsEmiDetails, _foreignKeysEmiDetails, _indicesEmiDetails);
                final TableInfo _existingEmiDetails = TableInfo.read(_db, "emi_details");
                if (! _infoEmiDetails.equals(_existingEmiDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "emi_details(in.pelravex.lending.core.database.entities.EmiDetails).\n"
                            + " Expected:\n" + _infoEmiDetails + "\n"
                            + " Found:\n" + _existingEmiDetails);
                }
                // pre_loan_form_json has just the key and a required payload column.
                final HashMap<String, TableInfo.Column> _columnsPreLoanFormJson = new HashMap<String, TableInfo.Column>(2);
                _columnsPreLoanFormJson.put("loanApplicationID", new TableInfo.Column("loanApplicationID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPreLoanFormJson.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPreLoanFormJson = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPreLoanFormJson = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPreLoanFormJson = new TableInfo("pre_loan_form_json", _columnsPreLoanFormJson, _foreignKeysPreLoanFormJson, _indicesPreLoanFormJson);
                final TableInfo _existingPreLoanFormJson = TableInfo.read(_db, "pre_loan_form_json");
                if (! _infoPreLoanFormJson.equals(_existingPreLoanFormJson)) {
                    return new RoomOpenHelper.ValidationResult(false, "pre_loan_form_json(in.pelravex.lending.core.database.entities.PreLoanFormJson).\n"
                            + " Expected:\n" + _infoPreLoanFormJson + "\n"
                            + " Found:\n" + _existingPreLoanFormJson);
                }
                // All three dynamic_kyc_media columns after documentID are nullable.
                final HashMap<String, TableInfo.Column> _columnsDynamicKycMedia = new HashMap<String, TableInfo.Column>(4);
                _columnsDynamicKycMedia.put("documentID", new TableInfo.Column("documentID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicKycMedia.put("frontMediaID", new TableInfo.Column("frontMediaID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicKycMedia.put("backMediaID", new TableInfo.Column("backMediaID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDynamicKycMedia.put("documentType", new TableInfo.Column("documentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicKycMedia = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDynamicKycMedia = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDynamicKycMedia = new TableInfo("dynamic_kyc_media", _columnsDynamicKycMedia, _foreignKeysDynamicKycMedia, _indicesDynamicKycMedia);
                final TableInfo _existingDynamicKycMedia = TableInfo.read(_db, "dynamic_kyc_media");
                if (! _infoDynamicKycMedia.equals(_existingDynamicKycMedia)) {
                    return new RoomOpenHelper.ValidationResult(false, "dynamic_kyc_media(in.pelravex.lending.core.database.entities.DynamicKycMedia).\n"
                            + " Expected:\n" + _infoDynamicKycMedia + "\n"
                            + " Found:\n" + _existingDynamicKycMedia);
                }
                // Reached only when all six tables matched their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "949687f393d698f904c83bb5b679f000", "715e4f63b7b9e5ab55dc9147809e0636");
        // The helper configuration takes its name from the database configuration and routes
        // lifecycle events through the RoomOpenHelper built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the database configuration decides which SupportSQLiteOpenHelper
        // implementation is returned.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No table here has shadow tables or backing views, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are told about changes only to the tables listed here, so a new table must be
        // added to this list as well.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "loan","approved_loan","repay_details","emi_details","pre_loan_form_json","dynamic_kyc_media");
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws when called on the main thread unless the database allows
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction; if any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            super.beginTransaction();
            // Every foreign-key set in onValidateSchema is empty, so the delete order carries no
            // constraint.
            _db.execSQL("DELETE FROM `loan`");
            _db.execSQL("DELETE FROM `approved_loan`");
            _db.execSQL("DELETE FROM `repay_details`");
            _db.execSQL("DELETE FROM `emi_details`");
            _db.execSQL("DELETE FROM `pre_loan_form_json`");
            _db.execSQL("DELETE FROM `dynamic_kyc_media`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends; closing the returned cursor releases
            // it straight away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller still holds an outer
            // transaction the vacuum is skipped and only the deletes and checkpoint take effect.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LoanDao loanDao() {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (_loanDao != null) {
            return _loanDao;
        } else {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a DAO; the one stored first is what every caller receives.
            synchronized(this) {
                if(_loanDao == null) {
                    _loanDao = new LoanDaoImpl(this);
                }
                return _loanDao;
            }
        }
    }

    @Override
    public ApprovedDao approvedDao() {
        // Same double-checked creation as loanDao(), guarding _approvedDao.
        if (_approvedDao != null) {
            return _approvedDao;
        } else {
            synchronized(this) {
                if(_approvedDao == null) {
                    _approvedDao = new ApprovedDaoImpl(this);
                }
                return _approvedDao;
            }
        }
    }

    @Override
    public RepayDao repayDao() {
        // Same double-checked creation as loanDao(), guarding _repayDao.
        if (_repayDao != null) {
            return _repayDao;
        } else {
            synchronized(this) {
                if(_repayDao == null) {
                    _repayDao = new RepayDaoImpl(this);
                }
                return _repayDao;
            }
        }
    }

    @Override
    public EmiDetailsDao emiDetailsDao() {
        // Same double-checked creation as loanDao(); the instance is kept in _loanEmiDao.
        if (_loanEmiDao != null) {
            return _loanEmiDao;
        } else {
            synchronized(this) {
                if(_loanEmiDao == null) {
                    _loanEmiDao = new EmiDetailsDaoImpl(this);
                }
                return _loanEmiDao;
            }
        }
    }

    @Override
    public PreLoanFormJsonDao preLoanFormDao() {
        // Same double-checked creation as loanDao(), guarding _preLoanFormJsonDao.
        if (_preLoanFormJsonDao != null) {
            return _preLoanFormJsonDao;
        } else {
            synchronized(this) {
                if(_preLoanFormJsonDao == null) {
                    _preLoanFormJsonDao = new PreLoanFormJsonDaoImpl(this);
                }
                return _preLoanFormJsonDao;
            }
        }
    }

    @Override
    public DynamicKycDao dynamicKycDao() {
        // Same double-checked creation as loanDao(), guarding _dynamicKycDao.
        if (_dynamicKycDao != null) {
            return _dynamicKycDao;
        } else {
            synchronized(this) {
                if(_dynamicKycDao == null) {
                    _dynamicKycDao = new DynamicKycDaoImpl(this);
                }
                return _dynamicKycDao;
            }
        }
    }
}
