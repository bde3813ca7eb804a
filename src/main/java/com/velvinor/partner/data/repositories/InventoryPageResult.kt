/*
 * Holds one fetched page of inventory variant entities together with its pagination info, as a
 * PageResult.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.InventoryProductVariantEntity
import com.velvinor.partner.domain.PageResult

class InventoryPageResult(
    override val data: List<InventoryProductVariantEntity>,
    override val pageInfo: PageResult.PageInfo
) : PageResult<List<InventoryProductVariantEntity>>
