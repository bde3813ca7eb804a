/*
 * Collecting this flow collects the source through CancellationSubDistrictsCollector, so each
 * sub-district list becomes one argument-free Loading and the lists themselves are dropped.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancellationSubDistrictsFlow(
  private val source: Flow<List<String>?>
) : Flow<Loading<List<String>?>> {
  override suspend fun collect(
    collector: FlowCollector<Loading<List<String>?>>
  ) = source.collect(
    CancellationSubDistrictsCollector(collector)
  )
}
