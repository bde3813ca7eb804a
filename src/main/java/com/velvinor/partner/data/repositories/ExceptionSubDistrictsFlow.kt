/*
 * Collecting this flow collects the stored sub-district lists through
 * ExceptionSubDistrictsCollector, which yields one fatal Failure per list; an empty source yields
 * none.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExceptionSubDistrictsFlow(
  private val source: Flow<List<String>?>
) : Flow<Failure> {

  override suspend fun collect(
    collector: FlowCollector<Failure>
  ) = source.collect(ExceptionSubDistrictsCollector(collector))
}
