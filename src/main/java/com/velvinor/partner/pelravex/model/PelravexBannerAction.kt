/*
 * Sealed root of the actions the banner can trigger.
 */
package com.velvinor.partner.pelravex.model

sealed class PelravexBannerAction
