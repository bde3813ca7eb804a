/*
 * A single shared badge value that carries no data.
 */
package com.velvinor.partner.home

object NoBadge : MoreMenuBadgeType()
