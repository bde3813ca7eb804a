package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each list from the stored source is handed to SubDistrictsRetryCollector, so the collector
 * receives Failure values.
 */
class IoErrorSubDistrictsFlow(
  private val source: Flow<List<String>?>
) : Flow<Failure> {

  override suspend fun collect(
    collector: FlowCollector<Failure>
  ) = source.collect(SubDistrictsRetryCollector(collector))
}
