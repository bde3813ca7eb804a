/*
 * Holds PelraVexDetails values. customerId, apiKey and userToken are required; transactionId and
 * amount default to null.
 */
package com.velvinor.partner.data.api.model

import com.velvinor.partner.domain.PelraVexDetails

data class PelraVexDetailsImpl(
  override val customerId: String,
  override val apiKey: String,
  override val userToken: String,
  override val transactionId: String? = null,
  override val amount: Float? = null
): PelraVexDetails
