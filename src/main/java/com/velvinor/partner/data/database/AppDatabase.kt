/*
 * Declares the app database as an interface with one accessor per DAO, covering dashboard, shop,
 * payment, order, product, cart, promotion, profile, inventory, farmer request, category, package,
 * admin division, legal and finance data. It also declares clearTables to wipe stored data, so
 * callers can depend on this type while AppRoomDatabase provides the Room implementation.
 */
package com.velvinor.partner.data.database

import com.velvinor.partner.data.database.dao.AdminDivisionDao
import com.velvinor.partner.data.database.dao.CartDao
import com.velvinor.partner.data.database.dao.CategoryDao
import com.velvinor.partner.data.database.dao.DashboardDao
import com.velvinor.partner.data.database.dao.DukaanInventoryDao
import com.velvinor.partner.data.database.dao.FarmerRequestDao
import com.velvinor.partner.data.database.dao.FinanceDao
import com.velvinor.partner.data.database.dao.LegalDao
import com.velvinor.partner.data.database.dao.OrderDao
import com.velvinor.partner.data.database.dao.PackageDao
import com.velvinor.partner.data.database.dao.PaymentDao
import com.velvinor.partner.data.database.dao.ProductDao
import com.velvinor.partner.data.database.dao.ProfileDao
import com.velvinor.partner.data.database.dao.PromotionDao
import com.velvinor.partner.data.database.dao.ShopDao

interface AppDatabase {

    fun dashboardDao(): DashboardDao

    fun shopDao(): ShopDao

    fun paymentDao(): PaymentDao

    fun orderDao(): OrderDao

    fun productDao(): ProductDao

    fun cartDao(): CartDao

    fun promotionDao(): PromotionDao

    fun profileDao(): ProfileDao

    fun dukaanInventoryDao(): DukaanInventoryDao

    fun farmerRequestDao(): FarmerRequestDao

    fun categoryDao(): CategoryDao

    fun packageDao(): PackageDao

    fun adminDivisionDao(): AdminDivisionDao

    fun legalDao(): LegalDao

    fun financeDao(): FinanceDao

    /**
     * Removes stored rows from every table at once; the Room implementation hands this to
     * clearAllTables.
     */
    fun clearTables()
}
