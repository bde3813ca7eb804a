/*
 * A badge value with an order count; equal counts compare equal.
 */
package com.velvinor.partner.home

data class OrdersCountBadge(val count: Int) : MoreMenuBadgeType()
