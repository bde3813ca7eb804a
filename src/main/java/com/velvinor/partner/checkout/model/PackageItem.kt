/*
 * Holds one package line as a data class, so equality, hashing and copy cover all eleven
 * constructor fields, including the stock and quantity-change flags.
 */
package com.velvinor.partner.checkout.model

data class PackageItem(val packageId: Int, val name: String, val companyName: String,
                  val imagePath: String?, val price: Float, val unit: String, val quantity: Int,
                  val totalPrice: Float, val isOutOfStock: Boolean, val isQuantityChanged: Boolean,
                  val gstApplicable: Boolean)
