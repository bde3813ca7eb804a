/*
 * Pairs the entity rows built from one fetched page of variants with that page's pagination info,
 * as a PageResult.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DukaanProductVariantEntity
import com.velvinor.partner.domain.PageResult

internal class DukaanProductVariantPage(
  override val data: List<DukaanProductVariantEntity>,
  override val pageInfo: PageResult.PageInfo
) : PageResult<List<DukaanProductVariantEntity>>
