/*
 * Load-failure model whose flag says whether a retry is offered.
 */
package com.velvinor.partner.pelravex.model

data class LoadPelraVexError(val canRetry: Boolean) : PelraVexModel()
