/*
 * Gathers SQL table and column names as compile-time string constants, one object per table, so
 * annotations and queries share a single spelling. Only the string value reaches SQLite; the
 * constant names are just handles for code.
 */
package com.velvinor.partner.data.database.entity

/**
 * Table and column names of schema version 32 (AppRoomDatabase_Impl.createAllTables) that the
 * entity annotations refer to.
 */
object DatabaseTables {
    /**
     * This is the same literal as the promotion table in PromotionDao_Impl's SQL. Those queries
     * spell the name out instead of using this constant, so a rename must change both.
     */
    const val promotions = "promotion"
    /**
     * The feedback insert and update statements in PromotionDao_Impl also write this name out
     * literally.
     */
    const val promotionsFeedback = "promotion_feedback"
    const val promotedCategoryProducts = "promoted_category_product"
    const val promotionBannerItems = "promotion_banner_items"
    const val recommendedProducts = "recommended_products"
}

object FlashSaleTable {
    const val TABLE_NAME = "flash_sale_product"
    const val COLUMN_PRODUCT_ID = "product_id"
    const val COLUMN_SALE_TYPE = "sale_type"
    const val COLUMN_NAME = "name"
    const val COLUMN_COMPANY_NAME = "company_name"
    /**
     * The stored column is image, not image_path as in the promotion table.
     */
    const val COLUMN_IMAGE_PATH = "image"
    const val COLUMN_UNIT = "unit"
    const val COLUMN_PRICE_EX_GST = "min_base_unit_price_exclusive_gst"
    const val COLUMN_PRICE = "price"
    const val COLUMN_DISPATCH_FROM_DAY = "dispatch_from_day"
    const val COLUMN_DISPATCH_TO_DAY = "dispatch_to_day"
}

object NearByRetailerProductTable {
    const val TABLE_NAME = "near_by_retailer_products"
    const val COLUMN_PRODUCT_ID = "product_id"
    const val COLUMN_PRODUCT_NAME = "name"
    const val COLUMN_TECHNICAL_NAME = "technical_name"
    const val COLUMN_RANK = "rank"
    const val COLUMN_COMPANY_NAME = "company_name"
    const val COLUMN_UNIT = "unit"
    const val COLUMN_IMAGE_PATH = "image"
    /**
     * The constant names here are longer than the stored names, which are the short min_price
     * strings.
     */
    const val COLUMN_MIN_BASE_UNIT_PRICE_INCLUSIVE_GST = "min_price_inc_gst"
    const val COLUMN_MIN_BASE_UNIT_PRICE_INCLUSIVE_DISCOUNT_INCLUSIVE_GST = "min_price_inc_dis_gst"
}

object InventoryProductVariantTable {
    const val TABLE_NAME = "inventory_product_variant"
    const val COLUMN_VARIANT_ID = "variant_id"
    const val COLUMN_PRODUCT_ID = "product_id"
    const val COLUMN_PRICE = "price"
    const val COLUMN_IN_STOCK = "in_stock"
    const val COLUMN_RETAILER_PRODUCT_VARIANT_ID = "retailer_product_variant_id"
    const val COLUMN_SYNCED_AT = "synced_at"
}

object LegalInformationTable {
    const val TABLE_NAME = "legal_information"
    const val COLUMN_DOCUMENT_TYPE = "type"
    const val COLUMN_VERSION = "version"
    /**
     * The stored column is date, not updated_date.
     */
    const val COLUMN_UPDATED_DATE = "date"
    const val COLUMN_CONTENT = "content_html"
}

object OrderDetailsTable {
    const val TABLE_NAME = "order_details"
    const val COLUMN_ORDER_ID = "order_id"
    const val COLUMN_SHIPPING_ADDRESS = "address"
    const val COLUMN_IS_APPROVED = "is_approved"
    const val COLUMN_STATUS = "status_id"
    const val COLUMN_QUANTITY = "quantity"
    const val COLUMN_REJECTED = "rejected"
    const val COLUMN_FULFILLED = "fulfilled"
    const val COLUMN_CREATED_AT = "created_at"
}

/**
 * This object holds only the order id column, whose value matches the one in OrderDetailsTable.
 */
object OrderPackageTable {
    const val COLUMN_ORDER_ID = "order_id"
}
