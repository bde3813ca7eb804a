/*
 * Singleton banner action, holding no data, for opening the info screen.
 */
package com.velvinor.partner.pelravex.model

object OpenInfoScreen : PelravexBannerAction()
