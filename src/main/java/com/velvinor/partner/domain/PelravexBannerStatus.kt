/*
 * The PelraVex banner's status text and whether the banner is shown.
 */
package com.velvinor.partner.domain

interface PelravexBannerStatus {
    val bannerStatus: String
    val showBanner: Boolean
}
