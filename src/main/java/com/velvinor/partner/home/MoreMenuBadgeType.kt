package com.velvinor.partner.home

/**
 * Badge state. MainViewModel picks OrdersCountBadge or NoBadge from the unseen order count.
 */
sealed class MoreMenuBadgeType
