package `in`.pelravex.lending.core.database.daos

import androidx.annotation.Keep

/**
 * DAO of the database's emi_details table (AppDb_Impl creates the table). No code of the SDK reads or
 * writes it through this DAO, so it holds no query.
 */
@Keep
interface EmiDetailsDao
