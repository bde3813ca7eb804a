/*
 * For each upstream value, emits a no-argument Loading to the wrapped collector and discards the
 * value itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class CancellationSubDistrictsCollector<T>(
  private val collector: FlowCollector<Loading<List<String>?>>
) : FlowCollector<T> {
  override suspend fun emit(value: T) = collector.emit(Loading())
}
