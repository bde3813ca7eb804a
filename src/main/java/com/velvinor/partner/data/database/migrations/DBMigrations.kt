/*
 * Carries the app's SQLite database schema from version 18 to version 33, with one top-level Room
 * Migration object for each single-version step. Each object's migrate runs raw SQL through
 * execSQL in the order written and keeps no state of its own, so the database is the only thing
 * the steps share. Most steps append columns with ALTER TABLE or create new tables and indexes,
 * and a few drop and rebuild tables, which discards or copies their rows. A step takes part only
 * when it is passed to the Room database builder, and later steps assume the tables that earlier
 * steps created.
 */
package com.velvinor.partner.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room chains these objects in version order, so a device on version 18 runs every step up to 33.
 * Each step must leave exactly the schema Room expects for its end version, or opening the
 * database fails its schema check.
 */
val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite accepts a NOT NULL column added by ALTER TABLE only when it has a non-null
        // default, so DEFAULT(0) fills the flag on every existing dealer_profile row.
        database.execSQL("ALTER TABLE dealer_profile ADD COLUMN credit_partner INTEGER NOT NULL DEFAULT(0) ")
    }
}

val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable and needs no default, so existing shop rows read webshop_url as
        // NULL.
        database.execSQL("ALTER TABLE shop ADD COLUMN webshop_url TEXT")
    }
}

val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // cart_package_item and all its rows are removed, and IF EXISTS keeps the step from
            // failing where the table was never created.
            execSQL("DROP TABLE IF EXISTS `cart_package_item`")
            // IF NOT EXISTS keeps a cart table that already exists as it is, so that table must
            // already match this definition or Room's schema check rejects it.
            execSQL("CREATE TABLE IF NOT EXISTS `cart` (`cart_id` INTEGER NOT NULL, `creation_time` TEXT NOT NULL, `update_time` TEXT NOT NULL, PRIMARY KEY(`cart_id`))")
            // Deleting a cart row also deletes its cart_items through ON DELETE CASCADE, which
            // SQLite applies only while foreign key enforcement is on for the connection.
            execSQL("CREATE TABLE IF NOT EXISTS `cart_items` (`cart_item_id` INTEGER NOT NULL, `cart_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `package_id` INTEGER NOT NULL, `pic_path` TEXT NOT NULL, `company_name` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `quantityLimit` REAL NOT NULL, `units` TEXT NOT NULL, `unit_no` INTEGER NOT NULL, `convert_unit` REAL NOT NULL, `sku` TEXT NOT NULL, `base_unit` TEXT NOT NULL, `base_unit_price_inclusive_gst` REAL NOT NULL, `quantity_bought` REAL NOT NULL, `discount_per_unit_in_inr` REAL NOT NULL, `initial_quantity` INTEGER NOT NULL, `status` INTEGER NOT NULL, `date_abandoned` TEXT NOT NULL, `abandoned_by` TEXT NOT NULL, `package_price` REAL NOT NULL, `product_name` TEXT NOT NULL, `discount_rate` REAL NOT NULL, `tax` REAL NOT NULL, `dispatch_label` TEXT NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, `is_in_stock` INTEGER NOT NULL, `is_restricted` INTEGER NOT NULL, `is_changed` INTEGER NOT NULL, PRIMARY KEY(`cart_item_id`), FOREIGN KEY(`cart_id`) REFERENCES `cart`(`cart_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
    }
}

val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // The rename keeps every row, so popular_products starts with the old
            // product_recommendation data and must keep that table's exact columns.
            execSQL("ALTER TABLE product_recommendation RENAME TO popular_products")
            // recommended_products starts empty, and the index on the next line lets queries that
            // order or filter by rank avoid a full table scan.
            execSQL("CREATE TABLE IF NOT EXISTS `recommended_products` (`product_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `unit` TEXT, `image` TEXT, PRIMARY KEY(`product_id`))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_recommended_products_rank` ON `recommended_products` (`rank`)")
        }
    }
}

val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Existing dealers get an empty string. The 26→27 rebuild later resets this column to
            // an empty string again.
            execSQL("ALTER TABLE dealer_profile ADD COLUMN contact_list TEXT NOT NULL DEFAULT('')")
        }
    }
}

val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // retailer_details starts empty, and the 26→27 step drops and recreates it, so any
            // rows written between these versions are lost.
            execSQL("CREATE TABLE IF NOT EXISTS `retailer_details` (`id` TEXT NOT NULL, `owner_full_name` TEXT NOT NULL, `shop_name` TEXT NOT NULL, `street_Address` TEXT NOT NULL, `sub_district` TEXT, `district` TEXT NOT NULL, `town` TEXT NOT NULL, `state` TEXT NOT NULL, `state_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `area_pincode` TEXT NOT NULL, `language` TEXT NOT NULL, `images` TEXT NOT NULL, `landMark` TEXT, `webshop_url` TEXT, `partner_web_shop_id` TEXT, `mirror_partner_subdomain` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}

val MIGRATION_24_25 = object : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Both min price columns are NOT NULL with no default, so every insert must supply
            // them, while the new, empty table needs no backfill.
            execSQL("CREATE TABLE IF NOT EXISTS `near_by_retailer_products` (`product_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `technical_name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `unit` TEXT, `image` TEXT, `min_price_inc_gst` REAL NOT NULL, `min_price_inc_dis_gst` REAL NOT NULL, PRIMARY KEY(`product_id`))")
            execSQL("CREATE INDEX IF NOT EXISTS `index_near_by_retailer_products_rank` ON `near_by_retailer_products` (`rank`)")
        }
    }
}

val MIGRATION_25_26 = object : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // The column is nullable, so existing retailers read NULL, and 26→27 keeps it in the
            // rebuilt retailer_details definition.
            execSQL("ALTER TABLE retailer_details ADD COLUMN webshop_url_with_params TEXT")
            // DEFAULT(1) switches the flag on for every existing dealer, while credit_partner from
            // 18→19 started at 0.
            execSQL("ALTER TABLE dealer_profile ADD COLUMN view_business_policy INTEGER NOT NULL DEFAULT(1)")
        }
    }
}

val MIGRATION_26_27 = object : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // dealer_profile is rebuilt through a backup table because the positional INSERT … SELECT
        // statements below need the backup and the new table to list the same 22 columns in the
        // same order. The copy writes an empty string into contact_list for every row rather than
        // carrying the stored value over. The rebuilt definition has no DEFAULT clauses, unlike
        // the columns that earlier ALTER TABLE steps added.
        database.run {
            // create backup table
            execSQL("CREATE TABLE IF NOT EXISTS `dealer_profile_backup` (`id` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `user_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `mail` TEXT, `image` TEXT, `address` TEXT, `town` TEXT, `sub_district` TEXT, `district` TEXT, `state` TEXT, `country` TEXT, `pin_code` TEXT, `gstin` TEXT, `can_receive_sms` INTEGER NOT NULL, `can_receive_push` INTEGER NOT NULL, `account_status` INTEGER NOT NULL, `credit_partner` INTEGER NOT NULL, `deactivation_reason` TEXT, `accepted_privacy_version` INTEGER, `view_business_policy` INTEGER NOT NULL, `contact_list` TEXT NOT NULL, PRIMARY KEY(`id`))")

            // copy data from original table
            execSQL("INSERT INTO dealer_profile_backup SELECT `id`, `company_name` , `user_name` , `phone_number` , `mail` , `image` , `address` , `town` , `sub_district` , `district` , `state` , `country` , `pin_code` , `gstin` , `can_receive_sms` , `can_receive_push` , `account_status` , `credit_partner` , `deactivation_reason` , `accepted_privacy_version` , `view_business_policy`,'' as `contact_list`  FROM dealer_profile")

            // delete original table
            execSQL("DROP TABLE dealer_profile")

            // create new table
            execSQL("CREATE TABLE IF NOT EXISTS `dealer_profile` (`id` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `user_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `mail` TEXT, `image` TEXT, `address` TEXT, `town` TEXT, `sub_district` TEXT, `district` TEXT, `state` TEXT, `country` TEXT, `pin_code` TEXT, `gstin` TEXT, `can_receive_sms` INTEGER NOT NULL, `can_receive_push` INTEGER NOT NULL, `account_status` INTEGER NOT NULL, `credit_partner` INTEGER NOT NULL, `deactivation_reason` TEXT, `accepted_privacy_version` INTEGER, `view_business_policy` INTEGER NOT NULL, `contact_list` TEXT NOT NULL, PRIMARY KEY(`id`))")

            // copy data from from backup table
            execSQL("INSERT INTO dealer_profile SELECT * FROM dealer_profile_backup")

            // delete backup table
            execSQL("DROP TABLE dealer_profile_backup")

            // recreate product_details table
            execSQL("DROP TABLE product_details")
            // product_details was just dropped together with its rows, so it starts empty. This
            // definition has no category_discount or product_description, which 28→29 and 29→30
            // append.
            execSQL("CREATE TABLE IF NOT EXISTS `product_details` (`product_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `technical_name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `description` TEXT NOT NULL, `unit` TEXT, `image` TEXT, `gst` REAL NOT NULL, `discount_rate` REAL NOT NULL, `discount_per_unit_inr` REAL NOT NULL, `quantity_bought` REAL NOT NULL, `quantity_limit` REAL NOT NULL, `dispatch_label_id` INTEGER NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, PRIMARY KEY(`product_id`))")
            // retailer_details is dropped with its rows and recreated below with
            // webshop_url_with_params placed right after webshop_url, instead of at the end where
            // 25→26 appended it.
            execSQL("DROP TABLE retailer_details")

            // create retailer_details table
            execSQL("CREATE TABLE IF NOT EXISTS `retailer_details` (`id` TEXT NOT NULL, `owner_full_name` TEXT NOT NULL, `shop_name` TEXT NOT NULL, `street_Address` TEXT NOT NULL, `sub_district` TEXT, `district` TEXT NOT NULL, `town` TEXT NOT NULL, `state` TEXT NOT NULL, `state_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `area_pincode` TEXT NOT NULL, `language` TEXT NOT NULL, `images` TEXT NOT NULL, `landMark` TEXT, `webshop_url` TEXT, `webshop_url_with_params` TEXT, `partner_web_shop_id` TEXT, `mirror_partner_subdomain` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}

val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // flash_sale_product is created without min_base_unit_price_exclusive_gst, which 28→29
            // adds, so that step depends on this table existing.
            execSQL("CREATE TABLE IF NOT EXISTS `flash_sale_product` (`product_id` INTEGER NOT NULL, `sale_type` TEXT NOT NULL, `name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `image` TEXT, `unit` TEXT, `price` REAL NOT NULL, `dispatch_label_id` INTEGER NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, PRIMARY KEY(`product_id`))")
            // Existing dashboard_config rows get an empty banner_image, keeping the column NOT
            // NULL.
            execSQL("ALTER TABLE dashboard_config ADD COLUMN banner_image TEXT NOT NULL DEFAULT('')")
        }
    }
}

val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Every column added in this step is NOT NULL with a default, so rows already stored
            // read 0 or an empty string until the app writes new values.
            execSQL("ALTER TABLE category ADD COLUMN `category_discount` REAL NOT NULL DEFAULT(0)")
            execSQL("ALTER TABLE category ADD COLUMN `ranking` INTEGER NOT NULL DEFAULT(0)")
            execSQL("ALTER TABLE category ADD COLUMN `root_category_name` TEXT NOT NULL DEFAULT('')")
            execSQL("ALTER TABLE category_product ADD COLUMN `category_discount` REAL NOT NULL DEFAULT(0)")
            execSQL("ALTER TABLE category_product ADD COLUMN `min_base_unit_price_exclusive_gst` REAL NOT NULL DEFAULT(0)")
            execSQL("ALTER TABLE category_product ADD COLUMN `category_name` TEXT NOT NULL DEFAULT('')")
            execSQL("ALTER TABLE product_details ADD COLUMN `category_discount` REAL NOT NULL DEFAULT(0)")
            // cart_items is still the table from 20→21, so category_discount is appended after
            // is_changed. Room's check matches columns by name, not by position.
            execSQL("ALTER TABLE cart_items ADD COLUMN `category_discount` REAL NOT NULL DEFAULT(0)")
            execSQL("ALTER TABLE product_search ADD COLUMN `min_base_unit_price_exclusive_gst` REAL NOT NULL DEFAULT(0)")
            execSQL("ALTER TABLE flash_sale_product ADD COLUMN `min_base_unit_price_exclusive_gst` REAL NOT NULL DEFAULT(0)")
        }
    }
}

val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // product_details, created empty in 26→27, gains product_description with an
            // empty-string default for any rows stored since.
            execSQL("ALTER TABLE product_details ADD COLUMN product_description TEXT NOT NULL DEFAULT('')")
            // product_class has DEFAULT('') inside CREATE TABLE itself, so inserts that omit it
            // store an empty string.
            execSQL("CREATE TABLE IF NOT EXISTS `product_requests` (`id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `threshold` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `product_image` TEXT NOT NULL, `product_sku` TEXT NOT NULL, `packageId` INTEGER NOT NULL, `accepted_quantity` INTEGER NOT NULL, `read_receipt` INTEGER NOT NULL, `status_updation_time` TEXT NOT NULL,`product_class` TEXT NOT NULL DEFAULT(''), PRIMARY KEY(`id`))")
            // available_item repeats the cart_items columns, with category_discount and
            // product_class declared inline. It also cascades deletes from cart(cart_id), so
            // removing a cart clears its available_item rows when foreign keys are enforced.
            execSQL("CREATE TABLE IF NOT EXISTS `available_item` (`cart_item_id` INTEGER NOT NULL, `cart_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `package_id` INTEGER NOT NULL, `pic_path` TEXT NOT NULL, `company_name` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `quantityLimit` REAL NOT NULL, `units` TEXT NOT NULL, `unit_no` INTEGER NOT NULL, `convert_unit` REAL NOT NULL, `sku` TEXT NOT NULL, `base_unit` TEXT NOT NULL, `base_unit_price_inclusive_gst` REAL NOT NULL, `quantity_bought` REAL NOT NULL, `discount_per_unit_in_inr` REAL NOT NULL, `initial_quantity` INTEGER NOT NULL, `status` INTEGER NOT NULL, `date_abandoned` TEXT NOT NULL, `abandoned_by` TEXT NOT NULL, `package_price` REAL NOT NULL, `product_name` TEXT NOT NULL, `discount_rate` REAL NOT NULL, `category_discount` REAL NOT NULL, `tax` REAL NOT NULL, `dispatch_label` TEXT NOT NULL, `dispatch_from_day` INTEGER NOT NULL, `dispatch_to_day` INTEGER NOT NULL, `is_in_stock` INTEGER NOT NULL, `is_restricted` INTEGER NOT NULL, `is_changed` INTEGER NOT NULL, `product_class` TEXT NOT NULL DEFAULT(''), PRIMARY KEY(`cart_item_id`), FOREIGN KEY(`cart_id`) REFERENCES `cart`(`cart_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // request_item has no cart_id and no foreign key, so its rows outlive any cart
            // deletion.
            execSQL("CREATE TABLE IF NOT EXISTS `request_item` (`id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `package_id` INTEGER NOT NULL, `pic_path` TEXT NOT NULL, `company_name` TEXT NOT NULL, `units` TEXT NOT NULL, `sku` TEXT NOT NULL, `initial_quantity` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `product_class` TEXT NOT NULL DEFAULT(''), PRIMARY KEY(`id`))")
            // order_package gains two NOT NULL discount columns, and both read 0 on orders stored
            // before this step.
            execSQL("ALTER TABLE order_package ADD COLUMN loyalty_discount_value REAL NOT NULL DEFAULT(0)")
            execSQL("ALTER TABLE order_package ADD COLUMN discount REAL NOT NULL DEFAULT(0)")
            // cart_items gets product_class last, with the same empty-string default that
            // available_item declares.
            execSQL("ALTER TABLE cart_items ADD COLUMN product_class TEXT NOT NULL DEFAULT('')")
        }
    }
}

val MIGRATION_30_31 = object : Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Variant and product ids are TEXT keys here, unlike the INTEGER product_id used by
            // the older product tables.
            execSQL("CREATE TABLE IF NOT EXISTS `dukaan_product_variant` (`variant_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `name` TEXT NOT NULL, `localized_name` TEXT, `localized_name_iso` TEXT NOT NULL, `category` TEXT NOT NULL, `sub_category` TEXT, `image_url` TEXT, `image_thumbnail_url` TEXT, `company_name` TEXT NOT NULL, `quantity` TEXT NOT NULL, `synced_at` INTEGER NOT NULL, PRIMARY KEY(`variant_id`))")
            // The key spans id and category, so one id may appear once per category. For example,
            // ('c1','A') and ('c1','B') can coexist, but a second ('c1','A') violates the key.
            execSQL("CREATE TABLE IF NOT EXISTS `dukaan_product_company` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `image_url` TEXT, `synced_at` INTEGER NOT NULL, PRIMARY KEY(`id`, `category`))")
            // The primary key index leads with id, so a filter on category alone cannot use it,
            // and this separate index covers that lookup.
            execSQL("CREATE INDEX IF NOT EXISTS `index_dukaan_product_company_category` ON `dukaan_product_company` (`category`)")
            // No foreign key ties this table to dukaan_product_variant, so a row here needs no
            // matching variant_id there.
            execSQL("CREATE TABLE IF NOT EXISTS `inventory_product_variant` (`variant_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `price` REAL NOT NULL, `in_stock` INTEGER NOT NULL, `retailer_product_variant_id` TEXT, `synced_at` INTEGER NOT NULL, PRIMARY KEY(`variant_id`))")
        }
    }
}

val MIGRATION_31_32 = object : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // All three shop tables are deleted with their rows, and IF EXISTS lets the step
            // succeed where any of them is already missing.
            execSQL("DROP TABLE IF EXISTS shop_image")
            execSQL("DROP TABLE IF EXISTS shop")
            execSQL("DROP TABLE IF EXISTS shop_boarding_status")
        }
    }
}

val MIGRATION_32_33 = object : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // The shop tables come back (31→32 dropped them) in the shape of AppRoomDatabase_Impl
            // version 33; they start empty and fill on the next read of the shop.
            execSQL("CREATE TABLE IF NOT EXISTS `shop` (`id` INTEGER NOT NULL, `review_status_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `alias_name` TEXT, `address` TEXT, `town` TEXT, `sub_district` TEXT NOT NULL, `district` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, `pin_code` TEXT NOT NULL, `additional_info` TEXT, `landmark` TEXT, `owner_name` TEXT, `owner_phone_number` TEXT, `webshop_url` TEXT, PRIMARY KEY(`id`))")
            // Deleting a shop row removes its shop_image rows through ON DELETE CASCADE on
            // shop_id.
            execSQL("CREATE TABLE IF NOT EXISTS `shop_image` (`id` TEXT NOT NULL, `shop_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`shop_id`) REFERENCES `shop`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // The unique index allows one image per shop and type: a second row with shop_id 5 and
            // type_id 2 fails unless the insert replaces on conflict.
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_shop_image_shop_id_type_id` ON `shop_image` (`shop_id`, `type_id`)")
            // shop_boarding_status has no foreign key to shop, so nothing ties its id to an
            // existing shop row.
            execSQL("CREATE TABLE IF NOT EXISTS `shop_boarding_status` (`id` INTEGER NOT NULL, `is_on_boarded` INTEGER NOT NULL, `is_profile_clicked` INTEGER NOT NULL, `shop_claim_status_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}
