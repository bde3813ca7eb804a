/*
 * Caches several product listings in local tables and serves them back as Flows. Most listings
 * follow one pattern: an adapter or shared statement built in the constructor, a transactional
 * batch write, a delete that clears the table or the rows of one category_id or search text, and a
 * Flow that re-queries whenever its table is written. Most writes use INSERT OR REPLACE. Promoted
 * category products instead try a plain insert and fall back to an update on a key conflict.
 * Several suspend methods run the base class's logic within one suspending transaction so a
 * sequence of these calls commits as one. Search text is also kept in a history table, and SQLite
 * assigns the ids of rows given id 0.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvinor.partner.data.database.entity.FlashSaleProductEntity;
import com.velvinor.partner.data.database.entity.NearByRetailerProductsEntity;
import com.velvinor.partner.data.database.entity.PopularChemicalEntity;
import com.velvinor.partner.data.database.entity.PopularProductsEntity;
import com.velvinor.partner.data.database.entity.ProductDetailsEntity;
import com.velvinor.partner.data.database.entity.ProductOfCategoryEntity;
import com.velvinor.partner.data.database.entity.ProductRecentlyBoughtEntity;
import com.velvinor.partner.data.database.entity.ProductSearchEntity;
import com.velvinor.partner.data.database.entity.ProductSearchQueryEntity;
import com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity;
import com.velvinor.partner.data.database.entity.RecommendedProductsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the product tables of schema version 32: flash_sale_product,
 * promoted_category_product, popular_products, product_details, category_product, product_search,
 * product_search_history, recommended_products, product_recent, popular_chemical and
 * near_by_retailer_products.
 */
public final class ProductDao_Impl extends ProductDao {
  /**
   * Shared by every method. Writes run their transactions on it, and each Flow registers its table
   * with its invalidation tracker so that writes re-run the query.
   */
  public final RoomDatabase __db;

  /**
   * Each adapter keeps one INSERT text and a per-entity binding. A batch call compiles the
   * statement once and rebinds it for every list element.
   */
  public final EntityInsertionAdapter<FlashSaleProductEntity> __insertionAdapterOfFlashSaleProductEntity;

  public final EntityInsertionAdapter<PopularProductsEntity> __insertionAdapterOfPopularProductsEntity;

  public final EntityInsertionAdapter<ProductDetailsEntity> __insertionAdapterOfProductDetailsEntity;

  public final EntityInsertionAdapter<ProductOfCategoryEntity> __insertionAdapterOfProductOfCategoryEntity;

  public final EntityInsertionAdapter<ProductSearchEntity> __insertionAdapterOfProductSearchEntity;

  /**
   * Writes search history rows; the id handling is described at its INSERT.
   */
  public final EntityInsertionAdapter<ProductSearchQueryEntity> __insertionAdapterOfProductSearchQueryEntity;

  public final EntityInsertionAdapter<RecommendedProductsEntity> __insertionAdapterOfRecommendedProductsEntity;

  public final EntityInsertionAdapter<ProductRecentlyBoughtEntity> __insertionAdapterOfProductRecentlyBoughtEntity;

  public final EntityInsertionAdapter<PopularChemicalEntity> __insertionAdapterOfPopularChemicalEntity;

  public final EntityInsertionAdapter<NearByRetailerProductsEntity> __insertionAdapterOfNearByRetailerProductsEntity;

  /**
   * Combines an INSERT adapter with an UPDATE adapter so promoted products can be inserted or
   * updated per row.
   */
  public final EntityUpsertionAdapter<PromotedCategoryProductEntity> __upsertionAdapterOfPromotedCategoryProductEntity;

  /**
   * Compiled DELETE statements, one per listing. Each use pairs acquire with release in a finally
   * so the statement can be reused by later calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFlashSaleProduct;

  public final SharedSQLiteStatement __preparedStmtOfDeletePromotedCategoryProducts;

  public final SharedSQLiteStatement __preparedStmtOfDeletePopularProducts;

  /**
   * Bound with a category_id on each call, so only that category's rows are removed.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteProductsOfCategory;

  /**
   * Bound with the search text on each call, so results stored for other queries stay.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteProductSearchResult;

  public final SharedSQLiteStatement __preparedStmtOfDeleteRecommendedProducts;

  public final SharedSQLiteStatement __preparedStmtOfDeleteRecentBoughtProducts;

  public final SharedSQLiteStatement __preparedStmtOfDeletePopularChemicals;

  public final SharedSQLiteStatement __preparedStmtOfDeleteNearbyRetailerProducts;

  public ProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlashSaleProductEntity = new EntityInsertionAdapter<FlashSaleProductEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Eleven columns. A product that clashes with a stored row on a key replaces it instead of
        // being duplicated or failing the batch.
        return "INSERT OR REPLACE INTO `flash_sale_product` (`product_id`,`sale_type`,`name`,`company_name`,`image`,`unit`,`min_base_unit_price_exclusive_gst`,`price`,`dispatch_label_id`,`dispatch_from_day`,`dispatch_to_day`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FlashSaleProductEntity value) {
        // Placeholder numbers follow the column list: the image path goes to 5 (image) and the
        // unit to 6. When a column is added, both lists must stay in step.
        stmt.bindLong(1, value.getProductId());
        stmt.bindString(2, value.getSaleType());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getCompanyName());
        // image and unit are the nullable columns of this table; null values are stored as NULL
        // and read back as null.
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        // Float price fields are bound through bindDouble and read back with getFloat, so they
        // round-trip at float precision.
        stmt.bindDouble(7, value.getMinBaseUnitPriceExclusiveGst());
        stmt.bindDouble(8, value.getPrice());
        stmt.bindLong(9, value.getDispatchLabelId());
        stmt.bindLong(10, value.getDispatchFromDay());
        stmt.bindLong(11, value.getDispatchToDay());
      }
    };
    this.__insertionAdapterOfPopularProductsEntity = new EntityInsertionAdapter<PopularProductsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // rank is stored with each product, but no query in this class orders by it.
        return "INSERT OR REPLACE INTO `popular_products` (`product_id`,`name`,`rank`,`company_name`,`unit`,`image`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PopularProductsEntity value) {
        stmt.bindLong(1, value.getProductId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getRank());
        stmt.bindString(4, value.getCompanyName());
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
      }
    };
    this.__insertionAdapterOfProductDetailsEntity = new EntityInsertionAdapter<ProductDetailsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seventeen columns. The whole details row for a product is replaced on each write, so
        // every field must be supplied each time.
        return "INSERT OR REPLACE INTO `product_details` (`product_id`,`name`,`technical_name`,`company_name`,`description`,`unit`,`image`,`gst`,`discount_rate`,`discount_per_unit_inr`,`category_discount`,`quantity_bought`,`quantity_limit`,`dispatch_label_id`,`dispatch_from_day`,`dispatch_to_day`,`product_description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductDetailsEntity value) {
        stmt.bindLong(1, value.getProductId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getTechnicalName());
        stmt.bindString(4, value.getCompanyName());
        stmt.bindString(5, value.getDescription());
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImagePath());
        }
        // The order here is this table's own: gst, discount_rate, discount_per_unit_inr, then
        // category_discount. category_product binds the last two the other way round, so copying
        // binding code between the two adapters would swap values.
        stmt.bindDouble(8, value.getGoodsAndServiceTax());
        stmt.bindDouble(9, value.getDiscountRate());
        stmt.bindDouble(10, value.getDiscountPerUnitInInr());
        stmt.bindDouble(11, value.getCategoryDiscount());
        stmt.bindDouble(12, value.getQuantityBought());
        stmt.bindDouble(13, value.getQuantityLimit());
        stmt.bindLong(14, value.getDispatchLabelId());
        stmt.bindLong(15, value.getDispatchFromDay());
        stmt.bindLong(16, value.getDispatchToDay());
        // product_description is bound without a null check, so the entity must carry a value.
        stmt.bindString(17, value.getProductDescription());
      }
    };
    this.__insertionAdapterOfProductOfCategoryEntity = new EntityInsertionAdapter<ProductOfCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_product` (`product_id`,`category_id`,`name`,`category_name`,`technical_name`,`company_name`,`description`,`unit`,`image`,`gst`,`discount_rate`,`category_discount`,`discount_per_unit_inr`,`packages_count`,`min_price_inc_gst`,`min_base_unit_price_exclusive_gst`,`min_price_inc_dis_gst`,`dispatch_label_id`,`dispatch_from_day`,`dispatch_to_day`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductOfCategoryEntity value) {
        stmt.bindLong(1, value.getProductId());
        // The entity's parent category id fills category_id, the column that
        // deleteProductsOfCategory and getProductsForCategory filter on.
        stmt.bindLong(2, value.getParentCategoryId());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getCategoryName());
        stmt.bindString(5, value.getTechnicalName());
        stmt.bindString(6, value.getCompanyName());
        stmt.bindString(7, value.getDescription());
        if (value.getUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnit());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImagePath());
        }
        stmt.bindDouble(10, value.getGoodsAndServiceTax());
        stmt.bindDouble(11, value.getDiscountRate());
        // In this table category_discount comes before discount_per_unit_inr, the reverse of
        // product_details.
        stmt.bindDouble(12, value.getCategoryDiscount());
        stmt.bindDouble(13, value.getDiscountPerUnitInInr());
        stmt.bindLong(14, value.getPackagesCount());
        // min_price_inc_gst takes getMinBaseUnitPriceInclusiveGst. The exclusive price goes to 16,
        // and min_price_inc_dis_gst at 17 takes getMinBaseUnitPriceInclusiveDiscountInclusiveGst.
        stmt.bindDouble(15, value.getMinBaseUnitPriceInclusiveGst());
        stmt.bindDouble(16, value.getMinBaseUnitPriceExclusiveGst());
        stmt.bindDouble(17, value.getMinBaseUnitPriceInclusiveDiscountInclusiveGst());
        stmt.bindLong(18, value.getDispatchLabelId());
        stmt.bindLong(19, value.getDispatchFromDay());
        stmt.bindLong(20, value.getDispatchToDay());
      }
    };
    this.__insertionAdapterOfProductSearchEntity = new EntityInsertionAdapter<ProductSearchEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_search` (`product_id`,`query`,`name`,`rank`,`company_name`,`unit`,`image`,`min_price_inc_gst`,`min_price_inc_dis_gst`,`min_base_unit_price_exclusive_gst`,`dispatch_label_id`,`dispatch_from_day`,`dispatch_to_day`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductSearchEntity value) {
        stmt.bindLong(1, value.getProductId());
        // The search text is stored with each result row. That text is how a later delete or read
        // selects the results of one query.
        stmt.bindString(2, value.getQuery());
        stmt.bindString(3, value.getName());
        stmt.bindLong(4, value.getRank());
        stmt.bindString(5, value.getCompanyName());
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImagePath());
        }
        stmt.bindDouble(8, value.getMinBaseUnitPriceInclusiveGst());
        stmt.bindDouble(9, value.getMinBaseUnitPriceInclusiveDiscountInclusiveGst());
        stmt.bindDouble(10, value.getMinBaseUnitPriceExclusiveGst());
        stmt.bindLong(11, value.getDispatchLabelId());
        stmt.bindLong(12, value.getDispatchFromDay());
        stmt.bindLong(13, value.getDispatchToDay());
      }
    };
    this.__insertionAdapterOfProductSearchQueryEntity = new EntityInsertionAdapter<ProductSearchQueryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id; a nonzero id
        // replaces the row stored under it. Two inserts with id 0 therefore get two different ids,
        // and later ones get higher ids, which the history read relies on for recency.
        return "INSERT OR REPLACE INTO `product_search_history` (`id`,`query`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductSearchQueryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getQuery());
      }
    };
    this.__insertionAdapterOfRecommendedProductsEntity = new EntityInsertionAdapter<RecommendedProductsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape as popular_products, in a separate table, so clearing one listing never
        // touches the other.
        return "INSERT OR REPLACE INTO `recommended_products` (`product_id`,`name`,`rank`,`company_name`,`unit`,`image`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RecommendedProductsEntity value) {
        stmt.bindLong(1, value.getProductId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getRank());
        stmt.bindString(4, value.getCompanyName());
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
      }
    };
    this.__insertionAdapterOfProductRecentlyBoughtEntity = new EntityInsertionAdapter<ProductRecentlyBoughtEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Eight columns, with no rank and no dispatch fields. The two min price columns take the
        // entity's inclusive-gst and inclusive-discount values.
        return "INSERT OR REPLACE INTO `product_recent` (`product_id`,`name`,`technical_name`,`company_name`,`unit`,`image`,`min_price_inc_gst`,`min_price_inc_dis_gst`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductRecentlyBoughtEntity value) {
        stmt.bindLong(1, value.getProductId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getTechnicalName());
        stmt.bindString(4, value.getCompanyName());
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
        stmt.bindDouble(7, value.getMinBaseUnitPriceInclusiveGst());
        stmt.bindDouble(8, value.getMinBaseUnitPriceInclusiveDiscountInclusiveGst());
      }
    };
    this.__insertionAdapterOfPopularChemicalEntity = new EntityInsertionAdapter<PopularChemicalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // name is the only column, so a name that clashes with a stored one on a key replaces it.
        return "INSERT OR REPLACE INTO `popular_chemical` (`name`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PopularChemicalEntity value) {
        stmt.bindString(1, value.getName());
      }
    };
    this.__insertionAdapterOfNearByRetailerProductsEntity = new EntityInsertionAdapter<NearByRetailerProductsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine columns, like product_recent plus rank.
        return "INSERT OR REPLACE INTO `near_by_retailer_products` (`product_id`,`name`,`technical_name`,`rank`,`company_name`,`unit`,`image`,`min_price_inc_gst`,`min_price_inc_dis_gst`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final NearByRetailerProductsEntity value) {
        stmt.bindLong(1, value.getProductId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getTechnicalName());
        stmt.bindLong(4, value.getRank());
        stmt.bindString(5, value.getCompanyName());
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImagePath());
        }
        stmt.bindDouble(8, value.getMinBaseUnitPriceInclusiveGst());
        stmt.bindDouble(9, value.getMinBaseUnitPriceInclusiveDiscountInclusiveGst());
      }
    };
    // The INSERT runs first. When it fails on a key conflict, the UPDATE for that entity runs
    // instead; other failures propagate to the caller.
    this.__upsertionAdapterOfPromotedCategoryProductEntity = new EntityUpsertionAdapter<PromotedCategoryProductEntity>(new EntityInsertionAdapter<PromotedCategoryProductEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A plain INSERT without OR REPLACE, so a conflict surfaces as an error and the upsert can
        // switch to the update.
        return "INSERT INTO `promoted_category_product` (`product_id`,`category_id`,`product_name`,`product_technical_name`,`company_name`,`image_path`,`count_ordered`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PromotedCategoryProductEntity value) {
        stmt.bindLong(1, value.getProductId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindString(3, value.getProductName());
        stmt.bindString(4, value.getProductTechnicalName());
        stmt.bindString(5, value.getCompanyName());
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
        stmt.bindLong(7, value.getCountOrdered());
      }
    }, new EntityDeletionOrUpdateAdapter<PromotedCategoryProductEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on product_id alone. A product that is re-sent under another category has its
        // stored row updated in place, category_id included.
        return "UPDATE `promoted_category_product` SET `product_id` = ?,`category_id` = ?,`product_name` = ?,`product_technical_name` = ?,`company_name` = ?,`image_path` = ?,`count_ordered` = ? WHERE `product_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PromotedCategoryProductEntity value) {
        stmt.bindLong(1, value.getProductId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindString(3, value.getProductName());
        stmt.bindString(4, value.getProductTechnicalName());
        stmt.bindString(5, value.getCompanyName());
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
        stmt.bindLong(7, value.getCountOrdered());
        // Placeholder 8 is the WHERE product_id. The same id also goes to placeholder 1, so the
        // key itself never changes.
        stmt.bindLong(8, value.getProductId());
      }
    });
    this.__preparedStmtOfDeleteFlashSaleProduct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM flash_sale_product";
      }
    };
    this.__preparedStmtOfDeletePromotedCategoryProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM promoted_category_product";
      }
    };
    this.__preparedStmtOfDeletePopularProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM popular_products";
      }
    };
    this.__preparedStmtOfDeleteProductsOfCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM category_product WHERE category_id = ?";
      }
    };
    this.__preparedStmtOfDeleteProductSearchResult = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM product_search WHERE query = ?";
      }
    };
    this.__preparedStmtOfDeleteRecommendedProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM recommended_products";
      }
    };
    this.__preparedStmtOfDeleteRecentBoughtProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM product_recent";
      }
    };
    this.__preparedStmtOfDeletePopularChemicals = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM popular_chemical";
      }
    };
    this.__preparedStmtOfDeleteNearbyRetailerProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM near_by_retailer_products";
      }
    };
  }

  @Override
  public Object insertFlashSaleProduct(final List<FlashSaleProductEntity> flashSaleProductEntity, final Continuation<? super Unit> $completion) {
    // A batch write on the transaction executor. The explicit transaction makes the whole list
    // commit or roll back together, so a failing row leaves no partial batch behind.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFlashSaleProductEntity.insert(flashSaleProductEntity);
          // endTransaction commits only after this mark; an exception before it skips the mark and
          // the finally rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteFlashSaleProduct() {
    // A blocking call on the caller's thread. It fails fast when made from a coroutine context
    // inherited from a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFlashSaleProduct.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, every flash sale row is removed, and observers of the table then see
      // an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, in the finally, so a failed delete still returns the
      // shared statement.
      __preparedStmtOfDeleteFlashSaleProduct.release(_stmt);
    }
  }

  @Override
  public Flow<List<FlashSaleProductEntity>> getFlashSaleProducts() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM flash_sale_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes flash_sale_product only. Any write to it, including the delete above, re-runs the
    // query and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"flash_sale_product"}, new Callable<List<FlashSaleProductEntity>>() {
      @Override
      public List<FlashSaleProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so SELECT * does not depend on
          // column order. A missing column throws.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfMinBaseUnitPriceExclusiveGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_base_unit_price_exclusive_gst");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDispatchLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_label_id");
          final int _cursorIndexOfDispatchFromDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_from_day");
          final int _cursorIndexOfDispatchToDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_to_day");
          final List<FlashSaleProductEntity> _result = new ArrayList<FlashSaleProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlashSaleProductEntity _item;
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            // NULL image and unit stay null; the other text columns are read without a null check.
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final float _tmpMinBaseUnitPriceExclusiveGst = _cursor.getFloat(_cursorIndexOfMinBaseUnitPriceExclusiveGst);
            final float _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final int _tmpDispatchLabelId = _cursor.getInt(_cursorIndexOfDispatchLabelId);
            final int _tmpDispatchFromDay = _cursor.getInt(_cursorIndexOfDispatchFromDay);
            final int _tmpDispatchToDay = _cursor.getInt(_cursorIndexOfDispatchToDay);
            _item = new FlashSaleProductEntity(_tmpProductId, _tmpSaleType, _tmpName, _tmpCompanyName, _tmpImagePath, _tmpUnit, _tmpMinBaseUnitPriceExclusiveGst, _tmpPrice, _tmpDispatchLabelId, _tmpDispatchFromDay, _tmpDispatchToDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is returned only when the Callable is garbage-collected, because the
        // Flow may re-run it for as long as it is being collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getFlashSaleProductsCount() {
    // Observes the same table as the list Flow, so the count and the list change together after
    // each write.
    final String _sql = "SELECT count(*) FROM flash_sale_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"flash_sale_product"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields one row, which holds 0 for an empty table. The else branch only
          // covers a cursor with no rows.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The promoted products of one category, at most limit of them.
   */
  @Override
  public Flow<List<PromotedCategoryProductEntity>> getPopularProducts(final int categoryId, final int limit) {
    // There is no ORDER BY, so SQLite decides which rows LIMIT keeps. In SQLite a negative limit
    // means no limit, and a limit of 0 returns an empty list.
    final String _sql = "SELECT * FROM promoted_category_product WHERE category_id = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, categoryId);
    _statement.bindLong(2, limit);
    // Any write to promoted_category_product, for any category, re-runs this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"promoted_category_product"}, new Callable<List<PromotedCategoryProductEntity>>() {
      @Override
      public List<PromotedCategoryProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
          final int _cursorIndexOfProductTechnicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_technical_name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfCountOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "count_ordered");
          final List<PromotedCategoryProductEntity> _result = new ArrayList<PromotedCategoryProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromotedCategoryProductEntity _item;
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpProductTechnicalName = _cursor.getString(_cursorIndexOfProductTechnicalName);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
            final int _tmpCountOrdered = _cursor.getInt(_cursorIndexOfCountOrdered);
            _item = new PromotedCategoryProductEntity(_tmpProductId, _tmpCategoryId, _tmpProductName, _tmpProductTechnicalName, _tmpCompanyName, _tmpImagePath, _tmpCountOrdered);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts each product, or updates the stored row of the same product_id.
   */
  @Override
  public Object insertPromotedCategoryProducts(final List<PromotedCategoryProductEntity> promotedCategoryProductEntity, final Continuation<? super Unit> $completion) {
    // Each entity is tried as an insert and then as an update on a key conflict. They all share
    // one transaction, so an unexpected failure undoes the earlier rows.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPromotedCategoryProductEntity.upsert(promotedCategoryProductEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deletePromotedCategoryProducts() {
    // Blocking, like deleteFlashSaleProduct. It fails fast from a coroutine context inherited from
    // a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePromotedCategoryProducts.acquire();
    __db.beginTransaction();
    try {
      // Clears promoted products of every category, not just one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePromotedCategoryProducts.release(_stmt);
    }
  }

  @Override
  public Object insertPopularProductsList(final List<PopularProductsEntity> popularProduct, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Popular products are written with INSERT OR REPLACE, unlike promoted products, which
          // use insert-then-update.
          __insertionAdapterOfPopularProductsEntity.insert(popularProduct);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertFlashSaleProducts(final List<FlashSaleProductEntity> flashSaleProductEntity, final Continuation<? super Unit> $completion) {
    // Runs the base class's insertFlashSaleProducts in one suspending transaction. Room calls made
    // within it on this database join that transaction and commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        // super reaches the base class's body; calling this override again would recurse.
        return ProductDao_Impl.super.insertFlashSaleProducts(flashSaleProductEntity, __cont);
      }
    }, $completion);
  }

  @Override
  public Object insertPopularProducts(final List<PopularProductsEntity> popularProduct, final Continuation<? super Unit> $completion) {
    // Same wrapping for popular products: everything the base method writes through this database
    // commits as one.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ProductDao_Impl.super.insertPopularProducts(popularProduct, __cont);
      }
    }, $completion);
  }

  @Override
  public Object deletePopularProducts(final Continuation<? super Unit> $completion) {
    // The suspend form of a whole-table delete. Unlike deleteFlashSaleProduct, it runs on Room's
    // transaction executor, so a coroutine can call it without blocking its own thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePopularProducts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePopularProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PopularProductsEntity>> getPopularProducts(final int limit) {
    // rank is not used for ordering. With LIMIT 3 and no ORDER BY, SQLite decides which three rows
    // are returned.
    final String _sql = "SELECT * FROM popular_products LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"popular_products"}, new Callable<List<PopularProductsEntity>>() {
      @Override
      public List<PopularProductsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final List<PopularProductsEntity> _result = new ArrayList<PopularProductsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PopularProductsEntity _item;
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            _item = new PopularProductsEntity(_tmpProductId, _tmpName, _tmpRank, _tmpCompanyName, _tmpUnit, _tmpImagePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertProductDetails(final ProductDetailsEntity productDetailsEntity, final Continuation<? super Unit> $completion) {
    // Writes a single entity; a stored row with a clashing key is replaced.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductDetailsEntity.insert(productDetailsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<ProductDetailsEntity> getProductDetails(final int productId) {
    // Bound once to the requested product; re-runs keep this id.
    final String _sql = "SELECT * FROM product_details WHERE product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, productId);
    // Any write to product_details, even for another product, re-runs this query and emits the
    // current row again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"product_details"}, new Callable<ProductDetailsEntity>() {
      @Override
      public ProductDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTechnicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "technical_name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
          final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_rate");
          final int _cursorIndexOfDiscountPerUnitInr = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_per_unit_inr");
          final int _cursorIndexOfCategoryDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "category_discount");
          final int _cursorIndexOfQuantityBought = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_bought");
          final int _cursorIndexOfQuantityLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_limit");
          final int _cursorIndexOfDispatchLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_label_id");
          final int _cursorIndexOfDispatchFromDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_from_day");
          final int _cursorIndexOfDispatchToDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_to_day");
          final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
          final ProductDetailsEntity _result;
          // Only the first row is mapped. When no row exists for the id, the Flow emits null, so
          // collectors must expect null.
          if (_cursor.moveToFirst()) {
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTechnicalName = _cursor.getString(_cursorIndexOfTechnicalName);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            // gst and the discount and quantity columns are read as floats, matching the floats
            // bound through bindDouble on insert.
            final float _tmpGoodsAndServiceTax = _cursor.getFloat(_cursorIndexOfGst);
            final float _tmpDiscountRate = _cursor.getFloat(_cursorIndexOfDiscountRate);
            final float _tmpDiscountPerUnitInInr = _cursor.getFloat(_cursorIndexOfDiscountPerUnitInr);
            final float _tmpCategoryDiscount = _cursor.getFloat(_cursorIndexOfCategoryDiscount);
            final float _tmpQuantityBought = _cursor.getFloat(_cursorIndexOfQuantityBought);
            final float _tmpQuantityLimit = _cursor.getFloat(_cursorIndexOfQuantityLimit);
            final int _tmpDispatchLabelId = _cursor.getInt(_cursorIndexOfDispatchLabelId);
            final int _tmpDispatchFromDay = _cursor.getInt(_cursorIndexOfDispatchFromDay);
            final int _tmpDispatchToDay = _cursor.getInt(_cursorIndexOfDispatchToDay);
            final String _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            _result = new ProductDetailsEntity(_tmpProductId, _tmpName, _tmpTechnicalName, _tmpCompanyName, _tmpDescription, _tmpUnit, _tmpImagePath, _tmpGoodsAndServiceTax, _tmpDiscountRate, _tmpDiscountPerUnitInInr, _tmpCategoryDiscount, _tmpQuantityBought, _tmpQuantityLimit, _tmpDispatchLabelId, _tmpDispatchFromDay, _tmpDispatchToDay, _tmpProductDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertProductsOfCategory(final List<ProductOfCategoryEntity> products, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows of other categories are untouched. A product already stored with a clashing key
          // is replaced, even if it was stored under another category.
          __insertionAdapterOfProductOfCategoryEntity.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProductsOfCategory(final int categoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductsOfCategory.acquire();
        // For categoryId 5, only rows with category_id 5 are removed; if none match, nothing is
        // deleted and no error is raised.
        _stmt.bindLong(1, categoryId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteProductsOfCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertProductsOfCategory(final int categoryId, final List<ProductOfCategoryEntity> products, final Continuation<? super Unit> $completion) {
    // Runs the base class's category insert in one suspending transaction, so its Room calls, such
    // as the delete and insert above, commit together when it uses them.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ProductDao_Impl.super.insertProductsOfCategory(categoryId, products, __cont);
      }
    }, $completion);
  }

  @Override
  public Flow<List<ProductOfCategoryEntity>> getProductsForCategory(final int categoryId) {
    final String _sql = "SELECT * FROM category_product WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The category is bound once; re-runs of the Flow keep it.
    _statement.bindLong(1, categoryId);
    // Invalidation is per table, so a write for any category re-runs this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"category_product"}, new Callable<List<ProductOfCategoryEntity>>() {
      @Override
      public List<ProductOfCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfTechnicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "technical_name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
          final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_rate");
          final int _cursorIndexOfCategoryDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "category_discount");
          final int _cursorIndexOfDiscountPerUnitInr = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_per_unit_inr");
          final int _cursorIndexOfPackagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "packages_count");
          final int _cursorIndexOfMinPriceIncGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_price_inc_gst");
          final int _cursorIndexOfMinBaseUnitPriceExclusiveGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_base_unit_price_exclusive_gst");
          final int _cursorIndexOfMinPriceIncDisGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_price_inc_dis_gst");
          final int _cursorIndexOfDispatchLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_label_id");
          final int _cursorIndexOfDispatchFromDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_from_day");
          final int _cursorIndexOfDispatchToDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_to_day");
          final List<ProductOfCategoryEntity> _result = new ArrayList<ProductOfCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductOfCategoryEntity _item;
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            // category_id is read back into the entity's parent category id field, mirroring the
            // insert binding.
            final int _tmpParentCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpTechnicalName = _cursor.getString(_cursorIndexOfTechnicalName);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            final float _tmpGoodsAndServiceTax = _cursor.getFloat(_cursorIndexOfGst);
            final float _tmpDiscountRate = _cursor.getFloat(_cursorIndexOfDiscountRate);
            final float _tmpCategoryDiscount = _cursor.getFloat(_cursorIndexOfCategoryDiscount);
            final float _tmpDiscountPerUnitInInr = _cursor.getFloat(_cursorIndexOfDiscountPerUnitInr);
            final int _tmpPackagesCount = _cursor.getInt(_cursorIndexOfPackagesCount);
            // min_price_inc_gst feeds the entity's MinBaseUnitPriceInclusiveGst field, and
            // min_price_inc_dis_gst below feeds MinBaseUnitPriceInclusiveDiscountInclusiveGst.
            final float _tmpMinBaseUnitPriceInclusiveGst = _cursor.getFloat(_cursorIndexOfMinPriceIncGst);
            final float _tmpMinBaseUnitPriceExclusiveGst = _cursor.getFloat(_cursorIndexOfMinBaseUnitPriceExclusiveGst);
            final float _tmpMinBaseUnitPriceInclusiveDiscountInclusiveGst = _cursor.getFloat(_cursorIndexOfMinPriceIncDisGst);
            final int _tmpDispatchLabelId = _cursor.getInt(_cursorIndexOfDispatchLabelId);
            final int _tmpDispatchFromDay = _cursor.getInt(_cursorIndexOfDispatchFromDay);
            final int _tmpDispatchToDay = _cursor.getInt(_cursorIndexOfDispatchToDay);
            _item = new ProductOfCategoryEntity(_tmpProductId, _tmpParentCategoryId, _tmpName, _tmpCategoryName, _tmpTechnicalName, _tmpCompanyName, _tmpDescription, _tmpUnit, _tmpImagePath, _tmpGoodsAndServiceTax, _tmpDiscountRate, _tmpCategoryDiscount, _tmpDiscountPerUnitInInr, _tmpPackagesCount, _tmpMinBaseUnitPriceInclusiveGst, _tmpMinBaseUnitPriceExclusiveGst, _tmpMinBaseUnitPriceInclusiveDiscountInclusiveGst, _tmpDispatchLabelId, _tmpDispatchFromDay, _tmpDispatchToDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertProductSearchResult(final List<ProductSearchEntity> populars, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each row carries its own query text, so the results of several searches can sit in the
          // table side by side.
          __insertionAdapterOfProductSearchEntity.insert(populars);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProductSearchResult(final String query, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductSearchResult.acquire();
        // A null query binds NULL, and query = NULL is never true in SQL, so a null delete removes
        // nothing.
        if (query == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, query);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteProductSearchResult.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertProductSearchResult(final String searchQuery, final List<ProductSearchEntity> populars, final Continuation<? super Unit> $completion) {
    // Runs the base class's logic for one search text in a single suspending transaction, so its
    // Room calls commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ProductDao_Impl.super.insertProductSearchResult(searchQuery, populars, __cont);
      }
    }, $completion);
  }

  @Override
  public Flow<List<ProductSearchEntity>> getProductSearchResults(final String searchQuery) {
    final String _sql = "SELECT * FROM product_search WHERE query = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null search text returns an empty list for the same reason: query = NULL never matches.
    if (searchQuery == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, searchQuery);
    }
    // Any write to product_search, for any query, re-runs this read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"product_search"}, new Callable<List<ProductSearchEntity>>() {
      @Override
      public List<ProductSearchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMinPriceIncGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_price_inc_gst");
          final int _cursorIndexOfMinPriceIncDisGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_price_inc_dis_gst");
          final int _cursorIndexOfMinBaseUnitPriceExclusiveGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_base_unit_price_exclusive_gst");
          final int _cursorIndexOfDispatchLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_label_id");
          final int _cursorIndexOfDispatchFromDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_from_day");
          final int _cursorIndexOfDispatchToDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_to_day");
          final List<ProductSearchEntity> _result = new ArrayList<ProductSearchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductSearchEntity _item;
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            // Three price columns, each read as a float: inclusive of gst, inclusive of discount
            // and gst, and exclusive of gst.
            final float _tmpMinBaseUnitPriceInclusiveGst = _cursor.getFloat(_cursorIndexOfMinPriceIncGst);
            final float _tmpMinBaseUnitPriceInclusiveDiscountInclusiveGst = _cursor.getFloat(_cursorIndexOfMinPriceIncDisGst);
            final float _tmpMinBaseUnitPriceExclusiveGst = _cursor.getFloat(_cursorIndexOfMinBaseUnitPriceExclusiveGst);
            final int _tmpDispatchLabelId = _cursor.getInt(_cursorIndexOfDispatchLabelId);
            final int _tmpDispatchFromDay = _cursor.getInt(_cursorIndexOfDispatchFromDay);
            final int _tmpDispatchToDay = _cursor.getInt(_cursorIndexOfDispatchToDay);
            _item = new ProductSearchEntity(_tmpProductId, _tmpQuery, _tmpName, _tmpRank, _tmpCompanyName, _tmpUnit, _tmpImagePath, _tmpMinBaseUnitPriceInclusiveGst, _tmpMinBaseUnitPriceInclusiveDiscountInclusiveGst, _tmpMinBaseUnitPriceExclusiveGst, _tmpDispatchLabelId, _tmpDispatchFromDay, _tmpDispatchToDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertProductSearchQuery(final ProductSearchQueryEntity searchQuery, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes one entity per call, and the transaction covers just that row.
          __insertionAdapterOfProductSearchQueryEntity.insert(searchQuery);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The newest stored queries that contain the text (the highest ids, at most limit), in the
   * order they were stored (id).
   */
  @Override
  public Flow<List<String>> getProductSearchQueries(final int limit, final String query) {
    // The inner query keeps the highest matching ids, and the outer query puts them back in
    // ascending id order. Example: limit 3 with ids 1 to 5 all matching; the inner query picks 5,
    // 4, 3 and the Flow emits the texts of 3, 4, 5. The text matches anywhere in the stored query,
    // and % or _ in it act as LIKE wildcards.
    final String _sql = "SELECT query FROM (SELECT id, query FROM product_search_history WHERE query LIKE '%' || ? || '%' ORDER BY id DESC LIMIT ?) ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // With a null text, '%' || NULL || '%' is NULL, and LIKE NULL never matches, so the list is
    // empty.
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    // Binds the row limit; in SQLite a negative value removes it.
    _statement.bindLong(2, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"product_search_history"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column 0 is the only selected column, the stored text.
            _result.add(_cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<RecommendedProductsEntity>> getRecommendedProducts() {
    // The whole table is read with no ordering clause.
    final String _sql = "SELECT * FROM recommended_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"recommended_products"}, new Callable<List<RecommendedProductsEntity>>() {
      @Override
      public List<RecommendedProductsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final List<RecommendedProductsEntity> _result = new ArrayList<RecommendedProductsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecommendedProductsEntity _item;
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            _item = new RecommendedProductsEntity(_tmpProductId, _tmpName, _tmpRank, _tmpCompanyName, _tmpUnit, _tmpImagePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteRecommendedProducts(final Continuation<? super Unit> $completion) {
    // Clears every recommended product on the transaction executor; observers then see an empty
    // list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommendedProducts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecommendedProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRecommendedProductsList(final List<RecommendedProductsEntity> recommendedProduct, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction, and rows with clashing keys replace the stored
          // ones.
          __insertionAdapterOfRecommendedProductsEntity.insert(recommendedProduct);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRecommendedProducts(final List<RecommendedProductsEntity> recommendedProduct, final Continuation<? super Unit> $completion) {
    // Runs the base class's insertRecommendedProducts in one suspending transaction, so its Room
    // calls commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ProductDao_Impl.super.insertRecommendedProducts(recommendedProduct, __cont);
      }
    }, $completion);
  }

  @Override
  public Flow<List<ProductRecentlyBoughtEntity>> getRecentlyBoughtProducts(final int limit) {
    // There is no ORDER BY, so SQLite decides which rows the limit keeps.
    final String _sql = "SELECT * FROM product_recent LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"product_recent"}, new Callable<List<ProductRecentlyBoughtEntity>>() {
      @Override
      public List<ProductRecentlyBoughtEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTechnicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "technical_name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMinPriceIncGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_price_inc_gst");
          final int _cursorIndexOfMinPriceIncDisGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_price_inc_dis_gst");
          final List<ProductRecentlyBoughtEntity> _result = new ArrayList<ProductRecentlyBoughtEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductRecentlyBoughtEntity _item;
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTechnicalName = _cursor.getString(_cursorIndexOfTechnicalName);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            final float _tmpMinBaseUnitPriceInclusiveGst = _cursor.getFloat(_cursorIndexOfMinPriceIncGst);
            final float _tmpMinBaseUnitPriceInclusiveDiscountInclusiveGst = _cursor.getFloat(_cursorIndexOfMinPriceIncDisGst);
            _item = new ProductRecentlyBoughtEntity(_tmpProductId, _tmpName, _tmpTechnicalName, _tmpCompanyName, _tmpUnit, _tmpImagePath, _tmpMinBaseUnitPriceInclusiveGst, _tmpMinBaseUnitPriceInclusiveDiscountInclusiveGst);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteRecentBoughtProducts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Clears every row of product_recent; the statement is released after the transaction
        // ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentBoughtProducts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecentBoughtProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRecentProducts(final List<ProductRecentlyBoughtEntity> recentProducts, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A batch write in one transaction. A product that clashes with a stored row on a key
          // replaces it.
          __insertionAdapterOfProductRecentlyBoughtEntity.insert(recentProducts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRecentlyBoughtProducts(final List<ProductRecentlyBoughtEntity> recentProducts, final Continuation<? super Unit> $completion) {
    // Wraps the base class's insertRecentlyBoughtProducts in one suspending transaction.
    // insertRecentProducts above is the plain batch write.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ProductDao_Impl.super.insertRecentlyBoughtProducts(recentProducts, __cont);
      }
    }, $completion);
  }

  @Override
  public Object insertChemicals(final List<PopularChemicalEntity> popularChemicalEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPopularChemicalEntity.insert(popularChemicalEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PopularChemicalEntity>> getPopularChemicals(final int top) {
    // top is bound as the LIMIT, so top 5 yields at most five names. Without ORDER BY, SQLite
    // decides which names those are.
    final String _sql = "SELECT * FROM popular_chemical LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, top);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"popular_chemical"}, new Callable<List<PopularChemicalEntity>>() {
      @Override
      public List<PopularChemicalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<PopularChemicalEntity> _result = new ArrayList<PopularChemicalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PopularChemicalEntity _item;
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            // Each row carries only a name, which is mapped straight into the entity.
            _item = new PopularChemicalEntity(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deletePopularChemicals(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Clears every stored chemical name.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePopularChemicals.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePopularChemicals.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPopularChemicals(final List<PopularChemicalEntity> populars, final Continuation<? super Unit> $completion) {
    // Runs the base class's insertPopularChemicals in one suspending transaction, so its Room
    // calls commit together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ProductDao_Impl.super.insertPopularChemicals(populars, __cont);
      }
    }, $completion);
  }

  @Override
  public Flow<List<NearByRetailerProductsEntity>> getNearbyRetailerProducts() {
    // Reads the whole table with no ordering clause.
    final String _sql = "SELECT * FROM near_by_retailer_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"near_by_retailer_products"}, new Callable<List<NearByRetailerProductsEntity>>() {
      @Override
      public List<NearByRetailerProductsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTechnicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "technical_name");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMinPriceIncGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_price_inc_gst");
          final int _cursorIndexOfMinPriceIncDisGst = CursorUtil.getColumnIndexOrThrow(_cursor, "min_price_inc_dis_gst");
          final List<NearByRetailerProductsEntity> _result = new ArrayList<NearByRetailerProductsEntity>(_cursor.getCount());
          // An empty table gives an empty list, never null.
          while (_cursor.moveToNext()) {
            final NearByRetailerProductsEntity _item;
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTechnicalName = _cursor.getString(_cursorIndexOfTechnicalName);
            final int _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            final float _tmpMinBaseUnitPriceInclusiveGst = _cursor.getFloat(_cursorIndexOfMinPriceIncGst);
            final float _tmpMinBaseUnitPriceInclusiveDiscountInclusiveGst = _cursor.getFloat(_cursorIndexOfMinPriceIncDisGst);
            _item = new NearByRetailerProductsEntity(_tmpProductId, _tmpName, _tmpTechnicalName, _tmpRank, _tmpCompanyName, _tmpUnit, _tmpImagePath, _tmpMinBaseUnitPriceInclusiveGst, _tmpMinBaseUnitPriceInclusiveDiscountInclusiveGst);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteNearbyRetailerProducts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Clears every nearby retailer product, inside its own transaction on the transaction
        // executor.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNearbyRetailerProducts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNearbyRetailerProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertNearbyRetailerProductsList(final List<NearByRetailerProductsEntity> populars, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction, and rows with clashing keys replace the stored
          // ones.
          __insertionAdapterOfNearByRetailerProductsEntity.insert(populars);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertNearbyRetailerProducts(final List<NearByRetailerProductsEntity> populars, final Continuation<? super Unit> $completion) {
    // Runs the base class's insertNearbyRetailerProducts in one suspending transaction, so the
    // Room calls it makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ProductDao_Impl.super.insertNearbyRetailerProducts(populars, __cont);
      }
    }, $completion);
  }
}
