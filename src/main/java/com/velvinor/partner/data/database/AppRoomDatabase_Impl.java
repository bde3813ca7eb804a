/*
 * Sets up the app's local SQLite database under Room and supplies the hooks Room calls into.
 * createOpenHelper hands Room a delegate that runs the CREATE statements on a fresh file and
 * stamps room_master_table with an identity hash. After migrations, the same delegate reads each
 * table and view back from SQLite, compares it with the expected shape and stops at the first
 * mismatch. onOpen switches foreign keys on and starts change tracking over the names listed in
 * createInvalidationTracker, so a new table belongs in that list, dropAllTables, onValidateSchema
 * and clearAllTables as well. DAO getters build each DAO lazily, once per database object, and
 * clearAllTables empties all 49 tables in one transaction.
 */
package com.velvinor.partner.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velvinor.partner.data.database.dao.AdminDivisionDao;
import com.velvinor.partner.data.database.dao.AdminDivisionDao_Impl;
import com.velvinor.partner.data.database.dao.CartDao;
import com.velvinor.partner.data.database.dao.CartDao_Impl;
import com.velvinor.partner.data.database.dao.CategoryDao;
import com.velvinor.partner.data.database.dao.CategoryDao_Impl;
import com.velvinor.partner.data.database.dao.DashboardDao;
import com.velvinor.partner.data.database.dao.DashboardDao_Impl;
import com.velvinor.partner.data.database.dao.DukaanInventoryDao;
import com.velvinor.partner.data.database.dao.DukaanInventoryDao_Impl;
import com.velvinor.partner.data.database.dao.FarmerRequestDao;
import com.velvinor.partner.data.database.dao.FarmerRequestDao_Impl;
import com.velvinor.partner.data.database.dao.FinanceDao;
import com.velvinor.partner.data.database.dao.FinanceDao_Impl;
import com.velvinor.partner.data.database.dao.LegalDao;
import com.velvinor.partner.data.database.dao.LegalDao_Impl;
import com.velvinor.partner.data.database.dao.OrderDao;
import com.velvinor.partner.data.database.dao.OrderDao_Impl;
import com.velvinor.partner.data.database.dao.PackageDao;
import com.velvinor.partner.data.database.dao.PackageDao_Impl;
import com.velvinor.partner.data.database.dao.PaymentDao;
import com.velvinor.partner.data.database.dao.PaymentDao_Impl;
import com.velvinor.partner.data.database.dao.ProductDao;
import com.velvinor.partner.data.database.dao.ProductDao_Impl;
import com.velvinor.partner.data.database.dao.ProfileDao;
import com.velvinor.partner.data.database.dao.ProfileDao_Impl;
import com.velvinor.partner.data.database.dao.PromotionDao;
import com.velvinor.partner.data.database.dao.PromotionDao_Impl;
import com.velvinor.partner.data.database.dao.ShopDao;
import com.velvinor.partner.data.database.dao.ShopDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * This class builds, opens and validates the schema for all 49 tables and 3 views, and hands out
 * one instance of each DAO per database object.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    /**
     * Each cached DAO field starts null and is filled by the first call to its getter further
     * down. Marking the fields volatile lets a thread on the unlocked fast path of a getter see a
     * DAO that another thread created inside the synchronized block fully constructed, not half
     * built. Once set, a field is not reset anywhere in this class, so one DAO instance serves
     * this database object for its whole life.
     */
    public volatile AdminDivisionDao _adminDivisionDao;
    public volatile CartDao _cartDao;
    public volatile CategoryDao _categoryDao;
    public volatile DashboardDao _dashboardDao;
    public volatile DukaanInventoryDao _dukaanInventoryDao;
    public volatile FarmerRequestDao _farmerRequestDao;
    public volatile FinanceDao _financeDao;
    public volatile LegalDao _legalDao;
    public volatile OrderDao _orderDao;
    public volatile PackageDao _packageDao;
    public volatile PaymentDao _paymentDao;
    public volatile ProductDao _productDao;
    public volatile ProfileDao _profileDao;
    public volatile PromotionDao _promotionDao;
    public volatile ShopDao _shopDao;

    /**
     * Tells Room which tables and views exist, so that observable queries are re-run when a write
     * touches a table they read. Room's tracker observes only tables named here, so a table
     * created in createAllTables but left out of this list cannot be watched for changes. The
     * tracker is wired to the open connection in onOpen.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The first map lists shadow tables that belong to full-text search tables. It is empty
        // because no FTS table is declared anywhere in this schema.
        HashMap hashMap = new HashMap(0);
        // The second map sends each view to the tables it reads, so a write to promotion or to
        // promotion_product invalidates anything observing productpromotionview. Keys are the
        // lower-case forms of the three view names created in createAllTables, and each set holds
        // exactly the two tables that the view's INNER JOIN reads.
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("productpromotionview", new HashSet(Arrays.asList("promotion", "promotion_product")));
        hashMap2.put("categorypromotionview", new HashSet(Arrays.asList("promotion", "promotion_category")));
        hashMap2.put("promotionfeedbackview", new HashSet(Arrays.asList("promotion", "promotion_feedback")));
        // All 49 table names from createAllTables, in the same order; views are absent here
        // because the map above covers them. Renaming or adding a table means updating this
        // argument list together with the CREATE, DROP, DELETE and validation code, or observers
        // of that table will not be notified.
        return new InvalidationTracker(this, hashMap, hashMap2, "product_details", "category_product", "product_search", "product_search_history", "popular_products", "product_package", "category", "dealer_profile", "admin_state", "admin_district", "admin_sub_district", "profile_address", "order_product_update", "order_sku_update", "promotion", "promotion_product", "promotion_category", "promotion_feedback", "dashboard_config", "popular_chemical", "product_recent", "finance_state", "promoted_category_product", "promotion_banner_items", "order_details", "order_package", "legal_information", "virtual_account", "virtual_account_receiver", "payments", "farmer_request", "farmer_request_product_item", "challans", "challan_packages", "cart_items", "cart", "recommended_products", "near_by_retailer_products", "retailer_details", "flash_sale_product", "product_requests", "available_item", "request_item", "dukaan_product_variant", "dukaan_product_company", "inventory_product_variant", "shop", "shop_image", "shop_boarding_status");
    }

    /**
     * Builds the SupportSQLiteOpenHelper that Room reaches the database through. A RoomOpenHelper
     * wraps the anonymous delegate below together with the two hash strings, and the helper that
     * actually talks to SQLite comes from the factory held in the configuration. Nothing is opened
     * here; the file is created, migrated or validated when a readable or writable database is
     * first requested.
     */
    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // 33 is the schema version. When a file stored at a lower version is opened, Room runs the
        // migrations supplied in the configuration and then checks the result with
        // onValidateSchema. A new file is built with createAllTables and stamped at this version.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(33) {
            // Runs when the database file is first created, and again after dropAllTables when
            // Room rebuilds the schema from scratch. Statements run in the listed order, yet a
            // foreign key may name a parent created further down, as cart_items does with cart,
            // because SQLite resolves references when rows are written, not at CREATE time. Tables
            // and indices use IF NOT EXISTS; the three CREATE VIEW statements do not.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // product_details is keyed on product_id alone, so a second insert with the same
                // product_id conflicts with the key. unit and image are the only nullable columns;
                // SQLite rejects NULL in any of the others, so the entity must supply them.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `product_details` (`product_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `technical_name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `description` TEXT NOT NULL, `unit` TEXT, `image` TEXT, `gst` REAL NOT NULL, `discount_rate` REAL NOT NULL, `discount_per_unit_inr` REAL NOT NULL, `category_discount` REAL NOT NULL, `quantity_bought` REAL NOT NULL, `quantity_limit` REAL NOT NULL, `dispatch_label_id` INTEGER NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, `product_description` TEXT NOT NULL, PRIMARY KEY(`product_id`))");
                // With product_id as the sole primary key, the table can hold one row per product,
                // not one row per product and category pair. Writing product 12 under category 4
                // and then under category 9 collides on the key rather than adding a second row.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `category_product` (`product_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `category_name` TEXT NOT NULL, `technical_name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `description` TEXT NOT NULL, `unit` TEXT, `image` TEXT, `gst` REAL NOT NULL, `discount_rate` REAL NOT NULL, `category_discount` REAL NOT NULL, `discount_per_unit_inr` REAL NOT NULL, `packages_count` INTEGER NOT NULL, `min_price_inc_gst` REAL NOT NULL, `min_base_unit_price_exclusive_gst` REAL NOT NULL, `min_price_inc_dis_gst` REAL NOT NULL, `dispatch_label_id` INTEGER NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, PRIMARY KEY(`product_id`))");
                // product_id is already unique by itself, so every (product_id, category_id) pair
                // is unique as well, and this index rejects nothing the primary key would accept.
                // onValidateSchema still expects it to exist under exactly this name and column
                // order.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_product_product_id_category_id` ON `category_product` (`product_id`, `category_id`)");
                // product_search stores the query text next to each result, but the key is still
                // product_id alone, so one product is stored once even when two different queries
                // returned it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `product_search` (`product_id` INTEGER NOT NULL, `query` TEXT NOT NULL, `name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `unit` TEXT, `image` TEXT, `min_price_inc_gst` REAL NOT NULL, `min_price_inc_dis_gst` REAL NOT NULL, `min_base_unit_price_exclusive_gst` REAL NOT NULL, `dispatch_label_id` INTEGER NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, PRIMARY KEY(`product_id`))");
                // As with category_product, the pair index is led by the unique product_id, so it
                // adds no uniqueness of its own; validation requires its name, uniqueness flag and
                // column order to match.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_search_product_id_query` ON `product_search` (`product_id`, `query`)");
                // Non-unique index on rank, letting SQLite sort or filter by rank without scanning
                // the table; several rows may share one rank value.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_product_search_rank` ON `product_search` (`rank`)");
                // AUTOINCREMENT makes SQLite hand out ids larger than any id ever used in this
                // table, tracked in its sqlite_sequence table, so the id of a deleted history
                // entry is not reused. Inserting with a NULL id lets SQLite choose.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `product_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)");
                // Unique on the query text, so a search string can be stored once. Comparison uses
                // SQLite's default BINARY collation, which is exact and case-sensitive: 'Urea' and
                // 'urea' are two different rows.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_search_history_query` ON `product_search_history` (`query`)");
                // popular_products keeps one row per product_id with a NOT NULL rank; unit and
                // image may be NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `popular_products` (`product_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `unit` TEXT, `image` TEXT, PRIMARY KEY(`product_id`))");
                // Plain index on rank for ordered reads; validation expects it under this name and
                // marked non-unique.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_popular_products_rank` ON `popular_products` (`rank`)");
                // product_package is keyed by package_id. product_id links a package to a product
                // by value only, with no foreign key, so deleting a product row leaves its
                // packages in place and a package may name a product that is not stored locally.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `product_package` (`package_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `unit_number` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `quantity_limit` REAL NOT NULL, `unit` TEXT, `base_unit` TEXT, `price` REAL NOT NULL, `stock` INTEGER NOT NULL, `sku` TEXT NOT NULL, `discount_rate` REAL NOT NULL, `base_unit_price_inclusive_gst` REAL NOT NULL, `convert_unit` REAL NOT NULL, PRIMARY KEY(`package_id`))");
                // The index begins with the unique package_id, so, like the other pair indices
                // here, it adds no uniqueness; its entries also carry product_id.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_package_package_id_product_id` ON `product_package` (`package_id`, `product_id`)");
                // category has its own AUTOINCREMENT id, separate from category_id, and nothing
                // makes category_id unique, so the same category_id can appear in several rows.
                // parent_category_id is NOT NULL, so a top-level category has to store some value
                // there rather than NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `parent_category_id` INTEGER NOT NULL, `image` TEXT, `name` TEXT NOT NULL, `root_category_name` TEXT NOT NULL, `product_count` INTEGER NOT NULL, `category_discount` REAL NOT NULL, `ranking` INTEGER NOT NULL)");
                // dealer_profile is keyed by id. accepted_privacy_version is the only nullable
                // INTEGER column, so a missing version can be told apart from version 0.
                // contact_list is a NOT NULL TEXT column, so a profile without contacts still
                // needs some stored text there.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dealer_profile` (`id` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `user_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `mail` TEXT, `image` TEXT, `address` TEXT, `town` TEXT, `sub_district` TEXT, `district` TEXT, `state` TEXT, `country` TEXT, `pin_code` TEXT, `gstin` TEXT, `can_receive_sms` INTEGER NOT NULL, `can_receive_push` INTEGER NOT NULL, `account_status` INTEGER NOT NULL, `credit_partner` INTEGER NOT NULL, `deactivation_reason` TEXT, `accepted_privacy_version` INTEGER, `view_business_policy` INTEGER NOT NULL, `contact_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // A single TEXT column that is also the key, making admin_state a set of distinct
                // state names. Comparison is case-sensitive, so two spellings that differ only in
                // case count as two states.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `admin_state` (`state_name` TEXT NOT NULL, PRIMARY KEY(`state_name`))");
                // Composite key (state_name, district_name): the same district name may exist
                // under two states, but only once within one state. No foreign key ties state_name
                // to admin_state, so a district row can name a state that table lacks.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `admin_district` (`state_name` TEXT NOT NULL, `district_name` TEXT NOT NULL, PRIMARY KEY(`state_name`, `district_name`))");
                // Secondary index on state_name for fetching the districts of one state;
                // validation expects it non-unique and under this exact name.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_admin_district_state_name` ON `admin_district` (`state_name`)");
                // The three-part key makes a sub-district unique within its state and district:
                // ('S', 'D1', 'X') and ('S', 'D2', 'X') may both exist, but a second ('S', 'D1',
                // 'X') conflicts.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `admin_sub_district` (`state_name` TEXT NOT NULL, `district_name` TEXT NOT NULL, `sub_district_name` TEXT NOT NULL, PRIMARY KEY(`state_name`, `district_name`, `sub_district_name`))");
                // Index on the leading pair (state_name, district_name), used when listing the
                // sub-districts of one district.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_admin_sub_district_state_name_district_name` ON `admin_sub_district` (`state_name`, `district_name`)");
                // profile_address keeps pin_code as INTEGER, while dealer_profile and shop keep
                // theirs as TEXT. An integer value holds no leading zeros, so code moving a pin
                // code between these tables has to convert it. phone_number and landmark are the
                // nullable columns.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `profile_address` (`id` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `district` TEXT NOT NULL, `sub_district` TEXT NOT NULL, `town` TEXT NOT NULL, `address` TEXT NOT NULL, `pin_code` INTEGER NOT NULL, `phone_number` TEXT, `landmark` TEXT, PRIMARY KEY(`id`))");
                // order_product_update uses the TEXT column order_product_id as its key, which
                // order_sku_update refers to. is_accepted is a nullable INTEGER, so a row can be
                // in three states: NULL, 0 or non-zero.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `order_product_update` (`order_product_id` TEXT NOT NULL, `product_id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `image_path` TEXT, `unit` TEXT NOT NULL, `quantity_before` REAL NOT NULL, `quantity_after` REAL NOT NULL, `is_accepted` INTEGER, PRIMARY KEY(`order_product_id`))");
                // Unique (product_id, order_id): one update row per product within an order. A
                // second row for the same product in the same order is rejected even when its
                // order_product_id differs.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_order_product_update_product_id_order_id` ON `order_product_update` (`product_id`, `order_id`)");
                // The unique index above starts with product_id, so it cannot serve lookups by
                // order_id alone; this index does.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_order_product_update_order_id` ON `order_product_update` (`order_id`)");
                // Each SKU row references an order_product_update row through order_product_id.
                // With foreign keys switched on in onOpen, deleting parent 'A' deletes every
                // order_sku_update row whose order_product_id is 'A'. An insert naming a parent
                // that does not exist fails.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `order_sku_update` (`order_details_id` INTEGER NOT NULL, `sku_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `order_product_id` TEXT NOT NULL, `name` TEXT NOT NULL, `price_before` REAL NOT NULL, `price_after` REAL NOT NULL, PRIMARY KEY(`order_details_id`), FOREIGN KEY(`order_product_id`) REFERENCES `order_product_update`(`order_product_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexing the child column lets SQLite find the matching children quickly when a
                // parent row is deleted, instead of scanning the whole table for each parent.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_order_sku_update_order_product_id` ON `order_sku_update` (`order_product_id`)");
                // promotion is the parent of promotion_product, promotion_category and
                // promotion_feedback, and the base table of all three views. typeId is the one
                // camel-case column name here, and the views select it under that same name.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `promotion` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, `image_path` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `update_time` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // id is both the primary key and the foreign key to promotion.id, so a promotion
                // has at most one product row, and that row shares the promotion's id. Deleting
                // promotion 7 deletes promotion_product row 7 as well. depot_id may be NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `promotion_product` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `product_id` INTEGER NOT NULL, `depot_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `promotion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Same one-to-one shape as promotion_product, with category_id instead of
                // product_id; deleting a promotion removes its category row.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `promotion_category` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `depot_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `promotion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // One feedback row per promotion, sharing its id. positive_reaction is nullable,
                // so the view built on it can report no reaction as NULL, apart from yes and no.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `promotion_feedback` (`id` INTEGER NOT NULL, `question` TEXT NOT NULL, `positive_reaction` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `promotion`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // dashboard_config rows get AUTOINCREMENT ids, and nothing here limits the table
                // to a single row. The column is spelt category_Id with a capital I; the
                // expected-column map in onValidateSchema uses the same spelling.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `show_recommended` INTEGER NOT NULL, `product_count` INTEGER NOT NULL, `contact_mail` TEXT NOT NULL, `contact_mobile` TEXT NOT NULL, `widget_type` TEXT NOT NULL, `category_Id` INTEGER NOT NULL, `widget_title` TEXT NOT NULL, `banner_image` TEXT NOT NULL)");
                // popular_chemical is a set of distinct names: the single TEXT column is the whole
                // key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `popular_chemical` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                // product_recent keeps one row per product_id. It has no timestamp or rank column,
                // so any ordering of recent products has to come from the query that reads it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `product_recent` (`product_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `technical_name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `unit` TEXT, `image` TEXT, `min_price_inc_gst` REAL NOT NULL, `min_price_inc_dis_gst` REAL NOT NULL, PRIMARY KEY(`product_id`))");
                // finance_state has a surrogate AUTOINCREMENT id plus a unique pair below;
                // approval_date is its only nullable column, so a row can exist before any
                // approval date is known.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `finance_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `info_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `credit_total` REAL NOT NULL, `credit_available` REAL NOT NULL, `credit_used` REAL NOT NULL, `credit_used_percentage` REAL NOT NULL, `case_number` INTEGER NOT NULL, `approval_date` TEXT)");
                // Unique (user_id, info_id): one finance row per user and info id, regardless of
                // the surrogate id.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_finance_state_user_id_info_id` ON `finance_state` (`user_id`, `info_id`)");
                // Keyed by product_id alone, with category_id indexed but outside the key, so this
                // table can hold a product under one category only.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `promoted_category_product` (`product_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `product_technical_name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `image_path` TEXT, `count_ordered` INTEGER NOT NULL, PRIMARY KEY(`product_id`))");
                // Index on category_id for listing the promoted products of one category.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_promoted_category_product_category_id` ON `promoted_category_product` (`category_id`)");
                // index is an SQL keyword, which is why the column is quoted in backticks; any
                // hand-written query against promotion_banner_items must quote it as well.
                // product_id, contact_number and the other nullable columns may be NULL, while
                // depot_id may not.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `promotion_banner_items` (`scheme_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `call_to_action_id` INTEGER NOT NULL, `product_id` INTEGER, `contact_number` TEXT, `whatsapp_link` TEXT, `description` TEXT, `depot_id` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`scheme_id`))");
                // order_details is the parent of order_package. created_at is TEXT, so sorting by
                // it is lexical and matches time order only while every value uses one fixed-width
                // format.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `order_details` (`order_id` INTEGER NOT NULL, `address` TEXT NOT NULL, `is_approved` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `rejected` INTEGER NOT NULL, `fulfilled` INTEGER NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`order_id`))");
                // Each package row belongs to an order_details row through order_id and is deleted
                // with that order once foreign keys are on. package_id alone is the key, so a
                // given package id can be stored under one order only.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `order_package` (`package_id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `quantity_ordered` INTEGER NOT NULL, `accepted` INTEGER NOT NULL, `rejected` INTEGER NOT NULL, `challan` INTEGER NOT NULL, `shipped` INTEGER NOT NULL, `product_image` TEXT, `product_name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `package_quantity` INTEGER NOT NULL, `package_unit` INTEGER NOT NULL, `package_unit_number` INTEGER NOT NULL, `package_price` REAL NOT NULL, `price_at_order` REAL NOT NULL, `status_id` INTEGER NOT NULL, `sku_state` INTEGER NOT NULL, `tax` REAL NOT NULL, `sub_total` REAL NOT NULL, `discount` REAL NOT NULL, `loyalty_discount_value` REAL NOT NULL, `pending_review` INTEGER NOT NULL, PRIMARY KEY(`package_id`), FOREIGN KEY(`order_id`) REFERENCES `order_details`(`order_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Keyed by type, so each kind of legal text is stored once; holding a newer
                // version means overwriting the row for that type, not adding a second one.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `legal_information` (`type` TEXT NOT NULL, `version` INTEGER NOT NULL, `date` TEXT NOT NULL, `content_html` TEXT NOT NULL, PRIMARY KEY(`type`))");
                // virtual_account is keyed by the TEXT account_id. account_amount_expected is
                // nullable while account_amount_paid is not, so an account can record payments
                // without any expected amount.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `virtual_account` (`account_id` TEXT NOT NULL, `account_name` TEXT NOT NULL, `account_entity` TEXT NOT NULL, `account_status` TEXT NOT NULL, `account_description` TEXT NOT NULL, `account_amount_expected` INTEGER, `account_amount_paid` INTEGER NOT NULL, `account_customer_id` TEXT NOT NULL, PRIMARY KEY(`account_id`))");
                // Receivers hang off a virtual account through account_id; deleting account 'V1'
                // deletes every receiver row whose account_id is 'V1'. All receiver detail columns
                // may be NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `virtual_account_receiver` (`receiver_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `receiver_name` TEXT, `receiver_entity` TEXT, `receiver_ifsc` TEXT, `receiver_bank_name` TEXT, `receiver_account_number` TEXT, `receiver_address` TEXT, PRIMARY KEY(`receiver_id`), FOREIGN KEY(`account_id`) REFERENCES `virtual_account`(`account_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Index on the child column for fetching an account's receivers and for finding
                // them quickly during cascading deletes.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_virtual_account_receiver_account_id` ON `virtual_account_receiver` (`account_id`)");
                // payments.order_id is nullable and indexed but is not a foreign key, so a payment
                // may refer to no order at all or to an order absent from order_details.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`payment_id` INTEGER NOT NULL, `order_id` INTEGER, `order_date` TEXT NOT NULL, `payment_amount` REAL NOT NULL, `payment_type` TEXT NOT NULL, `txn_id` TEXT NOT NULL, `vpa` TEXT NOT NULL, `status_id` INTEGER NOT NULL, `bank_name` TEXT NOT NULL, PRIMARY KEY(`payment_id`))");
                // Index on order_id for fetching the payments of one order; NULL order_id values
                // are kept in the index as well.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_payments_order_id` ON `payments` (`order_id`)");
                // farmer_request is keyed by a TEXT id and is the parent of
                // farmer_request_product_item.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `farmer_request` (`id` TEXT NOT NULL, `status_id` INTEGER NOT NULL, `zoho_lead_id` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Items get AUTOINCREMENT ids and hang off a request by request_id; deleting
                // request 'R1' removes its items. product_id is TEXT here, while most other tables
                // store product_id as INTEGER.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `farmer_request_product_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT NOT NULL, `request_id` TEXT NOT NULL, `is_confirmed` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `quantity` INTEGER NOT NULL, FOREIGN KEY(`request_id`) REFERENCES `farmer_request`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Index on request_id for listing the items of one request and for cascading
                // deletes.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_farmer_request_product_item_request_id` ON `farmer_request_product_item` (`request_id`)");
                // Unique (product_id, request_id): adding the same product to request 'R1' twice
                // conflicts, while the same product in 'R2' is accepted.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_farmer_request_product_item_product_id_request_id` ON `farmer_request_product_item` (`product_id`, `request_id`)");
                // challans carries no foreign keys. challan_packages.challan_id points at a
                // challan by value only, so deleting a challan leaves its packages in place.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `challans` (`id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `is_shipped` INTEGER NOT NULL, `notes` TEXT, `images` TEXT, `challan_date` TEXT NOT NULL, `shipment_price` REAL NOT NULL, PRIMARY KEY(`id`))");
                // challan_packages is keyed by its own id, and no index covers challan_id, so
                // collecting the packages of one challan scans the table.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `challan_packages` (`id` INTEGER NOT NULL, `image` TEXT NOT NULL, `challan_id` INTEGER NOT NULL, `company` TEXT NOT NULL, `sku` TEXT NOT NULL, `total_price` REAL NOT NULL, `is_shipped` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // cart_items is created before cart yet references cart.cart_id; SQLite accepts
                // this because references are resolved when rows are written. Deleting a cart
                // deletes its items. Every column is NOT NULL, including date_abandoned and
                // abandoned_by, so an item that was never abandoned still needs a value in both.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cart_items` (`cart_item_id` INTEGER NOT NULL, `cart_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `package_id` INTEGER NOT NULL, `pic_path` TEXT NOT NULL, `company_name` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `quantityLimit` REAL NOT NULL, `units` TEXT NOT NULL, `unit_no` INTEGER NOT NULL, `convert_unit` REAL NOT NULL, `sku` TEXT NOT NULL, `base_unit` TEXT NOT NULL, `base_unit_price_inclusive_gst` REAL NOT NULL, `quantity_bought` REAL NOT NULL, `discount_per_unit_in_inr` REAL NOT NULL, `initial_quantity` INTEGER NOT NULL, `status` INTEGER NOT NULL, `date_abandoned` TEXT NOT NULL, `abandoned_by` TEXT NOT NULL, `package_price` REAL NOT NULL, `product_name` TEXT NOT NULL, `discount_rate` REAL NOT NULL, `category_discount` REAL NOT NULL, `tax` REAL NOT NULL, `dispatch_label` TEXT NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, `is_in_stock` INTEGER NOT NULL, `is_restricted` INTEGER NOT NULL, `is_changed` INTEGER NOT NULL, `product_class` TEXT NOT NULL, PRIMARY KEY(`cart_item_id`), FOREIGN KEY(`cart_id`) REFERENCES `cart`(`cart_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // cart is the parent of cart_items and available_item; both children are deleted
                // with their cart when foreign keys are on.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`cart_id` INTEGER NOT NULL, `creation_time` TEXT NOT NULL, `update_time` TEXT NOT NULL, PRIMARY KEY(`cart_id`))");
                // Same layout as popular_products, one row per product with a rank.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `recommended_products` (`product_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `unit` TEXT, `image` TEXT, PRIMARY KEY(`product_id`))");
                // Plain index on rank for ordered reads of recommended products.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_recommended_products_rank` ON `recommended_products` (`rank`)");
                // Keyed by product_id with a rank and two NOT NULL price columns; unit and image
                // may be NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `near_by_retailer_products` (`product_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `technical_name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `unit` TEXT, `image` TEXT, `min_price_inc_gst` REAL NOT NULL, `min_price_inc_dis_gst` REAL NOT NULL, PRIMARY KEY(`product_id`))");
                // Index on rank for ordered reads of these products.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_near_by_retailer_products_rank` ON `near_by_retailer_products` (`rank`)");
                // retailer_details is keyed by a TEXT id. latitude and longitude are NOT NULL
                // REAL, so a retailer without coordinates still needs stored numbers.
                // street_Address and landMark keep their mixed-case spelling, matched exactly in
                // onValidateSchema.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `retailer_details` (`id` TEXT NOT NULL, `owner_full_name` TEXT NOT NULL, `shop_name` TEXT NOT NULL, `street_Address` TEXT NOT NULL, `sub_district` TEXT, `district` TEXT NOT NULL, `town` TEXT NOT NULL, `state` TEXT NOT NULL, `state_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `area_pincode` TEXT NOT NULL, `language` TEXT NOT NULL, `images` TEXT NOT NULL, `landMark` TEXT, `webshop_url` TEXT, `webshop_url_with_params` TEXT, `partner_web_shop_id` TEXT, `mirror_partner_subdomain` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by product_id alone, so one product has one flash-sale row whatever its
                // sale_type.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `flash_sale_product` (`product_id` INTEGER NOT NULL, `sale_type` TEXT NOT NULL, `name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `image` TEXT, `unit` TEXT, `min_base_unit_price_exclusive_gst` REAL NOT NULL, `price` REAL NOT NULL, `dispatch_label_id` INTEGER NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, PRIMARY KEY(`product_id`))");
                // productId and packageId are camel-case column names among underscore-named ones;
                // queries must use these exact spellings. The table has no foreign keys.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `product_requests` (`id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `threshold` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `product_image` TEXT NOT NULL, `product_sku` TEXT NOT NULL, `packageId` INTEGER NOT NULL, `accepted_quantity` INTEGER NOT NULL, `read_receipt` INTEGER NOT NULL, `status_updation_time` TEXT NOT NULL, `product_class` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // available_item has the same 32 columns and the same cart foreign key as
                // cart_items, so deleting a cart empties its rows in both tables. Both use
                // cart_item_id as the key, but each table keeps its own key space.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `available_item` (`cart_item_id` INTEGER NOT NULL, `cart_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `package_id` INTEGER NOT NULL, `pic_path` TEXT NOT NULL, `company_name` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `quantityLimit` REAL NOT NULL, `units` TEXT NOT NULL, `unit_no` INTEGER NOT NULL, `convert_unit` REAL NOT NULL, `sku` TEXT NOT NULL, `base_unit` TEXT NOT NULL, `base_unit_price_inclusive_gst` REAL NOT NULL, `quantity_bought` REAL NOT NULL, `discount_per_unit_in_inr` REAL NOT NULL, `initial_quantity` INTEGER NOT NULL, `status` INTEGER NOT NULL, `date_abandoned` TEXT NOT NULL, `abandoned_by` TEXT NOT NULL, `package_price` REAL NOT NULL, `product_name` TEXT NOT NULL, `discount_rate` REAL NOT NULL, `category_discount` REAL NOT NULL, `tax` REAL NOT NULL, `dispatch_label` TEXT NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, `is_in_stock` INTEGER NOT NULL, `is_restricted` INTEGER NOT NULL, `is_changed` INTEGER NOT NULL, `product_class` TEXT NOT NULL, PRIMARY KEY(`cart_item_id`), FOREIGN KEY(`cart_id`) REFERENCES `cart`(`cart_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // request_item stands alone, keyed by id, with a subset of the cart item columns
                // and no foreign keys.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `request_item` (`id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `package_id` INTEGER NOT NULL, `pic_path` TEXT NOT NULL, `company_name` TEXT NOT NULL, `units` TEXT NOT NULL, `sku` TEXT NOT NULL, `initial_quantity` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `product_class` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by the TEXT variant_id. localized_name may be NULL while
                // localized_name_iso may not, so a row can carry a language code with no localized
                // text. synced_at is a NOT NULL INTEGER.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dukaan_product_variant` (`variant_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `name` TEXT NOT NULL, `localized_name` TEXT, `localized_name_iso` TEXT NOT NULL, `category` TEXT NOT NULL, `sub_category` TEXT, `image_url` TEXT, `image_thumbnail_url` TEXT, `company_name` TEXT NOT NULL, `quantity` TEXT NOT NULL, `synced_at` INTEGER NOT NULL, PRIMARY KEY(`variant_id`))");
                // Composite key (id, category): one company id may appear once per category, so
                // ('c1', 'seeds') and ('c1', 'tools') are two rows.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dukaan_product_company` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `image_url` TEXT, `synced_at` INTEGER NOT NULL, PRIMARY KEY(`id`, `category`))");
                // category is the second key column, so the primary key's own index cannot serve
                // lookups by category alone; this index does.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_dukaan_product_company_category` ON `dukaan_product_company` (`category`)");
                // Shares the variant_id key shape with dukaan_product_variant but has no foreign
                // key to it, so inventory rows can exist for variants not stored locally.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `inventory_product_variant` (`variant_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `price` REAL NOT NULL, `in_stock` INTEGER NOT NULL, `retailer_product_variant_id` TEXT, `synced_at` INTEGER NOT NULL, PRIMARY KEY(`variant_id`))");
                // The shop (version 33): one row for the dealer's shop, its images (one per type,
                // deleted with the shop) and its boarding statuses.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `shop` (`id` INTEGER NOT NULL, `review_status_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `alias_name` TEXT, `address` TEXT, `town` TEXT, `sub_district` TEXT NOT NULL, `district` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, `pin_code` TEXT NOT NULL, `additional_info` TEXT, `landmark` TEXT, `owner_name` TEXT, `owner_phone_number` TEXT, `webshop_url` TEXT, PRIMARY KEY(`id`))");
                // Each image has a TEXT id; shop_id must name an existing shop row once foreign
                // keys are on.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `shop_image` (`id` TEXT NOT NULL, `shop_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`shop_id`) REFERENCES `shop`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_shop_image_shop_id_type_id` ON `shop_image` (`shop_id`, `type_id`)");
                // shop_boarding_status is keyed by id and has no foreign key to shop, so deleting
                // a shop does not remove its row here.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `shop_boarding_status` (`id` INTEGER NOT NULL, `is_on_boarded` INTEGER NOT NULL, `is_profile_clicked` INTEGER NOT NULL, `shop_claim_status_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Views store no rows; each read re-runs this join of promotion with
                // promotion_product. The INNER JOIN drops promotions that have no product row, and
                // aliases such as imagePath give the result camel-case column names.
                // onValidateSchema keeps a copy of this exact text and compares it with the SQL
                // stored in the file.
                supportSQLiteDatabase.execSQL("CREATE VIEW `ProductPromotionView` AS SELECT promotion.id, title, image_path AS imagePath, typeId, create_time AS createTime, update_time AS updateTime, sub_title AS subTitle, text, product_id AS productId, depot_id AS depotId FROM promotion INNER JOIN promotion_product ON promotion.id = promotion_product.id");
                // Same shape as the product view, joining promotion_category instead; promotions
                // without a category row do not appear.
                supportSQLiteDatabase.execSQL("CREATE VIEW `CategoryPromotionView` AS SELECT promotion.id, title, image_path AS imagePath, typeId, create_time AS createTime, update_time AS updateTime, sub_title AS subTitle, text, category_id AS categoryId, depot_id AS depotId FROM promotion INNER JOIN promotion_category ON promotion.id = promotion_category.id");
                // The select list has no space after title, and onValidateSchema holds the same
                // string; because the comparison is character for character, an edit to either
                // copy has to be made to both.
                supportSQLiteDatabase.execSQL("CREATE VIEW `PromotionFeedbackView` AS SELECT promotion.id, title,image_path AS imagePath, typeId, create_time AS createTime, update_time AS updateTime, sub_title AS subTitle, question, positive_reaction AS isReactionPositive FROM promotion INNER JOIN promotion_feedback ON promotion.id = promotion_feedback.id");
                // room_master_table stores the identity hash that Room checks on each open; it is
                // absent from the tracked tables, and clearAllTables does not empty it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the fixed slot for the hash, and INSERT OR REPLACE keeps it a single
                // row even if this runs twice. The value equals the identity hash passed to
                // RoomOpenHelper at the end of createOpenHelper; when the stored and expected
                // hashes disagree on open, Room refuses to use the file.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc1c6ad083bec4207051190ee008777f')");
            }

            // Called when Room rebuilds the schema destructively: every table and view is dropped,
            // then createAllTables runs again, so all local rows are lost. IF EXISTS lets the
            // statements succeed on a file where some of these tables were never created.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `product_details`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `category_product`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `product_search`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `product_search_history`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `popular_products`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `product_package`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `category`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dealer_profile`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `admin_state`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `admin_district`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `admin_sub_district`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `profile_address`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `order_product_update`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `order_sku_update`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `promotion`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `promotion_product`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `promotion_category`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `promotion_feedback`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dashboard_config`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `popular_chemical`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `product_recent`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `finance_state`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `promoted_category_product`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `promotion_banner_items`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `order_details`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `order_package`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `legal_information`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `virtual_account`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `virtual_account_receiver`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `payments`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `farmer_request`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `farmer_request_product_item`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `challans`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `challan_packages`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `cart_items`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `cart`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `recommended_products`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `near_by_retailer_products`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `retailer_details`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `flash_sale_product`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `product_requests`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `available_item`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `request_item`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dukaan_product_variant`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dukaan_product_company`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `inventory_product_variant`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `shop`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `shop_image`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `shop_boarding_status`");
                // The views are dropped after the tables they read; SQLite allows dropping a table
                // that a view refers to.
                supportSQLiteDatabase.execSQL("DROP VIEW IF EXISTS `ProductPromotionView`");
                supportSQLiteDatabase.execSQL("DROP VIEW IF EXISTS `CategoryPromotionView`");
                supportSQLiteDatabase.execSQL("DROP VIEW IF EXISTS `PromotionFeedbackView`");
                // The loop checks that each registered callback is non-null and calls no method on
                // it.
                if (AppRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = AppRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Runs right after createAllTables has built a new file. Like dropAllTables, it checks
            // that each registered callback is non-null and calls none of them.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AppRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = AppRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Runs on every open, after any create or migration step, so the settings applied here
            // hold for this connection whichever path led to it.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open handle on the RoomDatabase first, so the tracker set-up and the
                // callbacks below work with a live database.
                AppRoomDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // Wires the invalidation tracker to this connection, using the table list from
                // createInvalidationTracker, before callbacks or DAOs start writing.
                AppRoomDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                // Unlike onCreate and dropAllTables, this loop does call each callback's onOpen,
                // in registration order, with the same database.
                if (AppRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = AppRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Called before migrations run. It drops the triggers Room uses to keep full-text
            // search tables in sync, so migration SQL does not run against them.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Nothing needs re-creating after migrations for this schema, so the hook is empty.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Checks the migrated file against the expected schema, one table at a time in
            // creation order, then the three views. The first difference returns a failed result
            // that names the table and its entity class and prints both shapes, and Room then
            // refuses to open the database. A valid result comes back only when all 49 tables and
            // 3 views match.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Capacity 17 equals the column count of product_details. The map is keyed by
                // column name, so each key has to equal the name inside its Column.
                HashMap hashMap = new HashMap(17);
                // Column arguments are the name, the declared type, the NOT NULL flag, the
                // position in the primary key (1 here, 0 for columns outside the key) and the
                // default value, null because the CREATE statement declares none.
                hashMap.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("technical_name", new TableInfo.Column("technical_name", "TEXT", true, 0, null, 1));
                hashMap.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap.put("gst", new TableInfo.Column("gst", "REAL", true, 0, null, 1));
                hashMap.put("discount_rate", new TableInfo.Column("discount_rate", "REAL", true, 0, null, 1));
                hashMap.put("discount_per_unit_inr", new TableInfo.Column("discount_per_unit_inr", "REAL", true, 0, null, 1));
                hashMap.put("category_discount", new TableInfo.Column("category_discount", "REAL", true, 0, null, 1));
                hashMap.put("quantity_bought", new TableInfo.Column("quantity_bought", "REAL", true, 0, null, 1));
                hashMap.put("quantity_limit", new TableInfo.Column("quantity_limit", "REAL", true, 0, null, 1));
                hashMap.put("dispatch_label_id", new TableInfo.Column("dispatch_label_id", "INTEGER", true, 0, null, 1));
                hashMap.put("dispatch_from_day", new TableInfo.Column("dispatch_from_day", "INTEGER", true, 0, null, 1));
                hashMap.put("dispatch_to_day", new TableInfo.Column("dispatch_to_day", "INTEGER", true, 0, null, 1));
                hashMap.put("product_description", new TableInfo.Column("product_description", "TEXT", true, 0, null, 1));
                // No foreign keys and no indices are expected for product_details, so an index
                // that a migration left on this table would also count as a mismatch.
                TableInfo tableInfo = new TableInfo("product_details", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "product_details");
                // Equality is by value: table name, column map, foreign keys and indices must all
                // agree, and because these are maps and sets the order in which entries were added
                // does not matter.
                if (!tableInfo.equals(read)) {
                    // The message prints both shapes; for example, a migrated table missing
                    // product_description shows 17 expected columns against 16 found.
                    return new RoomOpenHelper.ValidationResult(false, "product_details(com.velvinor.partner.data.database.entity.ProductDetailsEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // 20 expected columns for category_product, matching its CREATE statement one for
                // one.
                HashMap hashMap2 = new HashMap(20);
                hashMap2.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap2.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, 1));
                hashMap2.put("technical_name", new TableInfo.Column("technical_name", "TEXT", true, 0, null, 1));
                hashMap2.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap2.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap2.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap2.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap2.put("gst", new TableInfo.Column("gst", "REAL", true, 0, null, 1));
                hashMap2.put("discount_rate", new TableInfo.Column("discount_rate", "REAL", true, 0, null, 1));
                hashMap2.put("category_discount", new TableInfo.Column("category_discount", "REAL", true, 0, null, 1));
                hashMap2.put("discount_per_unit_inr", new TableInfo.Column("discount_per_unit_inr", "REAL", true, 0, null, 1));
                hashMap2.put("packages_count", new TableInfo.Column("packages_count", "INTEGER", true, 0, null, 1));
                hashMap2.put("min_price_inc_gst", new TableInfo.Column("min_price_inc_gst", "REAL", true, 0, null, 1));
                hashMap2.put("min_base_unit_price_exclusive_gst", new TableInfo.Column("min_base_unit_price_exclusive_gst", "REAL", true, 0, null, 1));
                hashMap2.put("min_price_inc_dis_gst", new TableInfo.Column("min_price_inc_dis_gst", "REAL", true, 0, null, 1));
                hashMap2.put("dispatch_label_id", new TableInfo.Column("dispatch_label_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("dispatch_from_day", new TableInfo.Column("dispatch_from_day", "INTEGER", true, 0, null, 1));
                hashMap2.put("dispatch_to_day", new TableInfo.Column("dispatch_to_day", "INTEGER", true, 0, null, 1));
                // The index's column list keeps its order: an index on (category_id, product_id)
                // under this same name would not match.
                HashSet hashSet = new HashSet(1);
                hashSet.add(new TableInfo.Index("index_category_product_product_id_category_id", true, Arrays.asList("product_id", "category_id")));
                TableInfo tableInfo2 = new TableInfo("category_product", hashMap2, new HashSet(0), hashSet);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "category_product");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "category_product(com.velvinor.partner.data.database.entity.ProductOfCategoryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // product_search expects 13 columns and the two indices added just below.
                HashMap hashMap3 = new HashMap(13);
                hashMap3.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap3.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                hashMap3.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap3.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap3.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap3.put("min_price_inc_gst", new TableInfo.Column("min_price_inc_gst", "REAL", true, 0, null, 1));
                hashMap3.put("min_price_inc_dis_gst", new TableInfo.Column("min_price_inc_dis_gst", "REAL", true, 0, null, 1));
                hashMap3.put("min_base_unit_price_exclusive_gst", new TableInfo.Column("min_base_unit_price_exclusive_gst", "REAL", true, 0, null, 1));
                hashMap3.put("dispatch_label_id", new TableInfo.Column("dispatch_label_id", "INTEGER", true, 0, null, 1));
                hashMap3.put("dispatch_from_day", new TableInfo.Column("dispatch_from_day", "INTEGER", true, 0, null, 1));
                hashMap3.put("dispatch_to_day", new TableInfo.Column("dispatch_to_day", "INTEGER", true, 0, null, 1));
                // Two expected indices, one unique and one plain; a set compares them without
                // regard to insertion order.
                HashSet hashSet2 = new HashSet(2);
                hashSet2.add(new TableInfo.Index("index_product_search_product_id_query", true, Arrays.asList("product_id", "query")));
                hashSet2.add(new TableInfo.Index("index_product_search_rank", false, Arrays.asList("rank")));
                TableInfo tableInfo3 = new TableInfo("product_search", hashMap3, new HashSet(0), hashSet2);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "product_search");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_search(com.velvinor.partner.data.database.entity.ProductSearchEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // Only the name, type, nullability and key position of id are checked; the
                // AUTOINCREMENT keyword itself is not part of what this compares.
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(1);
                hashSet3.add(new TableInfo.Index("index_product_search_history_query", true, Arrays.asList("query")));
                TableInfo tableInfo4 = new TableInfo("product_search_history", hashMap4, new HashSet(0), hashSet3);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "product_search_history");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_search_history(com.velvinor.partner.data.database.entity.ProductSearchQueryEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // popular_products expects six columns and its rank index.
                HashMap hashMap5 = new HashMap(6);
                hashMap5.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap5.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                hashMap5.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap5.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap5.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new TableInfo.Index("index_popular_products_rank", false, Arrays.asList("rank")));
                TableInfo tableInfo5 = new TableInfo("popular_products", hashMap5, new HashSet(0), hashSet4);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "popular_products");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "popular_products(com.velvinor.partner.data.database.entity.PopularProductsEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // product_package expects 13 columns, with package_id as key position 1 and
                // product_id as an ordinary NOT NULL column.
                HashMap hashMap6 = new HashMap(13);
                hashMap6.put("package_id", new TableInfo.Column("package_id", "INTEGER", true, 1, null, 1));
                hashMap6.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, 1));
                hashMap6.put("unit_number", new TableInfo.Column("unit_number", "INTEGER", true, 0, null, 1));
                hashMap6.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                hashMap6.put("quantity_limit", new TableInfo.Column("quantity_limit", "REAL", true, 0, null, 1));
                hashMap6.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap6.put("base_unit", new TableInfo.Column("base_unit", "TEXT", false, 0, null, 1));
                hashMap6.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                hashMap6.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0, null, 1));
                hashMap6.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                hashMap6.put("discount_rate", new TableInfo.Column("discount_rate", "REAL", true, 0, null, 1));
                hashMap6.put("base_unit_price_inclusive_gst", new TableInfo.Column("base_unit_price_inclusive_gst", "REAL", true, 0, null, 1));
                hashMap6.put("convert_unit", new TableInfo.Column("convert_unit", "REAL", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(1);
                hashSet5.add(new TableInfo.Index("index_product_package_package_id_product_id", true, Arrays.asList("package_id", "product_id")));
                TableInfo tableInfo6 = new TableInfo("product_package", hashMap6, new HashSet(0), hashSet5);
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "product_package");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_package(com.velvinor.partner.data.database.entity.ProductPackageEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                // id is key position 1 and category_id an ordinary NOT NULL column, matching the
                // AUTOINCREMENT layout of the category table.
                HashMap hashMap7 = new HashMap(9);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
                hashMap7.put("parent_category_id", new TableInfo.Column("parent_category_id", "INTEGER", true, 0, null, 1));
                hashMap7.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap7.put("root_category_name", new TableInfo.Column("root_category_name", "TEXT", true, 0, null, 1));
                hashMap7.put("product_count", new TableInfo.Column("product_count", "INTEGER", true, 0, null, 1));
                hashMap7.put("category_discount", new TableInfo.Column("category_discount", "REAL", true, 0, null, 1));
                hashMap7.put("ranking", new TableInfo.Column("ranking", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo7 = new TableInfo("category", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "category");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(com.velvinor.partner.data.database.entity.CategoryEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                // 22 columns for dealer_profile; accepted_privacy_version is expected nullable, so
                // a migration that made it NOT NULL would fail here.
                HashMap hashMap8 = new HashMap(22);
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap8.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                hashMap8.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
                hashMap8.put("mail", new TableInfo.Column("mail", "TEXT", false, 0, null, 1));
                hashMap8.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap8.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                hashMap8.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, 1));
                hashMap8.put("sub_district", new TableInfo.Column("sub_district", "TEXT", false, 0, null, 1));
                hashMap8.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
                hashMap8.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                hashMap8.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                hashMap8.put("pin_code", new TableInfo.Column("pin_code", "TEXT", false, 0, null, 1));
                hashMap8.put("gstin", new TableInfo.Column("gstin", "TEXT", false, 0, null, 1));
                hashMap8.put("can_receive_sms", new TableInfo.Column("can_receive_sms", "INTEGER", true, 0, null, 1));
                hashMap8.put("can_receive_push", new TableInfo.Column("can_receive_push", "INTEGER", true, 0, null, 1));
                hashMap8.put("account_status", new TableInfo.Column("account_status", "INTEGER", true, 0, null, 1));
                hashMap8.put("credit_partner", new TableInfo.Column("credit_partner", "INTEGER", true, 0, null, 1));
                hashMap8.put("deactivation_reason", new TableInfo.Column("deactivation_reason", "TEXT", false, 0, null, 1));
                hashMap8.put("accepted_privacy_version", new TableInfo.Column("accepted_privacy_version", "INTEGER", false, 0, null, 1));
                hashMap8.put("view_business_policy", new TableInfo.Column("view_business_policy", "INTEGER", true, 0, null, 1));
                hashMap8.put("contact_list", new TableInfo.Column("contact_list", "TEXT", true, 0, null, 1));
                TableInfo tableInfo8 = new TableInfo("dealer_profile", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "dealer_profile");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "dealer_profile(com.velvinor.partner.data.database.entity.DealerProfileEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                // One column that is the whole key, so its position is 1.
                HashMap hashMap9 = new HashMap(1);
                hashMap9.put("state_name", new TableInfo.Column("state_name", "TEXT", true, 1, null, 1));
                TableInfo tableInfo9 = new TableInfo("admin_state", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "admin_state");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "admin_state(com.velvinor.partner.data.database.entity.AdminDivisionStateEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                // admin_district expects two key columns and one plain index.
                HashMap hashMap10 = new HashMap(2);
                hashMap10.put("state_name", new TableInfo.Column("state_name", "TEXT", true, 1, null, 1));
                // district_name is key position 2: with state_name at 1 this expects PRIMARY
                // KEY(state_name, district_name) in that order, and a key declared the other way
                // round fails the check.
                hashMap10.put("district_name", new TableInfo.Column("district_name", "TEXT", true, 2, null, 1));
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new TableInfo.Index("index_admin_district_state_name", false, Arrays.asList("state_name")));
                TableInfo tableInfo10 = new TableInfo("admin_district", hashMap10, new HashSet(0), hashSet6);
                TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "admin_district");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, "admin_district(com.velvinor.partner.data.database.entity.AdminDivisionDistrictEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                // Three key columns at positions 1, 2 and 3, matching PRIMARY KEY(state_name,
                // district_name, sub_district_name).
                HashMap hashMap11 = new HashMap(3);
                hashMap11.put("state_name", new TableInfo.Column("state_name", "TEXT", true, 1, null, 1));
                hashMap11.put("district_name", new TableInfo.Column("district_name", "TEXT", true, 2, null, 1));
                hashMap11.put("sub_district_name", new TableInfo.Column("sub_district_name", "TEXT", true, 3, null, 1));
                HashSet hashSet7 = new HashSet(1);
                hashSet7.add(new TableInfo.Index("index_admin_sub_district_state_name_district_name", false, Arrays.asList("state_name", "district_name")));
                TableInfo tableInfo11 = new TableInfo("admin_sub_district", hashMap11, new HashSet(0), hashSet7);
                TableInfo read11 = TableInfo.read(supportSQLiteDatabase, "admin_sub_district");
                if (!tableInfo11.equals(read11)) {
                    return new RoomOpenHelper.ValidationResult(false, "admin_sub_district(com.velvinor.partner.data.database.entity.AdminDivisionSubDistrictEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
                }
                // profile_address expects pin_code as INTEGER, so a migration that stored it as
                // TEXT would fail validation.
                HashMap hashMap12 = new HashMap(12);
                hashMap12.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap12.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
                hashMap12.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap12.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                hashMap12.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                hashMap12.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, 1));
                hashMap12.put("sub_district", new TableInfo.Column("sub_district", "TEXT", true, 0, null, 1));
                hashMap12.put("town", new TableInfo.Column("town", "TEXT", true, 0, null, 1));
                hashMap12.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                hashMap12.put("pin_code", new TableInfo.Column("pin_code", "INTEGER", true, 0, null, 1));
                hashMap12.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
                hashMap12.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0, null, 1));
                TableInfo tableInfo12 = new TableInfo("profile_address", hashMap12, new HashSet(0), new HashSet(0));
                TableInfo read12 = TableInfo.read(supportSQLiteDatabase, "profile_address");
                if (!tableInfo12.equals(read12)) {
                    return new RoomOpenHelper.ValidationResult(false, "profile_address(com.velvinor.partner.data.database.entity.ProfileAddressEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12);
                }
                // order_product_update expects a TEXT key plus the unique pair index and the
                // order_id index added below.
                HashMap hashMap13 = new HashMap(10);
                hashMap13.put("order_product_id", new TableInfo.Column("order_product_id", "TEXT", true, 1, null, 1));
                hashMap13.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, 1));
                hashMap13.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, 1));
                hashMap13.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap13.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap13.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, 1));
                hashMap13.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
                hashMap13.put("quantity_before", new TableInfo.Column("quantity_before", "REAL", true, 0, null, 1));
                hashMap13.put("quantity_after", new TableInfo.Column("quantity_after", "REAL", true, 0, null, 1));
                hashMap13.put("is_accepted", new TableInfo.Column("is_accepted", "INTEGER", false, 0, null, 1));
                HashSet hashSet8 = new HashSet(2);
                hashSet8.add(new TableInfo.Index("index_order_product_update_product_id_order_id", true, Arrays.asList("product_id", "order_id")));
                hashSet8.add(new TableInfo.Index("index_order_product_update_order_id", false, Arrays.asList("order_id")));
                TableInfo tableInfo13 = new TableInfo("order_product_update", hashMap13, new HashSet(0), hashSet8);
                TableInfo read13 = TableInfo.read(supportSQLiteDatabase, "order_product_update");
                if (!tableInfo13.equals(read13)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_product_update(com.velvinor.partner.data.database.entity.OrderProductUpdateEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13);
                }
                // order_sku_update is the first table in this method with an expected foreign key,
                // built just below.
                HashMap hashMap14 = new HashMap(7);
                hashMap14.put("order_details_id", new TableInfo.Column("order_details_id", "INTEGER", true, 1, null, 1));
                hashMap14.put("sku_id", new TableInfo.Column("sku_id", "INTEGER", true, 0, null, 1));
                hashMap14.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, 1));
                hashMap14.put("order_product_id", new TableInfo.Column("order_product_id", "TEXT", true, 0, null, 1));
                hashMap14.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap14.put("price_before", new TableInfo.Column("price_before", "REAL", true, 0, null, 1));
                hashMap14.put("price_after", new TableInfo.Column("price_after", "REAL", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(1);
                // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE
                // action, the child columns and the parent columns, matching ON DELETE CASCADE and
                // ON UPDATE NO ACTION in the CREATE statement.
                hashSet9.add(new TableInfo.ForeignKey("order_product_update", "CASCADE", "NO ACTION", Arrays.asList("order_product_id"), Arrays.asList("order_product_id")));
                HashSet hashSet10 = new HashSet(1);
                hashSet10.add(new TableInfo.Index("index_order_sku_update_order_product_id", false, Arrays.asList("order_product_id")));
                TableInfo tableInfo14 = new TableInfo("order_sku_update", hashMap14, hashSet9, hashSet10);
                TableInfo read14 = TableInfo.read(supportSQLiteDatabase, "order_sku_update");
                if (!tableInfo14.equals(read14)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_sku_update(com.velvinor.partner.data.database.entity.OrderSkuUpdateEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + read14);
                }
                // promotion expects seven columns, no keys to other tables and no indices.
                HashMap hashMap15 = new HashMap(7);
                hashMap15.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap15.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap15.put("sub_title", new TableInfo.Column("sub_title", "TEXT", true, 0, null, 1));
                hashMap15.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, 1));
                hashMap15.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1));
                hashMap15.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, 1));
                hashMap15.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, 1));
                TableInfo tableInfo15 = new TableInfo("promotion", hashMap15, new HashSet(0), new HashSet(0));
                TableInfo read15 = TableInfo.read(supportSQLiteDatabase, "promotion");
                if (!tableInfo15.equals(read15)) {
                    return new RoomOpenHelper.ValidationResult(false, "promotion(com.velvinor.partner.data.database.entity.PromotionEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + read15);
                }
                // promotion_product's foreign key maps its id to promotion's id; no index is
                // expected, as the primary key covers id.
                HashMap hashMap16 = new HashMap(4);
                hashMap16.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap16.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                hashMap16.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, 1));
                hashMap16.put("depot_id", new TableInfo.Column("depot_id", "INTEGER", false, 0, null, 1));
                HashSet hashSet11 = new HashSet(1);
                hashSet11.add(new TableInfo.ForeignKey("promotion", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
                TableInfo tableInfo16 = new TableInfo("promotion_product", hashMap16, hashSet11, new HashSet(0));
                TableInfo read16 = TableInfo.read(supportSQLiteDatabase, "promotion_product");
                if (!tableInfo16.equals(read16)) {
                    return new RoomOpenHelper.ValidationResult(false, "promotion_product(com.velvinor.partner.data.database.entity.ProductPromotionEntity).\n Expected:\n" + tableInfo16 + "\n Found:\n" + read16);
                }
                // promotion_category mirrors promotion_product with category_id in place of
                // product_id.
                HashMap hashMap17 = new HashMap(4);
                hashMap17.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap17.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                hashMap17.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
                hashMap17.put("depot_id", new TableInfo.Column("depot_id", "INTEGER", false, 0, null, 1));
                HashSet hashSet12 = new HashSet(1);
                hashSet12.add(new TableInfo.ForeignKey("promotion", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
                TableInfo tableInfo17 = new TableInfo("promotion_category", hashMap17, hashSet12, new HashSet(0));
                TableInfo read17 = TableInfo.read(supportSQLiteDatabase, "promotion_category");
                if (!tableInfo17.equals(read17)) {
                    return new RoomOpenHelper.ValidationResult(false, "promotion_category(com.velvinor.partner.data.database.entity.CategoryPromotionEntity).\n Expected:\n" + tableInfo17 + "\n Found:\n" + read17);
                }
                // promotion_feedback expects positive_reaction as a nullable INTEGER, matching its
                // CREATE statement.
                HashMap hashMap18 = new HashMap(3);
                hashMap18.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap18.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                hashMap18.put("positive_reaction", new TableInfo.Column("positive_reaction", "INTEGER", false, 0, null, 1));
                HashSet hashSet13 = new HashSet(1);
                hashSet13.add(new TableInfo.ForeignKey("promotion", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
                TableInfo tableInfo18 = new TableInfo("promotion_feedback", hashMap18, hashSet13, new HashSet(0));
                TableInfo read18 = TableInfo.read(supportSQLiteDatabase, "promotion_feedback");
                if (!tableInfo18.equals(read18)) {
                    return new RoomOpenHelper.ValidationResult(false, "promotion_feedback(com.velvinor.partner.data.database.entity.PromotionFeedbackEntity).\n Expected:\n" + tableInfo18 + "\n Found:\n" + read18);
                }
                // The key and Column name here are category_Id with a capital I, the same spelling
                // the CREATE statement uses.
                HashMap hashMap19 = new HashMap(9);
                hashMap19.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap19.put("show_recommended", new TableInfo.Column("show_recommended", "INTEGER", true, 0, null, 1));
                hashMap19.put("product_count", new TableInfo.Column("product_count", "INTEGER", true, 0, null, 1));
                hashMap19.put("contact_mail", new TableInfo.Column("contact_mail", "TEXT", true, 0, null, 1));
                hashMap19.put("contact_mobile", new TableInfo.Column("contact_mobile", "TEXT", true, 0, null, 1));
                hashMap19.put("widget_type", new TableInfo.Column("widget_type", "TEXT", true, 0, null, 1));
                hashMap19.put("category_Id", new TableInfo.Column("category_Id", "INTEGER", true, 0, null, 1));
                hashMap19.put("widget_title", new TableInfo.Column("widget_title", "TEXT", true, 0, null, 1));
                hashMap19.put("banner_image", new TableInfo.Column("banner_image", "TEXT", true, 0, null, 1));
                TableInfo tableInfo19 = new TableInfo("dashboard_config", hashMap19, new HashSet(0), new HashSet(0));
                TableInfo read19 = TableInfo.read(supportSQLiteDatabase, "dashboard_config");
                if (!tableInfo19.equals(read19)) {
                    return new RoomOpenHelper.ValidationResult(false, "dashboard_config(com.velvinor.partner.data.database.entity.DashboardConfigEntity).\n Expected:\n" + tableInfo19 + "\n Found:\n" + read19);
                }
                // popular_chemical expects one TEXT column as the whole key.
                HashMap hashMap20 = new HashMap(1);
                hashMap20.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                TableInfo tableInfo20 = new TableInfo("popular_chemical", hashMap20, new HashSet(0), new HashSet(0));
                TableInfo read20 = TableInfo.read(supportSQLiteDatabase, "popular_chemical");
                if (!tableInfo20.equals(read20)) {
                    return new RoomOpenHelper.ValidationResult(false, "popular_chemical(com.velvinor.partner.data.database.entity.PopularChemicalEntity).\n Expected:\n" + tableInfo20 + "\n Found:\n" + read20);
                }
                // product_recent expects eight columns and no indices.
                HashMap hashMap21 = new HashMap(8);
                hashMap21.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap21.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap21.put("technical_name", new TableInfo.Column("technical_name", "TEXT", true, 0, null, 1));
                hashMap21.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap21.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap21.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap21.put("min_price_inc_gst", new TableInfo.Column("min_price_inc_gst", "REAL", true, 0, null, 1));
                hashMap21.put("min_price_inc_dis_gst", new TableInfo.Column("min_price_inc_dis_gst", "REAL", true, 0, null, 1));
                TableInfo tableInfo21 = new TableInfo("product_recent", hashMap21, new HashSet(0), new HashSet(0));
                TableInfo read21 = TableInfo.read(supportSQLiteDatabase, "product_recent");
                if (!tableInfo21.equals(read21)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_recent(com.velvinor.partner.data.database.entity.ProductRecentlyBoughtEntity).\n Expected:\n" + tableInfo21 + "\n Found:\n" + read21);
                }
                // finance_state expects an AUTOINCREMENT-style integer key and the unique
                // (user_id, info_id) index below.
                HashMap hashMap22 = new HashMap(10);
                hashMap22.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap22.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                hashMap22.put("info_id", new TableInfo.Column("info_id", "INTEGER", true, 0, null, 1));
                hashMap22.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, 1));
                hashMap22.put("credit_total", new TableInfo.Column("credit_total", "REAL", true, 0, null, 1));
                hashMap22.put("credit_available", new TableInfo.Column("credit_available", "REAL", true, 0, null, 1));
                hashMap22.put("credit_used", new TableInfo.Column("credit_used", "REAL", true, 0, null, 1));
                hashMap22.put("credit_used_percentage", new TableInfo.Column("credit_used_percentage", "REAL", true, 0, null, 1));
                hashMap22.put("case_number", new TableInfo.Column("case_number", "INTEGER", true, 0, null, 1));
                hashMap22.put("approval_date", new TableInfo.Column("approval_date", "TEXT", false, 0, null, 1));
                HashSet hashSet14 = new HashSet(1);
                hashSet14.add(new TableInfo.Index("index_finance_state_user_id_info_id", true, Arrays.asList("user_id", "info_id")));
                TableInfo tableInfo22 = new TableInfo("finance_state", hashMap22, new HashSet(0), hashSet14);
                TableInfo read22 = TableInfo.read(supportSQLiteDatabase, "finance_state");
                if (!tableInfo22.equals(read22)) {
                    return new RoomOpenHelper.ValidationResult(false, "finance_state(com.velvinor.partner.data.database.entity.FinanceStateEntity).\n Expected:\n" + tableInfo22 + "\n Found:\n" + read22);
                }
                // promoted_category_product expects product_id as the key and a plain index on
                // category_id.
                HashMap hashMap23 = new HashMap(7);
                hashMap23.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap23.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
                hashMap23.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap23.put("product_technical_name", new TableInfo.Column("product_technical_name", "TEXT", true, 0, null, 1));
                hashMap23.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap23.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, 1));
                hashMap23.put("count_ordered", new TableInfo.Column("count_ordered", "INTEGER", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(1);
                hashSet15.add(new TableInfo.Index("index_promoted_category_product_category_id", false, Arrays.asList("category_id")));
                TableInfo tableInfo23 = new TableInfo("promoted_category_product", hashMap23, new HashSet(0), hashSet15);
                TableInfo read23 = TableInfo.read(supportSQLiteDatabase, "promoted_category_product");
                if (!tableInfo23.equals(read23)) {
                    return new RoomOpenHelper.ValidationResult(false, "promoted_category_product(com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity).\n Expected:\n" + tableInfo23 + "\n Found:\n" + read23);
                }
                // Here the column name index is a plain Java string, so no quoting is needed,
                // unlike in SQL.
                HashMap hashMap24 = new HashMap(10);
                hashMap24.put("scheme_id", new TableInfo.Column("scheme_id", "INTEGER", true, 1, null, 1));
                hashMap24.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap24.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap24.put("call_to_action_id", new TableInfo.Column("call_to_action_id", "INTEGER", true, 0, null, 1));
                hashMap24.put("product_id", new TableInfo.Column("product_id", "INTEGER", false, 0, null, 1));
                hashMap24.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0, null, 1));
                hashMap24.put("whatsapp_link", new TableInfo.Column("whatsapp_link", "TEXT", false, 0, null, 1));
                hashMap24.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap24.put("depot_id", new TableInfo.Column("depot_id", "INTEGER", true, 0, null, 1));
                hashMap24.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo24 = new TableInfo("promotion_banner_items", hashMap24, new HashSet(0), new HashSet(0));
                TableInfo read24 = TableInfo.read(supportSQLiteDatabase, "promotion_banner_items");
                if (!tableInfo24.equals(read24)) {
                    return new RoomOpenHelper.ValidationResult(false, "promotion_banner_items(com.velvinor.partner.data.database.entity.PromotionBannerItemEntity).\n Expected:\n" + tableInfo24 + "\n Found:\n" + read24);
                }
                // order_details expects eight columns and no foreign keys; it is the parent side
                // of the check that follows.
                HashMap hashMap25 = new HashMap(8);
                hashMap25.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1, null, 1));
                hashMap25.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                hashMap25.put("is_approved", new TableInfo.Column("is_approved", "INTEGER", true, 0, null, 1));
                hashMap25.put("status_id", new TableInfo.Column("status_id", "INTEGER", true, 0, null, 1));
                hashMap25.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                hashMap25.put("rejected", new TableInfo.Column("rejected", "INTEGER", true, 0, null, 1));
                hashMap25.put("fulfilled", new TableInfo.Column("fulfilled", "INTEGER", true, 0, null, 1));
                hashMap25.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                TableInfo tableInfo25 = new TableInfo("order_details", hashMap25, new HashSet(0), new HashSet(0));
                TableInfo read25 = TableInfo.read(supportSQLiteDatabase, "order_details");
                if (!tableInfo25.equals(read25)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_details(com.velvinor.partner.data.database.entity.OrderDetailsEntity).\n Expected:\n" + tableInfo25 + "\n Found:\n" + read25);
                }
                // order_package expects 23 columns and one foreign key to order_details.
                HashMap hashMap26 = new HashMap(23);
                hashMap26.put("package_id", new TableInfo.Column("package_id", "INTEGER", true, 1, null, 1));
                hashMap26.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, 1));
                hashMap26.put("quantity_ordered", new TableInfo.Column("quantity_ordered", "INTEGER", true, 0, null, 1));
                hashMap26.put("accepted", new TableInfo.Column("accepted", "INTEGER", true, 0, null, 1));
                hashMap26.put("rejected", new TableInfo.Column("rejected", "INTEGER", true, 0, null, 1));
                hashMap26.put("challan", new TableInfo.Column("challan", "INTEGER", true, 0, null, 1));
                hashMap26.put("shipped", new TableInfo.Column("shipped", "INTEGER", true, 0, null, 1));
                hashMap26.put("product_image", new TableInfo.Column("product_image", "TEXT", false, 0, null, 1));
                hashMap26.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap26.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap26.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
                hashMap26.put("package_quantity", new TableInfo.Column("package_quantity", "INTEGER", true, 0, null, 1));
                hashMap26.put("package_unit", new TableInfo.Column("package_unit", "INTEGER", true, 0, null, 1));
                hashMap26.put("package_unit_number", new TableInfo.Column("package_unit_number", "INTEGER", true, 0, null, 1));
                hashMap26.put("package_price", new TableInfo.Column("package_price", "REAL", true, 0, null, 1));
                hashMap26.put("price_at_order", new TableInfo.Column("price_at_order", "REAL", true, 0, null, 1));
                hashMap26.put("status_id", new TableInfo.Column("status_id", "INTEGER", true, 0, null, 1));
                hashMap26.put("sku_state", new TableInfo.Column("sku_state", "INTEGER", true, 0, null, 1));
                hashMap26.put("tax", new TableInfo.Column("tax", "REAL", true, 0, null, 1));
                hashMap26.put("sub_total", new TableInfo.Column("sub_total", "REAL", true, 0, null, 1));
                hashMap26.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, 1));
                hashMap26.put("loyalty_discount_value", new TableInfo.Column("loyalty_discount_value", "REAL", true, 0, null, 1));
                hashMap26.put("pending_review", new TableInfo.Column("pending_review", "INTEGER", true, 0, null, 1));
                HashSet hashSet16 = new HashSet(1);
                hashSet16.add(new TableInfo.ForeignKey("order_details", "CASCADE", "NO ACTION", Arrays.asList("order_id"), Arrays.asList("order_id")));
                TableInfo tableInfo26 = new TableInfo("order_package", hashMap26, hashSet16, new HashSet(0));
                TableInfo read26 = TableInfo.read(supportSQLiteDatabase, "order_package");
                if (!tableInfo26.equals(read26)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_package(com.velvinor.partner.data.database.entity.OrderPackageEntity).\n Expected:\n" + tableInfo26 + "\n Found:\n" + read26);
                }
                // legal_information expects type as a TEXT key with three NOT NULL columns.
                HashMap hashMap27 = new HashMap(4);
                hashMap27.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                hashMap27.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                hashMap27.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap27.put("content_html", new TableInfo.Column("content_html", "TEXT", true, 0, null, 1));
                TableInfo tableInfo27 = new TableInfo("legal_information", hashMap27, new HashSet(0), new HashSet(0));
                TableInfo read27 = TableInfo.read(supportSQLiteDatabase, "legal_information");
                if (!tableInfo27.equals(read27)) {
                    return new RoomOpenHelper.ValidationResult(false, "legal_information(com.velvinor.partner.data.database.entity.LegalInformationEntity).\n Expected:\n" + tableInfo27 + "\n Found:\n" + read27);
                }
                // virtual_account expects account_amount_expected nullable and account_amount_paid
                // NOT NULL.
                HashMap hashMap28 = new HashMap(8);
                hashMap28.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, 1));
                hashMap28.put("account_name", new TableInfo.Column("account_name", "TEXT", true, 0, null, 1));
                hashMap28.put("account_entity", new TableInfo.Column("account_entity", "TEXT", true, 0, null, 1));
                hashMap28.put("account_status", new TableInfo.Column("account_status", "TEXT", true, 0, null, 1));
                hashMap28.put("account_description", new TableInfo.Column("account_description", "TEXT", true, 0, null, 1));
                hashMap28.put("account_amount_expected", new TableInfo.Column("account_amount_expected", "INTEGER", false, 0, null, 1));
                hashMap28.put("account_amount_paid", new TableInfo.Column("account_amount_paid", "INTEGER", true, 0, null, 1));
                hashMap28.put("account_customer_id", new TableInfo.Column("account_customer_id", "TEXT", true, 0, null, 1));
                TableInfo tableInfo28 = new TableInfo("virtual_account", hashMap28, new HashSet(0), new HashSet(0));
                TableInfo read28 = TableInfo.read(supportSQLiteDatabase, "virtual_account");
                if (!tableInfo28.equals(read28)) {
                    return new RoomOpenHelper.ValidationResult(false, "virtual_account(com.velvinor.partner.data.database.entity.VirtualAccountEntity).\n Expected:\n" + tableInfo28 + "\n Found:\n" + read28);
                }
                // virtual_account_receiver expects one foreign key and one plain index, both on
                // account_id.
                HashMap hashMap29 = new HashMap(8);
                hashMap29.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", true, 1, null, 1));
                hashMap29.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, 1));
                hashMap29.put("receiver_name", new TableInfo.Column("receiver_name", "TEXT", false, 0, null, 1));
                hashMap29.put("receiver_entity", new TableInfo.Column("receiver_entity", "TEXT", false, 0, null, 1));
                hashMap29.put("receiver_ifsc", new TableInfo.Column("receiver_ifsc", "TEXT", false, 0, null, 1));
                hashMap29.put("receiver_bank_name", new TableInfo.Column("receiver_bank_name", "TEXT", false, 0, null, 1));
                hashMap29.put("receiver_account_number", new TableInfo.Column("receiver_account_number", "TEXT", false, 0, null, 1));
                hashMap29.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, 1));
                HashSet hashSet17 = new HashSet(1);
                hashSet17.add(new TableInfo.ForeignKey("virtual_account", "CASCADE", "NO ACTION", Arrays.asList("account_id"), Arrays.asList("account_id")));
                HashSet hashSet18 = new HashSet(1);
                hashSet18.add(new TableInfo.Index("index_virtual_account_receiver_account_id", false, Arrays.asList("account_id")));
                TableInfo tableInfo29 = new TableInfo("virtual_account_receiver", hashMap29, hashSet17, hashSet18);
                TableInfo read29 = TableInfo.read(supportSQLiteDatabase, "virtual_account_receiver");
                if (!tableInfo29.equals(read29)) {
                    return new RoomOpenHelper.ValidationResult(false, "virtual_account_receiver(com.velvinor.partner.data.database.entity.VirtualAccountReceiverEntity).\n Expected:\n" + tableInfo29 + "\n Found:\n" + read29);
                }
                // payments expects order_id nullable and indexed, with no foreign key.
                HashMap hashMap30 = new HashMap(9);
                hashMap30.put("payment_id", new TableInfo.Column("payment_id", "INTEGER", true, 1, null, 1));
                hashMap30.put("order_id", new TableInfo.Column("order_id", "INTEGER", false, 0, null, 1));
                hashMap30.put("order_date", new TableInfo.Column("order_date", "TEXT", true, 0, null, 1));
                hashMap30.put("payment_amount", new TableInfo.Column("payment_amount", "REAL", true, 0, null, 1));
                hashMap30.put("payment_type", new TableInfo.Column("payment_type", "TEXT", true, 0, null, 1));
                hashMap30.put("txn_id", new TableInfo.Column("txn_id", "TEXT", true, 0, null, 1));
                hashMap30.put("vpa", new TableInfo.Column("vpa", "TEXT", true, 0, null, 1));
                hashMap30.put("status_id", new TableInfo.Column("status_id", "INTEGER", true, 0, null, 1));
                hashMap30.put("bank_name", new TableInfo.Column("bank_name", "TEXT", true, 0, null, 1));
                HashSet hashSet19 = new HashSet(1);
                hashSet19.add(new TableInfo.Index("index_payments_order_id", false, Arrays.asList("order_id")));
                TableInfo tableInfo30 = new TableInfo("payments", hashMap30, new HashSet(0), hashSet19);
                TableInfo read30 = TableInfo.read(supportSQLiteDatabase, "payments");
                if (!tableInfo30.equals(read30)) {
                    return new RoomOpenHelper.ValidationResult(false, "payments(com.velvinor.partner.data.database.entity.PaymentEntity).\n Expected:\n" + tableInfo30 + "\n Found:\n" + read30);
                }
                // farmer_request expects a TEXT key and three NOT NULL columns.
                HashMap hashMap31 = new HashMap(4);
                hashMap31.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap31.put("status_id", new TableInfo.Column("status_id", "INTEGER", true, 0, null, 1));
                hashMap31.put("zoho_lead_id", new TableInfo.Column("zoho_lead_id", "TEXT", true, 0, null, 1));
                hashMap31.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                TableInfo tableInfo31 = new TableInfo("farmer_request", hashMap31, new HashSet(0), new HashSet(0));
                TableInfo read31 = TableInfo.read(supportSQLiteDatabase, "farmer_request");
                if (!tableInfo31.equals(read31)) {
                    return new RoomOpenHelper.ValidationResult(false, "farmer_request(com.velvinor.partner.data.database.entity.FarmerRequestEntity).\n Expected:\n" + tableInfo31 + "\n Found:\n" + read31);
                }
                // farmer_request_product_item expects its id as key, one foreign key and two
                // indices.
                HashMap hashMap32 = new HashMap(6);
                hashMap32.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap32.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                hashMap32.put("request_id", new TableInfo.Column("request_id", "TEXT", true, 0, null, 1));
                hashMap32.put("is_confirmed", new TableInfo.Column("is_confirmed", "INTEGER", true, 0, null, 1));
                hashMap32.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap32.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                HashSet hashSet20 = new HashSet(1);
                // The child and parent column lists pair up by position: child request_id
                // references parent id, although the two columns have different names.
                hashSet20.add(new TableInfo.ForeignKey("farmer_request", "CASCADE", "NO ACTION", Arrays.asList("request_id"), Arrays.asList("id")));
                HashSet hashSet21 = new HashSet(2);
                hashSet21.add(new TableInfo.Index("index_farmer_request_product_item_request_id", false, Arrays.asList("request_id")));
                hashSet21.add(new TableInfo.Index("index_farmer_request_product_item_product_id_request_id", true, Arrays.asList("product_id", "request_id")));
                TableInfo tableInfo32 = new TableInfo("farmer_request_product_item", hashMap32, hashSet20, hashSet21);
                TableInfo read32 = TableInfo.read(supportSQLiteDatabase, "farmer_request_product_item");
                if (!tableInfo32.equals(read32)) {
                    return new RoomOpenHelper.ValidationResult(false, "farmer_request_product_item(com.velvinor.partner.data.database.entity.FarmerRequestItemEntity).\n Expected:\n" + tableInfo32 + "\n Found:\n" + read32);
                }
                // challans expects no foreign keys and no indices.
                HashMap hashMap33 = new HashMap(7);
                hashMap33.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap33.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, 1));
                hashMap33.put("is_shipped", new TableInfo.Column("is_shipped", "INTEGER", true, 0, null, 1));
                hashMap33.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                hashMap33.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
                hashMap33.put("challan_date", new TableInfo.Column("challan_date", "TEXT", true, 0, null, 1));
                hashMap33.put("shipment_price", new TableInfo.Column("shipment_price", "REAL", true, 0, null, 1));
                TableInfo tableInfo33 = new TableInfo("challans", hashMap33, new HashSet(0), new HashSet(0));
                TableInfo read33 = TableInfo.read(supportSQLiteDatabase, "challans");
                if (!tableInfo33.equals(read33)) {
                    return new RoomOpenHelper.ValidationResult(false, "challans(com.velvinor.partner.data.database.entity.ChallanEntity).\n Expected:\n" + tableInfo33 + "\n Found:\n" + read33);
                }
                // challan_packages expects no foreign keys and no indices; challan_id is an
                // ordinary NOT NULL column.
                HashMap hashMap34 = new HashMap(7);
                hashMap34.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap34.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap34.put("challan_id", new TableInfo.Column("challan_id", "INTEGER", true, 0, null, 1));
                hashMap34.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
                hashMap34.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                hashMap34.put("total_price", new TableInfo.Column("total_price", "REAL", true, 0, null, 1));
                hashMap34.put("is_shipped", new TableInfo.Column("is_shipped", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo34 = new TableInfo("challan_packages", hashMap34, new HashSet(0), new HashSet(0));
                TableInfo read34 = TableInfo.read(supportSQLiteDatabase, "challan_packages");
                if (!tableInfo34.equals(read34)) {
                    return new RoomOpenHelper.ValidationResult(false, "challan_packages(com.velvinor.partner.data.database.entity.ChallanPackageEntity).\n Expected:\n" + tableInfo34 + "\n Found:\n" + read34);
                }
                // 32 columns for cart_items; the map grows past this initial capacity, which
                // affects only performance, not the result.
                HashMap hashMap35 = new HashMap(32);
                hashMap35.put("cart_item_id", new TableInfo.Column("cart_item_id", "INTEGER", true, 1, null, 1));
                hashMap35.put("cart_id", new TableInfo.Column("cart_id", "INTEGER", true, 0, null, 1));
                hashMap35.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, 1));
                hashMap35.put("package_id", new TableInfo.Column("package_id", "INTEGER", true, 0, null, 1));
                hashMap35.put("pic_path", new TableInfo.Column("pic_path", "TEXT", true, 0, null, 1));
                hashMap35.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap35.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                hashMap35.put("quantityLimit", new TableInfo.Column("quantityLimit", "REAL", true, 0, null, 1));
                hashMap35.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, 1));
                hashMap35.put("unit_no", new TableInfo.Column("unit_no", "INTEGER", true, 0, null, 1));
                hashMap35.put("convert_unit", new TableInfo.Column("convert_unit", "REAL", true, 0, null, 1));
                hashMap35.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                hashMap35.put("base_unit", new TableInfo.Column("base_unit", "TEXT", true, 0, null, 1));
                hashMap35.put("base_unit_price_inclusive_gst", new TableInfo.Column("base_unit_price_inclusive_gst", "REAL", true, 0, null, 1));
                hashMap35.put("quantity_bought", new TableInfo.Column("quantity_bought", "REAL", true, 0, null, 1));
                hashMap35.put("discount_per_unit_in_inr", new TableInfo.Column("discount_per_unit_in_inr", "REAL", true, 0, null, 1));
                hashMap35.put("initial_quantity", new TableInfo.Column("initial_quantity", "INTEGER", true, 0, null, 1));
                hashMap35.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                hashMap35.put("date_abandoned", new TableInfo.Column("date_abandoned", "TEXT", true, 0, null, 1));
                hashMap35.put("abandoned_by", new TableInfo.Column("abandoned_by", "TEXT", true, 0, null, 1));
                hashMap35.put("package_price", new TableInfo.Column("package_price", "REAL", true, 0, null, 1));
                hashMap35.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap35.put("discount_rate", new TableInfo.Column("discount_rate", "REAL", true, 0, null, 1));
                hashMap35.put("category_discount", new TableInfo.Column("category_discount", "REAL", true, 0, null, 1));
                hashMap35.put("tax", new TableInfo.Column("tax", "REAL", true, 0, null, 1));
                hashMap35.put("dispatch_label", new TableInfo.Column("dispatch_label", "TEXT", true, 0, null, 1));
                hashMap35.put("dispatch_from_day", new TableInfo.Column("dispatch_from_day", "INTEGER", true, 0, null, 1));
                hashMap35.put("dispatch_to_day", new TableInfo.Column("dispatch_to_day", "INTEGER", true, 0, null, 1));
                hashMap35.put("is_in_stock", new TableInfo.Column("is_in_stock", "INTEGER", true, 0, null, 1));
                hashMap35.put("is_restricted", new TableInfo.Column("is_restricted", "INTEGER", true, 0, null, 1));
                hashMap35.put("is_changed", new TableInfo.Column("is_changed", "INTEGER", true, 0, null, 1));
                hashMap35.put("product_class", new TableInfo.Column("product_class", "TEXT", true, 0, null, 1));
                HashSet hashSet22 = new HashSet(1);
                hashSet22.add(new TableInfo.ForeignKey("cart", "CASCADE", "NO ACTION", Arrays.asList("cart_id"), Arrays.asList("cart_id")));
                TableInfo tableInfo35 = new TableInfo("cart_items", hashMap35, hashSet22, new HashSet(0));
                TableInfo read35 = TableInfo.read(supportSQLiteDatabase, "cart_items");
                if (!tableInfo35.equals(read35)) {
                    return new RoomOpenHelper.ValidationResult(false, "cart_items(com.velvinor.partner.data.database.entity.CartItemsEntity).\n Expected:\n" + tableInfo35 + "\n Found:\n" + read35);
                }
                // cart expects three columns, keyed on cart_id.
                HashMap hashMap36 = new HashMap(3);
                hashMap36.put("cart_id", new TableInfo.Column("cart_id", "INTEGER", true, 1, null, 1));
                hashMap36.put("creation_time", new TableInfo.Column("creation_time", "TEXT", true, 0, null, 1));
                hashMap36.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, 1));
                TableInfo tableInfo36 = new TableInfo("cart", hashMap36, new HashSet(0), new HashSet(0));
                TableInfo read36 = TableInfo.read(supportSQLiteDatabase, "cart");
                if (!tableInfo36.equals(read36)) {
                    return new RoomOpenHelper.ValidationResult(false, "cart(com.velvinor.partner.data.database.entity.CartEntity).\n Expected:\n" + tableInfo36 + "\n Found:\n" + read36);
                }
                // recommended_products expects the same six columns and rank index shape as
                // popular_products.
                HashMap hashMap37 = new HashMap(6);
                hashMap37.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap37.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap37.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                hashMap37.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap37.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap37.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                HashSet hashSet23 = new HashSet(1);
                hashSet23.add(new TableInfo.Index("index_recommended_products_rank", false, Arrays.asList("rank")));
                TableInfo tableInfo37 = new TableInfo("recommended_products", hashMap37, new HashSet(0), hashSet23);
                TableInfo read37 = TableInfo.read(supportSQLiteDatabase, "recommended_products");
                if (!tableInfo37.equals(read37)) {
                    return new RoomOpenHelper.ValidationResult(false, "recommended_products(com.velvinor.partner.data.database.entity.RecommendedProductsEntity).\n Expected:\n" + tableInfo37 + "\n Found:\n" + read37);
                }
                // near_by_retailer_products expects nine columns and its rank index.
                HashMap hashMap38 = new HashMap(9);
                hashMap38.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap38.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap38.put("technical_name", new TableInfo.Column("technical_name", "TEXT", true, 0, null, 1));
                hashMap38.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                hashMap38.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap38.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap38.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap38.put("min_price_inc_gst", new TableInfo.Column("min_price_inc_gst", "REAL", true, 0, null, 1));
                hashMap38.put("min_price_inc_dis_gst", new TableInfo.Column("min_price_inc_dis_gst", "REAL", true, 0, null, 1));
                HashSet hashSet24 = new HashSet(1);
                hashSet24.add(new TableInfo.Index("index_near_by_retailer_products_rank", false, Arrays.asList("rank")));
                TableInfo tableInfo38 = new TableInfo("near_by_retailer_products", hashMap38, new HashSet(0), hashSet24);
                TableInfo read38 = TableInfo.read(supportSQLiteDatabase, "near_by_retailer_products");
                if (!tableInfo38.equals(read38)) {
                    return new RoomOpenHelper.ValidationResult(false, "near_by_retailer_products(com.velvinor.partner.data.database.entity.NearByRetailerProductsEntity).\n Expected:\n" + tableInfo38 + "\n Found:\n" + read38);
                }
                // retailer_details expects 20 columns, including the mixed-case street_Address and
                // landMark names.
                HashMap hashMap39 = new HashMap(20);
                hashMap39.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap39.put("owner_full_name", new TableInfo.Column("owner_full_name", "TEXT", true, 0, null, 1));
                hashMap39.put("shop_name", new TableInfo.Column("shop_name", "TEXT", true, 0, null, 1));
                hashMap39.put("street_Address", new TableInfo.Column("street_Address", "TEXT", true, 0, null, 1));
                hashMap39.put("sub_district", new TableInfo.Column("sub_district", "TEXT", false, 0, null, 1));
                hashMap39.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, 1));
                hashMap39.put("town", new TableInfo.Column("town", "TEXT", true, 0, null, 1));
                hashMap39.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                hashMap39.put("state_code", new TableInfo.Column("state_code", "TEXT", true, 0, null, 1));
                hashMap39.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, 1));
                hashMap39.put("area_pincode", new TableInfo.Column("area_pincode", "TEXT", true, 0, null, 1));
                hashMap39.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
                hashMap39.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
                hashMap39.put("landMark", new TableInfo.Column("landMark", "TEXT", false, 0, null, 1));
                hashMap39.put("webshop_url", new TableInfo.Column("webshop_url", "TEXT", false, 0, null, 1));
                hashMap39.put("webshop_url_with_params", new TableInfo.Column("webshop_url_with_params", "TEXT", false, 0, null, 1));
                hashMap39.put("partner_web_shop_id", new TableInfo.Column("partner_web_shop_id", "TEXT", false, 0, null, 1));
                hashMap39.put("mirror_partner_subdomain", new TableInfo.Column("mirror_partner_subdomain", "TEXT", false, 0, null, 1));
                hashMap39.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                hashMap39.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                TableInfo tableInfo39 = new TableInfo("retailer_details", hashMap39, new HashSet(0), new HashSet(0));
                TableInfo read39 = TableInfo.read(supportSQLiteDatabase, "retailer_details");
                if (!tableInfo39.equals(read39)) {
                    return new RoomOpenHelper.ValidationResult(false, "retailer_details(com.velvinor.partner.data.database.entity.PartnerDukanRetailerEntity).\n Expected:\n" + tableInfo39 + "\n Found:\n" + read39);
                }
                // flash_sale_product expects product_id as key and no indices.
                HashMap hashMap40 = new HashMap(11);
                hashMap40.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap40.put("sale_type", new TableInfo.Column("sale_type", "TEXT", true, 0, null, 1));
                hashMap40.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap40.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap40.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap40.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap40.put("min_base_unit_price_exclusive_gst", new TableInfo.Column("min_base_unit_price_exclusive_gst", "REAL", true, 0, null, 1));
                hashMap40.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                hashMap40.put("dispatch_label_id", new TableInfo.Column("dispatch_label_id", "INTEGER", true, 0, null, 1));
                hashMap40.put("dispatch_from_day", new TableInfo.Column("dispatch_from_day", "INTEGER", true, 0, null, 1));
                hashMap40.put("dispatch_to_day", new TableInfo.Column("dispatch_to_day", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo40 = new TableInfo("flash_sale_product", hashMap40, new HashSet(0), new HashSet(0));
                TableInfo read40 = TableInfo.read(supportSQLiteDatabase, "flash_sale_product");
                if (!tableInfo40.equals(read40)) {
                    return new RoomOpenHelper.ValidationResult(false, "flash_sale_product(com.velvinor.partner.data.database.entity.FlashSaleProductEntity).\n Expected:\n" + tableInfo40 + "\n Found:\n" + read40);
                }
                // product_requests expects the camel-case productId and packageId columns.
                HashMap hashMap41 = new HashMap(12);
                hashMap41.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap41.put("status_id", new TableInfo.Column("status_id", "INTEGER", true, 0, null, 1));
                hashMap41.put("threshold", new TableInfo.Column("threshold", "INTEGER", true, 0, null, 1));
                hashMap41.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
                hashMap41.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap41.put("product_image", new TableInfo.Column("product_image", "TEXT", true, 0, null, 1));
                hashMap41.put("product_sku", new TableInfo.Column("product_sku", "TEXT", true, 0, null, 1));
                hashMap41.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, 1));
                hashMap41.put("accepted_quantity", new TableInfo.Column("accepted_quantity", "INTEGER", true, 0, null, 1));
                hashMap41.put("read_receipt", new TableInfo.Column("read_receipt", "INTEGER", true, 0, null, 1));
                hashMap41.put("status_updation_time", new TableInfo.Column("status_updation_time", "TEXT", true, 0, null, 1));
                hashMap41.put("product_class", new TableInfo.Column("product_class", "TEXT", true, 0, null, 1));
                TableInfo tableInfo41 = new TableInfo("product_requests", hashMap41, new HashSet(0), new HashSet(0));
                TableInfo read41 = TableInfo.read(supportSQLiteDatabase, "product_requests");
                if (!tableInfo41.equals(read41)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_requests(com.velvinor.partner.data.database.entity.ProductRequestEntity).\n Expected:\n" + tableInfo41 + "\n Found:\n" + read41);
                }
                // available_item expects the same 32 columns and cart foreign key as cart_items.
                HashMap hashMap42 = new HashMap(32);
                hashMap42.put("cart_item_id", new TableInfo.Column("cart_item_id", "INTEGER", true, 1, null, 1));
                hashMap42.put("cart_id", new TableInfo.Column("cart_id", "INTEGER", true, 0, null, 1));
                hashMap42.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, 1));
                hashMap42.put("package_id", new TableInfo.Column("package_id", "INTEGER", true, 0, null, 1));
                hashMap42.put("pic_path", new TableInfo.Column("pic_path", "TEXT", true, 0, null, 1));
                hashMap42.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap42.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                hashMap42.put("quantityLimit", new TableInfo.Column("quantityLimit", "REAL", true, 0, null, 1));
                hashMap42.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, 1));
                hashMap42.put("unit_no", new TableInfo.Column("unit_no", "INTEGER", true, 0, null, 1));
                hashMap42.put("convert_unit", new TableInfo.Column("convert_unit", "REAL", true, 0, null, 1));
                hashMap42.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                hashMap42.put("base_unit", new TableInfo.Column("base_unit", "TEXT", true, 0, null, 1));
                hashMap42.put("base_unit_price_inclusive_gst", new TableInfo.Column("base_unit_price_inclusive_gst", "REAL", true, 0, null, 1));
                hashMap42.put("quantity_bought", new TableInfo.Column("quantity_bought", "REAL", true, 0, null, 1));
                hashMap42.put("discount_per_unit_in_inr", new TableInfo.Column("discount_per_unit_in_inr", "REAL", true, 0, null, 1));
                hashMap42.put("initial_quantity", new TableInfo.Column("initial_quantity", "INTEGER", true, 0, null, 1));
                hashMap42.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                hashMap42.put("date_abandoned", new TableInfo.Column("date_abandoned", "TEXT", true, 0, null, 1));
                hashMap42.put("abandoned_by", new TableInfo.Column("abandoned_by", "TEXT", true, 0, null, 1));
                hashMap42.put("package_price", new TableInfo.Column("package_price", "REAL", true, 0, null, 1));
                hashMap42.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap42.put("discount_rate", new TableInfo.Column("discount_rate", "REAL", true, 0, null, 1));
                hashMap42.put("category_discount", new TableInfo.Column("category_discount", "REAL", true, 0, null, 1));
                hashMap42.put("tax", new TableInfo.Column("tax", "REAL", true, 0, null, 1));
                hashMap42.put("dispatch_label", new TableInfo.Column("dispatch_label", "TEXT", true, 0, null, 1));
                hashMap42.put("dispatch_from_day", new TableInfo.Column("dispatch_from_day", "INTEGER", true, 0, null, 1));
                hashMap42.put("dispatch_to_day", new TableInfo.Column("dispatch_to_day", "INTEGER", true, 0, null, 1));
                hashMap42.put("is_in_stock", new TableInfo.Column("is_in_stock", "INTEGER", true, 0, null, 1));
                hashMap42.put("is_restricted", new TableInfo.Column("is_restricted", "INTEGER", true, 0, null, 1));
                hashMap42.put("is_changed", new TableInfo.Column("is_changed", "INTEGER", true, 0, null, 1));
                hashMap42.put("product_class", new TableInfo.Column("product_class", "TEXT", true, 0, null, 1));
                HashSet hashSet25 = new HashSet(1);
                hashSet25.add(new TableInfo.ForeignKey("cart", "CASCADE", "NO ACTION", Arrays.asList("cart_id"), Arrays.asList("cart_id")));
                TableInfo tableInfo42 = new TableInfo("available_item", hashMap42, hashSet25, new HashSet(0));
                TableInfo read42 = TableInfo.read(supportSQLiteDatabase, "available_item");
                if (!tableInfo42.equals(read42)) {
                    return new RoomOpenHelper.ValidationResult(false, "available_item(com.velvinor.partner.data.database.entity.AvailableItemEntity).\n Expected:\n" + tableInfo42 + "\n Found:\n" + read42);
                }
                // request_item expects ten columns and no foreign keys.
                HashMap hashMap43 = new HashMap(10);
                hashMap43.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap43.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, 1));
                hashMap43.put("package_id", new TableInfo.Column("package_id", "INTEGER", true, 0, null, 1));
                hashMap43.put("pic_path", new TableInfo.Column("pic_path", "TEXT", true, 0, null, 1));
                hashMap43.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap43.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, 1));
                hashMap43.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                hashMap43.put("initial_quantity", new TableInfo.Column("initial_quantity", "INTEGER", true, 0, null, 1));
                hashMap43.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap43.put("product_class", new TableInfo.Column("product_class", "TEXT", true, 0, null, 1));
                TableInfo tableInfo43 = new TableInfo("request_item", hashMap43, new HashSet(0), new HashSet(0));
                TableInfo read43 = TableInfo.read(supportSQLiteDatabase, "request_item");
                if (!tableInfo43.equals(read43)) {
                    return new RoomOpenHelper.ValidationResult(false, "request_item(com.velvinor.partner.data.database.entity.RequestItemEntity).\n Expected:\n" + tableInfo43 + "\n Found:\n" + read43);
                }
                // dukaan_product_variant expects a TEXT key and no indices.
                HashMap hashMap44 = new HashMap(12);
                hashMap44.put("variant_id", new TableInfo.Column("variant_id", "TEXT", true, 1, null, 1));
                hashMap44.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                hashMap44.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap44.put("localized_name", new TableInfo.Column("localized_name", "TEXT", false, 0, null, 1));
                hashMap44.put("localized_name_iso", new TableInfo.Column("localized_name_iso", "TEXT", true, 0, null, 1));
                hashMap44.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                hashMap44.put("sub_category", new TableInfo.Column("sub_category", "TEXT", false, 0, null, 1));
                hashMap44.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                hashMap44.put("image_thumbnail_url", new TableInfo.Column("image_thumbnail_url", "TEXT", false, 0, null, 1));
                hashMap44.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, 1));
                hashMap44.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, 1));
                hashMap44.put("synced_at", new TableInfo.Column("synced_at", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo44 = new TableInfo("dukaan_product_variant", hashMap44, new HashSet(0), new HashSet(0));
                TableInfo read44 = TableInfo.read(supportSQLiteDatabase, "dukaan_product_variant");
                if (!tableInfo44.equals(read44)) {
                    return new RoomOpenHelper.ValidationResult(false, "dukaan_product_variant(com.velvinor.partner.data.database.entity.DukaanProductVariantEntity).\n Expected:\n" + tableInfo44 + "\n Found:\n" + read44);
                }
                // dukaan_product_company expects a two-column key and the category index.
                HashMap hashMap45 = new HashMap(5);
                hashMap45.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap45.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // category sits at key position 2, so with id at 1 the expected key is (id,
                // category).
                hashMap45.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, 1));
                hashMap45.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                hashMap45.put("synced_at", new TableInfo.Column("synced_at", "INTEGER", true, 0, null, 1));
                HashSet hashSet26 = new HashSet(1);
                hashSet26.add(new TableInfo.Index("index_dukaan_product_company_category", false, Arrays.asList("category")));
                TableInfo tableInfo45 = new TableInfo("dukaan_product_company", hashMap45, new HashSet(0), hashSet26);
                TableInfo read45 = TableInfo.read(supportSQLiteDatabase, "dukaan_product_company");
                if (!tableInfo45.equals(read45)) {
                    return new RoomOpenHelper.ValidationResult(false, "dukaan_product_company(com.velvinor.partner.data.database.entity.DukaanProductCompanyEntity).\n Expected:\n" + tableInfo45 + "\n Found:\n" + read45);
                }
                // inventory_product_variant expects a TEXT key and no foreign keys.
                HashMap hashMap46 = new HashMap(6);
                hashMap46.put("variant_id", new TableInfo.Column("variant_id", "TEXT", true, 1, null, 1));
                hashMap46.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                hashMap46.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                hashMap46.put("in_stock", new TableInfo.Column("in_stock", "INTEGER", true, 0, null, 1));
                hashMap46.put("retailer_product_variant_id", new TableInfo.Column("retailer_product_variant_id", "TEXT", false, 0, null, 1));
                hashMap46.put("synced_at", new TableInfo.Column("synced_at", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo46 = new TableInfo("inventory_product_variant", hashMap46, new HashSet(0), new HashSet(0));
                TableInfo read46 = TableInfo.read(supportSQLiteDatabase, "inventory_product_variant");
                if (!tableInfo46.equals(read46)) {
                    return new RoomOpenHelper.ValidationResult(false, "inventory_product_variant(com.velvinor.partner.data.database.entity.InventoryProductVariantEntity).\n Expected:\n" + tableInfo46 + "\n Found:\n" + read46);
                }
                // 16 columns for shop; like the other maps, its capacity equals the column count.
                HashMap hashMapShop = new HashMap(16);
                hashMapShop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMapShop.put("review_status_id", new TableInfo.Column("review_status_id", "INTEGER", true, 0, null, 1));
                hashMapShop.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMapShop.put("alias_name", new TableInfo.Column("alias_name", "TEXT", false, 0, null, 1));
                hashMapShop.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                hashMapShop.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, 1));
                hashMapShop.put("sub_district", new TableInfo.Column("sub_district", "TEXT", true, 0, null, 1));
                hashMapShop.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, 1));
                hashMapShop.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                hashMapShop.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                hashMapShop.put("pin_code", new TableInfo.Column("pin_code", "TEXT", true, 0, null, 1));
                hashMapShop.put("additional_info", new TableInfo.Column("additional_info", "TEXT", false, 0, null, 1));
                hashMapShop.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0, null, 1));
                hashMapShop.put("owner_name", new TableInfo.Column("owner_name", "TEXT", false, 0, null, 1));
                hashMapShop.put("owner_phone_number", new TableInfo.Column("owner_phone_number", "TEXT", false, 0, null, 1));
                hashMapShop.put("webshop_url", new TableInfo.Column("webshop_url", "TEXT", false, 0, null, 1));
                TableInfo tableInfoShop = new TableInfo("shop", hashMapShop, new HashSet(0), new HashSet(0));
                TableInfo readShop = TableInfo.read(supportSQLiteDatabase, "shop");
                if (!tableInfoShop.equals(readShop)) {
                    return new RoomOpenHelper.ValidationResult(false, "shop(com.velvinor.partner.data.database.entity.ShopEntity).\n Expected:\n" + tableInfoShop + "\n Found:\n" + readShop);
                }
                // shop_image expects four columns, one foreign key and one unique index.
                HashMap hashMapShopImage = new HashMap(4);
                hashMapShopImage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMapShopImage.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, 1));
                hashMapShopImage.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, 1));
                hashMapShopImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                HashSet hashSetShopImageKeys = new HashSet(1);
                // Child column shop_id maps to parent column id in shop, with CASCADE on delete.
                hashSetShopImageKeys.add(new TableInfo.ForeignKey("shop", "CASCADE", "NO ACTION", Arrays.asList("shop_id"), Arrays.asList("id")));
                HashSet hashSetShopImageIndices = new HashSet(1);
                // Unique over (shop_id, type_id) in that order, matching the index created for
                // shop_image.
                hashSetShopImageIndices.add(new TableInfo.Index("index_shop_image_shop_id_type_id", true, Arrays.asList("shop_id", "type_id")));
                TableInfo tableInfoShopImage = new TableInfo("shop_image", hashMapShopImage, hashSetShopImageKeys, hashSetShopImageIndices);
                TableInfo readShopImage = TableInfo.read(supportSQLiteDatabase, "shop_image");
                if (!tableInfoShopImage.equals(readShopImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "shop_image(com.velvinor.partner.data.database.entity.ShopImageEntity).\n Expected:\n" + tableInfoShopImage + "\n Found:\n" + readShopImage);
                }
                // Capacity 4 matches the four columns of shop_boarding_status.
                HashMap hashMapShopStatus = new HashMap(4);
                hashMapShopStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMapShopStatus.put("is_on_boarded", new TableInfo.Column("is_on_boarded", "INTEGER", true, 0, null, 1));
                hashMapShopStatus.put("is_profile_clicked", new TableInfo.Column("is_profile_clicked", "INTEGER", true, 0, null, 1));
                hashMapShopStatus.put("shop_claim_status_id", new TableInfo.Column("shop_claim_status_id", "INTEGER", true, 0, null, 1));
                TableInfo tableInfoShopStatus = new TableInfo("shop_boarding_status", hashMapShopStatus, new HashSet(0), new HashSet(0));
                TableInfo readShopStatus = TableInfo.read(supportSQLiteDatabase, "shop_boarding_status");
                if (!tableInfoShopStatus.equals(readShopStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "shop_boarding_status(com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity).\n Expected:\n" + tableInfoShopStatus + "\n Found:\n" + readShopStatus);
                }
                // ViewInfo compares the view name and its CREATE VIEW text exactly as SQLite
                // stored it, character for character, so this string must stay identical to the
                // one in createAllTables.
                ViewInfo viewInfo = new ViewInfo("ProductPromotionView", "CREATE VIEW `ProductPromotionView` AS SELECT promotion.id, title, image_path AS imagePath, typeId, create_time AS createTime, update_time AS updateTime, sub_title AS subTitle, text, product_id AS productId, depot_id AS depotId FROM promotion INNER JOIN promotion_product ON promotion.id = promotion_product.id");
                ViewInfo read47 = ViewInfo.read(supportSQLiteDatabase, "ProductPromotionView");
                if (!viewInfo.equals(read47)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProductPromotionView(com.velvinor.partner.data.database.entity.ProductPromotionView).\n Expected:\n" + viewInfo + "\n Found:\n" + read47);
                }
                // Same exact-text check for the category view.
                ViewInfo viewInfo2 = new ViewInfo("CategoryPromotionView", "CREATE VIEW `CategoryPromotionView` AS SELECT promotion.id, title, image_path AS imagePath, typeId, create_time AS createTime, update_time AS updateTime, sub_title AS subTitle, text, category_id AS categoryId, depot_id AS depotId FROM promotion INNER JOIN promotion_category ON promotion.id = promotion_category.id");
                ViewInfo read48 = ViewInfo.read(supportSQLiteDatabase, "CategoryPromotionView");
                if (!viewInfo2.equals(read48)) {
                    return new RoomOpenHelper.ValidationResult(false, "CategoryPromotionView(com.velvinor.partner.data.database.entity.CategoryPromotionView).\n Expected:\n" + viewInfo2 + "\n Found:\n" + read48);
                }
                // The missing space after title in this copy matches the CREATE VIEW statement;
                // the two copies must stay identical.
                ViewInfo viewInfo3 = new ViewInfo("PromotionFeedbackView", "CREATE VIEW `PromotionFeedbackView` AS SELECT promotion.id, title,image_path AS imagePath, typeId, create_time AS createTime, update_time AS updateTime, sub_title AS subTitle, question, positive_reaction AS isReactionPositive FROM promotion INNER JOIN promotion_feedback ON promotion.id = promotion_feedback.id");
                ViewInfo read49 = ViewInfo.read(supportSQLiteDatabase, "PromotionFeedbackView");
                if (!viewInfo3.equals(read49)) {
                    return new RoomOpenHelper.ValidationResult(false, "PromotionFeedbackView(com.velvinor.partner.data.database.entity.PromotionFeedbackView).\n Expected:\n" + viewInfo3 + "\n Found:\n" + read49);
                }
                // Reached only when every table and view matched; the message is null because
                // nothing failed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cc1c6ad083bec4207051190ee008777f", "45097ee152cd76bae55abd24fe2419c8");
        // The context is required to locate the database file. name is passed through unchanged
        // and may be null, which SupportSQLite treats as an in-memory database.
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        // Fails fast with IllegalArgumentException before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The first false keeps the database file out of the no-backup directory; the second
        // refuses data loss when the file has to be recovered.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, roomOpenHelper, false, false);
        // The factory decides which SQLite implementation backs the helper; RoomOpenHelper
        // receives the create, upgrade and open events and forwards them to the delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * No auto-migrations exist for this database, so the list is empty and the map of specs is not
     * read; upgrades rely on whatever manual migrations the configuration carries.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Empty because no auto-migration needs a spec class.
     */
    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each of the 15 DAO interfaces to the type converter classes it needs. Every list is
     * empty, so Room has no converters to look up or supply when these DAOs are created.
     */
    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ProductDao.class, Collections.emptyList());
        hashMap.put(CategoryDao.class, Collections.emptyList());
        hashMap.put(PackageDao.class, Collections.emptyList());
        hashMap.put(AdminDivisionDao.class, Collections.emptyList());
        hashMap.put(ProfileDao.class, Collections.emptyList());
        hashMap.put(OrderDao.class, Collections.emptyList());
        hashMap.put(PromotionDao.class, Collections.emptyList());
        hashMap.put(DashboardDao.class, Collections.emptyList());
        hashMap.put(FinanceDao.class, Collections.emptyList());
        hashMap.put(CartDao.class, Collections.emptyList());
        hashMap.put(LegalDao.class, Collections.emptyList());
        hashMap.put(PaymentDao.class, Collections.emptyList());
        hashMap.put(ShopDao.class, Collections.emptyList());
        hashMap.put(DukaanInventoryDao.class, Collections.emptyList());
        hashMap.put(FarmerRequestDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked lazy creation. If threads A and B both see null, A takes the lock, builds and
     * stores the DAO, then B takes the lock, finds it set and returns the same instance, so each
     * database object creates one ProductDao_Impl.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public ProductDao productDao() {
        ProductDao productDao;
        // Fast path: once the field is set, it is returned without taking the lock.
        if (this._productDao != null) {
            return this._productDao;
        }
        // Every DAO getter locks this same database object, so creating one DAO briefly delays
        // creating another, but not the unlocked fast path.
        synchronized (this) {
            // Re-check under the lock, because another thread may have created the DAO between the
            // unlocked read and acquiring the lock.
            if (this._productDao == null) {
                this._productDao = new ProductDao_Impl(this);
            }
            // Copies the field into a local while still holding the lock, so the value returned is
            // the one stored here.
            productDao = this._productDao;
        }
        return productDao;
    }

    /**
     * Same lazy, once-per-database pattern as productDao; the CategoryDao_Impl is constructed with
     * this database.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public CategoryDao categoryDao() {
        CategoryDao categoryDao;
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        synchronized (this) {
            if (this._categoryDao == null) {
                this._categoryDao = new CategoryDao_Impl(this);
            }
            categoryDao = this._categoryDao;
        }
        return categoryDao;
    }

    /**
     * PackageDao follows the same pattern, created on first use and cached in _packageDao.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public PackageDao packageDao() {
        PackageDao packageDao;
        if (this._packageDao != null) {
            return this._packageDao;
        }
        synchronized (this) {
            if (this._packageDao == null) {
                this._packageDao = new PackageDao_Impl(this);
            }
            packageDao = this._packageDao;
        }
        return packageDao;
    }

    /**
     * One AdminDivisionDao per database object, created under the shared lock on first use.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public AdminDivisionDao adminDivisionDao() {
        AdminDivisionDao adminDivisionDao;
        if (this._adminDivisionDao != null) {
            return this._adminDivisionDao;
        }
        synchronized (this) {
            if (this._adminDivisionDao == null) {
                this._adminDivisionDao = new AdminDivisionDao_Impl(this);
            }
            adminDivisionDao = this._adminDivisionDao;
        }
        return adminDivisionDao;
    }

    /**
     * Returns the cached ProfileDao once it exists; the first caller builds it under the lock.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public ProfileDao profileDao() {
        ProfileDao profileDao;
        if (this._profileDao != null) {
            return this._profileDao;
        }
        synchronized (this) {
            if (this._profileDao == null) {
                this._profileDao = new ProfileDao_Impl(this);
            }
            profileDao = this._profileDao;
        }
        return profileDao;
    }

    /**
     * OrderDao is built lazily; concurrent first calls still yield a single instance.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public OrderDao orderDao() {
        OrderDao orderDao;
        if (this._orderDao != null) {
            return this._orderDao;
        }
        synchronized (this) {
            if (this._orderDao == null) {
                this._orderDao = new OrderDao_Impl(this);
            }
            orderDao = this._orderDao;
        }
        return orderDao;
    }

    /**
     * PromotionDao is cached the same way, constructed with this database.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public PromotionDao promotionDao() {
        PromotionDao promotionDao;
        if (this._promotionDao != null) {
            return this._promotionDao;
        }
        synchronized (this) {
            if (this._promotionDao == null) {
                this._promotionDao = new PromotionDao_Impl(this);
            }
            promotionDao = this._promotionDao;
        }
        return promotionDao;
    }

    /**
     * DashboardDao is created on first request and reused afterwards.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public DashboardDao dashboardDao() {
        DashboardDao dashboardDao;
        if (this._dashboardDao != null) {
            return this._dashboardDao;
        }
        synchronized (this) {
            if (this._dashboardDao == null) {
                this._dashboardDao = new DashboardDao_Impl(this);
            }
            dashboardDao = this._dashboardDao;
        }
        return dashboardDao;
    }

    /**
     * FinanceDao uses the same volatile field and re-check under the lock.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public FinanceDao financeDao() {
        FinanceDao financeDao;
        if (this._financeDao != null) {
            return this._financeDao;
        }
        synchronized (this) {
            if (this._financeDao == null) {
                this._financeDao = new FinanceDao_Impl(this);
            }
            financeDao = this._financeDao;
        }
        return financeDao;
    }

    /**
     * CartDao is built once per database object; later calls take the unlocked path.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public CartDao cartDao() {
        CartDao cartDao;
        if (this._cartDao != null) {
            return this._cartDao;
        }
        synchronized (this) {
            if (this._cartDao == null) {
                this._cartDao = new CartDao_Impl(this);
            }
            cartDao = this._cartDao;
        }
        return cartDao;
    }

    /**
     * LegalDao follows the same lazy creation.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public LegalDao legalDao() {
        LegalDao legalDao;
        if (this._legalDao != null) {
            return this._legalDao;
        }
        synchronized (this) {
            if (this._legalDao == null) {
                this._legalDao = new LegalDao_Impl(this);
            }
            legalDao = this._legalDao;
        }
        return legalDao;
    }

    /**
     * PaymentDao is created under the lock on the first call and reused afterwards.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public PaymentDao paymentDao() {
        PaymentDao paymentDao;
        if (this._paymentDao != null) {
            return this._paymentDao;
        }
        synchronized (this) {
            if (this._paymentDao == null) {
                this._paymentDao = new PaymentDao_Impl(this);
            }
            paymentDao = this._paymentDao;
        }
        return paymentDao;
    }

    /**
     * FarmerRequestDao is cached in its volatile field after the first call.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public FarmerRequestDao farmerRequestDao() {
        FarmerRequestDao farmerRequestDao;
        if (this._farmerRequestDao != null) {
            return this._farmerRequestDao;
        }
        synchronized (this) {
            if (this._farmerRequestDao == null) {
                this._farmerRequestDao = new FarmerRequestDao_Impl(this);
            }
            farmerRequestDao = this._farmerRequestDao;
        }
        return farmerRequestDao;
    }

    /**
     * ShopDao is built lazily under the shared lock, like the other DAOs.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public ShopDao shopDao() {
        ShopDao shopDao;
        if (this._shopDao != null) {
            return this._shopDao;
        }
        synchronized (this) {
            if (this._shopDao == null) {
                this._shopDao = new ShopDao_Impl(this);
            }
            shopDao = this._shopDao;
        }
        return shopDao;
    }

    /**
     * DukaanInventoryDao is created once on first use; later calls return the cached instance.
     */
    @Override // com.velvinor.partner.data.database.AppRoomDatabase
    public DukaanInventoryDao dukaanInventoryDao() {
        DukaanInventoryDao dukaanInventoryDao;
        if (this._dukaanInventoryDao != null) {
            return this._dukaanInventoryDao;
        }
        synchronized (this) {
            if (this._dukaanInventoryDao == null) {
                this._dukaanInventoryDao = new DukaanInventoryDao_Impl(this);
            }
            dukaanInventoryDao = this._dukaanInventoryDao;
        }
        return dukaanInventoryDao;
    }

    /**
     * Deletes every row from all 49 tables but keeps the schema, room_master_table and the views,
     * then checkpoints and compacts the file. The deletes share one transaction, so if any of them
     * fails, none of them take effect.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Foreign key checks are deferred for the transaction rather than switched off.
        boolean supportsDeferForeignKeys = true;
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries, before any connection is opened.
        assertNotMainThread();
        // Opening the writable database can itself create, migrate, validate and run onOpen when
        // this is the first use.
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = FALSE");
            }
            assertNotMainThread();
            // RoomDatabase.beginTransaction lets the invalidation tracker sync before the
            // transaction starts, so observers of these tables can be told about the deletions.
            beginTransaction();
            if (supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Tables are emptied in creation order; with checks deferred, each parent and its
            // children may be cleared in either order.
            writableDatabase.execSQL("DELETE FROM `product_details`");
            writableDatabase.execSQL("DELETE FROM `category_product`");
            writableDatabase.execSQL("DELETE FROM `product_search`");
            writableDatabase.execSQL("DELETE FROM `product_search_history`");
            writableDatabase.execSQL("DELETE FROM `popular_products`");
            writableDatabase.execSQL("DELETE FROM `product_package`");
            writableDatabase.execSQL("DELETE FROM `category`");
            writableDatabase.execSQL("DELETE FROM `dealer_profile`");
            writableDatabase.execSQL("DELETE FROM `admin_state`");
            writableDatabase.execSQL("DELETE FROM `admin_district`");
            writableDatabase.execSQL("DELETE FROM `admin_sub_district`");
            writableDatabase.execSQL("DELETE FROM `profile_address`");
            writableDatabase.execSQL("DELETE FROM `order_product_update`");
            writableDatabase.execSQL("DELETE FROM `order_sku_update`");
            writableDatabase.execSQL("DELETE FROM `promotion`");
            writableDatabase.execSQL("DELETE FROM `promotion_product`");
            writableDatabase.execSQL("DELETE FROM `promotion_category`");
            writableDatabase.execSQL("DELETE FROM `promotion_feedback`");
            writableDatabase.execSQL("DELETE FROM `dashboard_config`");
            writableDatabase.execSQL("DELETE FROM `popular_chemical`");
            writableDatabase.execSQL("DELETE FROM `product_recent`");
            writableDatabase.execSQL("DELETE FROM `finance_state`");
            writableDatabase.execSQL("DELETE FROM `promoted_category_product`");
            writableDatabase.execSQL("DELETE FROM `promotion_banner_items`");
            // order_details is emptied before its child order_package, one of several
            // parent-before-child pairs the deferred checks allow.
            writableDatabase.execSQL("DELETE FROM `order_details`");
            writableDatabase.execSQL("DELETE FROM `order_package`");
            writableDatabase.execSQL("DELETE FROM `legal_information`");
            writableDatabase.execSQL("DELETE FROM `virtual_account`");
            writableDatabase.execSQL("DELETE FROM `virtual_account_receiver`");
            writableDatabase.execSQL("DELETE FROM `payments`");
            writableDatabase.execSQL("DELETE FROM `farmer_request`");
            writableDatabase.execSQL("DELETE FROM `farmer_request_product_item`");
            writableDatabase.execSQL("DELETE FROM `challans`");
            writableDatabase.execSQL("DELETE FROM `challan_packages`");
            // cart_items and available_item both reference cart; emptying cart between them works
            // because available_item is also cleared before commit.
            writableDatabase.execSQL("DELETE FROM `cart_items`");
            writableDatabase.execSQL("DELETE FROM `cart`");
            writableDatabase.execSQL("DELETE FROM `recommended_products`");
            writableDatabase.execSQL("DELETE FROM `near_by_retailer_products`");
            writableDatabase.execSQL("DELETE FROM `retailer_details`");
            writableDatabase.execSQL("DELETE FROM `flash_sale_product`");
            writableDatabase.execSQL("DELETE FROM `product_requests`");
            writableDatabase.execSQL("DELETE FROM `available_item`");
            writableDatabase.execSQL("DELETE FROM `request_item`");
            writableDatabase.execSQL("DELETE FROM `dukaan_product_variant`");
            writableDatabase.execSQL("DELETE FROM `dukaan_product_company`");
            writableDatabase.execSQL("DELETE FROM `inventory_product_variant`");
            // shop_image rows also go with their shop (ON DELETE CASCADE).
            writableDatabase.execSQL("DELETE FROM `shop_image`");
            writableDatabase.execSQL("DELETE FROM `shop`");
            writableDatabase.execSQL("DELETE FROM `shop_boarding_status`");
            // Marks the transaction for commit; if any DELETE threw, this is skipped and
            // endTransaction rolls all the deletions back.
            setTransactionSuccessful();
        } finally {
            // Commits or rolls back; if the caller already held an outer transaction, only the
            // nested level ends and the outer one stays open.
            endTransaction();
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // Forces a full WAL checkpoint so the deletions are written back into the main
            // database file; the result cursor is closed at once since its row is not needed. In a
            // non-WAL journal mode the checkpoint does nothing.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // remains open; otherwise it rebuilds the file and frees the space the deleted rows
            // held. Being in finally, the checkpoint and VACUUM also run after a failed delete.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
