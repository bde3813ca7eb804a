package com.velvinor.partner.home

/**
 * Badge state. MainViewModel picks UpdateSettingsBadge or HideBadge from the unseen order count.
 */
sealed class MoreMenuBadgeType
