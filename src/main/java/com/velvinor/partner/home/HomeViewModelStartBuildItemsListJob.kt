/*
 * Merges all home item flows and conflates them, so a slow collector sees only the latest
 * emission; each emission becomes a string for HomeItemsCollector.
 */
package com.velvinor.partner.home

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.map

internal suspend fun HomeViewModel.startBuildItemsListJob() {
    homeItemsListFlows.merge()
        .conflate()
        .map { it.toString() }
        .collect(HomeItemsCollector(this))

}
