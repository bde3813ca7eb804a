/*
 * Singleton banner action, holding no data, that asks for a retry.
 */
package com.velvinor.partner.pelravex.model

object Retry : PelravexBannerAction()
