package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.DukaanProductCompanyEntity
import com.velvinor.partner.domain.PageResult

/**
 * Pairs the fetched companies with their pagination info.
 */
internal class CompaniesPageResult(
    override val data: List<DukaanProductCompanyEntity>,
    override val pageInfo: PageResult.PageInfo
) : PageResult<List<DukaanProductCompanyEntity>>
