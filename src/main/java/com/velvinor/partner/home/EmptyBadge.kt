/*
 * Badge type with no data, kept as a single shared instance.
 */
package com.velvinor.partner.home

object EmptyBadge : MoreMenuBadgeType()
