/*
 * Stores and reads dashboard configuration rows and promotion banner rows in a Room database, as
 * the concrete form of DashboardDao. The constructor builds two insert adapters and two shared
 * delete statements once, and they live as long as this object. Each write runs in a transaction,
 * through CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, and suspends the calling
 * coroutine until it is done. Each read returns a Flow from CoroutinesRoom.createFlow that runs
 * its query again whenever its table changes, turning each cursor row back into an entity.
 * insertDashBoardConfig and insertPromotionBanners run the superclass's own body, wrapped in one
 * transaction.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvinor.partner.data.database.entity.DashboardConfigEntity;
import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class DashboardDao_Impl extends DashboardDao {
    /**
     * The one database that every adapter, statement, query and transaction in this class runs
     * against.
     */
    public final RoomDatabase __db;
    /**
     * Each insert adapter pairs an INSERT statement with a bind method that copies one entity's
     * fields into its placeholders.
     */
    public final EntityInsertionAdapter<DashboardConfigEntity> __insertionAdapterOfDashboardConfigEntity;
    public final EntityInsertionAdapter<PromotionBannerItemEntity> __insertionAdapterOfPromotionBannerItemEntity;
    /**
     * Shared delete statements are handed out by acquire and must be given back by release after
     * each use, or they cannot be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteDashBoardConfig;
    public final SharedSQLiteStatement __preparedStmtOfDeletePromotionBannerItems;

    public DashboardDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDashboardConfigEntity = new EntityInsertionAdapter<DashboardConfigEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DashboardConfigEntity dashboardConfigEntity) {
                // Bind positions must follow the column order in createQuery below: 1 is id, 2 is
                // show_recommended and so on up to 9, banner_image.
                supportSQLiteStatement.bindLong(1, (long) dashboardConfigEntity.getId());
                // The boolean is stored as 1 or 0, because SQLite has no boolean type;
                // getConfiguration turns it back with != 0.
                supportSQLiteStatement.bindLong(2, dashboardConfigEntity.getShowWidget() ? 1 : 0);
                supportSQLiteStatement.bindLong(3, (long) dashboardConfigEntity.getProductCount());
                // A null string is bound as SQL NULL, so the column reads back as null rather than
                // as text.
                if (dashboardConfigEntity.getContactMail() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, dashboardConfigEntity.getContactMail());
                }
                if (dashboardConfigEntity.getContactMobileNumber() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, dashboardConfigEntity.getContactMobileNumber());
                }
                if (dashboardConfigEntity.getWidgetType() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, dashboardConfigEntity.getWidgetType());
                }
                supportSQLiteStatement.bindLong(7, (long) dashboardConfigEntity.getCategoryId());
                if (dashboardConfigEntity.getWidgetTitle() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, dashboardConfigEntity.getWidgetTitle());
                }
                if (dashboardConfigEntity.getBannerImage() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, dashboardConfigEntity.getBannerImage());
                }
            }

            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so SQLite picks a new row id. For
                // example, id 0 adds a new row, while id 7 replaces any row that clashes with id 7
                // because of OR REPLACE.
                return "INSERT OR REPLACE INTO `dashboard_config` (`id`,`show_recommended`,`product_count`,`contact_mail`,`contact_mobile`,`widget_type`,`category_Id`,`widget_title`,`banner_image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfPromotionBannerItemEntity = new EntityInsertionAdapter<PromotionBannerItemEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PromotionBannerItemEntity promotionBannerItemEntity) {
                // Unlike the config id, scheme_id has no nullif, so a value of 0 is stored as 0.
                supportSQLiteStatement.bindLong(1, (long) promotionBannerItemEntity.getId());
                if (promotionBannerItemEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, promotionBannerItemEntity.getName());
                }
                if (promotionBannerItemEntity.getImage() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, promotionBannerItemEntity.getImage());
                }
                supportSQLiteStatement.bindLong(4, (long) promotionBannerItemEntity.getCallToActionId());
                // product_id is a nullable Integer, so a missing product is stored as NULL rather
                // than 0. The read methods keep that difference.
                if (promotionBannerItemEntity.getProductId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, (long) promotionBannerItemEntity.getProductId().intValue());
                }
                if (promotionBannerItemEntity.getContactNumber() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, promotionBannerItemEntity.getContactNumber());
                }
                if (promotionBannerItemEntity.getWhatsAppLink() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, promotionBannerItemEntity.getWhatsAppLink());
                }
                if (promotionBannerItemEntity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, promotionBannerItemEntity.getDescription());
                }
                supportSQLiteStatement.bindLong(9, (long) promotionBannerItemEntity.getDepotId());
                // The index value written here sets the order in which getPromotionBanners returns
                // rows.
                supportSQLiteStatement.bindLong(10, (long) promotionBannerItemEntity.getIndex());
            }

            @Override
            public String createQuery() {
                // The ten placeholders follow the same order as the bind positions above.
                return "INSERT OR REPLACE INTO `promotion_banner_items` (`scheme_id`,`name`,`image`,`call_to_action_id`,`product_id`,`contact_number`,`whatsapp_link`,`description`,`depot_id`,`index`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // With no WHERE clause, each run clears the whole dashboard_config table.
        this.__preparedStmtOfDeleteDashBoardConfig = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM dashboard_config";
            }
        };
        // Clears every row of promotion_banner_items, with no filter.
        this.__preparedStmtOfDeletePromotionBannerItems = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM promotion_banner_items";
            }
        };
    }

    @Override
    public Object deleteDashBoardConfig(Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction context off the main thread, and
        // suspends the caller until it returns.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before the transaction starts and is given back in the
                // finally block, whatever the outcome.
                SupportSQLiteStatement acquire = DashboardDao_Impl.this.__preparedStmtOfDeleteDashBoardConfig.acquire();
                RoomDatabase database = DashboardDao_Impl.this.__db;
                // Room throws here if the call comes from the main thread, so the blocking delete
                // can't stall the UI.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // This is reached only if the delete did not throw. Without it, endTransaction
                    // rolls the delete back.
                    DashboardDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends first, then the statement is released, so a failed
                    // delete still frees the shared statement.
                    DashboardDao_Impl.this.__db.endTransaction();
                    DashboardDao_Impl.this.__preparedStmtOfDeleteDashBoardConfig.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePromotionBannerItems(Continuation<? super Unit> continuation) {
        // Same steps as deleteDashBoardConfig, using the banner delete statement.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = DashboardDao_Impl.this.__preparedStmtOfDeletePromotionBannerItems.acquire();
                RoomDatabase database = DashboardDao_Impl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    DashboardDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DashboardDao_Impl.this.__db.endTransaction();
                    DashboardDao_Impl.this.__preparedStmtOfDeletePromotionBannerItems.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<DashboardConfigEntity>> getConfiguration() {
        // The query takes no arguments (count 0). Each column is aliased to its own name, so the
        // name lookups below find it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `dashboard_config`.`id` AS `id`, `dashboard_config`.`show_recommended` AS `show_recommended`, `dashboard_config`.`product_count` AS `product_count`, `dashboard_config`.`contact_mail` AS `contact_mail`, `dashboard_config`.`contact_mobile` AS `contact_mobile`, `dashboard_config`.`widget_type` AS `widget_type`, `dashboard_config`.`category_Id` AS `category_Id`, `dashboard_config`.`widget_title` AS `widget_title`, `dashboard_config`.`banner_image` AS `banner_image` from dashboard_config", 0);
        // false means the read runs outside a transaction. The table array names what Room
        // watches: any write to dashboard_config makes the Flow run call again and emit a new
        // list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"dashboard_config"}, new Callable<List<DashboardConfigEntity>>() {
            @Override
            public List<DashboardConfigEntity> call() throws Exception {
                Cursor query = DBUtil.query(DashboardDao_Impl.this.__db, acquire, false, null);
                try {
                    // Each index is looked up by name, and a missing column throws instead of
                    // reading the wrong slot.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "show_recommended");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "product_count");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "contact_mail");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "contact_mobile");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "widget_type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "category_Id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "widget_title");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "banner_image");
                    // The list is sized to the row count. An empty table gives an empty list, not
                    // null.
                    ArrayList<DashboardConfigEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        int i3 = query.getInt(columnIndexOrThrow);
                        // Any nonzero value reads as true, so 1 and 2 both give true.
                        boolean z = query.getInt(columnIndexOrThrow2) != 0;
                        int i4 = query.getInt(columnIndexOrThrow3);
                        String str = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String str3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        // The constructor arguments follow the entity field order, which matches
                        // the column order used when inserting.
                        arrayList.add(new DashboardConfigEntity(i3, z, i4, str, str3, query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally, so a failure while mapping still frees it.
                    query.close();
                }
            }

            // The same query object serves every run of call, so it is given back to Room's pool
            // only when this callable is finalized, not after each run.
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public Flow<PromotionBannerItemEntity> getPromotionBanner(int schemeId) {
        // One placeholder, bound once with schemeId when the Flow is built. Every later run reuses
        // that same value.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from promotion_banner_items WHERE scheme_id = ?", 1);
        acquire.bindLong(1, (long) schemeId);
        // Watches promotion_banner_items, so any write to that table runs this lookup again, even
        // for other scheme ids.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"promotion_banner_items"}, new Callable<PromotionBannerItemEntity>() {
            @Override
            public PromotionBannerItemEntity call() throws Exception {
                PromotionBannerItemEntity promotionBannerItemEntity;
                Cursor query = DBUtil.query(DashboardDao_Impl.this.__db, acquire, false, null);
                try {
                    // The query uses SELECT *, so the code finds column positions by name rather
                    // than assuming their order.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "scheme_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "call_to_action_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "product_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "contact_number");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "whatsapp_link");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "depot_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "index");
                    // Only the first matching row is read and any others are ignored. If nothing
                    // matches, the Flow emits null.
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        int i2 = query.getInt(columnIndexOrThrow4);
                        // product_id is checked for NULL before reading, so a missing product
                        // comes back as null rather than 0.
                        promotionBannerItemEntity = new PromotionBannerItemEntity(i, string, string2, i2, query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5)), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10));
                    } else {
                        promotionBannerItemEntity = null;
                    }
                    return promotionBannerItemEntity;
                } finally {
                    query.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public Flow<List<PromotionBannerItemEntity>> getPromotionBanners() {
        // ORDER BY index sorts the list by the index column. For example, rows with index 3, 1 and
        // 2 come out in the order 1, 2, 3.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `promotion_banner_items`.`scheme_id` AS `scheme_id`, `promotion_banner_items`.`name` AS `name`, `promotion_banner_items`.`image` AS `image`, `promotion_banner_items`.`call_to_action_id` AS `call_to_action_id`, `promotion_banner_items`.`product_id` AS `product_id`, `promotion_banner_items`.`contact_number` AS `contact_number`, `promotion_banner_items`.`whatsapp_link` AS `whatsapp_link`, `promotion_banner_items`.`description` AS `description`, `promotion_banner_items`.`depot_id` AS `depot_id`, `promotion_banner_items`.`index` AS `index` from promotion_banner_items ORDER BY `index`", 0);
        // Any write to promotion_banner_items, including the deletes and inserts in this class,
        // makes this Flow emit a fresh sorted list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"promotion_banner_items"}, new Callable<List<PromotionBannerItemEntity>>() {
            @Override
            public List<PromotionBannerItemEntity> call() throws Exception {
                Cursor query = DBUtil.query(DashboardDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "scheme_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "call_to_action_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "product_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "contact_number");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "whatsapp_link");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "depot_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "index");
                    // An empty table gives an empty list. Each row is mapped the same way as in
                    // getPromotionBanner.
                    ArrayList<PromotionBannerItemEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        int i2 = query.getInt(columnIndexOrThrow);
                        String str = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        int i3 = query.getInt(columnIndexOrThrow4);
                        arrayList.add(new PromotionBannerItemEntity(i2, str, string, i3, query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5)), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public Object insertConfiguration(final List<DashboardConfigEntity> list, Continuation<? super Unit> continuation) {
        // The whole list is inserted in one transaction, so readers never see only part of it.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RoomDatabase database = DashboardDao_Impl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The adapter binds and runs its INSERT OR REPLACE for each entity in turn. If
                    // one fails, none are kept; an empty list writes nothing and still commits.
                    DashboardDao_Impl.this.__insertionAdapterOfDashboardConfigEntity.insert(list);
                    DashboardDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DashboardDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertDashBoardConfig(final List<DashboardConfigEntity> list, Continuation<? super Unit> continuation) {
        // withTransaction runs the given block inside one suspending transaction, so every
        // database call it makes commits or rolls back together.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                // DashboardDao_Impl.super calls DashboardDao's own body of this method, not this
                // override, so the call does not loop back here.
                return DashboardDao_Impl.super.insertDashBoardConfig(list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object insertPromotionBannerItems(final List<PromotionBannerItemEntity> list, Continuation<? super Unit> continuation) {
        // Same single-transaction bulk insert as insertConfiguration, for banner entities.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RoomDatabase database = DashboardDao_Impl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Each banner is written with INSERT OR REPLACE. A thrown error skips
                    // setTransactionSuccessful, so the whole batch rolls back.
                    DashboardDao_Impl.this.__insertionAdapterOfPromotionBannerItemEntity.insert(list);
                    DashboardDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DashboardDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertPromotionBanners(final List<PromotionBannerItemEntity> list, Continuation<? super Unit> continuation) {
        // Wraps the superclass body in one transaction, the same way as insertDashBoardConfig.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                // Calls DashboardDao's own body of insertPromotionBanners, passing the
                // transaction's continuation so its work joins that transaction.
                return DashboardDao_Impl.super.insertPromotionBanners(list, transactionContinuation);
            }
        }, continuation);
    }
}
